/*
 * OkHttp Callback that turns a finished call into calls on the request's RequestCallback, moving
 * to the main thread by posting FailureRunnable or SuccessRunnable through a lazily created
 * main-looper Handler, or calling directly when already on it. A successful body is decoded to a
 * string, run through the builder's parser if one is set, and delivered with onSuccess or onError,
 * each followed by onFinish. When an SDK parser is registered, both paths also pass the URL to its
 * onResult.
 */
package app.network.http;

import account.sdk.core.AccountSdk;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import app.startup.init.StringCipher;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ResponseCallback implements Callback {
    public final OkHttpRequest request;
    /**
     * Decoded body, kept on this object so SuccessRunnable can read it after the post.
     */
    public String responseBody;

    public ResponseCallback(OkHttpRequest request) {
        this.request = request;
        this.responseBody = null;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            if (request.builder.callback != null) {
                request.builder.callback.onError(-4113, e.getMessage());
                request.builder.callback.onFinish();
            }
        } else {
            if (request.handler == null) {
                request.handler = new Handler(Looper.getMainLooper());
            }
            // The runnable holds this callback and reads request.builder when it runs, not when it
            // is posted.
            request.handler.post(new FailureRunnable(this, e));
        }
        if (AccountSdk.getParser() != null) {
            Bundle params = new Bundle();
            params.putString(StringCipher.setExtraData(""), request.builder.url);
            // Unlike the success path, the second Bundle value here is the exception message.
            params.putString(StringCipher.setExtraData(""), e.getMessage());

            AccountSdk.getParser().onResult(67244149, params);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Resetting the count lets a later timeout on this request object get its retry again.
        request.retryCount.set(0);
        ResponseBody body = response.body();
        MediaType contentType = body.contentType();
        // The charset is taken from Content-Type when it names one; with no charset parameter, or
        // when resolving it throws, the request's fallback charset stays.
        Charset charset = OkHttpRequest.getCharset(request);
        if (contentType != null) {
            try {
                charset = contentType.charset(OkHttpRequest.getCharset(request));
            } catch (Exception ignored) {
            }
        }
        try {
            // body.bytes() reads the whole body. If reading or decoding fails, onError(-4113) runs
            // directly on this OkHttp thread and the method returns before the SDK parser is
            // notified.
            responseBody = new String(body.bytes(), charset.name());
        } catch (Exception e) {
            if (request.builder.callback != null) {
                request.builder.callback.onError(-4113, e.getMessage());
                request.builder.callback.onFinish();
            }
            return;
        }

        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            if (request.builder.callback != null) {
                try {
                    // An HttpException from the parser becomes onError with its code and message;
                    // onFinish follows in either case.
                    request.builder.callback.onSuccess(request.builder.retryHandler == null ? responseBody : request.builder.retryHandler.parse(false, responseBody));
                } catch (HttpException e) {
                    request.builder.callback.onError(e.getErrorCode(), e.getMessage());
                }
                request.builder.callback.onFinish();
            }
        } else {
            if (request.handler == null) {
                request.handler = new Handler(Looper.getMainLooper());
            }
            request.handler.post(new SuccessRunnable(this));
        }
        if (AccountSdk.getParser() != null) {
            Bundle params = new Bundle();
            params.putString(StringCipher.setExtraData(""), request.builder.url);
            params.putString(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
            AccountSdk.getParser().onResult(67244149, params);
        }
    }
}
