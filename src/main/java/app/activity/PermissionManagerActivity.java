/*
 * A routed list screen that takes all its behavior from ListActivity. It only overrides
 * findViewCached with its own per-instance cache of views.
 */
package app.activity;

import app.permission.ui.ListActivity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.LinkedHashMap;
import java.util.Map;

@Route(path = "/LIiIl1iwp/PermissionManagerActivity")
public final class PermissionManagerActivity extends ListActivity {

    public Map<Integer, View> viewCache21 = new LinkedHashMap<>();

    /**
     * Only non-null findViewById results are stored, so unresolved ids are searched again on later
     * calls.
     */
    @Override
    public View findViewCached(int id) {
        Map<Integer, View> cache = this.viewCache21;
        View view = cache.get(id);
        if (view == null) {
            View found = this.findViewById(id);
            if (found != null) {
                view = found;
                this.viewCache21.put(id, found);
            } else {
                view = null;
            }
        }

        return view;
    }

}
