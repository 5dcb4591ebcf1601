/*
 * Hosts a tabbed list fragment and a detail fragment in one container, with a close button and a
 * title view in the header. onCreate puts the list in place. Choosing an item adds the detail page
 * over the hidden list and shows both header views. Choosing anything on the detail page, or
 * pressing back while the list is alone, starts the home activity. Both fragments are created
 * once, kept in fields and reused on later calls.
 */
package app.activity;

import app.analytics2.ChannelRegistry;
import app.main.common.tabs.LayoutIds;
import app.ui.tabs.ViewIds;
import PQ6.qq96.pp.p9pp.tabs.ItemDetailFragment;
import PQ6.qq96.pp.p9pp.tabs.TabFragment;
import app.startup.init.StringCipher;
import app.ui.base.BaseActivity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

@Route(
   path = "/LIiIl1iwg/GenderActivity"
)
public final class GenderActivity extends BaseActivity {
   /**
    * Created lazily by showMainFragment and reused; the item listener reads it back at selection
    * time to know which fragment to hide.
    */
   public TabFragment mainFragment;
   /**
    * Created lazily by showDetail with its listener attached once; later calls only change its
    * selected tab.
    */
   public ItemDetailFragment detailFragment;
   public Map<Integer, View> cachedViews = new LinkedHashMap<>();

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(LayoutIds.layoutGender);
      ActionBar supportActionBar = this.getSupportActionBar();
      if (supportActionBar != null) {
         supportActionBar.setDisplayShowTitleEnabled(false);
      }

