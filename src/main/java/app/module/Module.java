// A part of the weather core that ModuleManager sets up once.
package app.module;

public interface Module {
    void init();
}
