package app.account.core.flow;

import lib.auth.open.api.client.HttpException;

import android.content.Context;

public class LoginTokenStore {
    public static String token;

    public static void save(Context context, String tk) {
        token = tk;
        HttpException.create(context, null, false).register(tk);
    }
}
