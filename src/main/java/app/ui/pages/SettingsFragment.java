/*
 * Drives a settings screen whose rows route to other screens through ARouter, toggle a stored
 * boolean preference and call into a ParamChecks view model. The view model is created lazily in
 * the fragment's own ViewModelStore, which it reaches through SettingsFragmentProducer and
 * SettingsFragmentViewModelStoreProducer, using a ServiceFactory factory built from
 * requireContext. Every listener is attached in onViewCreated, after the root view exists, because
 * findViewCached searches that root. The view cache is emptied in onDestroyView so a recreated
 * view is never given views from the old one.
 */
package app.ui.pages;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.alibaba.android.arouter.launcher.ARouter;
import app.analytics2.ChannelRegistry;
import app.core.service.provider.ServiceFactory;
import app.cache.MmkvStore;
import app.startup.init.StringCipher;
import ui.fragment.LazyFragment;
import app.ui.tabs.ResIdsTable2;
import app.ui.tabs.ResIdsTable3;
import app.ui.tabs.ViewIds;
import app.base.context.AppContext;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;

import java.util.LinkedHashMap;
import java.util.Map;

public class SettingsFragment extends LazyFragment {

    /**
     * Lazy ParamChecks whose factory calls requireContext, so the first access must happen while
     * the fragment is attached to a context.
     */
    public final Lazy viewModel;
    /**
     * Cache of views found in the current root view; clearViews empties it.
     */
    public Map<Integer, View> viewCache10 = new LinkedHashMap();

    public SettingsFragment() {
        Function0 ownerProducer = new SettingsFragmentProducer(this);
        // The owner producer returns this fragment, so the view model is scoped to the fragment
        // itself and not to its activity.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ParamChecks.class), new SettingsFragmentViewModelStoreProducer(ownerProducer), new Function0<ViewModelProvider.Factory>() {
            public final ViewModelProvider.Factory invoke() {
                ServiceFactory factory = ServiceFactory.INSTANCE;
                Context context = SettingsFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, StringCipher.setExtraData(""));
                return factory.createClient(context);
            }
        });
    }

    public final ParamChecks getViewModel() {
        return (ParamChecks) this.viewModel.getValue();
    }

    @Override
    public int getLayoutRes() {
        return ResIdsTable2.resId24;
    }

    /**
     * Setup runs in onViewCreated instead, where getView is already non-null and findViewCached
     * can work.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, StringCipher.setExtraData(""));
        super.onViewCreated(view, savedInstanceState);

        View findViewCached = findViewCached(ViewIds.rowFirstPage);
        RelativeLayout relativeLayout = (RelativeLayout) findViewCached;
        if (relativeLayout != null) {
            relativeLayout.setOnClickListener(v -> onFirstPageClick(this, v));
        }
        View findViewCached2 = findViewCached(ViewIds.rowSecondPage);
        RelativeLayout relativeLayout2 = (RelativeLayout) findViewCached2;
        if (relativeLayout2 != null) {
            relativeLayout2.setOnClickListener(v -> onSecondPageClick(this, v));
        }
        View findViewCached3 = findViewCached(ViewIds.rowReset);
        RelativeLayout relativeLayout3 = (RelativeLayout) findViewCached3;
        if (relativeLayout3 != null) {
            relativeLayout3.setOnClickListener(v -> onResetClick(this, v));
        }
        View findViewCached4 = findViewCached(ViewIds.switchOption);
        SwitchCompat switchCompat = (SwitchCompat) findViewCached4;
        if (switchCompat != null) {
            // The switch starts from the stored flag and defaults to true when nothing has been
            // saved yet.
            switchCompat.setChecked(MmkvStore.accessor.getBoolean(StringCipher.setExtraData(""), true));
            // The listener is attached after setChecked, so setting the initial state neither
            // writes the flag nor triggers a privacy update.
            switchCompat.setOnCheckedChangeListener(SettingsFragment::onSwitchChanged);
        }
        View findViewCached5 = findViewCached(ViewIds.rowNavigate);
        RelativeLayout relativeLayout4 = (RelativeLayout) findViewCached5;
        if (relativeLayout4 != null) {
            relativeLayout4.setOnClickListener(SettingsFragment::onNavigateClick);
        }
        View findViewCached6 = findViewCached(ViewIds.textInfo);
        TextView textView = (TextView) findViewCached6;
        if (textView != null) {
            textView.setText(AppContext.getInfoText());
        }
    }

    public static final void onFirstPageClick(SettingsFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, StringCipher.setExtraData(""));
        // Opens a routed page with two string extras: one is a localized resource read through
        // getString, the other is a constant.
        ARouter.getInstance().build(StringCipher.setExtraData("")).withString(StringCipher.setExtraData(""), this$0.getString(ResIdsTable3.resId07)).withString(StringCipher.setExtraData(""), StringCipher.setExtraData("")).navigation();
    }

    public static final void onNavigateClick(View view) {
        ARouter.getInstance().build(StringCipher.setExtraData("")).navigation();
    }

    public static final void onResetClick(SettingsFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, StringCipher.setExtraData(""));
        this$0.getViewModel().noOp();
    }

    public static final void onSwitchChanged(CompoundButton compoundButton, boolean isChecked) {
        // Each toggle first writes the new state to MMKV storage and then asks the ads channel to
        // update its privacy configuration.
        MmkvStore.accessor.putBoolean(StringCipher.setExtraData(""), isChecked);
        ChannelRegistry.getAdsChannel().updatePrivacyConfig();
    }

    public static final void onSecondPageClick(SettingsFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, StringCipher.setExtraData(""));
        ARouter.getInstance().build(StringCipher.setExtraData("")).withString(StringCipher.setExtraData(""), this$0.getString(ResIdsTable3.resId12)).withString(StringCipher.setExtraData(""), StringCipher.setExtraData("")).navigation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so without this clear a recreated view would be
        // handed cached views that belong to the destroyed one.
        clearViews();
    }

    @Override
    public void clearViews() {
        this.viewCache10.clear();
    }

    /** Finds a view in the fragment's root by id, caching the views found. */
    public View findViewCached(int viewId) {
        Map cache = this.viewCache10;
        Integer valueOf = Integer.valueOf(viewId);
        Object cachedView = cache.get(valueOf);
        if (cachedView == null) {
            View view = getView();
            // Returns null when the fragment has no view yet, or no longer has one, and also when
            // the id is absent; none of these results is cached.
            if (view == null || (cachedView = view.findViewById(viewId)) == null) {
                return null;
            }
            this.viewCache10.put(valueOf, (View) cachedView);
        }
        return (View) cachedView;
    }
}
