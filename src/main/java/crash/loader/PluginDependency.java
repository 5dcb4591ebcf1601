package crash.loader;

/* A plugin that a crash plugin (PluginDescriptor) needs loaded before it. */
public interface PluginDependency {
}
