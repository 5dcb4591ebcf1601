package app.ui.tabs;

import app.base.BaseModule;

/* The first module ModuleRegistry attaches; like NoOpTracker and ClickAction it has nothing to set up at start. */
public final class ProviderConfig extends BaseModule {

    @Override
    public void onInit() {
    }
}
