/*
 * Base screen that hosts a TabBar over a FragmentSwitcher, both driven by a TabConfig. onCreate
 * sets the layout, then setupTabs builds the switcher and the bar, falls back to DefaultTabConfig
 * when no config was set, and selects tab 0. It then writes the settings flag as false and logs an
 * event whose arguments depend on the splash channel. Bar taps reach onTabSelected, which switches
 * the fragment and then tells the config. New intents go through handleTabIntent to
 * selectTabByCode, which moves both the switcher and the bar. setupTabs must run before either
 * path, because both need viewPagerHelper.
 */
package app.ui.tabs;

import android.content.Intent;
import android.os.Bundle;

import app.analytics2.ChannelRegistry;
import app.analytics2.EventLogger;
import app.stack.ActivityStackManager;
import app.ui.base.BaseActivity;
import PQ6.qq96.pp.QP699Pp.grid.switcher.FragmentSwitcher;
import app.module.feature.config.MakeMoneyConfigKeys;
import app.startup.init.StringCipher;
import app.system.util.ToastUtils;

import app.ids.supplier.IdFacade;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.activity.TabBar;

public abstract class BaseTabActivity extends BaseActivity implements TabBar.OnTabSelectedListener {

    public TabConfig tabConfig;
    public FragmentSwitcher viewPagerHelper;
    /**
     * Null when the content view has no tab bar; selectTabByCode checks it for null before each
     * call on it.
     */
    public TabBar tabLayout;

