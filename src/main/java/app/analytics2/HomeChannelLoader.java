/*
 * Serves as the lazy initializer behind ChannelRegistry's home channel, asking ARouter for the
 * IHomeChannel provider and throwing if it is absent.
 */
package app.analytics2;

import kotlin.jvm.internal.Lambda;

import com.alibaba.android.arouter.launcher.ARouter;
import app.startup.init.StringCipher;

import com.weldeza.bridge.home.IHomeChannel;

public final class HomeChannelLoader extends Lambda<IHomeChannel> implements kotlin.jvm.functions.Function0<IHomeChannel> {
    public static final HomeChannelLoader INSTANCE = new HomeChannelLoader();

    public HomeChannelLoader() {
        super(0);
    }

    @Override
    public final IHomeChannel invoke() {
        // Null from ARouter means no provider; callers see a NullPointerException at first access
        // instead of a null channel.
        Object service = ARouter.getInstance().navigation(IHomeChannel.class);
        if (service == null) {
            throw new NullPointerException(StringCipher.setExtraData(""));
        } else {
            return (IHomeChannel) service;
        }
    }
}
