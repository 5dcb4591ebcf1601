package app.support.error;

/* Thrown when a stats event's key is longer than the stats module allows. */
public class LengthException extends IllegalArgumentException {

    public LengthException(String message) {
        super(message);
    }
}
