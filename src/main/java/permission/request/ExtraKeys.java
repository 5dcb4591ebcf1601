package permission.request;

import java.util.HashMap;

/* Intent extras of a permission request, and the registry of those waiting for their answer (target or IResultCallback, by request id). */
public final class ExtraKeys {
    public static final String requestIdKey = "permission_request_id";
    public static final String permissionsKey = "permission_request_permissions";
    private static final Registry registry = new Registry();

    public static Registry getRegistry() {
        return registry;
    }

    public static final class Registry {
        private final HashMap<Long, Object> targets = new HashMap<>();

        public synchronized void register(long requestId, Object target) {
            targets.put(requestId, target);
        }

        public synchronized Object unregister(long requestId) {
            return targets.remove(requestId);
        }
    }
}
