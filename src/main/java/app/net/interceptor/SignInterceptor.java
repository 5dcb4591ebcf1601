/*
 * Rewrites each outgoing request to carry a signature header and a user-agent header. The account
 * comes from the account field when it is set, otherwise from storage. Signing happens only when
 * SignFieldReader yields three non-empty values. A request without a body is signed with a fixed
 * prefix joined to the first value. A request with a body is serialized and signed through
 * SignedRequestBuilder. When signing produces nothing, convert returns null instead of a request.
 */
package app.net.interceptor;

import app.net.util.SignFieldReader;
import app.net.util.SignedRequestBuilder;
import net.calnovan.NetworkUtils;

import android.content.Context;
import android.text.TextUtils;

import java.nio.charset.Charset;

import account.query.AccountQuery;
import account.sdk.session.AccountRecord;
import app.network.http.ResponseBodyHandler;
import app.startup.init.StringCipher;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

public class SignInterceptor extends ResponseBodyHandler {
    /**
     * When set, this record is used in place of loading the stored account on each convert.
     */
    public AccountRecord account;
    public Context context;

    @Override
    public String handleBody(String str) {
        return null;
    }

    public SignInterceptor(Context context) {
        // Keeps the application context so the interceptor does not hold a shorter-lived one.
        this.context = context.getApplicationContext();
    }

    @Override
    public Request convert(Request request) {
        Request.Builder newBuilder = request.newBuilder();
        AccountRecord account = this.account;
        if (account == null) {
            account = AccountQuery.loadAccount(this.context);
        }
        String primaryValue = SignFieldReader.getFirstValue(account);
        String secondaryValue = SignFieldReader.getSecondValue(account);
        String tertiaryValue = SignFieldReader.getThirdValue(account);
        // Sign the request only when all three account values are present
        if (!TextUtils.isEmpty(primaryValue) && !TextUtils.isEmpty(secondaryValue) && !TextUtils.isEmpty(tertiaryValue)) {
            String extraData;
            RequestBody body = request.body();
            String encodedAuth = null;
            if (body == null) {
                extraData = StringCipher.setExtraData("").concat(primaryValue);
            } else {
                try {
                    // The body is written to an okio Buffer to read it as text. The default
                    // charset is replaced by the content type's charset when one is declared.
                    Buffer buffer = new Buffer();
                    body.writeTo(buffer);
                    Charset charset = Charset.forName(StringCipher.setExtraData(""));
                    MediaType mediaType = body.contentType();
                    if (mediaType != null) {
                        charset = mediaType.charset(charset);
                    }
                    encodedAuth = SignedRequestBuilder.buildSignedParamsDecoded(
                            this.context, secondaryValue, primaryValue,
                            tertiaryValue, buffer.readString(charset), true);
                } catch (Exception e) {
                }
                extraData = encodedAuth;
            }
            if (TextUtils.isEmpty(extraData)) {
                // A request that should be signed but cannot be is dropped rather than sent
                // without the header.
                return null;
            }
            newBuilder.header(StringCipher.setExtraData(""), extraData);
        }
        // Added on every non-null path, including when the account lacks the three values and no
        // signature header is set.
        newBuilder.header(StringCipher.setExtraData(""), NetworkUtils.getUserAgent(this.context));
        return newBuilder.build();
    }
}
