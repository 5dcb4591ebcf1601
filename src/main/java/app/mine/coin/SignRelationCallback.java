/*
 * Turns the result of the simple withdraw-relation request sent by CoinMineChannel.submitSignTask
 * into user feedback. When the submit code equals the decoded success code, the amount event is
 * logged, a WithdrawTipDialog shows the amount, and the caller receives true. Any other code, or a
 * null result, gives the caller false and then a toast.
 */
package app.mine.coin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.res2.StringIds;
import app.withdraw.ui.WithdrawTipDialog;
import app.system.util.ToastUtils;
import app.startup.init.StringCipher;

import android.content.Context;

import com.weldeza.bridge.coin.SignRelationTaskBean;

public final class SignRelationCallback extends Lambda implements Function1 {

    public final Context context;
    public final Function1<Boolean, Unit> callback;
    public final CoinMineChannel coinChannel;
    public final double amount;

    public SignRelationCallback(Context context, Function1<? super Boolean, Unit> callback, CoinMineChannel coinChannel, double amount) {
        super(1);
        this.context = context;
        this.callback = (Function1<Boolean, Unit>) callback;
        this.coinChannel = coinChannel;
        this.amount = amount;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((SignRelationTaskBean) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(SignRelationTaskBean signRelationTaskBean) {
        // A null bean is compared as a null code instead of throwing.
        if (Intrinsics.areEqual(signRelationTaskBean != null ? signRelationTaskBean.getSubmitTaskCode() : null, StringCipher.setExtraData(""))) {
            Context context = this.context;
            // Without a context the event and dialog are skipped, but the caller still receives
            // true.
            if (context != null) {
                CoinMineChannel coinMineChannel = this.coinChannel;
                double amount = this.amount;
                CoinMineChannel.showAmountToastFor(coinMineChannel, amount);
                // The dialog shows the amount as its double string, so 1.0 appears as "1.0".
                new WithdrawTipDialog(context, String.valueOf(amount)).show();
            }
            Function1<Boolean, Unit> callback = this.callback;
            if (callback != null) {
                final Boolean result = true;
                callback.invoke(result);
                return;
            }
        } else {
            // The toast text depends on a second comparison of the code with a decoded value: a
            // match selects dialogMessage, otherwise titleText is used.
            int errorStr = Intrinsics.areEqual(signRelationTaskBean != null ? signRelationTaskBean.getSubmitTaskCode() : null, StringCipher.setExtraData("")) ? StringIds.dialogMessage : StringIds.titleText;
            Function1<Boolean, Unit> callback2 = this.callback;
            if (callback2 != null) {
                final Boolean result = false;
                callback2.invoke(result);
            }
            ToastUtils.showToast$default(this.context, errorStr, 0, 2, null);
        }
    }
}
