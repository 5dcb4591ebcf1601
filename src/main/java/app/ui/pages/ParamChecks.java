/*
 * View model based on BaseViewModel; its own method, noOp, does nothing.
 */
package app.ui.pages;

import service.base.BaseViewModel;

public final class ParamChecks extends BaseViewModel {
    public final void noOp() {}
}
