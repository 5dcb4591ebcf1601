package app.cache2;

import android.content.Context;

import java.util.List;

/** The device identity info, read once from the handler class given at start; null while there is none. */
public final class IdentityManager {

    public interface Entry {
        String name();

        int count();
    }

    public interface Part {
        Object firstValue();

        Object secondValue();

        List<Entry> entries();
    }

    public interface Info {
        Part primary();

        Part secondary();
    }

    /** What the handler class implements to give the info. */
    public interface Source {
        Info load(Context context);
    }

    private static Context context;
    private static Class<?> handlerClass;
    private static volatile Info info;

    public static void init(Context ctx, Class<?> handler) {
        context = ctx.getApplicationContext();
        handlerClass = handler;
    }

    public static synchronized Info getInfo() {
        if (info == null && handlerClass != null && Source.class.isAssignableFrom(handlerClass)) {
            try {
                info = ((Source) handlerClass.getDeclaredConstructor().newInstance()).load(context);
            } catch (Exception ignored) {
            }
        }
        return info;
    }
}
