/*
 * Hosts the four-tab home screen and reacts to app-wide signals. setupTabs builds the tab bar and
 * a FragmentSwitcher whose pages come from TabFragmentFactory, and tab changes can come from the
 * user via onTabSelected, from intents via handleIntent and selectTab, or from the external
 * channel's pending tab. authReceiver records when a pause-type broadcast arrives and, on a later
 * resume-type broadcast that comes after the configured timeout, queues message 65539 on
 * uiHandler. That handler sets needsLoginCheck, which onResume consumes to show a splash ad.
 * onCreate registers the receivers and subscribers that onDestroy releases.
 */
package app.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import app.analytics2.ChannelRegistry;
import app.analytics2.EventLogger;
import app.coin.flag.EmptyFlag;
import app.coin.flag.Flag;
import app.stack.ActivityStackManager;
import app.coin.withdraw.CoinState;
import app.coin.withdraw.EmptyWithdraw;
import app.ui.base.BaseActivity;
import PQ6.qq96.pp.QP699Pp.grid.switcher.FragmentSwitcher;
import app.startup.init.StringCipher;
import app.module.feature.config.MakeMoneyConfigKeys;
import app.coin.home.AppPrefs;
import app.coin.home.CoinHomeFragment;
import app.coin.home.DimenIds;
import app.coin.home.DrawableIds;
import app.coin.home.LayoutIds;
import app.coin.home.MiscIds;
import app.coin.home.ViewIds;
import app.device.PopupPresenter;
import app.device.BroadcastStateMonitor;
import app.system.util.ToastUtils;
import app.ids.supplier.IdFacade;

import org.greenrobot.eventbus.EventBus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldeza.bridge.home.IHomeChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "")
public final class MainActivity extends BaseActivity implements TabBar.OnTabSelectedListener {
    public static final String EXTRA_TAB_INDEX = StringCipher.setExtraData("");
    public static final String EXTRA_SUB_INDEX = StringCipher.setExtraData("");
    public static final String EXTRA_PAGE_FLAGS = StringCipher.setExtraData("");
    public FragmentSwitcher pagerAdapter;
    public TabBar tabLayout;
    public boolean needsLoginCheck;
    /**
     * Wall-clock millis set by the third receiver branch; stays 0 until that branch first runs.
     */
    public long lastPauseTime;
    
    // Receives the local broadcasts registered in registerAuthReceiver
    public final BroadcastReceiver authReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent != null ? intent.getAction() : null;
            if (action == null) return;
            
