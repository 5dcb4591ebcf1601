/*
 * Hosts a CacheSettingsFragment. onCreate sets the layout and hides the action-bar title. When the
 * container view exists, it replaces the container's contents with a new fragment, added to the
 * back stack under the fragment's simple class name. A back press finishes the activity directly.
 */
package app.activity;

import kotlin.jvm.internal.Reflection;

import app.ui.tabs.ResIdsTable2;
import app.ui.tabs.ViewIds;
import app.bmi.ui.CacheSettingsFragment;
import app.ui.base.BaseActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.LinkedHashMap;
import java.util.Map;

@Route(path = "/LIiIl1iwt/TargetManagerActivity")
public final class TargetManagerActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(ResIdsTable2.resId16);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // The transaction runs only if the container is found, so a layout without it shows no
        // fragment.
        FrameLayout container = (FrameLayout) this.findViewCached(ViewIds.fragmentContainer);
        if (container != null) {
            // The back-stack entry is named by the Kotlin simple class name of
            // CacheSettingsFragment.
            this.getSupportFragmentManager().beginTransaction().replace(ViewIds.fragmentContainer, new CacheSettingsFragment()).addToBackStack(Reflection.getOrCreateKotlinClass(CacheSettingsFragment.class).getSimpleName()).commitAllowingStateLoss();
        }

    }

    /**
     * super is not called, so the back key closes the activity rather than popping the fragment
     * entry added in onCreate.
     */
    @Override
    public void onBackPressed() {
        this.finish();
    }

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Memoizes findViewById per id. Only non-null results are stored, so missing ids are searched
     * again on each call.
     */
    public View findViewCached(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            View found = this.findViewById(id);
            if (found != null) {
                view = found;
                this.viewCache.put(id, found);
            } else {
                view = null;
            }
        }

        return view;
    }

}
