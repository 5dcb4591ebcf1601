/*
 * Runs as the lazy initializer for ChannelRegistry's step-counter channel, fetching the
 * IStepCounterChannel provider from ARouter and throwing if the router has none.
 */
package app.analytics2;

import kotlin.jvm.internal.Lambda;

import com.alibaba.android.arouter.launcher.ARouter;
import app.startup.init.StringCipher;

import com.weldeza.bridge.stepcounter.IStepCounterChannel;

public final class StepCounterChannelLoader extends Lambda<IStepCounterChannel> implements kotlin.jvm.functions.Function0<IStepCounterChannel> {
    public static final StepCounterChannelLoader INSTANCE = new StepCounterChannelLoader();

    public StepCounterChannelLoader() {
        super(0);
    }

    @Override
    public final IStepCounterChannel invoke() {
        // Null here means no provider is registered for the interface; throwing keeps the lazy
        // value from ever holding null.
        Object service = ARouter.getInstance().navigation(IStepCounterChannel.class);
        if (service == null) {
            throw new NullPointerException(StringCipher.setExtraData(""));
        } else {
            return (IStepCounterChannel) service;
        }
    }
}
