package app.ui.pages;

import com.app.core.viewmodel.BaseViewModel;

public final class ParamChecks extends BaseViewModel {
    public final void noOp() {}
}
