package app.analytics2;

import PPQ66.q9P9q9Q9_2;
import PPQ66.qQQ_2;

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
    public static final q9P9q9Q9_2 wpChannel = qQQ_2.QP(WpChannelLoader.INSTANCE);
    public static final q9P9q9Q9_2 stepCounterChannel = qQQ_2.QP(StepCounterChannelLoader.INSTANCE);
    public static final q9P9q9Q9_2 mineChannel = qQQ_2.QP(MineChannelLoader.INSTANCE);
    public static final q9P9q9Q9_2 splashChannel = qQQ_2.QP(SplashChannelLoader.INSTANCE);
    public static final q9P9q9Q9_2 coinChannel = qQQ_2.QP(CoinChannelLoader.INSTANCE);
    public static final q9P9q9Q9_2 homeChannel = qQQ_2.QP(HomeChannelLoader.INSTANCE);
    public static final q9P9q9Q9_2 makeMoneyChannel = qQQ_2.QP(MakeMoneyChannelLoader.INSTANCE);
    public static final q9P9q9Q9_2 adsChannel = qQQ_2.QP(AdsChannelLoader.INSTANCE);
    public static final q9P9q9Q9_2 phraseChannel = qQQ_2.QP(PhraseChannelLoader.INSTANCE);
    public static final q9P9q9Q9_2 externalChannel = qQQ_2.QP(ExternalChannelLoader.INSTANCE);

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
