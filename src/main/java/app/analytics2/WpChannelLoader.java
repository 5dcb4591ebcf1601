/*
 * Initializes ChannelRegistry's lazy WP channel by asking ARouter for the IWPChannel provider,
 * returning it or throwing when nothing is routed.
 */
package app.analytics2;

import kotlin.jvm.internal.Lambda;

import com.alibaba.android.arouter.launcher.ARouter;
import app.startup.init.StringCipher;

import com.weldeza.bridge.wp.IWPChannel;

public final class WpChannelLoader extends Lambda<IWPChannel> implements kotlin.jvm.functions.Function0<IWPChannel> {
    public static final WpChannelLoader INSTANCE = new WpChannelLoader();

    public WpChannelLoader() {
        super(0);
    }

    @Override
    public final IWPChannel invoke() {
        // A missing provider comes back as null and is turned into a NullPointerException at this
        // point.
        Object service = ARouter.getInstance().navigation(IWPChannel.class);
        if (service == null) {
            throw new NullPointerException(StringCipher.setExtraData(""));
        } else {
            return (IWPChannel) service;
        }
    }
}
