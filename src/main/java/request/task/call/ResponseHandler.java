/*
 * Adapts Retrofit's Callback to two Kotlin functions: one for a 200 response with its body, and
 * one for everything else with a status code and message. Transport errors go down the same
 * failure path with their own codes, so callers see a single code-and-message error shape.
 */
package request.task.call;

import java.net.SocketTimeoutException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ResponseHandler<T> implements Callback<T> {

    static {
        new ConstructorMarker(null);
    }

    public final Function3<Call<T>, Integer, String, Unit> failureHandler;
    public final Function2<Call<T>, T, Unit> successHandler;

    /**
     * @success(应答 HTTP 状态码为 200 时调用) = [请求源,数据]
     * @failure(应答 HTTP 状态码不是 200 及请求过程中抛出异常时调用) = [请求源,状态码,错误信息]
     */
    public ResponseHandler(Function2<? super Call<T>, ? super T, Unit> success, Function3<? super Call<T>, ? super Integer, ? super String, Unit> failure) {
        // The casts only narrow the wildcard types, so the handlers can be invoked directly with
        // Call<T>, T, Integer and String.
        successHandler = (Function2<Call<T>, T, Unit>) (Function2) success;
        failureHandler = (Function3<Call<T>, Integer, String, Unit>) (Function3) failure;
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // A timeout is reported with code 3 and any other throwable with -1000; a null exception
        // message becomes an empty string.
        if (t instanceof SocketTimeoutException) {
            Function3<Call<T>, Integer, String, Unit> handler = failureHandler;
            String message = t.getMessage();
            if (message == null) {
                message = "";
            }
            handler.invoke(call, 3, message);
            return;
        }
        Function3<Call<T>, Integer, String, Unit> errorHandler = failureHandler;
        String errorMessage = t.getMessage();
        if (errorMessage == null) {
            errorMessage = "";
        }
        errorHandler.invoke(call, -1000, errorMessage);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Only exactly 200 counts as success: a 201 or 204 also goes to failure, and a 404 is
        // reported with code 404 and its reason phrase.
        if (200 == response.code()) {
            successHandler.invoke(call, response.body());
            return;
        }
        Function3<Call<T>, Integer, String, Unit> handler = failureHandler;
        Integer code = response.code();
        String message = response.message();
        handler.invoke(call, code, message);
    }

    public static final class ConstructorMarker {
        public ConstructorMarker() {
        }

        public ConstructorMarker(DefaultConstructorMarker marker) {
            this();
        }
    }
}
