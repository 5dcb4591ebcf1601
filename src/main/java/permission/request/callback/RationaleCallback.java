package permission.request.callback;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/* Marks the method of a request's target that PermissionRequester calls when permissions are denied but may be asked again (show the reason); value: the request code. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RationaleCallback {
    int value() default 0;
}
