/*
 * Converter that lets a subclass read the response text without consuming the body: revert buffers
 * the whole body, decodes a copy of that buffer, passes the string to handleBody and returns the
 * same Response for the caller to read.
 */
package app.network.http;

import okio.Buffer;
import okio.BufferedSource;
import account.sdk.request.Converter;
import app.startup.init.StringCipher;

import java.nio.charset.Charset;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class ResponseBodyHandler implements Converter<Request, Response> {

    public abstract String handleBody(String body);

    @Override
    public Response revert(Response response) {
        // A null response, which OkHttpRequest.execute passes when offline, reaches handleBody as
        // null.
        if (response == null) {
            handleBody(null);
            return null;
        }
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        Buffer buffer = null;
        try {
            // Requesting Long.MAX_VALUE bytes loads the entire body into the source's buffer
            // before it is decoded.
            source.request(Long.MAX_VALUE);
            buffer = source.getBuffer();
            Charset charset = Charset.forName(StringCipher.setExtraData(""));
            // Decoding a clone leaves the source buffer untouched, so the body can still be read
            // downstream.
            String response_string = buffer.clone().readString(charset);
            handleBody(response_string);
        } catch (java.io.IOException e) {
            // The IOException is rethrown unchecked; the interceptor catches it as Exception and
            // returns the response it already holds.
            throw new java.io.UncheckedIOException(e);
        } finally {
            if (buffer != null) {
                buffer.close();
            }
        }
        return response;
    }
}