      // The first back-stack entry comes from here, so onBackPressed counts one fragment while
      // only the list is shown.
      this.showMainFragment();
      this.bindClicks();
   }

   @Override
   public void onBackPressed() {
      // Counts fragments held by the manager, not back-stack entries: the list alone gives one,
      // and the list with the detail page added gives two.
      int fragmentsNumber = this.getSupportFragmentManager().getFragments().size();
      if (fragmentsNumber > 1) {
         // Popping the detail entry removes the detail fragment and shows the hidden list again,
         // so the header controls are hidden to match.
         this.getSupportFragmentManager().popBackStack();
         ImageView closeButton = (ImageView)this.findViewCached(ViewIds.closeButton);
         if (closeButton != null) {
            closeButton.setVisibility(View.GONE);
         }

         TextView titleText = (TextView)this.findViewCached(ViewIds.titleText);
         if (titleText != null) {
            titleText.setVisibility(View.GONE);
         }
      } else {
         // Popping the list's own entry would empty the container, so back from the list starts
         // the home activity instead.
         this.launchHome();
      }

   }

   public final void showMainFragment() {
      TabFragment tabFragment = this.mainFragment;
      if (tabFragment == null) {
         tabFragment = new TabFragment();
         // Opens the detail page for the chosen item and shows the header controls.
         final class OnItemChosen extends Lambda implements Function1 {
            OnItemChosen() {
               super(1);
            }

            @Override
            public Object invoke(Object value) {
               this.invoke(((Number)value).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(int it) {
               TabFragment fragment = GenderActivity.getMainFragment(GenderActivity.this);
               if (fragment != null) {
                  GenderActivity.showDetailFor(GenderActivity.this, it, fragment);
               }

               ImageView closeButton = (ImageView)GenderActivity.this.findViewCached(ViewIds.closeButton);
               if (closeButton != null) {
                  closeButton.setVisibility(View.VISIBLE);
               }

               ((TextView)GenderActivity.this.findViewCached(ViewIds.titleText)).setVisibility(View.VISIBLE);
            }
         }
         tabFragment.setOnSelectedListener(new OnItemChosen());
         this.mainFragment = tabFragment;
      }

      // replace removes whatever the container holds, and the entry is pushed under the fragment's
      // simple class name; commitAllowingStateLoss lets this run even after state is saved.
      this.getSupportFragmentManager().beginTransaction().replace(ViewIds.fragmentContainer, tabFragment, StringCipher.setExtraData("")).addToBackStack(Reflection.getOrCreateKotlinClass(TabFragment.class).getSimpleName()).commitAllowingStateLoss();
   }

   public final void bindClicks() {
      // Each header view may be missing from the layout, so its listener is set only when the
      // lookup finds it.
      ImageView closeButton = (ImageView)this.findViewCached(ViewIds.closeButton);
      if (closeButton != null) {
         closeButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
               GenderActivity.onCloseClicked(GenderActivity.this, it);
            }
         });
      }

      TextView titleText = (TextView)this.findViewCached(ViewIds.titleText);
      if (titleText != null) {
         titleText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
               GenderActivity.onHomeClicked(GenderActivity.this, it);
            }
         });
      }

   }

   public final void launchHome() {
      Intent intent = new Intent();
      Class<?> homeClass = ChannelRegistry.getWpChannel().getMainActivityClass();
      ComponentName component = new ComponentName(this.getPackageName(), homeClass.getName());
      intent.setComponent(component);
      // resolveActivity returns null when nothing matches the component, so the intent is started
      // only when it resolves, avoiding ActivityNotFoundException.
      if (intent.resolveActivity(this.getPackageManager()) != null) {
         this.startActivity(intent);
      }

   }

   public final void showDetail(int selectedTab, TabFragment main) {
      ItemDetailFragment detail = this.detailFragment;
      if (detail == null) {
         detail = new ItemDetailFragment();
         // Any choice on the detail page leads back home.
         final class OnDetailChosen extends Lambda implements Function1 {
            OnDetailChosen() {
               super(1);
            }

            @Override
            public Object invoke(Object value) {
               this.invoke(((Number)value).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(int it) {
               GenderActivity.onHomeRequested(GenderActivity.this);
            }
         }
         detail.setOnSelectedListener(new OnDetailChosen());
         this.detailFragment = detail;
      }

      // Set on every call, including reuse, so the detail page reflects the latest choice.
      detail.setSelectedTab(selectedTab);

      // add keeps the list in the container but hidden, so its view and state survive; popping
      // this entry reverses both the add and the hide.
      this.getSupportFragmentManager().beginTransaction().add(ViewIds.fragmentContainer, detail, StringCipher.setExtraData("")).hide(main).addToBackStack(Reflection.getOrCreateKotlinClass(ItemDetailFragment.class).getSimpleName()).commitAllowingStateLoss();
   }

   public static final TabFragment getMainFragment(GenderActivity this$0) {
      return this$0.mainFragment;
   }

   public static final void onCloseClicked(GenderActivity this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, StringCipher.setExtraData(""));
      // Pops the top entry and hides the close button; the title view keeps its current
      // visibility.
      this$0.getSupportFragmentManager().popBackStack();
      ImageView closeButton = (ImageView)this$0.findViewCached(ViewIds.closeButton);
      if (closeButton != null) {
         closeButton.setVisibility(View.GONE);
      }

   }

   public static final void showDetailFor(GenderActivity this$0, int it, TabFragment mainFragment) {
      this$0.showDetail(it, mainFragment);
   }

   public static final void onHomeRequested(GenderActivity this$0) {
      this$0.launchHome();
   }

   public static final void onHomeClicked(GenderActivity this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, StringCipher.setExtraData(""));
      // Looks up a fragment through the same StringCipher call that tags both transactions, and
      // goes home only when one is found.
      Fragment fragment = this$0.getSupportFragmentManager().findFragmentByTag(StringCipher.setExtraData(""));
      if (fragment != null) {
         this$0.launchHome();
      }

   }

   public View findViewCached(int id) {
      Map<Integer, View> views = this.cachedViews;
      View view = views.get(id);
      // On a miss it searches the layout and stores the result only when found, so a missing id is
      // searched again on the next call.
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
}
