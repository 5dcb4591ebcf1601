/*
 * Lets a subclass supply only createResult; toTask wraps it in a new BaseRequestTask, each with
 * its own lazily made Call.
 */
package request.task.call;

import request.task.Task;

import retrofit2.Call;
import retrofit2.Retrofit;

public abstract class TaskFactory<T> {

    public Task<T> toTask() {
        return new BaseRequestTask<T>() {
            @Override
            public Call<T> createResult(Retrofit call) {
                return TaskFactory.this.createResult(call);
            }
        };
    }

    public abstract Call<T> createResult(Retrofit apiClient);
}
