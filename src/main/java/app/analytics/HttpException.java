// A failed download: its final status code and message.
package app.analytics;

public class HttpException extends Exception {
    public final int statusCode;

    public HttpException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public HttpException(int statusCode, Throwable cause) {
        super(cause);
        this.statusCode = statusCode;
    }

    public HttpException(int statusCode, String message, Throwable cause) {
        super(message, cause);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    // A response the download does not handle: 4xx/5xx keep their code, other redirects 493, the rest 494.
    public static void fromStatus(int code, String message) throws HttpException {
        String error = "Unhandled HTTP response: " + code + " " + message;
        if (code >= 400 && code < 600) {
            throw new HttpException(code, error);
        }
        throw new HttpException(code >= 300 && code < 400 ? 493 : 494, error);
    }
}
