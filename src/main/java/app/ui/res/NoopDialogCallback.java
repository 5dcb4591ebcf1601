/*
 * A BaseModule whose onInit override does nothing when called.
 */
package app.ui.res;

import app.base.BaseModule;

public final class NoopDialogCallback extends BaseModule {

    @Override
    public void onInit() {
    }
}
