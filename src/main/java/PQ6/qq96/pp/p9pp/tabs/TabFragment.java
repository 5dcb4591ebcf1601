/*
 * Fragment that lets the user pick one of two tabs and confirm the choice. onViewCreated adds two
 * TabLayout tabs and routes clicks on the two tab images and the confirm text to onClick. A tab
 * click records 0 or 1 in selectedTab and restyles icons and labels, and confirm persists that
 * index in MmkvStore and passes it to onSelectedListener. All lookups go through findViewCached,
 * whose viewCache5 fills while the view exists and is cleared in onDestroyView.
 */
package PQ6.qq96.pp.p9pp.tabs;

import android.util.TypedValue;
import app.base.context.AppContext;

import app.cache.MmkvStore;
import app.startup.init.StringCipher;
import app.system.util.ToastUtils;
import app.ui.tabs.PoiResultAdapter;
import app.ui.tabs.ResIdsTable2;
import app.ui.tabs.ViewIds;
import ui.fragment.LazyFragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 标签Fragment
 */
public final class TabFragment extends LazyFragment implements View.OnClickListener {

    /**
     * -1 means nothing picked yet; confirm is refused with a toast until a tab click sets 0 or 1.
     */
    public int selectedTab = -1;
    /**
     * Receives the confirmed index, 0 or 1, after it has been stored.
     */
    public Function1<? super Integer, Unit> onSelectedListener;

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutRes() {
        return ResIdsTable2.resId10;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after super so getView() already returns the inflated root that findViewCached
        // searches.
        super.onViewCreated(view, savedInstanceState);
        setupTabs();
        bindClickListeners();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }

    @Override
    public void clearViews() {
        viewCache5.clear();
    }

    /**
     * Tabs are added at positions 0 and 1, the indices selectFirstTab and selectSecondTab later
     * pass to getTabAt.
     */
    public final void setupTabs() {
        TabLayout tabLayout = (TabLayout) findViewCached(ViewIds.viewTabLayout);
        if (tabLayout != null) {
            tabLayout.addTab(tabLayout.newTab(), 0);
            tabLayout.addTab(tabLayout.newTab(), 1);
        }
        // This lookup is served from viewCache5, filled by the one above.
        TabLayout tabLayout2 = (TabLayout) findViewCached(ViewIds.viewTabLayout);
        if (tabLayout2 != null) {
            // TabChangeListener does nothing, so selecting a tab here is only visual; selectedTab
            // changes solely through the tab button clicks.
            tabLayout2.addOnTabSelectedListener(new TabChangeListener());
        }
    }

    /**
     * All three views share this fragment as listener, and onClick tells them apart by id.
     */
    public final void bindClickListeners() {
        ImageView leftTab = (ImageView) findViewCached(ViewIds.viewFirstTabButton);
        if (leftTab != null) leftTab.setOnClickListener(this);

        ImageView rightTab = (ImageView) findViewCached(ViewIds.viewSecondTabButton);
        if (rightTab != null) rightTab.setOnClickListener(this);

        TextView confirm = (TextView) findViewCached(ViewIds.viewConfirmButton);
        if (confirm != null) confirm.setOnClickListener(this);
    }

    public final void setOnSelectedListener(Function1<? super Integer, Unit> listener) {
        this.onSelectedListener = listener;
    }

    @Override
    public void onClick(View v) {
        // A null view gives a null id, which matches no branch, so the click is ignored.
        Integer viewId = v != null ? v.getId() : null;
        if (viewId != null && viewId == ViewIds.viewFirstTabButton) {
            selectFirstTab();
        } else if (viewId != null && viewId == ViewIds.viewSecondTabButton) {
            selectSecondTab();
        } else if (viewId != null && viewId == ViewIds.viewConfirmButton) {
            // Example: pressing confirm before any tab click finds -1, shows a toast and returns
            // without storing or notifying.
            if (selectedTab == -1) {
                Context context = AppContext.getContext();
                ToastUtils.show(context, StringCipher.setExtraData(""), 0, 4, null);
                return;
            }
            // Stored first, then the listener is handed the same index.
            MmkvStore.accessor.putInt(StringCipher.setExtraData(""), this.selectedTab);
            Function1<? super Integer, Unit> selectedListener = this.onSelectedListener;
            if (selectedListener != null) {
                selectedListener.invoke(Integer.valueOf(this.selectedTab));
            }
        }
    }

