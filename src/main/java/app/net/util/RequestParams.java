/*
 * Static helpers for account-server requests: form bodies get the app key, channel, package name
 * and SDK version; query strings are sorted and signed with the app key and secret; login types
 * are checked against the scopes in the SDK config.
 */
package app.net.util;

import android.content.Context;
import android.os.Bundle;

import java.io.Closeable;
import java.net.URLEncoder;
import java.util.TreeSet;

import account.sdk.core.AccountSdk;
import app.base.context.AppContext;
import app.util.text.RandomStrings;
import app.util2.SignHelper;
import okhttp3.FormBody;

/** Common parts of the account server's requests: the app's own fields, nonces, signed query strings. */
public final class RequestParams {
    public static void closeQuietly(Closeable closeable) {
        // A null closeable is ignored, and failures while closing are swallowed.
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            // nothing left to release
        }
    }

    /** Whether the app's account config allows this login type. */
    public static boolean isCodeAllowed(int code) {
        // Without an SDK config or a scope list, no login type is allowed.
        if (AccountSdk.getConfig() == null || AccountSdk.getConfig().config == null) {
            return false;
        }
        int[] scopes = AccountSdk.getConfig().config.getScopes();
        if (scopes == null) {
            return false;
        }
        for (int scope : scopes) {
            if (scope == code) {
                return true;
            }
        }
        return false;
    }

    public static String randomString(int length) {
        return RandomStrings.INSTANCE.randomString(length);
    }

    public static FormBody.Builder addCommonParams(Context context, FormBody.Builder builder) {
        builder.add("app_key", String.valueOf(AppContext.getAppKey()));
        builder.add("channel", AppContext.getChannelId());
        builder.add("package", context.getPackageName());
        builder.add("sdk_version", String.valueOf(AccountSdk.getVersion()));
        // Returns the same builder, so calls can be chained.
        return builder;
    }

    /** The bundle's values as a query string, sorted by key, with the app's signature over it at the end. */
    public static String buildSignedQuery(Context context, Bundle bundle) {
        StringBuilder query = new StringBuilder();
        // TreeSet orders the keys, so the same bundle always gives the same string and signature;
        // for example, b=2 and a=1 give a=1&b=2&sign=….
        for (String key : new TreeSet<>(bundle.keySet())) {
            Object value = bundle.get(key);
            if (query.length() > 0) {
                query.append('&');
            }
            try {
                // Null values are sent as empty strings; if encoding fails, the raw key and value
                // are appended instead.
                query.append(URLEncoder.encode(key, "UTF-8")).append('=')
                        .append(URLEncoder.encode(value == null ? "" : String.valueOf(value), "UTF-8"));
            } catch (Exception e) {
                query.append(key).append('=').append(value);
            }
        }
        // The signature covers the encoded query without the sign field itself.
        String sign = SignHelper.getInstance().generate(context, AppContext.getAppKey(), AppContext.getAppSecret(),
                query.toString());
        // A bundle with no keys gives just sign=….
        return query + (query.length() > 0 ? "&" : "") + "sign=" + sign;
    }
}
