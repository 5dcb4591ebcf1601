/*
 * Caches reusable objects per class so callers can take one with acquire and hand it back with
 * release instead of allocating each time. One shared map links each class to a fixed-size array,
 * and every access holds the map's lock. release resets the object through recycle before storing
 * it.
 */
package app.particle.core;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import java.lang.reflect.Array;

public class ParticlePool {
    public static final ArrayMap<Class<?>, Object[]> pools = new ArrayMap<>();

    @NonNull
    public static <T extends Poolable> T acquire(Class<T> poolableClass) {
        Object poolable = null;
        synchronized (pools) {
            Object[] objects = pools.get(poolableClass);
            if (objects == null) {
                try {
                    poolable = poolableClass.newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // On a class's first request, the array length comes from the new instance's
                // getMaxPoolSize, and that instance goes straight to the caller, leaving the new
                // pool empty.
                objects = (Object[]) Array.newInstance(poolableClass, ((Poolable) poolable).getMaxPoolSize());
                pools.put(poolableClass, objects);
            }
            if (poolable == null) {
                int i = objects.length;
                // Takes from the highest filled slot, while release fills from the lowest empty
                // one.
                while (--i >= 0) {
                    if (objects[i] != null) {
                        poolable = objects[i];
                        objects[i] = null;
                        return (T) poolable;
                    }
                }
            }
        }
        // Pool exhausted: hand out a fresh instance
        if (poolable == null) {
            try {
                poolable = poolableClass.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return (T) poolable;
    }

    public static void release(@NonNull Poolable poolable) {
        poolable.recycle();
        synchronized (pools) {
            Class<?> poolableClass = poolable.getClass();
            Object[] objects = pools.get(poolableClass);
            // The key is the runtime class, so a subclass instance lands in its own pool; when
            // every slot is full the object is not kept.
            for (int i = 0; i < objects.length; i++) {
                if (objects[i] == null) {
                    objects[i] = poolable;
                    return;
                }
            }
        }
    }
}
