package app.base;

import PPQ66.Q6PqQP.qpp9Q9QPQ.p696qPP_2;

import app.startup.init.StringCipher;

import android.app.Application;
import android.content.Context;

public abstract class BaseModule {

    public Application application;

    public final Application getApplication() {
        Application application = this.application;
        // Not attached yet
        if (application == null) {
            p696qPP_2.QP699Pp(StringCipher.setExtraData(""));
            throw null;
        }
        return application;
    }

    public final void attach(final Application application, final String execPath) {
        p696qPP_2.qp6PpQPp(application, StringCipher.setExtraData(""));
        p696qPP_2.qp6PpQPp(execPath, StringCipher.setExtraData(""));
        this.application = application;
        Context applicationContext = this.application.getApplicationContext();
        p696qPP_2.Q6(applicationContext, StringCipher.setExtraData(""));
        holder.setContext(applicationContext);
        holder.setApplication(this.application);
        onInit();
    }

    public abstract void onInit();

    public final Context getContext() {
        Context applicationContext = getApplication().getApplicationContext();
        p696qPP_2.Q6(applicationContext, StringCipher.setExtraData(""));
        return applicationContext;
    }

    public static Application appInstance;
    public static Context appContext;

    public static final Holder holder = new Holder();

    /** Publishes the attached application and its context as static globals. */
    public static final class Holder {

        public void setApplication(final Application application) {
            p696qPP_2.qp6PpQPp(application, StringCipher.setExtraData(""));
            appInstance = application;
        }

        public void setContext(final Context context) {
            p696qPP_2.qp6PpQPp(context, StringCipher.setExtraData(""));
            appContext = context;
        }
    }
}
