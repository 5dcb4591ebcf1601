/*
 * Continues a withdrawal after the login page shown by AccountCheckCallback closes. On success it
 * logs an event and submits the sign task with the account and withdrawal values captured when the
 * page was opened. On failure the caller receives false and the titleText toast is shown.
 */
package app.mine.coin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.analytics2.EventLogger;
import app.ui.res2.StringIds;
import app.system.util.ToastUtils;
import app.startup.init.StringCipher;

import android.content.Context;

import com.weldeza.bridge.mine.bean.AccountInfo;

public final class BindRetryCallback extends Lambda implements Function1 {
    public final CoinMineChannel coinChannel;
    public final Context context;
    public final int levelId;
    public final int level;
    public final double amount;
    public final String ritId;
    public final AccountInfo accountInfo;
    public final Function1<Boolean, Unit> callback;

    /**
     * rituId may be null; CoinMineChannel.submitSignTask later replaces a null value with an empty
     * string.
     */
    public BindRetryCallback(CoinMineChannel coinChannel, Context context, int levelId, int level, double amount, String rituId, AccountInfo accountInfo, Function1<? super Boolean, Unit> callback) {
        super(1);
        this.coinChannel = coinChannel;
        this.context = context;
        this.levelId = levelId;
        this.level = level;
        this.amount = amount;
        this.ritId = rituId;
        this.accountInfo = accountInfo;
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a non-null Boolean, because unboxing null would throw.
        invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean success) {
        if (success) {
            EventLogger.logEventExtended$default(StringCipher.setExtraData(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
            // accountInfo was non-null when AccountCheckCallback built this object, which
            // submitSignTask needs because it reads the nick name and mobile.
            CoinMineChannel.submitSignTaskFor(this.coinChannel, this.context, this.levelId, this.level, this.amount, this.ritId, this.accountInfo, this.callback);
            return;
        }
        Function1<Boolean, Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke(false);
        }
        // The caller hears false before the toast, in the same order as the failure paths of
        // AccountCheckCallback.
        ToastUtils.showToast$default(this.context, StringIds.titleText, 0, 2, null);
    }
}