    @Override
    public void onTabSelected(int index) {
        FragmentSwitcher switcher = this.viewPagerHelper;
        // Reaching this before setupTabs has run throws Kotlin's uninitialized-property exception;
        // the throw null after it never runs and only ends the branch for the compiler.
        if (switcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringCipher.setExtraData(""));
            throw null;
        }
        switcher.onTabSelected(index);
        // The config is told only after the switcher has been asked to switch, and it may get a
        // null bar when the layout has none.
        TabConfig cfg = getTabConfig();
        if (cfg != null) {
            cfg.onTabChanged(this.tabLayout, index);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResIdsTable2.resId23);
        // setupTabs must come after setContentView, because it finds the tab bar with
        // findViewById.
        setupTabs();
        AppSettingsHolder.INSTANCE.setFlag(false);
        // The conditions are tested in order: primary channel first, then auto-login disabled,
        // then not a secondary channel.
        String str = StringCipher.setExtraData(ChannelRegistry.getSplashChannel().isPrimaryChannel() ? "" : MakeMoneyConfigKeys.INSTANCE.isAutoLoginDisabled() ? "" : !ChannelRegistry.getSplashChannel().isSecondaryChannel() ? "" : "");
        // A primary source takes precedence over a secondary one, and the value is null when the
        // splash channel has neither.
        String segmentLoggerInstance = ChannelRegistry.getSplashChannel().hasPrimarySource() ? StringCipher.setExtraData("") : ChannelRegistry.getSplashChannel().hasSecondarySource() ? StringCipher.setExtraData("") : null;
        EventLogger.logEvent(StringCipher.setExtraData(""), str, null, segmentLoggerInstance, null, null, null, null, null, null, null, 2036, null);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent runs first so that getIntent returns the new intent rather than the one that
        // created the activity.
        setIntent(intent);
        Intent currentIntent = getIntent();
        Intrinsics.checkNotNullExpressionValue(currentIntent, StringCipher.setExtraData(""));
        handleTabIntent(currentIntent);
    }

    @Override
    public void onStart() {
        super.onStart();
        IdFacade.reset();
        IdFacade.release();
        IdFacade.start();
    }

    public final void handleTabIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        // Missing extras give -1 for both tab codes, which selectTabByCode ignores; the third
        // value falls back to 16.
        int extra_targetTab = extras != null ? extras.getInt(StringCipher.setExtraData(""), -1) : -1;
        int extra_targetSubTab = extras != null ? extras.getInt(StringCipher.setExtraData(""), -1) : -1;
        final int extra_showBottomTab = extras != null ? extras.getInt(StringCipher.setExtraData(""), 16) : 16;
        selectTabByCode(extra_targetTab, extra_targetSubTab, extra_showBottomTab);
    }

    public final void selectTabByCode(int i, int i2, int i3) {
        // Only the codes 0 to 3 select a tab; anything else is ignored.
        int paramNum = -1;
        switch (i) {
            case 0:
                paramNum = 0;
                break;
            case 1:
                paramNum = 1;
                break;
            case 2:
                paramNum = 2;
                break;
            case 3:
                paramNum = 3;
                break;
            default:
                break;
        }
        if (paramNum != -1) {
            TabBar tabBar = this.tabLayout;
            // Skips the switch when the bar already shows that tab: code 2 while the bar is on
            // item 2 does nothing. With no bar, the switch still happens.
            if (!(tabBar != null && tabBar.getCurrentItem() == paramNum)) {
                FragmentSwitcher switcher = this.viewPagerHelper;
                if (switcher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringCipher.setExtraData(""));
                    throw null;
                }
                // Unlike onTabSelected, this path moves the bar as well and does not call the
                // config's onTabChanged itself.
                switcher.onTabSelected(paramNum);
                TabBar tabBar2 = this.tabLayout;
                if (tabBar2 != null) {
                    tabBar2.setCurrentItem(paramNum);
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, StringCipher.setExtraData(""));
        super.onSaveInstanceState(bundle);
        // The put runs after super, so it replaces whatever the superclass stored under that key.
        bundle.putParcelable(StringCipher.setExtraData(""), null);
    }

    @Override
    public void onBackPressed() {
        final class ExitAction extends Lambda implements Function0 {
            public ExitAction() {
                super(0);
            }
            public final void showExitToast() {
                ToastUtils.showToast(BaseTabActivity.this, ResIdsTable3.resId02, 0);
            }

            @Override
            public Object invoke() {
                showExitToast();
                return Unit.INSTANCE;
            }
        }

        ActivityStackManager manager = ActivityStackManager.holder.getInstance();
        // The exit toast goes to ActivityStackManager.throttle as a callback instead of being
        // shown directly. super.onBackPressed is never called here, so this method does not finish
        // the activity.
        ActivityStackManager.throttle(manager, 0L, new ExitAction(), 1, (Object) null);
    }

    public void setTabConfig(TabConfig tabConfig) {
        this.tabConfig = tabConfig;
    }

    public TabConfig getTabConfig() {
        return this.tabConfig;
    }

    public final void setupTabs() {
        TabConfig tabConfig = getTabConfig();
        TabConfig tabConfig2 = tabConfig;
        // The fallback is stored through setTabConfig, so later getTabConfig calls, such as the
        // one in onTabSelected, see the same object.
        if (tabConfig == null) {
            DefaultTabConfig EmptyTabConfig = new DefaultTabConfig();
            tabConfig2 = EmptyTabConfig;
            setTabConfig(EmptyTabConfig);
        }
        // The switcher is sized by getTabCount and takes its fragments from
        // FragmentFactoryFunction, which delegates to the config's createFragment.
        FragmentSwitcher switcher = new FragmentSwitcher(this, ViewIds.fragmentContainer, tabConfig2.getTabCount());
        switcher.setFragmentFactory(new FragmentFactoryFunction(tabConfig2));
        // Both the switcher and the bar start at item 0, so the two agree before the first tap or
        // intent.
        switcher.onTabSelected(0);
        this.viewPagerHelper = switcher;
        TabBar tabBar = findViewById(ViewIds.tabBar);
        TabBar tabBar2 = null;
        if (tabBar != null) {
            tabBar.setItems(tabConfig2.getTabItems());
            tabBar.setSelectedTabListener(this);
            tabBar.setCurrentItem(0);
            tabBar2 = tabBar;
        }
        // Stays null when the layout lacks the tab bar view, and bindTabBar then receives null.
        this.tabLayout = tabBar2;
        tabConfig2.bindTabBar(this.tabLayout);
    }
}
