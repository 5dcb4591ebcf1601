/*
 * Serves settings from AppContext's string lookup, parsing the stored text for the numeric
 * getters. It reports priority 0, and throws UnsupportedOperationException for provider name,
 * prefix and description.
 */
package app.cache2;

import app.base.context.AppContext;

public class DefaultConfigSource implements ConfigSource {
    @Override public String getString(String key, String defaultValue) { return AppContext.getString(key, defaultValue); }
    /**
     * The default is turned into a string and parsed back, so a stored value that is not a valid
     * long, such as "10m", throws NumberFormatException out of CacheSpec.getValue.
     */
    @Override public long getLong(String key, long defaultValue) { return Long.parseLong(AppContext.getString(key, String.valueOf(defaultValue))); }
    /**
     * Values outside the int range also throw here instead of being clamped by IntSpec.
     */
    @Override public int getInt(String key, int defaultValue) { return Integer.parseInt(AppContext.getString(key, String.valueOf(defaultValue))); }
    // Not provided by this source
    @Override public String getProviderName() { throw new UnsupportedOperationException(); }
    @Override public int getPriority() { return 0; }
    // Not provided by this source
    @Override public String getPrefix() { throw new UnsupportedOperationException(); }
    // Not provided by this source
    @Override public String getDescription() { throw new UnsupportedOperationException(); }
}
