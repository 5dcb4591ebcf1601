/*
 * Builds a fixed list of five modules in the constructor and attaches each, in list order, to the
 * given Application through initAll.
 */
package app.module.registry;

import app.base.BaseModule;
import app.res.NoOpTracker;
import app.ui.tabs.ProviderConfig;
import app.coin.home.SignLifecycleHook;
import app.ui.res.NoopDialogCallback;
import app.ui.res2.ClickAction;

import android.app.Application;

import java.util.LinkedList;
import java.util.List;

public class ModuleRegistry {

    public List<BaseModule> modules = new LinkedList<>();

    public ModuleRegistry() {
        // Insertion order is the order initAll attaches and initializes the modules, so a module
        // whose onInit depends on another must be added after it.
        modules.add(new ProviderConfig());
        modules.add(new SignLifecycleHook());
        modules.add(new NoOpTracker());
        modules.add(new NoopDialogCallback());
        modules.add(new ClickAction());
    }

    public void initAll(Application application, String execPath) {
        for (BaseModule module :
                modules) {
            // Timestamp is taken but never used
            System.currentTimeMillis();
            // An exception from one module's attach or onInit ends the loop and leaves the later
            // modules unattached.
            module.attach(application, execPath);
        }
    }
}
