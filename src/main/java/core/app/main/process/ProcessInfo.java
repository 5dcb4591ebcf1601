package core.app.main.process;

import android.app.Application;

/** The name of the process this code runs in. */
public final class ProcessInfo {

    public static final ProcessInfo INSTANCE = new ProcessInfo();

    public String getProcessName() {
        return Application.getProcessName();
    }
}
