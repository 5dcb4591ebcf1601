/*
 * Resolves the ISplashChannel provider via ARouter as the initializer for ChannelRegistry's lazy
 * splash channel, and throws rather than return null when no provider exists.
 */
package app.analytics2;

import kotlin.jvm.internal.Lambda;

import com.alibaba.android.arouter.launcher.ARouter;
import app.startup.init.StringCipher;

import com.weldeza.bridge.splash.ISplashChannel;

public final class SplashChannelLoader extends Lambda<ISplashChannel> implements kotlin.jvm.functions.Function0<ISplashChannel> {
    public static final SplashChannelLoader INSTANCE = new SplashChannelLoader();

    public SplashChannelLoader() {
        super(0);
    }

    @Override
    public final ISplashChannel invoke() {
        // Interface-keyed lookup; a missing provider surfaces as a NullPointerException at first
        // access.
        Object service = ARouter.getInstance().navigation(ISplashChannel.class);
        if (service == null) {
            throw new NullPointerException(StringCipher.setExtraData(""));
        } else {
            return (ISplashChannel) service;
        }
    }
}
