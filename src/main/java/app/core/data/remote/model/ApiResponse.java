package app.core.data.remote.model;

/** The server's answer envelope: a result code, its message and the data. */
public class ApiResponse<T> {
    public int code;
    public String message;
    public T data;

    public ApiResponse() {
    }

    /** An answer made on the client, for a call that failed without one. */
    public ApiResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
