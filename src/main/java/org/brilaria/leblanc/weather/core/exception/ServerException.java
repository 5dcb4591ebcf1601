// A failed weather request: the server's code (or -1 / 1012 from the client) and message.
package org.brilaria.leblanc.weather.core.exception;

public class ServerException extends Exception {
    private final int code;

    public ServerException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
