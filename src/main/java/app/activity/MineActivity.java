/*
 * Hosts a MenuFragment behind a back button. onCreate sets the layout and replaces the menu
 * container's contents with a new MenuFragment. It then wires the back button, found through a
 * per-activity view cache, to onBackPressed.
 */
package app.activity;

import kotlin.jvm.internal.Intrinsics;

import app.startup.init.StringCipher;
import app.ui.tabs.ResIdsTable2;
import app.ui.tabs.ViewIds;
import app.ui.pages.MenuFragment;
import app.ui.base.BaseActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.LinkedHashMap;
import java.util.Map;

@Route(path = "/LIiIl1iwm/MineActivity")
public final class MineActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(ResIdsTable2.resId06);
        // commitAllowingStateLoss lets the transaction proceed even after state has been saved. A
        // fresh MenuFragment is placed on every onCreate, including re-creation.
        this.getSupportFragmentManager().beginTransaction().replace(ViewIds.menuContainer, new MenuFragment()).commitAllowingStateLoss();
        FrameLayout backButton = (FrameLayout) this.findViewCached(ViewIds.backButton);
        if (backButton != null) {
            backButton.setOnClickListener((v) -> onBackClick(this, v));
        }

    }

    /**
     * Static target of the back-button lambda. The non-null check throws if the activity passed is
     * null.
     */
    public static final void onBackClick(MineActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringCipher.setExtraData("Ny5QEGd2"));
        activity.onBackPressed();
    }

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Memoizes findViewById per id. Only non-null results are cached, so ids that are not found
     * are looked up again each time.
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
