/*
 * Inflates a fixed layout on creation and adds no behaviour beyond what its base activity
 * supplies.
 */
package app.activity;

import app.main.common.tabs.LayoutIds;
import app.ui.base.BaseActivity;

import android.os.Bundle;

import java.util.LinkedHashMap;

public final class PlainActivity extends BaseActivity {
   public PlainActivity() {
      // view cache that is allocated but never kept
      new LinkedHashMap<>();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(LayoutIds.layoutPlain);
   }
}
