/*
 * Shows a screen whose entries navigate through ARouter routes or open HelpPage, and whose text
 * views show AppContext display text, the account's supaNo and the current CoinState amount. All
 * setup happens in onViewCreated, which wires listeners and fills text, then registers with the
 * default EventBus. onDestroyView unregisters and empties the view cache, so onUserDataUpdate
 * refreshes the amount only while a view exists. Views are looked up through findViewCached, which
 * keeps findViewById results by id. The view model is built lazily from the fragment's own
 * ViewModelStore and a factory from ServiceFactory, and two lifecycle callbacks each log an event.
 */
package mine;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;

import com.alibaba.android.arouter.launcher.ARouter;

import app.analytics2.ChannelRegistry;
import app.analytics2.EventLogger;
import app.coin.withdraw.CoinState;
import app.help.HelpPage;
import app.startup.init.StringCipher;
import app.ui.res2.ItemIds;
import app.ui.res2.StringIds;
import app.ui.res2.ViewIds;

import account.query.AccountQuery;
import account.sdk.session.AccountRecord;

import app.base.context.AppContext;

import ui.fragment.LazyFragment;

import app.core.service.provider.ServiceFactory;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class MineFragment
extends LazyFragment {
    /**
     * Filled on the first getViewModel call from MineFragmentStoreLambda, which gives this
     * fragment's store through MineFragmentOwnerLambda, and from FactoryProducer; later calls
     * return the same instance.
     */
    public final Lazy viewModel$delegate;
    /**
     * Maps view ids to views found in the current layout; only hits are stored, and clearViews
     * empties it so views from a destroyed layout are not reused.
     */
    public Map<Integer, View> viewCache13 = new LinkedHashMap<Integer, View>();

    /**
     * Only the lazy is built here; because the factory calls requireContext, the first
     * getViewModel call must come while the fragment is attached, or requireContext throws
     * IllegalStateException.
     */
    public MineFragment() {
        // Supplies the factory that creates the view model
        final class FactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
            FactoryProducer() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                ServiceFactory serviceFactory = ServiceFactory.INSTANCE;
                Context mContext = MineFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(mContext, StringCipher.setExtraData(""));
                // The factory is whatever ServiceFactory.createClient returns for this context,
                // and createViewModelLazy uses it to build MineViewModel.
                return serviceFactory.createClient(mContext);
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        MineFragmentOwnerLambda ownerProducer = new MineFragmentOwnerLambda(this);
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MineViewModel.class), new MineFragmentStoreLambda(ownerProducer), factoryProducer);
    }

    /**
     * Reads the amount at call time from CoinState.INSTANCE; does nothing when the view is
     * missing, as before onViewCreated or after onDestroyView.
     */
    public final void updateTotalText() {
        TextView textView = (TextView) this.findViewCached(ItemIds.tabView);
        if (textView == null) return;
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        String string = this.getString(StringIds.helpText);
        Intrinsics.checkNotNullExpressionValue(string, StringCipher.setExtraData(""));
        // The resource is used as a format pattern with one argument, the amount; Arrays.copyOf of
        // the one-element array just yields the varargs array.
        String text = String.format(string, Arrays.copyOf(new Object[]{CoinState.INSTANCE.getAmount()}, 1));
        Intrinsics.checkNotNullExpressionValue(text, StringCipher.setExtraData(""));
        textView.setText(text);
    }

    public final MineViewModel getViewModel() {
        return (MineViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void clearViews() {
        this.viewCache13.clear();
    }

    /**
     * All view setup is done in onViewCreated instead.
     */
    @Override
    public void initView(Bundle bundle) {
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Logs an event each time the fragment becomes visible, setting only the first argument
        // and passing null for the rest.
        EventLogger.log(StringCipher.setExtraData(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
    }

    @Override
    public int getLayoutRes() {
        return ViewIds.iconView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ads channel when the fragment itself is destroyed, not just its view, so
        // the channel outlives view recreation.
        ChannelRegistry.getAdsChannel().release();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call at the end of onViewCreated; without it a recreated view
        // would register again, which EventBus rejects with an exception, and events would reach a
        // fragment that has no view.
        EventBus.getDefault().unregister(this);
        this.clearViews();
    }

    /**
     * The event's fields are not read; any posted CoinState triggers a refresh from
     * CoinState.INSTANCE on the main thread, where views may be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUserDataUpdate(CoinState event) {
        Intrinsics.checkNotNullParameter(event, StringCipher.setExtraData(""));
        this.updateTotalText();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, StringCipher.setExtraData(""));
        super.onViewCreated(view, bundle);
        // Each entry is wired only if it exists in the layout; findViewCached returns null
        // otherwise, so a missing id is skipped.
        RelativeLayout defaultPageEntry = (RelativeLayout) this.findViewCached(ItemIds.noteView);
        if (defaultPageEntry != null) {
            // openDefaultPage needs only the clicked view, so it fits as a method reference, while
            // the other handlers capture this fragment.
            defaultPageEntry.setOnClickListener(MineFragment::openDefaultPage);
        }
        RelativeLayout recordEntry = (RelativeLayout) this.findViewCached(ItemIds.mineView);
        if (recordEntry != null) {
            recordEntry.setOnClickListener(v -> openRecordPage(this, v));
        }
        RelativeLayout withdrawEntry = (RelativeLayout) this.findViewCached(ItemIds.subtitleView);
        if (withdrawEntry != null) {
            withdrawEntry.setOnClickListener(v -> openWithdrawPage(this, v));
        }
        RelativeLayout helpEntry = (RelativeLayout) this.findViewCached(ItemIds.contentView);
        if (helpEntry != null) {
            helpEntry.setOnClickListener(v -> openHelpPage(this, v));
        }
        TextView homeText = (TextView) this.findViewCached(ItemIds.headerLabel);
        if (homeText != null) {
            homeText.setOnClickListener(v -> openHomeWithoutAnimation(this, v));
        }
        TextView infoText = (TextView) this.findViewCached(ItemIds.statusView);
        if (infoText != null) {
            infoText.setText(AppContext.getDisplayText());
        }
        // account may be null, and so may supaNo; in both cases, or when supaNo is empty, the text
        // is a fixed string, otherwise a fixed prefix followed by supaNo.
        AccountRecord account = AccountQuery.loadAccount(this.getContext());
        String supaNo = account != null ? account.supaNo : null;
        TextView accountText = (TextView) this.findViewCached(ItemIds.rootView);
        if (accountText != null) {
            accountText.setText(supaNo == null || supaNo.length() == 0 ? StringCipher.setExtraData("")
                    : StringCipher.setExtraData("") + supaNo);
        }
        // Same formatting as updateTotalText, applied once when the view is created.
        TextView totalText = (TextView) this.findViewCached(ItemIds.tabView);
        if (totalText != null) {
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            String string = this.getString(StringIds.helpText);
            Intrinsics.checkNotNullExpressionValue(string, StringCipher.setExtraData(""));
            String text = String.format(string, Arrays.copyOf(new Object[]{CoinState.INSTANCE.getAmount()}, 1));
            Intrinsics.checkNotNullExpressionValue(text, StringCipher.setExtraData(""));
            totalText.setText(text);
        }
        // Registered last, after every view is filled, so an early CoinState event updates views
        // that already hold their initial text.
        EventBus.getDefault().register(this);
        // This first getViewModel call creates the view model while the fragment is attached.
        this.getViewModel().reset();
    }

    @Override
    public void markDispatched() {
        super.markDispatched();
        // Logs an event after the superclass handling, again with only the first argument set.
        EventLogger.log(StringCipher.setExtraData(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
    }

    public static final void openDefaultPage(View view) {
        ARouter.getInstance().build(StringCipher.setExtraData("")).navigation();
    }

    public static final void openHomeWithoutAnimation(MineFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, StringCipher.setExtraData(""));
        // withTransition(0, 0) asks ARouter for no animation; overridePendingTransition does the
        // same on the host activity and is skipped when getContext is null or not an Activity.
        ARouter.getInstance().build(StringCipher.setExtraData("")).withTransition(0, 0).navigation();
        Context context = fragment.getContext();
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity == null) return;
        activity.overridePendingTransition(0, 0);
    }

    public static final void openHelpPage(MineFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, StringCipher.setExtraData(""));
        // getHostActivity comes from LazyFragment and is handed to HelpPage.open unchanged.
        HelpPage.open(fragment.getHostActivity());
    }

    public static final void openWithdrawPage(MineFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, StringCipher.setExtraData(""));
        // Sends two string extras: one read with getString, which needs an attached fragment, and
        // one fixed value.
        ARouter.getInstance().build(StringCipher.setExtraData("")).withString(StringCipher.setExtraData(""), fragment.getString(StringIds.coinLabel)).withString(StringCipher.setExtraData(""), StringCipher.setExtraData("")).navigation();
    }

    public static final void openRecordPage(MineFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, StringCipher.setExtraData(""));
        // Same shape as openWithdrawPage, with the first extra taken from a different string
        // resource.
        ARouter.getInstance().build(StringCipher.setExtraData("")).withString(StringCipher.setExtraData(""), fragment.getString(StringIds.cancelText)).withString(StringCipher.setExtraData(""), StringCipher.setExtraData("")).navigation();
    }

    // Finds a view in the fragment's layout, caching it by id
    public View findViewCached(int n) {
        // Misses are not cached, so an id absent from the layout is searched again on each call;
        // with no view root, as before onCreateView or after onDestroyView, the result is null.
        Map<Integer, View> cache = this.viewCache13;
        View view = cache.get(n);
        if (view == null) {
            View root = this.getView();
            if (root != null) {
                view = root.findViewById(n);
                if (view != null) {
                    cache.put(n, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }
}
