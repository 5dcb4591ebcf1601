/*
 * Holds one lazily resolved service per feature channel, each backed by a loader singleton that
 * asks ARouter for the matching interface. The Lazy fields are raw-typed, so each getter casts
 * getValue() to its interface; the first call to a getter runs the loader, and later calls return
 * the cached instance. LazyKt.lazy is synchronized, so concurrent first calls run a loader once,
 * and a loader that throws leaves the value unset, so the next call tries the lookup again.
 */
package app.analytics2;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.weldeza.bridge.ads.IAdsChannel;
import com.weldeza.bridge.coin.ICoinChannel;
import com.weldeza.bridge.external.IExternalChannel;
import com.weldeza.bridge.home.IHomeChannel;
import com.weldeza.bridge.makemoney.IMakeMoneyChannel;
import com.weldeza.bridge.mine.IMineChannel;
import com.weldeza.bridge.phrase.IPhraseChannel;
import com.weldeza.bridge.splash.ISplashChannel;
import com.weldeza.bridge.stepcounter.IStepCounterChannel;
import com.weldeza.bridge.wp.IWPChannel;

/** Lazily resolved route services for each feature channel. */
public final class ChannelRegistry {
    /**
     * Building these Lazy fields does not touch ARouter; lookups wait until a getter is first
     * called, so the router only needs to be ready by then.
     */
    public static final Lazy wpChannel = LazyKt.lazy(WpChannelLoader.INSTANCE);
    public static final Lazy stepCounterChannel = LazyKt.lazy(StepCounterChannelLoader.INSTANCE);
    public static final Lazy mineChannel = LazyKt.lazy(MineChannelLoader.INSTANCE);
    public static final Lazy splashChannel = LazyKt.lazy(SplashChannelLoader.INSTANCE);
    public static final Lazy coinChannel = LazyKt.lazy(CoinChannelLoader.INSTANCE);
    public static final Lazy homeChannel = LazyKt.lazy(HomeChannelLoader.INSTANCE);
    public static final Lazy makeMoneyChannel = LazyKt.lazy(MakeMoneyChannelLoader.INSTANCE);
    public static final Lazy adsChannel = LazyKt.lazy(AdsChannelLoader.INSTANCE);
    public static final Lazy phraseChannel = LazyKt.lazy(PhraseChannelLoader.INSTANCE);
    public static final Lazy externalChannel = LazyKt.lazy(ExternalChannelLoader.INSTANCE);

    /**
     * Throws the loader's NullPointerException when no provider is registered; otherwise the cast
     * holds, since the loader already cast the value to this interface.
     */
    public static IPhraseChannel getPhraseChannel() {
        return (IPhraseChannel)phraseChannel.getValue();
    }

    public static ICoinChannel getCoinChannel() {
        return (ICoinChannel)coinChannel.getValue();
    }

    public static IAdsChannel getAdsChannel() {
        return (IAdsChannel)adsChannel.getValue();
    }

    public static IMineChannel getMineChannel() {
        return (IMineChannel)mineChannel.getValue();
    }

    public static IWPChannel getWpChannel() {
        return (IWPChannel)wpChannel.getValue();
    }

    public static IMakeMoneyChannel getMakeMoneyChannel() {
        return (IMakeMoneyChannel)makeMoneyChannel.getValue();
    }

    public static ISplashChannel getSplashChannel() {
        return (ISplashChannel)splashChannel.getValue();
    }

    public static IStepCounterChannel getStepCounterChannel() {
        return (IStepCounterChannel)stepCounterChannel.getValue();
    }

    public static IExternalChannel getExternalChannel() {
        return (IExternalChannel)externalChannel.getValue();
    }

    public static IHomeChannel getHomeChannel() {
        return (IHomeChannel)homeChannel.getValue();
    }
}
