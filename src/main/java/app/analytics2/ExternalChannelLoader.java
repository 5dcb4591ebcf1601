/*
 * Resolves the IExternalChannel provider through ARouter for ChannelRegistry's lazy external
 * channel, returning it cast to the interface or throwing when nothing is registered.
 */
package app.analytics2;

import kotlin.jvm.internal.Lambda;

import com.alibaba.android.arouter.launcher.ARouter;
import app.startup.init.StringCipher;

import com.weldeza.bridge.external.IExternalChannel;

public final class ExternalChannelLoader extends Lambda<IExternalChannel> implements kotlin.jvm.functions.Function0<IExternalChannel> {
    public static final ExternalChannelLoader INSTANCE = new ExternalChannelLoader();

    public ExternalChannelLoader() {
        super(0);
    }

    @Override
    public final IExternalChannel invoke() {
        // The lookup is keyed by interface class, and a missing provider yields null, which turns
        // into a NullPointerException here.
        Object service = ARouter.getInstance().navigation(IExternalChannel.class);
        if (service == null) {
            throw new NullPointerException(StringCipher.setExtraData(""));
        } else {
            return (IExternalChannel) service;
        }
    }
}
