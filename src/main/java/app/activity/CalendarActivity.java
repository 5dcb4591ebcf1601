/*
 * Registers a screen reachable through the router that, once the base activity has run its own
 * setup, shows a single fixed layout from the resource table.
 */
package app.activity;

import app.ui.base.BaseActivity;
import app.ui.tabs.ResIdsTable2;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.LinkedHashMap;

@Route(path = "/LIiIl1iwc/CalendarActivity")
public final class CalendarActivity extends BaseActivity {
    public CalendarActivity() {
        new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResIdsTable2.resId01);
    }

}
