package app.core.data.remote.model;

/** The server's answer envelope: a result code and the data. */
public class ApiResponse<T> {
    public int code;
    public T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
