/*
 * Static helpers that derive endpoint URLs from AppConfig's base URL and assemble OkHttp form
 * bodies for account requests. Most builders put a numeric request type first, then caller values,
 * a 16-character random nonce, and sometimes a millisecond timestamp and the AccountSdk version.
 * RequestParams.addCommonParams then appends shared fields before build. Every builder that makes
 * a nonce also stores it as the UserSession token, which RemoteLoader later copies into the parsed
 * record. Only the latest nonce is kept. buildFullForm and buildEmptyForm make no nonce and leave
 * the session untouched.
 */
package app.net.interceptor;

import android.content.Context;
import android.text.TextUtils;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import account.sdk.core.AccountSdk;
import app.net.util.AppConfig;
import app.net.util.RequestParams;
import app.startup.init.StringCipher;

public class RequestBuilder {

    /**
     * Base URL plus a suffix from StringCipher; getApiBaseUrl and getHostUrl are built the same
     * way.
     */
    public static final String getBaseUrl(Context context) {
        return AppConfig.getInstance(context).resolveBaseUrl() + StringCipher.setExtraData("");
    }

    /**
     * Request type 14. Fields go in this order: type, firstValue, secondValue, timestamp, nonce,
     * SDK version. FormBody keeps insertion order, so reordering these lines changes the encoded
     * body.
     */
    public static RequestBody buildCodeForm(Context context, String firstValue, String secondValue) {
        String nonce = RequestParams.randomString(16);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add(StringCipher.setExtraData(""), String.valueOf(14));
        builder.add(StringCipher.setExtraData(""), firstValue);
        builder.add(StringCipher.setExtraData(""), secondValue);
        builder.add(StringCipher.setExtraData(""), String.valueOf(System.currentTimeMillis()));
        builder.add(StringCipher.setExtraData(""), nonce);
        builder.add(StringCipher.setExtraData(""), String.valueOf(AccountSdk.getVersion()));
        // The token is stored before common params are added, replacing any earlier nonce.
        UserSession.getInstance().setToken(nonce);
        RequestParams.addCommonParams(context, builder);
        return builder.build();
    }

    public static final String getApiBaseUrl(Context context) {
        return AppConfig.getInstance(context).resolveBaseUrl() + StringCipher.setExtraData("");
    }

    /**
     * Request type 11, with only one value and a nonce; no timestamp or version is sent.
     */
    public static RequestBody buildSimpleForm(Context context, String value) {
        String nonce = RequestParams.randomString(16);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add(StringCipher.setExtraData(""), String.valueOf(11));
        builder.add(StringCipher.setExtraData(""), value);
        builder.add(StringCipher.setExtraData(""), nonce);
        UserSession.getInstance().setToken(nonce);
        RequestParams.addCommonParams(context, builder);
        return builder.build();
    }

    /**
     * Request type 3, laid out the same as buildCodeForm. OkHttp's FormBody.Builder.add rejects
     * null values, so a null firstValue is sent as an empty string, while secondValue must not be
     * null.
     */
    public static RequestBody buildQueryForm(Context context, String firstValue, String secondValue) {
        String nonce = RequestParams.randomString(16);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add(StringCipher.setExtraData(""), String.valueOf(3));
        if (firstValue == null) {
            firstValue = "";
        }
        builder.add(StringCipher.setExtraData(""), firstValue);
        builder.add(StringCipher.setExtraData(""), secondValue);
        builder.add(StringCipher.setExtraData(""), String.valueOf(System.currentTimeMillis()));
        builder.add(StringCipher.setExtraData(""), nonce);
        builder.add(StringCipher.setExtraData(""), String.valueOf(AccountSdk.getVersion()));
        UserSession.getInstance().setToken(nonce);
        RequestParams.addCommonParams(context, builder);
        return builder.build();
    }

    /**
     * The type comes from the caller; otherwise the layout matches buildSimpleForm.
     */
    public static RequestBody buildCountForm(Context context, String value, int requestType) {
        String nonce = RequestParams.randomString(16);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add(StringCipher.setExtraData(""), String.valueOf(requestType));
        builder.add(StringCipher.setExtraData(""), value);
        builder.add(StringCipher.setExtraData(""), nonce);
        UserSession.getInstance().setToken(nonce);
        RequestParams.addCommonParams(context, builder);
        return builder.build();
    }

    /**
     * Body order differs from parameter order: for (ctx, 5, "a", "b", "c") the fields are 5, "b",
     * nonce, "a", "c".
     */
    public static RequestBody buildIndexedForm(Context context, int requestType, String firstValue, String secondValue, String thirdValue) {
        String nonce = RequestParams.randomString(16);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add(StringCipher.setExtraData(""), String.valueOf(requestType));
        builder.add(StringCipher.setExtraData(""), secondValue);
        builder.add(StringCipher.setExtraData(""), nonce);
        builder.add(StringCipher.setExtraData(""), firstValue);
        builder.add(StringCipher.setExtraData(""), thirdValue);
        UserSession.getInstance().setToken(nonce);
        RequestParams.addCommonParams(context, builder);
        return builder.build();
    }

