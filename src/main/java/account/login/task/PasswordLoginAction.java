/*
 * Logs in either by name and password or by token, chosen from values in a stored bundle, and
 * forwards each request's progress to a LoginCallback. login records the bundle in loginParams
 * before delegating to the base class, and doLogin reads the values from that field.
 * loginWithPassword and loginWithToken each wrap one LoginRequester call whose RequestCallback
 * ends the prepare phase before reporting success or failure.
 */
package account.login.task;

import app.login.core.flow.AbstractLoginRequest;
import app.login.core.flow.ContextProvider;
import app.login.core.flow.LoginCallback;
import account.sdk.session.AccountRecord;
import account.sdk.request.RequestCallback;
import android.os.Bundle;
import android.text.TextUtils;
import app.startup.init.StringCipher;

public class PasswordLoginAction extends AbstractLoginRequest {
    /**
     * Holds the record from the latest successful password login; token logins leave it unchanged.
     */
    public AccountRecord account;
    public Bundle loginParams;

    static {
        StringCipher.setExtraData("");
    }

    public PasswordLoginAction(ContextProvider provider, int requestCode) {
        super(provider, requestCode);
    }

    @Override
    public void doLogin(LoginCallback callback) {
        if(null != callback) {
            callback.onPrePrepare(requestCode);
        }
        if(null != loginParams || null==callback) {
            String name= loginParams.getString(StringCipher.setExtraData(""));
            String password = loginParams.getString(StringCipher.setExtraData(""));
            // A non-empty name takes priority, and the token is read only when the name is null or
            // empty; for example, name "" with a token set goes to loginWithToken.
            if(!TextUtils.isEmpty(name)) {
                loginWithPassword(name,password,callback);
                return;
            }
            String token=loginParams.getString(StringCipher.setExtraData(""));
            boolean isTemp=loginParams.getBoolean(StringCipher.setExtraData(""));
            if(!TextUtils.isEmpty(token)) {
                loginWithToken(token,isTemp,callback);
            }
            // If both name and token are empty, this returns with no further callback, so
            // onPrePrepare is not followed by onPrepareFinish.
            return;

        }
        callback.onPrepareFinish();
    }

    @Override
    public void login(final Bundle loginParams,final LoginCallback callback) {
        // doLogin reads parameters only from this field, so it is assigned before the base login
        // runs.
        this.loginParams=loginParams;
        super.login(loginParams, callback);
    }

    public final void loginWithPassword(String name,String pwd,LoginCallback callback) {
        new LoginRequester(provider.getContext())
                .loginWithTypeAndExtras(name, requestCode, StringCipher.setExtraData(""), pwd,
                        new RequestCallback<AccountRecord>() {
			@Override
			public void onStart() {
				if(null != callback) {
					callback.onPreLogin(requestCode);
				}
			}

			@Override
			public void onSuccess(AccountRecord record) {
				// The record is kept in account but, unlike a non-temporary token login, it is not
				// saved.
				account = record;
				if(null != callback) {
					callback.onPrepareFinish();
					callback.onLoginSuccess(record);
				}
					
			}

			@Override
			public void onError(int errorCode, String errorMsg) {
				if(null != callback) {
					callback.onPrepareFinish();
					// Unlike the id-based login, the server errorCode is passed through unchanged.
					callback.onLoginFailed(errorCode, errorMsg);
				}
			}

			@Override
			public void onFinish() {
				
			}
		});
    }
    public final void loginWithToken(String token,final boolean isTemp,LoginCallback callback) {
        new LoginRequester(provider.getContext())
                .loginWithFlags(token,isTemp, requestCode, StringCipher.setExtraData(""),
                        new RequestCallback<AccountRecord>() {
			@Override
			public void onStart() {
				if(null != callback) {
					callback.onPreLogin(requestCode);
				}
			}

			@Override
			public void onSuccess(AccountRecord record) {
				// Temporary logins still reach the callback but are not persisted; isTemp is final
				// so the anonymous class can capture it.
				if(!isTemp){
					record.save(provider.getContext(), true);
				}	
				if(null != callback) {
					callback.onPrepareFinish();
					callback.onLoginSuccess(record);
				}
					
			}

			@Override
			public void onError(int errorCode, String errorMsg) {
				if(null != callback) {
					callback.onPrepareFinish();
					callback.onLoginFailed(errorCode, errorMsg);
				}
			}

			@Override
			public void onFinish() {
				
			}
		});
    }
}
