/*
 * A LazyFragment that shows the layout named by LayoutIds.layoutMain and keeps a map of cached
 * views. The map is emptied in clearViews, which onDestroyView calls after the base class
 * teardown; initView does nothing.
 */
package app.coin.home;

import ui.fragment.LazyFragment;

import android.os.Bundle;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ViewCacheFragment extends LazyFragment {
    
    /**
     * Insertion-ordered map keyed by Integer; nothing in this class adds entries to it.
     */
    public Map<Integer, View> viewCache14;
    
    public ViewCacheFragment() {
        this.viewCache14 = new LinkedHashMap<>();
    }
    
    @Override
    public int getLayoutRes() {
        return LayoutIds.layoutMain;
    }
    
    @Override
    public void initView(Bundle savedInstanceState) {
    }
    
    @Override
    public void clearViews() {
        this.viewCache14.clear();
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass teardown, so views from the destroyed hierarchy are not kept
        // into the next view creation.
        clearViews();
    }
}
