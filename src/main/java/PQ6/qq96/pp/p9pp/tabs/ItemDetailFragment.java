/*
 * Fragment with two value sliders and a confirm button: each slider change is copied into
 * firstValue or secondValue, and confirm stores both in MmkvStore and then reports 1 to
 * onSelectedListener. Views come from findViewCached, whose viewCache4 is emptied in
 * onDestroyView. selectedTab, set from outside, only chooses which icon onResume shows.
 */
package PQ6.qq96.pp.p9pp.tabs;

import app.cache.MmkvStore;
import app.startup.init.StringCipher;
import app.ui.tabs.PoiResultAdapter;
import app.ui.tabs.ResIdsTable2;
import app.ui.tabs.ViewIds;
import ui.fragment.LazyFragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import slider.ValueSlider;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ItemDetailFragment extends LazyFragment {

    /**
     * Latest slider positions; 0f until a slider reports a change, and kept only in memory until
     * confirm.
     */
    public float firstValue;
    public float secondValue;
    public int selectedTab;
    public Function1<? super Integer, Unit> onSelectedListener;

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    public final void setOnSelectedListener(Function1<? super Integer, Unit> listener) {
        this.onSelectedListener = listener;
    }

    public final void setSelectedTab(int index) {
        this.selectedTab = index;
    }

    @Override
    public int getLayoutRes() {
        return ResIdsTable2.resId03;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 0 shows the left unselected icon; any other value, such as 1 or -1, shows the right one.
        if (selectedTab == 0) {
            ((ImageView) findViewCached(ViewIds.viewIcon)).setImageResource(PoiResultAdapter.leftTabUnselectedIcon);
        } else {
            ((ImageView) findViewCached(ViewIds.viewIcon)).setImageResource(PoiResultAdapter.rightTabUnselectedIcon);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached only to sliders present in the layout; a missing slider leaves
        // its value at 0f.
        ValueSlider secondSlider = (ValueSlider) findViewCached(ViewIds.viewSecondSlider);
        if (secondSlider != null) {
            secondSlider.setOnValueChangeListener(v -> setSecondValue(this, v));
        }
        ValueSlider firstSlider = (ValueSlider) findViewCached(ViewIds.viewFirstSlider);
        if (firstSlider != null) {
            firstSlider.setOnValueChangeListener(v -> setFirstValue(this, v));
        }
        ((TextView) findViewCached(ViewIds.viewConfirm)).setOnClickListener(v -> onConfirmClick(this, v));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache once the view hierarchy is torn down keeps findViewCached from
        // handing back views of a destroyed layout when the view is created again.
        clearViews();
    }

    @Override
    public void clearViews() {
        viewCache4.clear();
    }

    /**
     * Checks viewCache4 first, then searches getView(); returns null while no view exists, and
     * caches only hits.
     */
    public View findViewCached(int id) {
        View view = viewCache4.get(id);
        if (view != null) return view;
        View root = getView();
        if (root != null) {
            View found = root.findViewById(id);
            if (found != null) {
                viewCache4.put(id, found);
                return found;
            }
        }
        return null;
    }

    /**
     * Static helpers called by the slider lambdas; they only assign the field.
     */
    public static final void setFirstValue(ItemDetailFragment $this, float value) {
        $this.firstValue = value;
    }

    public static final void setSecondValue(ItemDetailFragment $this, float value) {
        $this.secondValue = value;
    }

    public final void saveSettings() {
        // Key strings come from StringCipher; the floats written are whatever the sliders last
        // reported.
        MmkvStore.accessor.putFloat(StringCipher.setExtraData(""), this.firstValue);
        MmkvStore.accessor.putFloat(StringCipher.setExtraData(""), this.secondValue);
    }

    public static final void onConfirmClick(ItemDetailFragment $this, View v) {
        Activity activity = $this.getActivity();
        // A detached or finishing host skips both the save and the callback.
        if (activity == null || activity.isFinishing()) return;
        $this.saveSettings();
        Function1<? super Integer, Unit> selectedListener = $this.onSelectedListener;
        if (selectedListener != null) {
            // The listener always receives 1 here, not selectedTab.
            selectedListener.invoke(Integer.valueOf(1));
        }
    }

    // View缓存映射
    public Map<Integer, View> viewCache4 = new LinkedHashMap();

    public ItemDetailFragment() {
        super();
    }
}
