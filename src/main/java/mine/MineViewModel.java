/*
 * View model obtained by MineFragment, which calls reset on each view creation.
 */
package mine;

import service.base.BaseViewModel;

public final class MineViewModel
extends BaseViewModel {
    public final void reset() {
    }
}
