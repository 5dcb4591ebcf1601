/*
 * Logs an event, then requests a sign-relation task with the eCPM and ad id held in shared
 * references, choosing the response handler by comparing clickBtn with the fragment's sign day
 * count. The holders are read only when invoked, so whatever was written into them beforehand is
 * what gets sent.
 */
package app.coin.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref.DoubleRef;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.Unit;

import app.analytics2.ChannelRegistry;
import app.analytics2.EventLogger;
import app.startup.init.StringCipher;

/**
 * 签到广告流程
 * 
 * <p>作用：先记录事件，再根据 clickBtn 是否大于签到天数，
 * 以不同的回调调用 loadRewardAd。
 */
public final class SignInAdFlow extends Lambda implements Function0 {

    public final IntRef clickBtn;
    public final CoinHomeFragment fragment;
    public final DoubleRef ecpm;
    public final ObjectRef<String> ritId;

    public SignInAdFlow(IntRef clickBtn, CoinHomeFragment fragment, DoubleRef ecpm, ObjectRef<String> ritId) {
        super(0);
        this.clickBtn = clickBtn;
        this.fragment = fragment;
        this.ecpm = ecpm;
        this.ritId = ritId;
    }

    @Override
    public Object invoke() {
        invokeInternal();
        return Unit.INSTANCE;
    }

    public final void invokeInternal() {
        // The event is logged on both branches, before either request is issued.
        EventLogger.logEvent(
            StringCipher.setExtraData(""),
            null, null, null, null, null, null, null, null, null, null, 2046, null
        );
        // Only strictly greater selects SignInFailureCallback, which also updates the task count
        // and marks the task done: clickBtn 3 with a sign day count of 2 takes it, while 2 with 2
        // takes SignInSuccessCallback.
        if (clickBtn.element > CoinHomeFragment.access$getSignDayCount(fragment)) {
            ChannelRegistry.getCoinChannel().requestSignRelationTask(
                StringCipher.setExtraData(""),
                ecpm.element,
                ritId.element,
                new SignInFailureCallback(fragment, clickBtn)
            );
        } else {
            ChannelRegistry.getCoinChannel().requestSignRelationTask(
                StringCipher.setExtraData(""),
                ecpm.element,
                ritId.element,
                new SignInSuccessCallback(fragment)
            );
        }
    }
}
