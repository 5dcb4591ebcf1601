/*
 * Shows a fixed layout whose back button, when present, runs the activity's normal back handling.
 */
package app.activity;

import app.main.common.tabs.LayoutIds;
import app.ui.tabs.ViewIds;
import app.startup.init.StringCipher;
import app.ui.base.BaseActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

@Route(
   path = "/LIiIl1iwh/HealthActivity"
)
public final class HealthActivity extends BaseActivity {
   public Map<Integer, View> cachedViews = new LinkedHashMap<>();

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(LayoutIds.layoutHealth);
      // The listener is set only if the layout contains the back button view.
      ImageView backButton = (ImageView)this.findViewCached(ViewIds.backButton);
      if (backButton != null) {
         backButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
               HealthActivity.onBackClicked(HealthActivity.this, it);
            }
         });
      }

   }

   /**
    * Returns the cached view when present; otherwise it searches the layout and caches only
    * non-null results, so missing ids are retried.
    */
   public View findViewCached(int id) {
      Map<Integer, View> views = this.cachedViews;
      View view = views.get(id);
      if (view == null) {
         view = this.findViewById(id);
         if (view != null) {
            views.put(id, view);
         } else {
            view = null;
         }
      }

      return view;
   }

   public static final void onBackClicked(HealthActivity this$0, View it) {
      // Throws NullPointerException if no activity is passed, then delegates to onBackPressed, so
      // the button behaves like the system back key.
      Intrinsics.checkNotNullParameter(this$0, StringCipher.setExtraData("Ny5QEGd2"));
      this$0.onBackPressed();
   }
}
