package app.util2;

import java.lang.reflect.Method;

/* Calls a method that the SDK hides: declared on className (or the target's own class when it is empty); null when it cannot be called. */
public final class ReflectionHelper {

    public static Object invokeMethod(Object target, String className, String methodName, Class<?>[] parameterTypes, Object... args) {
        try {
            Class<?> type = className == null || className.isEmpty() ? target.getClass() : Class.forName(className);
            Method method = type.getDeclaredMethod(methodName, parameterTypes);
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (Exception e) {
            return null;
        }
    }
}
