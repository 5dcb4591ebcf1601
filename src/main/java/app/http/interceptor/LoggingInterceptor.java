/*
 * For each request, intercept builds text about the URL, method, connection protocol, headers and,
 * where allowed, the body. It then proceeds down the chain, times the exchange, and builds the
 * same kind of text for the response. A body is examined only when shouldSkipBody permits and only
 * if PlainTextUtil's sniffer judges its first bytes to be text. The request sent on and the
 * response returned are the objects received.
 */
package app.http.interceptor;

import app.startup.init.StringCipher;

import android.text.TextUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;

/**
 * An OkHttp interceptor which builds descriptions of requests and responses, including their
 * headers and plain-text bodies.
 */
public final class LoggingInterceptor implements Interceptor {
    /**
     * Charset used to decode bodies whose content type names none. Charset.forName throws for an
     * unsupported name, which would fail class initialization.
     */
    public static final Charset DEFAULT_CHARSET;
    /**
     * True only when the header named by the first StringCipher value is present and differs,
     * ignoring case, from the second value; an absent header never skips.
     */
    public boolean shouldSkipBody(Headers headers) {
        String headerValue = headers.get(StringCipher.setExtraData(""));
        return headerValue != null && !StringsKt.equals(headerValue, StringCipher.setExtraData(""), true);
    }

    public LoggingInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        Request request = chain.request();
        boolean logBody = request.body() != null;
        Connection connection = chain.connection();
        // chain.connection() is null for application interceptors, so HTTP/1.1 is assumed there.
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
        String requestStartMessage = StringCipher.setExtraData("") + request.url();
        String requestMethodMessage = StringCipher.setExtraData("") + request.method();
        String requestProtocolMessage = StringCipher.setExtraData("") + protocol;
        String requestHeader = StringsKt.trim(request.headers().toString()).toString();
        String requestHeaderMessage = StringCipher.setExtraData("") + (TextUtils.isEmpty(requestHeader) ? StringCipher.setExtraData("") : requestHeader);

        if (logBody) {
            long contentTypeMessage = request.body().contentLength();
            // A length of 0 and an unknown length of -1 each get their own text in place of the
            // number.
            String bodySize = StringCipher.setExtraData("") + (contentTypeMessage == 0 ? StringCipher.setExtraData("") : (contentTypeMessage == -1) ? StringCipher.setExtraData("") : contentTypeMessage);
            if (request.body().contentType() != null) {
                String requestContentTypeMessage = StringCipher.setExtraData("") + request.body().contentType();
            } else {
                StringCipher.setExtraData("");
            }
        }
        if (!logBody) {
            String noRequestBodyMessage = StringCipher.setExtraData("");
        } else if (shouldSkipBody(request.headers())) {
            String skippedRequestBodyMessage = StringCipher.setExtraData("");
        } else {
            long bodyContentLength;
            if (request.body() != null) {
                bodyContentLength = request.body().contentLength();
            } else {
                bodyContentLength = 0;
            }
            // Bodies of 1,024,000 bytes or more are not read. An unknown length of -1 also passes
            // this check, so such a body is copied in full.
            if (bodyContentLength < 1000 * 1024) {
                Buffer buffer = new Buffer();
                // Writes the body into a separate buffer so it can be sniffed and decoded here.
                request.body().writeTo(buffer);
                Charset logCharset = DEFAULT_CHARSET;
                MediaType contentType = request.body().contentType();
                if (contentType != null) {
                    logCharset = contentType.charset(DEFAULT_CHARSET);
                }

                // Only up to the first 64 bytes and 16 code points are checked. A body that fails
                // is described by its declared length instead of its text.
                if (PlainTextUtil.sniffer.isPlainText(buffer)) {
                    String requestBodyContentMessage = StringCipher.setExtraData("") + buffer.readString(logCharset);
                } else {
                    String binaryRequestBodyMessage = StringCipher.setExtraData("") + request.body().contentLength() + StringCipher.setExtraData("");
                }
            }
        }
        long startNs = System.nanoTime();
        Response response;
        response = chain.proceed(request);
        // The measurement spans chain.proceed, so it includes later interceptors and the network
        // exchange. For example, 250,000,000 ns gives 250 ms.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        String tookProcessMessage = StringCipher.setExtraData("") + tookMs;
        String urlMessage = StringCipher.setExtraData("") + response.request().url();
        String responseReceivedMessage = StringCipher.setExtraData("") + response.code();
        String responseMessage = response.message();
        String messageMessage = StringCipher.setExtraData("") + (TextUtils.isEmpty(responseMessage) ? StringCipher.setExtraData("") : responseMessage);

        // promisesBody is false for responses that cannot carry a body, such as responses to HEAD
        // requests or those with code 204 or 304.
        if (!HttpHeaders.promisesBody(response)) {
            String noResponseBodyMessage = StringCipher.setExtraData("");
        } else if (shouldSkipBody(response.headers())) {
            String skippedResponseBodyMessage = StringCipher.setExtraData("");
        } else {
            long contentLength = response.body().contentLength();
            String contentLengthInft = StringCipher.setExtraData("") + (contentLength == 0 ? StringCipher.setExtraData("") : (contentLength == -1) ? StringCipher.setExtraData("") : contentLength);

            BufferedSource source = response.body().source();
            // Asking for Long.MAX_VALUE bytes loads the whole body into the source's own buffer.
            // The caller can still read the body afterwards because it stays in that buffer.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.getBuffer();
            Charset charset = DEFAULT_CHARSET;
            MediaType contentType = response.body().contentType();
            if (contentType != null) {
                charset = contentType.charset(DEFAULT_CHARSET);
                String contentTypeMessage = StringCipher.setExtraData("") + contentType;
            } else {
                String noContentTypeMessage = StringCipher.setExtraData("");
            }

            if (!PlainTextUtil.sniffer.isPlainText(buffer)) {
                String binaryResponseBodyMessage = StringCipher.setExtraData("") + buffer.size() + StringCipher.setExtraData("");
                // Returning here leaves the buffered body unread for the caller.
                return response;
            }

            if (contentLength != 0) {
                // Reading a clone leaves the shared buffer intact. Reading buffer directly would
                // drain the body that the caller later receives.
                String responseBodyMessage = buffer.clone().readString(charset);
            }

        }
        return response;
    }

    public static final class Marker2 {
        public Marker2() {
        }

        public /* synthetic */ Marker2(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        StringCipher.setExtraData("");
        new Marker2(null);
        DEFAULT_CHARSET = Charset.forName(StringCipher.setExtraData(""));
    }
}
