package app.handlers;

import app.appinfo.AppInfo;
import app.validate.Validator;

import android.util.Log;

/* Puts the crash module's rules in front of an uncaught-exception handler: a crash whose stack trace contains one of the
   rules is dropped; every other crash goes on to the handler. */
public final class ExceptionHandlerFactory {

    public static Thread.UncaughtExceptionHandler wrap(Thread.UncaughtExceptionHandler handler, AppInfo config) {
        return wrap(handler, config.getStorage());
    }

    public static Thread.UncaughtExceptionHandler wrap(final Thread.UncaughtExceptionHandler handler, final Validator rules) {
        return new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                if (rules != null) {
                    String trace = Log.getStackTraceString(throwable);
                    for (String rule : rules.rules) {
                        if (trace.contains(rule)) {
                            return;
                        }
                    }
                }
                handler.uncaughtException(thread, throwable);
            }
        };
    }
}
