/*
 * The float is read from the shared FloatRef each time this is invoked, not at construction, and
 * the response goes to SignRewardCallback.INSTANCE.
 */
package app.coin.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.Unit;

import app.analytics2.ChannelRegistry;
import app.startup.init.StringCipher;

/**
 * 签到任务请求
 * 
 * <p>作用：以解码后的键和 temp 的值向金币通道请求签到任务，
 * 结果交给 SignRewardCallback 处理。
 */
public final class RewardAdLoader extends Lambda implements Function0 {

    public final FloatRef temp;

    public RewardAdLoader(FloatRef temp) {
        super(0);
        this.temp = temp;
    }

    @Override
    public Object invoke() {
        invokeInternal();
        return Unit.INSTANCE;
    }

    public final void invokeInternal() {
        // The cast truncates toward zero, so 12.9f is sent as 12 and -0.5f as 0; NaN becomes 0.
        ChannelRegistry.getCoinChannel().requestRewardSignRelationTask(
            StringCipher.setExtraData(""),
            (int) temp.element,
            SignRewardCallback.INSTANCE
        );
    }
}
