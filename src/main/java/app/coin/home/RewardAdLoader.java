package app.coin.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import PPQ66.Q6PqQP.qpp9Q9QPQ.PQP9Q9_2;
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

    public final PQP9Q9_2 temp;

    public RewardAdLoader(PQP9Q9_2 temp) {
        super(0);
        this.temp = temp;
    }

    @Override
    public Object invoke() {
        invokeInternal();
        return Unit.INSTANCE;
    }

    public final void invokeInternal() {
        ChannelRegistry.getCoinChannel().requestSignTask(
            StringCipher.setExtraData(""),
            (int) temp.element,
            SignRewardCallback.INSTANCE
        );
    }
}
