package permission.request;

/* A request's target that takes the answers itself (other targets get them through annotated methods); getStatus() != 0: it has taken over (e.g. shows a rationale), so no further answer is given. */
public interface PermissionHost {
    int getStatus();

    void onGranted(String[] permissions);

    void onDenied(String[] permissions);

    void onRationale(String[] permissions);

    void onFallback(FallbackCallback callback);

    void onAsk(FallbackCallback callback);
}
