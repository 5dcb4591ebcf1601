package permission.request;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import core.app.main.process.ProcessInfo;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Arrays;

/* Helpers of PermissionRequester: a permission's state, this process's name, and calling a target's annotated answer method. */
public final class PermissionUtil {

    /* 0: granted; 1: denied, the reason may be shown and it asked again; 2: denied. */
    public static int getPermissionStatus(Context context, String permission) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return 0;
        }
        return context instanceof Activity && ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission) ? 1 : 2;
    }

    /* The name of this process (the package name in the main process). */
    public static String getSystemPackageName() {
        return ProcessInfo.INSTANCE.getProcessName();
    }

    /* Calls the target's methods marked with the annotation type for this request code, with the arguments (as one array if the method takes one). */
    @SuppressWarnings("unchecked")
    public static void dispatchCallback(Object target, int requestCode, Class<? extends Annotation> type, Object... args) {
        try {
            for (Method method : target.getClass().getDeclaredMethods()) {
                Annotation annotation = method.getAnnotation(type);
                if (annotation == null || (int) type.getMethod("value").invoke(annotation) != requestCode) {
                    continue;
                }
                method.setAccessible(true);
                Class<?>[] params = method.getParameterTypes();
                if (params.length == 1 && params[0].isArray()) {
                    method.invoke(target, (Object) Arrays.copyOf(args, args.length, (Class<? extends Object[]>) params[0]));
                } else {
                    method.invoke(target, params.length == 0 ? new Object[0] : args);
                }
            }
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }
}
