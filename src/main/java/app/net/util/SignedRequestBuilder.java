/*
 * Builds the signed value for account requests: the account number is the signer, the token
 * followed by the sign-in nonce is the secret, and the timestamp put before the body is the signed
 * text.
 */
package app.net.util;

import android.content.Context;

import java.net.URLDecoder;

import account.sdk.session.AccountRecord;
import app.util2.SignHelper;

/** Signs a request body with the signed-in account: "account number:timestamp:signature". */
public final class SignedRequestBuilder {
    /**
     * Signs the body as given, never decoded.
     */
    public static String buildSignedParams(Context context, AccountRecord account, String params) {
        return buildSignedParamsDecoded(context, SignFieldReader.getSecondValue(account),
                SignFieldReader.getFirstValue(account), SignFieldReader.getThirdValue(account), params, false);
    }

    public static String buildSignedParamsDecoded(Context context, String accountNo, String token, String nonce,
            String body, boolean decode) {
        String text = body == null ? "" : body;
        // With decode set, a URL-encoded body is signed in its decoded form; if decoding fails,
        // the body is signed as it came.
        if (decode) {
            try {
                text = URLDecoder.decode(text, "UTF-8");
            } catch (Exception e) {
                // sign the body as it came
            }
        }
        // One timestamp goes into both the signed text and the result: with timestamp 12345,
        // account no and body a=1, the text "12345a=1" is signed and "no:12345:<signature>" is
        // returned.
        long timestamp = System.currentTimeMillis();
        String signature = SignHelper.getInstance().generate(context, accountNo, token + nonce, timestamp + text);
        return accountNo + ":" + timestamp + ":" + signature;
    }
}
