package account.sdk.session;

import android.content.ContentValues;
import android.content.Context;

import org.n.account.core.data.DbProvider;

/** The signed-in account as the account server returns it and the account provider keeps it. */
public class AccountRecord {
    public String supaNo;
    public String accessToken;
    public String nickname;
    public String email;
    public String packageName;
    public String userToken;
    public long updatedAt;
    public String name;
    public int loginType;
    public int status;
    public int platform;
    public String ticket;
    public long rowId;
    public String appPackage;
    public String region;
    public String deviceId;

    public ContentValues toValues() {
        ContentValues values = new ContentValues();
        values.put("supa_no", supaNo);
        values.put("access_token", accessToken);
        values.put("login_type", loginType);
        values.put("nickname", nickname);
        values.put("email", email);
        values.put("package_name", packageName);
        values.put("ticket", ticket);
        values.put("status", status);
        values.put("platform", platform);
        values.put("user_token", userToken);
        values.put("app_package", appPackage);
        values.put("region", region);
        values.put("updated_at", updatedAt);
        values.put("device_id", deviceId);
        values.put("name", name);
        return values;
    }

    /** Stores this account as the one signed-in account; replace drops the stored one first. */
    public void save(Context context, boolean replace) {
        if (updatedAt == 0) {
            updatedAt = System.currentTimeMillis();
        }
        if (replace) {
            context.getContentResolver().delete(DbProvider.getContentUri(context), null, null);
        }
        context.getContentResolver().insert(DbProvider.getContentUri(context), toValues());
        DbProvider.initialized = Boolean.TRUE;
    }

    /** Writes this account's values over the stored row of the same account. */
    public void update2(Context context) {
        context.getContentResolver().update(DbProvider.getContentUri(context), toValues(), "supa_no=?",
                new String[]{supaNo});
    }
}
