/*
 * Holds the account SDK's process-wide settings in one lazily created Builder. The first
 * getInstance(Context) builds it around the application context, and every other static getter
 * reads that same object. Before that first call, getInstance() and getConfig() return null, and
 * getParser() and getExceptionHandler() return null instead of failing. The Builder's setters
 * store a value and return the builder, so calls can be chained. start() only sets the flag that
 * isEnabled() reports.
 */
package account.sdk.core;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.login.core.flow.ErrorCallback;
import app.login.core.flow.LoginConfig;
import app.login.core.flow.ResultCallback;
import app.login.core.flow.Strings;

/** The account SDK's settings: app config, error handler and event listener, set once at start. */
public final class AccountSdk {
    public static final int VERSION = 1;
    /**
     * Public and mutable, so any code can replace or clear it; the no-arg getters return whatever
     * it holds at that moment.
     */
    public static Builder instance;

    public static Builder getInstance(Context context) {
        if (instance == null) {
            // The application context lives as long as the process, so the static builder keeps no
            // Activity alive.
            instance = new Builder(context.getApplicationContext());
        }
        return instance;
    }

    public static Builder getInstance() {
        return instance;
    }

    public static Builder getConfig() {
        return instance;
    }

    public static ResultCallback getParser() {
        return instance != null ? instance.parser : null;
    }

    public static ErrorCallback getExceptionHandler() {
        return instance != null ? instance.exceptionHandler : null;
    }

    public static int getVersion() {
        return VERSION;
    }

    public static final class Builder {
        public final Context context;
        public LoginConfig config;
        public ErrorCallback exceptionHandler;
        public ResultCallback parser;
        public Strings logger;
        public boolean started;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setConfig(LoginConfig config) {
            this.config = config;
            return this;
        }

        public Builder setExceptionHandler(ErrorCallback exceptionHandler) {
            this.exceptionHandler = exceptionHandler;
            return this;
        }

        public Builder setParser(ResultCallback parser) {
            this.parser = parser;
            return this;
        }

        public Builder setLogger(Strings logger) {
            this.logger = logger;
            return this;
        }

        public void start() {
            started = true;
        }

        public boolean isEnabled() {
            return started;
        }

        /** Whether the app's config names its own account host. */
        public boolean isRemoteEnabled() {
            // True only when a config is set and its host is non-null and non-empty;
            // AccountRequester adds the extra form values only when this holds.
            return config != null && !TextUtils.isEmpty(config.getHost());
        }

        public Bundle getBundle() {
            // Null when no config was set; otherwise whatever extras the config supplies.
            return config != null ? config.getExtras() : null;
        }
    }
}
