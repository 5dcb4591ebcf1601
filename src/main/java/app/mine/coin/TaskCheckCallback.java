/*
 * Chooses the next step of a named withdrawal once account info has loaded, in the same way
 * AccountCheckCallback does for plain withdrawals. An account with isBindWechat() true is
 * submitted at once through submitNamedSignTask. Otherwise a bound phone leads to a logged event
 * and the login page, and TaskBindCallback retries after a successful login. Any other case
 * reports false to the caller and shows a toast.
 */
package app.mine.coin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.analytics2.ChannelRegistry;
import app.analytics2.EventLogger;
import app.ui.res2.StringIds;
import app.system.util.ToastUtils;
import app.startup.init.StringCipher;

import android.app.Activity;
import android.content.Context;

import com.weldeza.bridge.mine.IMineChannel;
import com.weldeza.bridge.mine.bean.AccountInfo;

/**
 * Built by CoinMineChannel.submitWithdrawWithNote; the taskName field carries its mainNote through
 * to the submit call.
 */
public final class TaskCheckCallback extends Lambda implements Function1 {
    public final Function1<Boolean, Unit> callback;
    public final Context context;
    public final CoinMineChannel coinChannel;
    public final int levelId;
    public final int level;
    public final double amount;
    public final String ritId;
    public final String taskName;

    public TaskCheckCallback(Function1<? super Boolean, Unit> callback, Context context, CoinMineChannel coinMineChannel, int levelId, int level, double amount, String ritId, String taskName) {
        super(1);
        this.callback = (Function1<Boolean, Unit>) callback;
        this.context = context;
        this.coinChannel = coinMineChannel;
        this.levelId = levelId;
        this.level = level;
        this.amount = amount;
        this.ritId = ritId;
        this.taskName = taskName;
    }

    @Override
    public Object invoke(Object obj) {
        // Untyped entry point; the argument must be an AccountInfo or null.
        invoke((AccountInfo) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(AccountInfo accountInfo) {
        Context context;
        int errorStr;
        if (accountInfo != null) {
            if (accountInfo.isBindWechat()) {
                CoinMineChannel.submitNamedSignTaskFor(this.coinChannel, this.context, this.levelId, this.level, this.amount, this.ritId, accountInfo, this.taskName, this.callback);
                return;
            } else if (this.coinChannel.isPhoneBound()) {
                EventLogger.logEventSafe$app_release(StringCipher.setExtraData(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
                IMineChannel mineChannel = ChannelRegistry.getMineChannel();
                Context context2 = this.context;
                // Only an Activity can host the login page. Any other context is passed as null,
                // which CoinMineChannel.showLoginPage answers with false.
                mineChannel.showLoginPage(context2 instanceof Activity ? (Activity) context2 : null, new TaskBindCallback(this.coinChannel, this.context, this.levelId, this.level, this.amount, this.ritId, accountInfo, this.taskName, this.callback));
                return;
            } else {
                Function1<Boolean, Unit> callback = this.callback;
                if (callback != null) {
                    Boolean result = false;
                    callback.invoke(result);
                }
                context = this.context;
                // footerText is the message for an account that has neither binding.
                errorStr = StringIds.footerText;
            }
        } else {
            Function1<Boolean, Unit> callback2 = this.callback;
            if (callback2 != null) {
                final Boolean result = false;
                callback2.invoke(result);
            }
            context = this.context;
            // titleText covers a missing account, for example when the login check failed and null
            // arrived.
            errorStr = StringIds.titleText;
        }
        ToastUtils.showToast$default(context, errorStr, 0, 2, null);
    }
}
