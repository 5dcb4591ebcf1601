/*
 * Holds a single int constant, layoutId, as a named compile-time value.
 */
package app.ui.tabs;

public final class LayoutResIds {
    public static final int layoutId = 2130903052;
}
