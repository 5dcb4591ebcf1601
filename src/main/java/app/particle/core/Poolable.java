/*
 * Contract for objects that ParticlePool caches: a per-class capacity and a reset hook.
 */
package app.particle.core;

public interface Poolable  {

    int getMaxPoolSize();

    void recycle();
}
