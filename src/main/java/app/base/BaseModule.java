/*
 * Base for modules that receive the Application through attach, publish it and its application
 * context to static fields through Holder, then run their own onInit. attach must come before
 * getApplication or getContext, because either one called earlier throws
 * UninitializedPropertyAccessException.
 */
package app.base;

import kotlin.jvm.internal.Intrinsics;

import app.startup.init.StringCipher;

import android.app.Application;
import android.content.Context;

public abstract class BaseModule {

    public Application application;

    public final Application getApplication() {
        Application application = this.application;
        // Not attached yet
        if (application == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringCipher.setExtraData(""));
            throw null;
        }
        return application;
    }

    public final void attach(final Application application, final String execPath) {
        Intrinsics.checkNotNullParameter(application, StringCipher.setExtraData(""));
        Intrinsics.checkNotNullParameter(execPath, StringCipher.setExtraData(""));
        this.application = application;
        Context applicationContext = this.application.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, StringCipher.setExtraData(""));
        // The globals are set before onInit, so a subclass's init code can already read appContext
        // and appInstance; each later attach overwrites them with the values it was given.
        holder.setContext(applicationContext);
        holder.setApplication(this.application);
        onInit();
    }

    public abstract void onInit();

    /**
     * Reads through getApplication, so it throws the same uninitialized-property exception until
     * attach has run.
     */
    public final Context getContext() {
        Context applicationContext = getApplication().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, StringCipher.setExtraData(""));
        return applicationContext;
    }

    /**
     * Static globals shared by all modules; Holder's setters write them, and they stay null until
     * the first attach.
     */
    public static Application appInstance;
    public static Context appContext;

    public static final Holder holder = new Holder();

    /** Publishes the attached application and its context as static globals. */
    public static final class Holder {

        public void setApplication(final Application application) {
            Intrinsics.checkNotNullParameter(application, StringCipher.setExtraData(""));
            appInstance = application;
        }

        public void setContext(final Context context) {
            Intrinsics.checkNotNullParameter(context, StringCipher.setExtraData(""));
            appContext = context;
        }
    }
}