    /**
     * Selecting the first tab sets index 0 and selects TabLayout tab 0. It switches the left icon
     * to its selected drawable and the right one to unselected, and sets the left label to 24dp
     * and the right label to 14dp. Each label colour is parsed from a StringCipher string.
     */
    public final void selectFirstTab() {
        this.selectedTab = 0;
        TabLayout tabLayout = (TabLayout) findViewCached(ViewIds.viewTabLayout);
        if (tabLayout != null) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(0);
            if (tabAt != null) {
                tabAt.select();
            }
        }
        ImageView leftTab1 = (ImageView) findViewCached(ViewIds.viewFirstTabButton);
        if (leftTab1 != null) {
            leftTab1.setImageDrawable(ContextCompat.getDrawable(getHostActivity(), PoiResultAdapter.leftTabSelectedIcon));
        }
        ImageView rightTab1 = (ImageView) findViewCached(ViewIds.viewSecondTabButton);
        if (rightTab1 != null) {
            rightTab1.setImageDrawable(ContextCompat.getDrawable(getHostActivity(), PoiResultAdapter.rightTabUnselectedIcon));
        }
        TextView leftTabText1 = (TextView) findViewCached(ViewIds.viewFirstTabText);
        if (leftTabText1 != null) {
            leftTabText1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24.0f);
        }
        // Repeated lookups of the same id hit viewCache5, so only the first one costs a
        // findViewById.
        TextView leftTabText2 = (TextView) findViewCached(ViewIds.viewFirstTabText);
        if (leftTabText2 != null) {
            leftTabText2.setTextColor(Color.parseColor(StringCipher.setExtraData("")));
        }
        TextView rightTabText1 = (TextView) findViewCached(ViewIds.viewSecondTabText);
        if (rightTabText1 != null) {
            rightTabText1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
        }
        TextView rightTabText2 = (TextView) findViewCached(ViewIds.viewSecondTabText);
        if (rightTabText2 != null) {
            rightTabText2.setTextColor(Color.parseColor(StringCipher.setExtraData("")));
        }
    }

    /**
     * Mirror of selectFirstTab for index 1: tab 1 is selected, the icons swap the other way, the
     * left label drops to 14dp and the right label grows to 24dp.
     */
    public final void selectSecondTab() {
        this.selectedTab = 1;
        TabLayout tabLayout = (TabLayout) findViewCached(ViewIds.viewTabLayout);
        if (tabLayout != null) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(1);
            if (tabAt != null) {
                tabAt.select();
            }
        }
        ImageView leftTab1 = (ImageView) findViewCached(ViewIds.viewFirstTabButton);
        if (leftTab1 != null) {
            leftTab1.setImageDrawable(ContextCompat.getDrawable(getHostActivity(), PoiResultAdapter.leftTabUnselectedIcon));
        }
        ImageView rightTab1 = (ImageView) findViewCached(ViewIds.viewSecondTabButton);
        if (rightTab1 != null) {
            rightTab1.setImageDrawable(ContextCompat.getDrawable(getHostActivity(), PoiResultAdapter.rightTabSelectedIcon));
        }
        TextView leftTabText1 = (TextView) findViewCached(ViewIds.viewFirstTabText);
        if (leftTabText1 != null) {
            leftTabText1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
        }
        TextView leftTabText2 = (TextView) findViewCached(ViewIds.viewFirstTabText);
        if (leftTabText2 != null) {
            leftTabText2.setTextColor(Color.parseColor(StringCipher.setExtraData("")));
        }
        TextView rightTabText1 = (TextView) findViewCached(ViewIds.viewSecondTabText);
        if (rightTabText1 != null) {
            rightTabText1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24.0f);
        }
        TextView rightTabText2 = (TextView) findViewCached(ViewIds.viewSecondTabText);
        if (rightTabText2 != null) {
            rightTabText2.setTextColor(Color.parseColor(StringCipher.setExtraData("")));
        }
    }

    /**
     * 查找View并存储缓存
     * @param id View的ID
     * @return 找到的View，未找到返回null
     */
    public View findViewCached(int id) {
        View view = viewCache5.get(id);
        if (view != null) return view;
        View root = getView();
        if (root != null) {
            View found = root.findViewById(id);
            if (found != null) {
                viewCache5.put(id, found);
                return found;
            }
        }
        return null;
    }

    // View缓存映射
    public Map<Integer, View> viewCache5 = new LinkedHashMap();

    public TabFragment() {
        super();
    }
}
