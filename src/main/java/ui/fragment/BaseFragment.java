/*
 * Abstract fragment base that inflates its layout once, keeps the attached activity, and turns
 * visibility hints into onVisible and onInvisible calls. onAttach stores the activity.
 * onCreateView inflates getLayoutRes only while rootView is null, sets viewInflated, calls
 * handleArguments and initView, and then re-applies the current hint. From then on
 * setUserVisibleHint drives the visibility hooks. Subclasses supply the layout and initView and
 * may override the two visibility hooks.
 */
package ui.fragment;

import kotlin.jvm.internal.Intrinsics;

import app.startup.init.StringCipher;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseFragment extends Fragment {
    /**
     * Emptied by clearViews when the view is destroyed; this class itself never adds to it.
     */
    public Map<Integer,View> viewCache = new LinkedHashMap<>();
    public android.view.View rootView;
    public Activity hostActivity;
    /**
     * Stays false until the first onCreateView, so hints set before inflation only update the
     * framework flag.
     */
    public boolean viewInflated = false;
    /**
     * Never reset here, so only one visible hint in the fragment's lifetime is used up by
     * markDispatched.
     */
    public boolean visibleDispatched = false;

    public BaseFragment() {
    }

    public void clearViews() {
        viewCache.clear();
    }

    @LayoutRes
    public abstract int getLayoutRes();

    public abstract void initView(Bundle savedInstanceState);

    public void markDispatched() {
        visibleDispatched = true;
    }

    public void onVisible() {
    }

    public void onInvisible() {
    }

    /**
     * Throws if read before onAttach has set the activity.
     */
    public final Activity getHostActivity() {
        Activity activity = hostActivity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringCipher.setExtraData(""));
            throw null;
        }
        return activity;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, StringCipher.setExtraData(""));
        super.onAttach(context);
        // The cast throws ClassCastException when the context is not an Activity.
        setHostActivity((Activity) context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, StringCipher.setExtraData(""));
        // rootView survives onDestroyView, so a recreated view returns the same object without
        // calling initView again.
        if (this.rootView == null) {
            viewInflated = true;
            rootView = inflater.inflate(getLayoutRes(), container, false);
            if (getArguments() != null) handleArguments(getArguments());
            initView(savedInstanceState);
            // Re-sends the current hint now that viewInflated is true, so a fragment already
            // visible at creation gets its first dispatch.
            setUserVisibleHint(getUserVisibleHint());
        }
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }

    public final void handleArguments(Bundle arguments) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!viewInflated) return;
        // Example: the first true hint after inflation only sets visibleDispatched, a later true
        // hint calls onVisible, and any false hint calls onInvisible.
        if (isVisibleToUser && this.rootView != null && !visibleDispatched) markDispatched();
        else if (isVisibleToUser) onVisible();
        else onInvisible();
    }

    public final View getRootView() {
        return this.rootView;
    }

    public final void setRootView(View view) {
        this.rootView = view;
    }

    public final void setHostActivity(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringCipher.setExtraData(""));
        hostActivity = activity;
    }
}
