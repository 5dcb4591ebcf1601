/*
 * Key-based settings lookup that CacheConfig entries read through; each typed getter receives the
 * caller's default.
 */
package app.cache2;

public interface ConfigSource {
    String getString(String key, String defaultValue);
    long getLong(String key, long defaultValue);
    int getInt(String key, int defaultValue);
    String getProviderName();
    int getPriority();
    String getPrefix();
    String getDescription();
}
