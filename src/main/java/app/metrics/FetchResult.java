package app.metrics;

/* What one upload came back with: the status the server gave (0 is success), or the HTTP code, or -1 for no answer. */
public class FetchResult {
    public final int statusCode;

    public FetchResult(int statusCode) {
        this.statusCode = statusCode;
    }
}
