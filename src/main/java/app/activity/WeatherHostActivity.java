/*
 * Tab host activity that takes its tabs from a TabProvider unless setTabConfig replaces it. On
 * each creation it registers a callback with WeatherTemplateManager, and that callback's home
 * request brings this activity back to the front of its task.
 */
package app.activity;

import app.ui.tabs.BaseTabActivity;
import app.ui.tabs.TabConfig;
import app.startup.init.StringCipher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import org.brilaria.leblanc.weather.WeatherTemplateManager;

@Route(
   path = ""
)
public final class WeatherHostActivity extends BaseTabActivity implements TabBar.OnTabSelectedListener {
   public TabConfig tabProvider;

   public WeatherHostActivity() {
      this.tabProvider = new TabProvider();
      // view cache that is allocated but never kept
      new LinkedHashMap<>();
   }

   @Override
   public TabConfig getTabConfig() {
      return this.tabProvider;
   }

   @Override
   public void setTabConfig(TabConfig value) {
      this.tabProvider = value;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      WeatherTemplateManager.INSTANCE.init(new WeatherTemplateManager.InteractiveInterface() {
         @Override
         public void toHome(Context context) {
            Intrinsics.checkNotNullParameter(context, StringCipher.setExtraData(""));

            try {
               Intent intent = new Intent(context, WeatherHostActivity.class);
               // CLEAR_TOP finishes activities above an existing instance in the task instead of
               // stacking a second copy.
               intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
               // Any exception from starting is caught and ignored, so a failed home request
               // leaves the screen unchanged.
               WeatherHostActivity.this.startActivity(intent);
            } catch (Exception e) {
            }

         }
      });
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      Intrinsics.checkNotNullParameter(outState, StringCipher.setExtraData(""));
      super.onSaveInstanceState(outState);
      // Runs after super, so a value that super saved under the same key would be replaced by
      // null.
      outState.putParcelable(StringCipher.setExtraData(""), null);
   }
}
