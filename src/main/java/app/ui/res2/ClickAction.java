/*
 * A BaseModule whose onInit hook performs no work.
 */
package app.ui.res2;

import app.base.BaseModule;

public final class ClickAction extends BaseModule {
    @Override
    public void onInit() {
        // Intentionally does nothing.
    }
}
