/*
 * Exposes one static ConcurrentHashMap of strings; getCache returns that same shared map to every
 * caller.
 */
package PQ6.qq96.pp.p9pp.json;

import java.util.concurrent.ConcurrentHashMap;

public final class JsonCache {
    public static final JsonCache INSTANCE = new JsonCache();

    public static final ConcurrentHashMap<String, String> cache = new ConcurrentHashMap<>();

    public final ConcurrentHashMap<String, String> getCache() {
        return cache;
    }
}
