/*
 * Looks up the IMakeMoneyChannel provider through ARouter as the initializer of ChannelRegistry's
 * lazy make-money channel, throwing when the router returns nothing.
 */
package app.analytics2;

import kotlin.jvm.internal.Lambda;

import com.alibaba.android.arouter.launcher.ARouter;
import app.startup.init.StringCipher;

import com.weldeza.bridge.makemoney.IMakeMoneyChannel;

public final class MakeMoneyChannelLoader extends Lambda<IMakeMoneyChannel> implements kotlin.jvm.functions.Function0<IMakeMoneyChannel> {
    public static final MakeMoneyChannelLoader INSTANCE = new MakeMoneyChannelLoader();

    public MakeMoneyChannelLoader() {
        super(0);
    }

    @Override
    public final IMakeMoneyChannel invoke() {
        // Only a non-null provider is cast and returned, so ChannelRegistry's getter never hands
        // back null for this channel.
        Object service = ARouter.getInstance().navigation(IMakeMoneyChannel.class);
        if (service == null) {
            throw new NullPointerException(StringCipher.setExtraData(""));
        } else {
            return (IMakeMoneyChannel) service;
        }
    }
}
