package crash.plugin;

/**
 * Creates a {@link PluginDescriptor} for a plugin class.
 */
public interface PluginFactory {
    PluginDescriptor createPlugin(Class<?> pluginClass);
}
