package app.http.request;

import PPQ66.Q6Q_2;
import PPQ66.Q6PqQP.qp6PpQPp.Ppqpq_2;
import app.http.call.RequestCall;

public interface RequestHandler {

    public <T> boolean fail(RequestCall<T> call, int errCode, String errMsg);

    public <T> boolean succeed(
            RequestCall<T> call, T body, Ppqpq_2<? super T, ? super Integer, ? super String,
                    Q6Q_2> action);
}
