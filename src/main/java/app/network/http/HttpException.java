package app.network.http;

/** A failed account-server request: the server's (or the client's) error code and message. */
public class HttpException extends Exception {
    public final int errorCode;

    public HttpException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
