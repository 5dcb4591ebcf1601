/*
 * Base ResponseParser for JSON bodies: the two-argument parse reads an error code and message from
 * the body and passes the body to the subclass's parse(String) only when that code is 0 or absent.
 * Any other code goes to the SDK exception handler, if one is registered, and then surfaces as an
 * HttpException with that code and message. An empty, null or unparsable body raises HttpException
 * -4115.
 */
package app.network.http;

import account.sdk.core.AccountSdk;
import account.sdk.request.ResponseParser;
import android.content.Context;
import app.startup.init.StringCipher;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonResponseHandler<T> implements ResponseParser<T> {
    public Context context;
    public JSONObject json;
    public int errorCode;
    public String errorMessage;

    public JsonResponseHandler(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public T parse(boolean success, String body) throws HttpException {
        if (body == null || body.isEmpty()) {
            throw new HttpException(-4115, StringCipher.setExtraData(""));
        }
        try {
            json = new JSONObject(body);
            // A missing code field defaults to -4112, which the check below accepts the same as 0,
            // so bodies without a code are handed to the subclass.
            errorCode = json.optInt(StringCipher.setExtraData(""), -4112);
            errorMessage = json.optString(StringCipher.setExtraData(""));
            if (errorCode == 0 || errorCode == -4112) {
                return parse(body);
            } else {
                if (AccountSdk.getExceptionHandler() != null) {
                    AccountSdk.getExceptionHandler().onError(context, errorCode, errorMessage);
                }
                throw new HttpException(errorCode, errorMessage);
            }
        } catch (JSONException ignored) {
            throw new HttpException(-4115, "");
        }
    }

    public abstract T parse(String body) throws HttpException;
}
