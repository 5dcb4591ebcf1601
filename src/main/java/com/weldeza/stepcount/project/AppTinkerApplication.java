/*
 * Application class that Tinker loads, which hands lifecycle work to App.
 */
package com.weldeza.stepcount.project;

import androidx.annotation.Keep;

import com.didiglobal.booster.instrument.ShadowAsyncTask;
import com.tencent.tinker.loader.app.TinkerApplication;

@Keep
public class AppTinkerApplication extends TinkerApplication {
    static {
        // Runs once when the class is loaded, before the constructor and any lifecycle callback.
        ShadowAsyncTask.QP();
    }

    public AppTinkerApplication() {
        // The delegate is named by a string, so renaming or moving App means updating this
        // literal; 15 is passed as the Tinker flags value.
        super(15, "com.weldeza.stepcount.project.App",
                "com.tencent.tinker.loader.TinkerLoader", false, false);
    }
}
