/*
 * Extracts the first daily withdraw level from the progress response requested by
 * CoinMineChannel.queryProgress and passes its level_id and level to the callback. The callback
 * fires only when the data, status, withdraw info and daily list are all present and the list is
 * non-empty; otherwise nothing is reported.
 */
package app.mine.coin;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.core.data.remote.model.ApiResponse;
import app.core.service.provider.callback.ResultCallback;

import com.weldeza.bridge.coin.WithdrawBean;
import com.weldeza.bridge.coin.WithdrawInfo;
import com.weldeza.stepcount.mine.bean.WithdrawEntity;
import com.weldeza.stepcount.mine.bean.WithdrawStatus;

import java.util.ArrayList;

public final class WithdrawLevelCallback extends ResultCallback<WithdrawEntity> {
    public final Function2<Integer, Integer, Unit> callback;

    public WithdrawLevelCallback(Function2<? super Integer, ? super Integer, Unit> callback) {
        this.callback = (Function2<Integer, Integer, Unit>) callback;
    }

    @Override
    public void onResult(final ApiResponse<WithdrawEntity> response) {
        ArrayList<WithdrawBean> daily;
        WithdrawEntity body = response != null ? response.getData() : null;
        // Each link of the chain is checked for null before the next is read, and a missing link
        // ends the method without calling back.
        if (body != null) {
            WithdrawStatus status = body.getStatus();
            WithdrawInfo withdrawInfo = status != null ? status.getWithdrawInfo() : null;
            if (withdrawInfo != null) {
                daily = withdrawInfo.getDaily();
            } else {
                daily = null;
            }
            if (daily != null) {
                ArrayList<WithdrawBean> daily2 = body.getStatus().getWithdrawInfo().getDaily();
                // An empty list, like a null one, produces no callback.
                if (daily2.size() != 0) {
                    // Reports the levels of the first daily entry.
                    Object obj = body.getStatus().getWithdrawInfo().getDaily().get(0);
                    WithdrawBean withdrawBean = (WithdrawBean) obj;
                    Function2<Integer, Integer, Unit> callback = this.callback;
                    if (callback != null) {
                        // For example, a first entry with level_id 4 and level 2 calls back with
                        // (4, 2).
                        callback.invoke(withdrawBean.getLevel_id(), withdrawBean.getLevel());
                    }
                }
            }
        }
    }
}
