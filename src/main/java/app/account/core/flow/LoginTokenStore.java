/*
 * Stores an app id statically and registers it with the WXAPI; LoginFlow reads it when it first
 * builds its API.
 */
package app.account.core.flow;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import android.content.Context;

public class LoginTokenStore {
    public static String token;

    public static void save(Context context, String tk) {
        token = tk;
        WXAPIFactory.createWXAPI(context, null, false).registerApp(tk);
    }
}
