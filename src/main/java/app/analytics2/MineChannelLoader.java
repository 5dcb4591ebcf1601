/*
 * Backs ChannelRegistry's mine channel: each run asks ARouter for the IMineChannel provider and
 * returns it, or throws when none is registered.
 */
package app.analytics2;

import kotlin.jvm.internal.Lambda;

import com.alibaba.android.arouter.launcher.ARouter;
import app.startup.init.StringCipher;

import com.weldeza.bridge.mine.IMineChannel;

public final class MineChannelLoader extends Lambda<IMineChannel> implements kotlin.jvm.functions.Function0<IMineChannel> {
    public static final MineChannelLoader INSTANCE = new MineChannelLoader();

    public MineChannelLoader() {
        super(0);
    }

    @Override
    public final IMineChannel invoke() {
        // A null result means no route exists for this interface, reported as a
        // NullPointerException instead of a null value.
        Object service = ARouter.getInstance().navigation(IMineChannel.class);
        if (service == null) {
            throw new NullPointerException(StringCipher.setExtraData(""));
        } else {
            return (IMineChannel) service;
        }
    }
}
