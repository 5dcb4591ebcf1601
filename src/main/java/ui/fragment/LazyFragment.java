package ui.fragment;

import kotlin.jvm.internal.Intrinsics;

import app.startup.init.StringCipher;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Adds a one-shot delayed show to the base fragment. When pendingShow is set and onVisible fires,
 * it posts a task 100 ms later. If the fragment is still visible when that task runs, it makes the
 * root view visible and requests a layout. clearViews is overridden so that only fragmentViews is
 * emptied.
 */
public abstract class LazyFragment extends BaseFragment {
    public Map<Integer,View> fragmentViews = new LinkedHashMap<>();
    public boolean pendingShow = false;

    public LazyFragment() {
        super();
    }

    @Override
    public void clearViews() {
        // Does not call super, so the base viewCache is not emptied through this method.
        fragmentViews.clear();
    }

    public void markPendingShow() {
        pendingShow = true;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Runs only when the base class calls onVisible, which happens on visible hints after the
        // first one.
        schedulePendingShow();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }

    public final void schedulePendingShow() {
        if (!pendingShow || getRootView() == null) return;
        // Cleared before posting, so each markPendingShow leads to at most one delayed show.
        pendingShow = false;
        View view = getRootView();
        Intrinsics.checkNotNull(view);
        // The task runs from the view's message queue after 100 ms, which is why visibility is
        // checked again when it runs.
        view.postDelayed(() -> {LazyFragment.showViewIfVisible(LazyFragment.this);}, 100);
    }

    public static final void showViewIfVisible(LazyFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, StringCipher.setExtraData("Ny5QEGd2"));
        // Does nothing if the root view is gone or the fragment is hidden by the time the task
        // runs.
        if (this$0.getRootView() == null || !this$0.getUserVisibleHint()) return;
        View view = this$0.getRootView();
        Intrinsics.checkNotNull(view);
        view.setVisibility(View.VISIBLE);
        View root = this$0.getRootView();
        Intrinsics.checkNotNull(root);
        root.requestLayout();
    }
}
