/*
 * Reads the locally stored account, builds account records and starts logins when needed. Stored
 * rows come from a content provider whose URI DbProvider supplies. isAccountPresent caches whether
 * any row exists in the shared static DbProvider.initialized, while loadAccount reads the first
 * row through fromCursor. fromJson turns a server JSON response plus optional extra properties
 * into an AccountRecord and also sets the global UserSession enabled flag. fetchAccount and login
 * both begin with loadAccount, and whether a stored record exists decides if they go on to a
 * login.
 */
package account.query;

import app.startup.init.StringCipher;

import account.login.task.LoginRequester;
import account.sdk.request.RequestCallback;
import account.sdk.session.AccountRecord;
import app.exception.AuthException;
import app.login.core.flow.LoginCallback;
import app.login.core.flow.LoginRequest;
import app.net.interceptor.UserSession;
import app.net.util.RequestParams;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.Map;

import org.json.JSONObject;
import org.n.account.core.data.DbProvider;

public class AccountQuery {

    /**
     * Returns true only when the provider query yields at least one row.
     */
    public static boolean isAccountPresent(Context context) {
        // The lookup result is cached; a failed query leaves it unknown so it is retried next time.
        if (DbProvider.initialized == null) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(DbProvider.getContentUri(context), null, StringCipher.setExtraData(""), null, null);
                // A null cursor or an empty result is cached as false, so later calls return false
                // without querying again.
                DbProvider.initialized = cursor != null && cursor.moveToFirst() ? Boolean.valueOf(true) : Boolean.valueOf(false);
            } catch (Exception e) {
                DbProvider.initialized = null;
            } finally {
                // Closing runs on both the success and the failure path, so the cursor is not left
                // open when the query throws.
                RequestParams.closeQuietly(cursor);
            }
        }
        return DbProvider.initialized != null && DbProvider.initialized.booleanValue();
    }

    /**
     * Returns the first stored row as an AccountRecord, or null when the cursor is null, has no
     * rows, or fromCursor throws. An exception from the query call itself is not caught here and
     * reaches the caller.
     */
    public static AccountRecord loadAccount(Context context) {
        Cursor cursor = context.getContentResolver().query(DbProvider.getContentUri(context), null, StringCipher.setExtraData(""), null, null);
        AccountRecord account = null;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    account = fromCursor(cursor);
                }
            } catch (Exception e) {
                // an unreadable row yields no account
            } finally {
                RequestParams.closeQuietly(cursor);
            }
        }
        return account;
    }

    /**
     * Builds an account from the JSON object nested under one key of result; type is the login
     * request code and is stored as loginType. Any exception, such as a missing required key or a
     * value that fails number parsing, makes the whole method return null, so no partial record
     * escapes and the session flag is left unchanged.
     */
    public static AccountRecord fromJson(Context context, JSONObject result, Map<String, String> extraProperties, int type) {
        try {
            AccountRecord account = new AccountRecord();
            JSONObject item = result.getJSONObject(StringCipher.setExtraData(""));
            // getString is strict, so a missing key throws here, whereas the optString reads fall
            // back to a default.
            String supaNo = item.getString(StringCipher.setExtraData(""));
            String accessToken = item.optString(StringCipher.setExtraData(""));
            String ticket = null;
            // Only login types 3 and 14 carry a ticket; for any other type, for example 8, ticket
            // stays null on the record.
            if (type == 3 || type == 14) {
                ticket = item.optString(StringCipher.setExtraData(""));
            }
            String nickname = item.optString(StringCipher.setExtraData(""));
            // the following values are read but not kept
            item.optInt(StringCipher.setExtraData(""));
            if (type != 14) {
                item.optString(StringCipher.setExtraData(""));
            } else {
                TextUtils.isEmpty(item.optString(StringCipher.setExtraData("")));
            }
            // Email and package name stay null when their keys are absent instead of taking a
            // default.
            String email = item.has(StringCipher.setExtraData("")) ? item.getString(StringCipher.setExtraData("")) : null;
            String packageName = item.has(StringCipher.setExtraData("")) ? item.getString(StringCipher.setExtraData("")) : null;
            if (item.has(StringCipher.setExtraData(""))) {
                Integer.parseInt(item.getString(StringCipher.setExtraData("")));
            }
            account.supaNo = supaNo;
            account.accessToken = accessToken;
            account.nickname = nickname;
            account.email = email;
            account.packageName = packageName;
            // Without extra properties, userToken, updatedAt and name are left as the new record
            // sets them. When the updatedAt entry is present it must be a decimal number, e.g.
            // "42" gives 42L; anything else throws and the method returns null.
            if (extraProperties != null) {
                account.userToken = extraProperties.get(StringCipher.setExtraData(""));
                if (extraProperties.get(StringCipher.setExtraData("")) != null) {
                    account.updatedAt = Long.parseLong(extraProperties.get(StringCipher.setExtraData("")));
                }
                account.name = extraProperties.get(StringCipher.setExtraData(""));
            }
            account.loginType = type;
            // status and platform are set to the fixed values 4 and 1 whatever the input holds.
            account.status = 4;
            account.platform = 1;
            account.ticket = ticket;
            // optInt falls back to 0, so the flag is true only for an exact 1: a missing key and a
            // value of 2 both disable the session. This changes shared session state as a side
            // effect of parsing.
            boolean isEnabled = item.optInt(StringCipher.setExtraData(""), 0) == 1;
            UserSession.getInstance().setEnabled(isEnabled);
            return account;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Maps the cursor's current row onto a new record by column name. The caller must already have
     * positioned the cursor on a row, as loadAccount does with moveToFirst, and any exception is
     * left to the caller.
     */
    public static AccountRecord fromCursor(Cursor cursor) {
        AccountRecord account = new AccountRecord();

        account.supaNo = cursor.getString(cursor.getColumnIndex(StringCipher.setExtraData("")));
        account.accessToken = cursor.getString(cursor.getColumnIndex(StringCipher.setExtraData("")));
        account.loginType = cursor.getInt(cursor.getColumnIndex(StringCipher.setExtraData("")));
        account.nickname = cursor.getString(cursor.getColumnIndex(StringCipher.setExtraData("")));
        account.email = cursor.getString(cursor.getColumnIndex(StringCipher.setExtraData("")));
        account.packageName = cursor.getString(cursor.getColumnIndex(StringCipher.setExtraData("")));
        account.ticket = cursor.getString(cursor.getColumnIndex(StringCipher.setExtraData("")));
        account.status = cursor.getInt(cursor.getColumnIndex(StringCipher.setExtraData("")));
        account.platform = cursor.getInt(cursor.getColumnIndex(StringCipher.setExtraData("")));
        account.userToken = cursor.getString(cursor.getColumnIndex(StringCipher.setExtraData("")));
        account.rowId = cursor.getLong(cursor.getColumnIndex(StringCipher.setExtraData("")));
        account.appPackage = cursor.getString(cursor.getColumnIndex(StringCipher.setExtraData("")));
        account.region = cursor.getString(cursor.getColumnIndex(StringCipher.setExtraData("")));
        account.updatedAt = cursor.getLong(cursor.getColumnIndex(StringCipher.setExtraData("")));
        account.deviceId = cursor.getString(cursor.getColumnIndex(StringCipher.setExtraData("")));
        account.name = cursor.getString(cursor.getColumnIndex(StringCipher.setExtraData("")));
        return account;
    }

    static {
        StringCipher.setExtraData("");
    }

    /**
     * Refreshes the stored account through a default-session login, but only when a stored account
     * exists and its name is still null; otherwise it returns without calling any callback. Each
     * wrapper method forwards to the caller's callback only when that callback is non-null.
     */
    public static void fetchAccount(final Context context, final RequestCallback<AccountRecord> callback) {
        AccountRecord account = loadAccount(context);
        if (account == null || account.name != null) {
            return;
        }
        new LoginRequester(context).loginWithDefaultSession(new RequestCallback<AccountRecord>() {
            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onFinish() {
                if (callback != null) {
                    callback.onFinish();
                }
            }

            @Override
            public void onSuccess(AccountRecord accountRecord) {
                // update2 is applied with the captured context before the caller's onSuccess runs.
                accountRecord.update2(context);
                if (callback != null) {
                    callback.onSuccess(accountRecord);
                }
            }

            @Override
            public void onError(int errorCode, String description) {
                if (callback != null) {
                    callback.onError(errorCode, description);
                }
            }
        });
    }

    /**
     * Starts a code-11 login only when that code is allowed and no account is stored yet; both
     * checks return silently without touching the callback.
     */
    public static void login(Context context, LoginCallback callback) {
        if (!RequestParams.isCodeAllowed(11)) {
            return;
        }
        if (loadAccount(context) != null) {
            return;
        }
        try {
            // Code 11 makes the factory wrap the context in a ContextHolder, so no Activity is
            // required, and yields a SessionLoginTask.
            LoginRequest request = LoginRequest.LoginRequestFactory.create(context, 11);
            request.login(callback);
        } catch (AuthException e) {
            e.printStackTrace();
        }
    }
}
