/*
 * Acts as the initializer for ChannelRegistry's coin channel, resolving the ICoinChannel provider
 * through ARouter and failing loudly when none exists.
 */
package app.analytics2;

import kotlin.jvm.internal.Lambda;

import com.alibaba.android.arouter.launcher.ARouter;
import app.startup.init.StringCipher;

import com.weldeza.bridge.coin.ICoinChannel;

public final class CoinChannelLoader extends Lambda<ICoinChannel> implements kotlin.jvm.functions.Function0<ICoinChannel> {
    public static final CoinChannelLoader INSTANCE = new CoinChannelLoader();

    public CoinChannelLoader() {
        super(0);
    }

    @Override
    public final ICoinChannel invoke() {
        // A null lookup means no provider is routed for this interface, so it throws instead of
        // returning null.
        Object service = ARouter.getInstance().navigation(ICoinChannel.class);
        if (service == null) {
            throw new NullPointerException(StringCipher.setExtraData(""));
        } else {
            return (ICoinChannel) service;
        }
    }
}
