/*
 * Provides ChannelRegistry's lazy phrase channel by resolving the IPhraseChannel provider through
 * ARouter, returning it or throwing when the router finds none.
 */
package app.analytics2;

import kotlin.jvm.internal.Lambda;

import com.alibaba.android.arouter.launcher.ARouter;
import app.startup.init.StringCipher;

import com.weldeza.bridge.phrase.IPhraseChannel;

public final class PhraseChannelLoader extends Lambda<IPhraseChannel> implements kotlin.jvm.functions.Function0<IPhraseChannel> {
    public static final PhraseChannelLoader INSTANCE = new PhraseChannelLoader();

    public PhraseChannelLoader() {
        super(0);
    }

    @Override
    public final IPhraseChannel invoke() {
        // Because null is rejected here, getPhraseChannel can cast the cached value without a null
        // check.
        Object service = ARouter.getInstance().navigation(IPhraseChannel.class);
        if (service == null) {
            throw new NullPointerException(StringCipher.setExtraData(""));
        } else {
            return (IPhraseChannel) service;
        }
    }
}
