package permission.request.callback;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/* Marks the method of a request's target that PermissionRequester calls when a single permission is to be asked for first (it gets a FallbackCallback); value: the request code. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AskCallback {
    int value() default 0;
}
