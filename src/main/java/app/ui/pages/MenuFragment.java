/*
 * Sets up a menu fragment with a clickable item that opens a fixed ARouter route. It hides two
 * optional views when the app key starts with either of two prefixes. Views are found through
 * findViewCached, which memoizes lookups under the fragment's root in viewCache11. onDestroyView
 * clears that cache.
 */
package app.ui.pages;

import kotlin.text.StringsKt;

import com.alibaba.android.arouter.launcher.ARouter;
import app.ui.tabs.ResIdsTable2;
import app.ui.tabs.ViewIds;
import app.startup.init.StringCipher;

import app.base.context.AppContext;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MenuFragment extends SettingsFragment {
    /**
     * Cache behind findViewCached; it is separate from any cache in SettingsFragment, and
     * clearViews empties it.
     */
    public Map<Integer, View> viewCache11;

    public MenuFragment() {
        viewCache11 = new LinkedHashMap<>();
    }

    /**
     * Static so it can serve as a method-reference click listener; the clicked view is ignored and
     * each click starts a fresh navigation.
     */
    public static final void openRoute(View view) {
        ARouter.getInstance().build(StringCipher.setExtraData("")).navigation();
    }

    @Override
    public void clearViews() {
        viewCache11.clear();
    }

    @Override
    public void initView(Bundle savedInstanceState) {}

    @Override
    public int getLayoutRes() {
        return ResIdsTable2.resId21;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The item gets its click handler only if the layout contains it.
        RelativeLayout layout = (RelativeLayout) findViewCached(ViewIds.itemLayout);
        if (layout != null) {
            layout.setOnClickListener(MenuFragment::openRoute);
        }
        String tag = AppContext.getAppKey();
        // Case-sensitive prefix test on the app key, since ignoreCase is false. On a match, both
        // conditional views are set to GONE, so they take no layout space.
        if (StringsKt.startsWith(tag, StringCipher.setExtraData(""), false)) {
            View item = (RelativeLayout) findViewCached(ViewIds.conditionalItem);
            if (item != null) {
                item.setVisibility(View.GONE);
            }
            View extra = findViewCached(ViewIds.conditionalView);
            if (extra != null) {
                extra.setVisibility(View.GONE);
            }
        }
        String otherTag = AppContext.getAppKey();
        // Repeats the check with its own prefix. A key matching either prefix hides the same two
        // views, and hiding them twice changes nothing.
        if (StringsKt.startsWith(otherTag, StringCipher.setExtraData(""), false)) {
            View item = (RelativeLayout) findViewCached(ViewIds.conditionalItem);
            if (item != null) {
                item.setVisibility(View.GONE);
            }
            View extra = findViewCached(ViewIds.conditionalView);
            if (extra != null) {
                extra.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View findViewCached(int viewId) {
        Map<Integer, View> cache = this.viewCache11;
        View view = cache.get(viewId);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(viewId);
                if (view != null) {
                    cache.put(viewId, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }
}
