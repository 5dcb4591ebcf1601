/*
 * A singleton that connects the reward dialog to the ads and coin channels. showRewardDialog wraps
 * the caller's listener in Callback2, so a claimed reward is forwarded and then followed by
 * requestCoins. requestCoins opens the coin channel's second reward dialog for the seven-day ad
 * position.
 */
package app.coin.reward.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import app.analytics2.ChannelRegistry;
import app.coin.withdraw.ad.AdPositionType;

import com.weldeza.bridge.coin.ICoinChannel;

import android.content.Context;

public final class SevenDayRewardHelper {

    public static final SevenDayRewardHelper INSTANCE = new SevenDayRewardHelper();

    /**
     * Preloads a rewarded video so that one may be ready before the dialog's showRewardAd runs.
     */
    public final void warmUpAds() {
        ChannelRegistry.getAdsChannel().preloadRewardVideo();
    }

    public final void release() {
        ChannelRegistry.getCoinChannel().destroy();
    }

    public final void showRewardDialog(
            Context context,
            int lastUnclaimedDay,
            boolean hasClaimed,
            Function3<? super Double, ? super String, ? super Integer, Unit> onNextListener,
            Function0<Unit> requestCoinListener) {
        new SevenDayRewardDialog(context, lastUnclaimedDay, hasClaimed, new Callback2(onNextListener, context, requestCoinListener)).show();
    }

    public final void requestCoins(Context context, Function0<Unit> requestCoinListener) {
        // Mask 20 leaves the third and fifth arguments at their defaults.
        ICoinChannel.DefaultImpls.showSecondRewardDialog$default(ChannelRegistry.getCoinChannel(), context, AdPositionType.SEVEN_DAY_REWARD, null, requestCoinListener,
                null, 20, null);
    }
}
