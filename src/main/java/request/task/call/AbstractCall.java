/*
 * Base for tasks that run one Retrofit call: start stores the RequestCall, builds a Retrofit
 * through HttpCallFactory and passes control to the subclass's execute. The Call itself is made by
 * createResult the first time getResult is read, and cancel cancels both the RequestCall and that
 * Call.
 */
package request.task.call;

import app.http.call.RequestCall;
import request.task.Task;
import app.startup.init.StringCipher;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Retrofit;

public abstract class AbstractCall<T> implements Task<T> {

    public RequestCall<T> params;
    public Retrofit call;

    public abstract Call<T> createResult(Retrofit call);

    public  abstract void execute();

    //固定不变
    public final Lazy<Call<T>> lazyResult = LazyKt.lazy(new Function0<Call<T>>() {
        @Override
        public final Call<T> invoke() {
            Retrofit current = call;
            return createResult(current == null ? HttpCallFactory.DEFAULT.buildCall(requireParams()) : current);
        }
    });

    public final Call<T> getResult() {
        return (Call) lazyResult.getValue();
    }

    @Override
    public void start(RequestCall<T> dataManager) {
        setParams(dataManager);
        call = HttpCallFactory.DEFAULT.buildCall(dataManager);
        execute();
    }

    @Override
    public void cancel() {
        call = null;
        requireParams().cancel();
        // If the Call was never made, getResult builds one here from the params, because call was
        // just set to null.
        Call<T> result = getResult();
        if (result.isCanceled()) {
            result = null;
        }
        if (result != null) {
            result.cancel();
        }
    }

    public final void setParams(RequestCall<T> requestCall) {
        params = requestCall;
    }

    public final RequestCall<T> requireParams () {
        RequestCall<T> current = params;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringCipher.setExtraData(""));
            throw null;
        }
        return current;
    }
}
