package account.sdk.request;

/** Hears how an account-server request goes. */
public interface RequestCallback<T> {
    void onStart();

    void onFinish();

    void onSuccess(T result);

    void onError(int code, String message);
}
