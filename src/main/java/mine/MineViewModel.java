package mine;

import service.viewmodel.BaseViewModel;

public final class MineViewModel
extends BaseViewModel {
    public final void reset() {
    }
}
