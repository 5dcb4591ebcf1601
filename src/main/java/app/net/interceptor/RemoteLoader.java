/*
 * Builds an AccountRecord from the response JSON, the session parameters and the request type,
 * then fills in session values and sends a broadcast. A record that fails SignFieldReader's status
 * check causes an HttpException, so nothing is copied or broadcast for it. The token stored by
 * RequestBuilder becomes the record's deviceId, and the region comes from the session user id or
 * the stored account.
 */
package app.net.interceptor;

import android.content.Context;
import android.text.TextUtils;

import account.query.AccountQuery;
import account.sdk.session.AccountRecord;
import app.db.BroadcastSender;
import app.net.util.SignFieldReader;
import app.network.http.HttpException;
import app.network.http.JsonResponseHandler;
import app.startup.init.StringCipher;

public class RemoteLoader extends JsonResponseHandler<AccountRecord> {
    /**
     * Passed to AccountQuery.fromJson and kept for the life of this handler.
     */
    public int requestType;

    public RemoteLoader(Context context, int requestType) {
        super(context);
        this.requestType = requestType;
    }

    @Override
    public AccountRecord parse(String str) throws HttpException {
        AccountRecord accountRecord = AccountQuery.fromJson(this.context, this.json, UserSession.getInstance().getParams(), this.requestType);
        String token = UserSession.getInstance().getToken();
        String userId = UserSession.getInstance().getUserId();
        if (!SignFieldReader.hasValidStatus(accountRecord)) {
            throw new HttpException(-4115, StringCipher.setExtraData(""));
        }
        // An empty or absent token leaves whatever deviceId fromJson produced.
        if (!TextUtils.isEmpty(token)) {
            accountRecord.deviceId = token;
        }
        // Fall back to the stored account's region when the session has none
        if (userId == null) {
            AccountRecord loadAccount = AccountQuery.loadAccount(this.context);
            if (loadAccount != null && loadAccount.region != null) {
                userId = loadAccount.region;
            }
        }
        // Assigned even when still null after the fallback, so a null region replaces any value
        // fromJson set.
        accountRecord.region = userId;
        // The enabled flag only picks which call runs; one broadcast is sent on every successful
        // parse.
        if (UserSession.getInstance().isEnabled()) {
            BroadcastSender.sendBroadcast(this.context, StringCipher.setExtraData(""));
        } else {
            BroadcastSender.sendBroadcast(this.context, StringCipher.setExtraData(""));
        }
        return accountRecord;
    }
}
