/*
 * Supplies ChannelRegistry's lazy ads channel by asking ARouter for the IAdsChannel provider and
 * returning it, or throwing when none is found.
 */
package app.analytics2;

import kotlin.jvm.internal.Lambda;

import com.alibaba.android.arouter.launcher.ARouter;
import app.startup.init.StringCipher;

import com.weldeza.bridge.ads.IAdsChannel;

public final class AdsChannelLoader extends Lambda<IAdsChannel> implements kotlin.jvm.functions.Function0<IAdsChannel> {
    public static final AdsChannelLoader INSTANCE = new AdsChannelLoader();

    public AdsChannelLoader() {
        super(0);
    }

    @Override
    public final IAdsChannel invoke() {
        // ARouter looks the provider up by its interface class; a null result becomes a
        // NullPointerException here rather than a null channel.
        Object service = ARouter.getInstance().navigation(IAdsChannel.class);
        if (service == null) {
            throw new NullPointerException(StringCipher.setExtraData(""));
        } else {
            return (IAdsChannel) service;
        }
    }
}
