package account.sdk.request;

/** Rewrites a request before it is sent and sees the response when it comes back. */
public interface Converter<Q, R> {
    Q convert(Q request);

    R revert(R response);
}
