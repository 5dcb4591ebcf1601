/*
 * Module whose initialisation hook does nothing, so registering it adds no behaviour.
 */
package app.res;

import app.base.BaseModule;

public final class NoOpTracker extends BaseModule {

    public NoOpTracker() {
    }

    @Override
    public void onInit() {
    }

}
