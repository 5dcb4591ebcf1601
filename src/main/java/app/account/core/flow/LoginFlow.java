/*
 * Drives a login through the WXAPI. login() stores the caller's RequestCallback, sets loginType to
 * 1025 and calls ensureReady, which registers receiver on the application context and sends a
 * SendAuth request. When a broadcast with the matching action arrives, the receiver unregisters
 * itself. With a non-empty token it continues by loginType: 1024 goes through a LoginRequest built
 * for code 9 with loginCallback, and 1025 goes through AccountRequester.request with callback. An
 * empty token reports -100 to both callbacks.
 */
package app.account.core.flow;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import app.startup.init.StringCipher;

import app.exception.AuthException;
import app.account.core.login.model.AccountRequester;
import account.sdk.session.UserInfo;
import app.login.core.flow.LoginCallback;
import app.login.core.flow.LoginRequest;
import account.sdk.request.RequestCallback;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * 登陆流程管理类。
 */
public class LoginFlow {
    public Activity activity;
    public RequestCallback<UserInfo> callback;
    public IWXAPI cache;
    public LoginRequest loginRequest;

    /**
     * Chooses the continuation after the auth broadcast: 1024 leads to loginWithBundle and 1025 to
     * loginWithToken. login() sets 1025; any other value makes a non-empty token do nothing.
     */
    public int loginType;
    public long lastAttempt = 0;

    /**
     * Tracks whether receiver is currently registered, so ensureReady does not register it twice;
     * onReceive clears it after unregistering.
     */
    public boolean registered;
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with a different action are ignored and leave the receiver registered.
            if (intent == null || !intent.getAction().equals(StringCipher.setExtraData(""))) {
                return;
            }
            // The receiver unregisters before the token is checked, so it handles one answer per
            // registration. A new attempt must go through ensureReady again.
            activity.getApplicationContext().unregisterReceiver(this);
            registered = false;
            final String token = intent.getStringExtra(StringCipher.setExtraData(""));
            if (!TextUtils.isEmpty(token)) {
                System.currentTimeMillis();

                // Continue with the login type chosen when the flow was started
                if (loginType == 1024) {
                    loginWithBundle(token);
                    return;
                }

                if (loginType == 1025) {
                    loginWithToken(token);
                    return;
                }
            } else {
                // When there is no token, both listener styles get code -100, since either one may
                // be set.
                if (loginCallback != null) {
                    loginCallback.onLoginFailed(-100, StringCipher.setExtraData(""));
                }
                if (callback != null) {
                    callback.onError(-100, StringCipher.setExtraData(""));
                }
            }
        }
    };
    public LoginCallback loginCallback;

    public LoginFlow(Activity activity) {
        this.activity = activity;
    }

    public void login(RequestCallback<UserInfo> callback) {
        this.callback = callback;
        this.loginType = 1025;

        ensureReady();
    }

    public final void loginWithToken(String token) {
        // Uses request type 9 with only the token filled in; the result goes straight to the
        // caller's RequestCallback.
        new AccountRequester(activity).request(9, null, token, null, null, null, null, callback);
    }

    public final void loginWithBundle(String bundle) {
        Bundle loginBundle = new Bundle();
        try {
            // An AuthException from create or login is printed and is not passed to either
            // callback.
            loginRequest = LoginRequest.LoginRequestFactory.create(activity, 9);
            loginBundle.putString(StringCipher.setExtraData(""), bundle);
            loginRequest.login(loginBundle, loginCallback);
        } catch (AuthException e) {
            e.printStackTrace();
        }
    }

    // Registers the result receiver (on the application, until the result arrives), then sends a new auth request
    public final void ensureReady() {
        if (!registered) {
            IntentFilter intentFilter = new IntentFilter(StringCipher.setExtraData(""));
            // From API 33 (TIRAMISU), a dynamically registered receiver needs an export flag;
            // RECEIVER_NOT_EXPORTED limits it to broadcasts from this app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.getApplicationContext().registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                activity.getApplicationContext().registerReceiver(receiver, intentFilter);
            }
            registered = true;
        }
        // The WXAPI is built once and then reused; its app id is whatever LoginTokenStore.token
        // holds at that moment.
        if (cache == null) {
            cache = WXAPIFactory.createWXAPI(activity, LoginTokenStore.token, false);
        }
        // A fresh SendAuth.Req is sent on every call, even when the receiver was already
        // registered.
        final SendAuth.Req tok = new SendAuth.Req();
        tok.scope = StringCipher.setExtraData("");
        tok.state = StringCipher.setExtraData("");
        cache.sendReq(tok);
    }

}
