/*
 * Shows an info screen with the app's version text. After the parent's onCreate has built the
 * views, the version label is found through a per-activity view cache and filled from AppContext.
 */
package app.activity;

import app.base.context.AppContext;

import app.ui.tabs.ViewIds;
import app.ui.pages.InfoActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.LinkedHashMap;
import java.util.Map;

@Route(path = "/LIiIl1iwa/AboutActivity")
public final class AboutActivity extends InfoActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lookup runs only after super.onCreate, so the parent's views exist. If the layout
        // has no such id, the result is null and the text is skipped.
        TextView view = (TextView) this.findCachedView(ViewIds.versionLabel);
        if (view != null) {
            view.setText(AppContext.getVersionText());
        }

    }

    public Map<Integer, View> viewCache20 = new LinkedHashMap<>();

    /**
     * Memoizes findViewById by id. A hit returns the stored view; a miss searches the hierarchy
     * and stores only non-null results, so an id that is not found is searched again on every
     * call.
     */
    @Override
    public View findCachedView(int id) {
        Map<Integer, View> cache = viewCache20;
        View view = cache.get(id);
        if (view == null) {
            View found = this.findViewById(id);
            if (found != null) {
                view = found;
                viewCache20.put(id, found);
            } else {
                view = null;
            }
        }

        return view;
    }

}