    /**
     * No nonce and no session write. Each optional field is added only when non-empty, and
     * third/fourth and fifth/sixth are added only as complete pairs. includeExtra is checked only
     * inside the fifth/sixth branch. For example, includeExtra true with an empty sixthValue adds
     * no extra field.
     */
    public static RequestBody buildFullForm(Context context, int requestType, String firstValue, String secondValue, String thirdValue, String fourthValue, String fifthValue, String sixthValue, boolean includeExtra) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add(StringCipher.setExtraData(""), String.valueOf(requestType));
        builder.add(StringCipher.setExtraData(""), String.valueOf(System.currentTimeMillis()));
        if (!TextUtils.isEmpty(firstValue)) {
            builder.add(StringCipher.setExtraData(""), firstValue);
        }
        if (!TextUtils.isEmpty(secondValue)) {
            // secondValue is added under two keys in a row.
            builder.add(StringCipher.setExtraData(""), secondValue);
            builder.add(StringCipher.setExtraData(""), secondValue);
        }
        if (!TextUtils.isEmpty(thirdValue) && !TextUtils.isEmpty(fourthValue)) {
            builder.add(StringCipher.setExtraData(""), thirdValue);
            builder.add(StringCipher.setExtraData(""), fourthValue);
        }
        if (!TextUtils.isEmpty(fifthValue) && !TextUtils.isEmpty(sixthValue)) {
            builder.add(StringCipher.setExtraData(""), fifthValue);
            builder.add(StringCipher.setExtraData(""), sixthValue);
            if (includeExtra) {
                builder.add(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
            }
        }
        RequestParams.addCommonParams(context, builder);
        return builder.build();
    }

    /**
     * Same layout as buildIndexedForm, plus one constant field when includeExtra is set.
     */
    public static RequestBody buildFlaggedForm(Context context, int requestType, String firstValue, String secondValue, String thirdValue, boolean includeExtra) {
        String nonce = RequestParams.randomString(16);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add(StringCipher.setExtraData(""), String.valueOf(requestType));
        builder.add(StringCipher.setExtraData(""), secondValue);
        builder.add(StringCipher.setExtraData(""), nonce);
        builder.add(StringCipher.setExtraData(""), firstValue);
        builder.add(StringCipher.setExtraData(""), thirdValue);
        if (includeExtra) {
            builder.add(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        }
        UserSession.getInstance().setToken(nonce);
        RequestParams.addCommonParams(context, builder);
        return builder.build();
    }

    /**
     * secondValue is placed before the nonce and firstValue after it, despite the parameter order;
     * includeExtra appends a constant field.
     */
    public static RequestBody buildOrderedForm(Context context, int requestType, String firstValue, boolean includeExtra, String secondValue) {
        String nonce = RequestParams.randomString(16);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add(StringCipher.setExtraData(""), String.valueOf(requestType));
        builder.add(StringCipher.setExtraData(""), secondValue);
        builder.add(StringCipher.setExtraData(""), nonce);
        builder.add(StringCipher.setExtraData(""), firstValue);
        if (includeExtra) {
            builder.add(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        }
        UserSession.getInstance().setToken(nonce);
        RequestParams.addCommonParams(context, builder);
        return builder.build();
    }

    public static final String getHostUrl(Context context) {
        return AppConfig.getInstance(context).resolveBaseUrl() + StringCipher.setExtraData("");
    }

    /**
     * Same layout and null handling as buildQueryForm, but with request type 15.
     */
    public static RequestBody buildSearchForm(Context context, String firstValue, String secondValue) {
        String nonce = RequestParams.randomString(16);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add(StringCipher.setExtraData(""), String.valueOf(15));
        if (firstValue == null) {
            firstValue = "";
        }
        builder.add(StringCipher.setExtraData(""), firstValue);
        builder.add(StringCipher.setExtraData(""), secondValue);
        builder.add(StringCipher.setExtraData(""), String.valueOf(System.currentTimeMillis()));
        builder.add(StringCipher.setExtraData(""), nonce);
        builder.add(StringCipher.setExtraData(""), String.valueOf(AccountSdk.getVersion()));
        UserSession.getInstance().setToken(nonce);
        RequestParams.addCommonParams(context, builder);
        return builder.build();
    }

    /**
     * Only the common params: no type, nonce or session write.
     */
    public static RequestBody buildEmptyForm(Context context) {
        FormBody.Builder builder = new FormBody.Builder();
        return RequestParams.addCommonParams(context, builder).build();
    }
}
