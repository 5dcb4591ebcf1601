/*
 * Chooses the outcome of the sign action. When AppPrefs allows the sign ad and the user is logged
 * in, it may first claim the task reward and then shows the home ad. Otherwise it toggles the
 * fragment's panel, and for a logged-out user it also opens the next page.
 */
package app.coin.home;

import app.analytics2.ChannelRegistry;

import com.weldeza.bridge.ads.IAdsChannel;

import android.app.Activity;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CoinHomeFragment$ShowSignAds extends Lambda implements Function0 {
    public final CoinHomeFragment this$0;

    public CoinHomeFragment$ShowSignAds(CoinHomeFragment coinHomeFragment) {
        super(0);
        this.this$0 = coinHomeFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        doInvoke();
        return Unit.INSTANCE;
    }

    public final void doInvoke() {
        if (AppPrefs.prefsEditor.isSignAdAllowed() && ChannelRegistry.getMineChannel().isLoggedIn()) {
            // The reward is claimed only when the home channel reports the task as neither
            // completed nor having a reward available.
            if (!ChannelRegistry.getHomeChannel().isTaskCompleted() && !ChannelRegistry.getHomeChannel().isRewardAvailable()) {
                CoinHomeFragment.access$claimTaskReward(this.this$0);
            }
            IAdsChannel adsChannel = ChannelRegistry.getAdsChannel();
            Context context = this.this$0.getContext();
            // A context that is not an Activity, or a null context from a detached fragment,
            // results in null being passed to showHome.
            Activity activity = context instanceof Activity ? (Activity) context : null;
            adsChannel.showHome(activity, null);
            // The early return keeps the panel toggle below from also running after the ad is
            // shown.
            return;
        }
        CoinHomeFragment.access$togglePanel(this.this$0);
        // A logged-in user whose sign ad is not allowed only gets the panel toggle.
        if (!ChannelRegistry.getMineChannel().isLoggedIn()) {
            CoinHomeFragment.access$openNextPage(this.this$0);
        }
    }
}
