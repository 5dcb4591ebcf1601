package crash.plugin;

import crash.loader.PluginDependency;

public interface PluginDescriptor {

    Class<?> getPluginClass();

    PluginDependency[] getDependencies();

    PluginDescriptor getFallback();
}