            // Switches on the hash first and confirms with equals, so a hash collision alone never
            // selects a branch.
            int hashCode = action.hashCode();
            if (hashCode == -1820010083) {
                if (action.equals(StringCipher.setExtraData(""))) {
                    // Only refreshes when this activity is on top of the stack, so a broadcast
                    // received while another screen is in front does nothing.
                    if (!(ActivityStackManager.holder.getInstance().getTopActivity() instanceof MainActivity)) {
                        return;
                    }
                    Fragment fragment = pagerAdapter.getCurrentFragment();
                    if (fragment instanceof CoinHomeFragment) {
                        ((CoinHomeFragment) fragment).getViewModel().loadTaskInfo();
                    }
                }
            } else if (hashCode == -587493109) {
                if (action.equals(StringCipher.setExtraData(""))) {
                    EventLogger.logEventWithTwoLongs(StringCipher.setExtraData(""), null, null, null, null, null,
                            null, null, null, null, null, 2046, null);
                    
                    EventBus.getDefault().post(new Flag(true));
                    
                    // Remove any pending callbacks
                    uiHandler.removeCallbacksAndMessages(null);
                    
                    long unlockDelay = MakeMoneyConfigKeys.INSTANCE.getTimeoutMillis();
                    long timeSincePause = System.currentTimeMillis() - lastPauseTime;
                    // Example: timeout 30000, paused at 10000, received at 55000 gives 45000 >=
                    // 30000, so the message is queued. If lastPauseTime is still 0, the difference
                    // is the full epoch time and the check passes.
                    if (timeSincePause >= unlockDelay) {
                        uiHandler.sendEmptyMessageDelayed(65539, 100L);
                    }
                }
            } else if (hashCode == 1357129580 && action.equals(StringCipher.setExtraData(""))) {
                EventLogger.logEventWithTwoLongs(StringCipher.setExtraData(""), null, null, null, null, null,
                        null, null, null, null, null, 2046, null);
                
                EventBus.getDefault().post(new Flag(false));
                
                // Stored for the elapsed-time comparison in the other branch.
                lastPauseTime = System.currentTimeMillis();
                
                // Remove any pending callbacks
                uiHandler.removeCallbacksAndMessages(null);
            }
        }
    };
    
    // Handler on the main looper for delayed operations
    public final Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 65539) {
                boolean isSplashShowing = ChannelRegistry.getSplashChannel().isAdShown();
                boolean isAdShowing = ChannelRegistry.getAdsChannel().isResumeAdReady();
                // Splash preparation is skipped while either ad is already up.
                if (!isAdShowing && !isSplashShowing) {
                    ChannelRegistry.getAdsChannel().prepareSplash();
                }
                // Read and cleared by onResume, which shows the splash once the activity is back
                // in front.
                needsLoginCheck = true;
                ActivityStackManager.holder.getInstance().setFinishOnExit(true);
                EventLogger.logEventWithTwoLongs(StringCipher.setExtraData(""), null, null, null, null, null,
                        null, null, null, null, null, 2046, null);
                // withTransition(0, 0) opens the route with no enter or exit animation.
                ARouter.getInstance().build(StringCipher.setExtraData(""))
                        .withBoolean(StringCipher.setExtraData(""), true)
                        .withTransition(0, 0)
                        .navigation();
            }
        }
    };

    /**
     * Must run before registerAuthReceiver and before any intent handling, because those paths
     * read pagerAdapter without a null check. tabLayout may stay null if the view is missing, so
     * every use of it is guarded.
     */
    public final void setupTabs() {
        tabLayout = findViewById(ViewIds.avatarImage);
        TabBar tabBar = tabLayout;
        if (tabBar != null) {
            tabBar.setItems(new TabBar.TabItem[]{
                    new TabBar.TabItem(DrawableIds.iconDelete, DrawableIds.iconPause, DimenIds.marginSmall, DimenIds.marginLarge),
                    new TabBar.TabItem(DrawableIds.iconHome, DrawableIds.iconStar, DimenIds.marginSmall, DimenIds.marginLarge),
                    new TabBar.TabItem(DrawableIds.iconPlay, DrawableIds.iconPlay, DimenIds.marginSmall, DimenIds.marginLarge),
                    new TabBar.TabItem(DrawableIds.iconRefresh, DrawableIds.iconSearch, DimenIds.marginSmall, DimenIds.marginLarge)
            });
        }
        // Four pages, matching the four TabItems and the factory's positions 0 to 3.
        pagerAdapter = new FragmentSwitcher(this, ViewIds.thumbnail, 4);
        FragmentSwitcher adapter = pagerAdapter;
        adapter.setFragmentFactory(TabFragmentFactory.INSTANCE);
        // A pending tab from the external channel wins over the default of 0, and it is cleared so
        // it is applied only once.
        if (ChannelRegistry.getExternalChannel().getPendingTab() != -1) {
            FragmentSwitcher adapter2 = pagerAdapter;
            adapter2.onTabSelected(ChannelRegistry.getExternalChannel().getPendingTab());
            ChannelRegistry.getExternalChannel().clearPendingTab();
        } else {
            FragmentSwitcher adapter3 = pagerAdapter;
            adapter3.onTabSelected(0);
        }
        TabBar tabBar2 = tabLayout;
        if (tabBar2 != null) {
            tabBar2.setSelectedTabListener(this);
        }
        TabBar tabBar3 = tabLayout;
        if (tabBar3 != null) {
            // Syncs the bar's highlight to whatever page the switcher actually opened.
            tabBar3.setCurrentItem(pagerAdapter.currentIndex);
        }
    }

    public final void registerAuthReceiver() {
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringCipher.setExtraData(""));
        filter.addAction(StringCipher.setExtraData(""));
        filter.addAction(StringCipher.setExtraData(""));
        instance.registerReceiver(authReceiver, filter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.layoutDialog);
        setupTabs();
        AppPrefs.prefsEditor.setFlag(false);
        EventBus.getDefault().register(this);
        registerAuthReceiver();
        BroadcastStateMonitor.instance.register(this);
        EventLogger.logEventWithTwoLongs(StringCipher.setExtraData(""), null, null, null, null, null,
                null, null, null, null, null, 2046, null);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        Intent intentNow = getIntent();
        handleIntent(intentNow);
    }

    // Supplies the default for each argument whose bit is set in mask
    public static void selectTab$default(MainActivity activity, int tabIndex, int subIndex, int pageFlags, int mask,
            Object marker) {
        activity.selectTab(tabIndex, (mask & 2) != 0 ? -1 : subIndex, (mask & 4) != 0 ? 16 : pageFlags);
    }

    /**
     * Values 0 to 3 map to the same tab, and any other value becomes -1, which changes nothing.
     * When tabLayout is null, isCurrent is false, so the switcher still changes page.
     */
    public final void selectTab(int tabType, int subIndex, int pageFlags) {
        int stubTabType;
        switch (tabType) {
            case 0:  stubTabType = 0; break;
            case 1:  stubTabType = 1; break;
            case 2:  stubTabType = 2; break;
            case 3:  stubTabType = 3; break;
            default: stubTabType = -1; break;
        }
        if (stubTabType != -1) {
            TabBar tabBarNow = tabLayout;
            boolean isCurrent = tabBarNow != null ? tabBarNow.getCurrentItem() == stubTabType : false;
            // Skips the switch when the bar already shows the requested tab, avoiding a redundant
            // fragment swap.
            if (!isCurrent) {
                FragmentSwitcher adapter = pagerAdapter;
                adapter.onTabSelected(stubTabType);
                TabBar tabBarNow2 = tabLayout;
                if (tabBarNow2 != null) {
                    tabBarNow2.setCurrentItem(stubTabType);
                }
            }
        }
    }

    /**
     * An intent with no extras, or without the tab key, yields -1, so the current tab is kept.
     */
    public final void handleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        selectTab(extras != null ? extras.getInt(EXTRA_TAB_INDEX, -1) : -1,
                extras != null ? extras.getInt(EXTRA_SUB_INDEX, -1) : -1,
                extras != null ? extras.getInt(EXTRA_PAGE_FLAGS, 16) : 16);
    }

    @Override
    public void onTabSelected(int index) {
        // Tab 3 shows an interstitial before its page is switched in.
        if (index == 3) {
            ChannelRegistry.getAdsChannel().showInterstitial(this, null);
        }
        FragmentSwitcher adapter = pagerAdapter;
        adapter.onTabSelected(index);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back does not finish the activity here. The
        // throttle helper receives a callback that shows the exit hint toast.
        ActivityStackManager.throttle(ActivityStackManager.holder.getInstance(), 0L, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                showExitHint();
                return Unit.INSTANCE;
            }

            public final void showExitHint() {
                ToastUtils.showToast(MainActivity.this, MiscIds.errorMessage, 0);
            }
        }, 1, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same one-shot pending-tab handling as in setupTabs, for tabs requested while the
        // activity was already created.
        if (ChannelRegistry.getExternalChannel().getPendingTab() != -1) {
            selectTab$default(this, ChannelRegistry.getExternalChannel().getPendingTab(), 0, 0, 6, null);
            ChannelRegistry.getExternalChannel().clearPendingTab();
        }
        boolean splashShowing = ChannelRegistry.getSplashChannel().isAdShown();
        boolean adShowing = ChannelRegistry.getAdsChannel().isResumeAdReady();
        // The flag is cleared only when the splash is actually shown. If an ad is up, it stays set
        // for the next resume.
        if (needsLoginCheck && !adShowing && !splashShowing) {
            needsLoginCheck = false;
            ChannelRegistry.getAdsChannel().showSplash(this, null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs reset, release and then start on every onStart, so the id facade restarts each time
        // the activity becomes visible.
        IdFacade.reset();
        IdFacade.release();
        IdFacade.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes each registration made in onCreate. Clearing uiHandler last stops a queued 65539
        // message from navigating after destruction.
        ChannelRegistry.getAdsChannel().release();
        EventBus.getDefault().unregister(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(authReceiver);
        BroadcastStateMonitor.instance.unregister(this);
        uiHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        Parcelable parcelable = null;
        bundle.putParcelable(StringCipher.setExtraData(""), parcelable);
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver these events on the main thread, so the handlers can
     * touch UI directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRefreshUserData(EmptyWithdraw event) {
        IHomeChannel.DefaultArgs.showTaskListDefault(ChannelRegistry.getHomeChannel(), null, 1, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRefreshHomeInfo(EmptyFlag event) {
        PopupPresenter.instance.show(CoinState.INSTANCE.getPercent());
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        new Companion(null);
    }
}
