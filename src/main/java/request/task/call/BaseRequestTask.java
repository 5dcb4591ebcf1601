/*
 * Runs the task's Call asynchronously and routes the outcome back to the RequestCall: results go
 * to deliver and errors to deliverError with their code and message.
 */
package request.task.call;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import retrofit2.Call;

public abstract class BaseRequestTask<T> extends AbstractCall<T> {

    @Override
    public void execute() {
        class SuccessHandler extends Lambda<Unit> implements Function2<Call<T>, T, Unit> {

            public SuccessHandler() {
                super(2);
            }

            @Override
            public Unit invoke(Call<T> apiCall, T t) {
                // The body may be null, for instance when a 200 response carries no content.
                requireParams().deliver(t);
                return Unit.INSTANCE;
            }
        }

        class FailureHandler extends Lambda<Unit> implements Function3<Call<T>, Integer, String, Unit> {

            public FailureHandler() {
                super(3);
            }

            @Override
            public Unit invoke(Call<T> apiCall, Integer num, String message) {
                requireParams().deliverError(null, num, message);
                return Unit.INSTANCE;
            }
        }

        // enqueue returns at once, and the matching handler runs later when the response or error
        // arrives.
        getResult().enqueue(new ResponseHandler<>(new SuccessHandler(), new FailureHandler()));
    }
}
