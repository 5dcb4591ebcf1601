/*
 * Shows one city's weather in a collapsing header above a list of cards, and fetches and applies
 * that weather. In onResume, triggerLoad runs after a 300 ms delay and calls startCityRefresh.
 * When a cityInfo is known, startCityRefresh requests weather for that city on a background task;
 * otherwise it requests weather by device location. A "MT_Located" bus message also starts the
 * location path when the shown city has id "0". The store answers through onSuccess or onFailure.
 * onSuccess hands the bean to CityLoader, which looks up the city code on the disk IO executor and
 * then posts the header card update and the card adapter update to the main thread. AppBarLayout
 * offsets drive header alpha and content visibility through the callback.
 */
package app.weather.content;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.List;
import java.util.concurrent.Callable;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.app.location.db.CloudWeatherDataBase;
import org.brilaria.leblanc.weather.core.bean.City;
import org.brilaria.leblanc.weather.core.bean.WeatherCityInfo;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;
import org.brilaria.leblanc.weather.core.exception.ServerException;
import org.brilaria.leblanc.weather.core.interfaces.IDataSource;
import org.brilaria.leblanc.weather.core.ui.adapter.viewholder.impl.MyLinearLayoutManager;
import org.brilaria.leblanc.weather.core.ui.main.WeatherMainActivity;
import org.brilaria.leblanc.weather.core.utils.WeatherUtil;
import org.brilaria.leblanc.weather.core.view.WeatherRecycleView;

import app.weather.ui.today.card.TodayWeatherCard;
import app.weather.city.ModuleManager;
import app.weather.city.location.LocationHelper;
import app.weather.core.feature.main.home.adapter.WeatherCardAdapter;
import app.weather.core.feature.main.home.adapter.holder.RecyclableCardHolder;
import app.weather.sdk.core.ui.controller.WeatherContentCallback;
import app.weather.sdk.core.ui.message.MessageBus;
import app.weather.sdk.core.ui.message.MessageListener;
import app.ui.statusbar.AnalyticsTracker;
import app.ui.statusbar.utils.DeviceUtils;
import app.common.prefs.PreferenceHelper;
import app.base.context.AppContext;
import bolts.Task;

public class WeatherContentFragment extends BaseFragment
        implements MessageListener, AppBarLayout.OnOffsetChangedListener, IDataSource.InnerGetWeatherCallback {
    /**
     * While true, the next onScrolled event records the visible items and then clears this flag.
     * It starts true, so the first scroll of the list is recorded.
     */
    public boolean pendingScrollReport = true;
    /**
     * Host that receives results, header visibility and alpha. onDestroyView sets it to null, so
     * most uses here check it first. updateHeaderAlpha and dispatchScrollPercent do not check it;
     * they are reached only from onOffsetChanged after its own null check.
     */
    @Nullable
    public WeatherContentCallback contentCallback;
    public CoordinatorLayout coordinatorLayout;
    public WeatherRecycleView recyclerView;
    /**
     * Card bound to the root view that shows the current weather. Its marquee is paused in onStop
     * and resumed in onResume.
     */
    public TodayWeatherCard adController;
    public WeatherCardAdapter adapter;
    /**
     * Set true by onSuccess and false by onFailure. onResume passes it to onHeaderVisibility.
     */
    public boolean requestInFlight = false;

    /**
     * Last header opacity: 1 near full expansion, 0 when fully collapsed, and computed by
     * updateHeaderAlpha in between.
     */
    public float headerAlpha;

    /**
     * Reset to true on each onCreateView call; in this class it is otherwise only read by the
     * onResume debug log.
     */
    public boolean preloadNativeAd = true;
    public CollapsingToolbarLayout collapsingToolbar;
    public AppBarLayout appBarLayout;
    public ImageView backgroundImage;
    public ListSpacingDecoration itemDecoration;
    /**
     * Holds the located ad code as text. CityLoader parses it when the city info has a code_coun
     * of 0.
     */
    public String cityIdArg = "";
    public WeatherCityInfo cityInfo;
    /**
     * Inflated root, kept and returned again by onCreateView while recyclerView is still set.
     */
    public View rootView4;
    /**
     * City found by CityLoader, cached so the database lookup runs once. onDestroyView clears it.
     */
    public City city = null;
    /**
     * Constant false, so every DEBUG2 log block is skipped.
     */
    public static final Boolean DEBUG2 = false;
    /**
     * Set by startCityRefresh and passed to onWeatherRefreshed. It is cleared there only when a
     * callback exists, so the first success after a refresh reports true.
     */
    public boolean refreshPending;

    /**
     * Runs on the disk IO executor. From that background thread it reads cityIdArg and cityInfo
     * and writes fragment.city, then posts the view updates to the main thread.
     */
    private static class CityLoader implements Runnable {
        private final WeatherContentFragment fragment;
        private final WeatherResultBean bean;
        private final String cityId;

        CityLoader(WeatherContentFragment fragment, WeatherResultBean bean, String cityId) {
            this.fragment = fragment;
            this.bean = bean;
            this.cityId = cityId;

        }

        @Override
        public void run() {
            // Without the card or the city info, only the adapter update below is posted.
            if (fragment.adController != null && fragment.cityInfo != null) {

                long code_coun = fragment.cityInfo.getCityInfo().getCode_coun();
                // Stays 0 when no City can be found, and 0 is what gets written into the bean.
                long cityCode = 0;
                // Fall back to the located ad code when the city has none
                if (code_coun == 0 && !TextUtils.isEmpty(fragment.cityIdArg)) {
                    // A non-numeric ad code prints the stack trace and leaves code_coun at 0.
                    try {
                        code_coun = Long.parseLong(fragment.cityIdArg);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // Looks the city up only while none is cached. A database exception leaves city
                // null, so the next run tries again.
                if (fragment.city == null) {
                    try {
                        fragment.city = CloudWeatherDataBase.getInstance().getSearchCityDao().getCityByAdCode(code_coun);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (fragment.city != null) {
                    cityCode = fragment.city.getCode_city();
                }
                // Writes the code into the shared weather bean before either main-thread update
                // reads it.
                bean.getWeather().setCityCode(cityCode);
                if (DEBUG2) {
                    Log.d("WeatherContentFragment", "onSuccess: cityCode : " + cityCode);
                    Log.d("WeatherContentFragment", "onSuccess: code_coun : " + code_coun);
                }
                // Both updates are posted to the same main looper. The card update is posted
                // first, so it runs before the adapter update.
                ArchTaskExecutor.getInstance().postToMainThread(new MainThreadCardUpdater(this));
            }
            // Posted whether or not the check above passed. MainThreadDataUpdater repeats its own
            // null checks.
            ArchTaskExecutor.getInstance().postToMainThread(new MainThreadDataUpdater(this));
        }

        private static class MainThreadCardUpdater implements Runnable {
            private final CityLoader loader;

            MainThreadCardUpdater(CityLoader loader) {
                this.loader = loader;
            }

            @Override
            public void run() {
                // Reached only when CityLoader saw adController and cityInfo as non-null. It reads
                // both fields again here on the main thread.
                loader.fragment.adController.updateWeather(loader.bean, loader.cityId, loader.fragment.cityInfo.getCityInfo().getName());
            }
        }

        private static class MainThreadDataUpdater implements Runnable {
            private final CityLoader loader;

            MainThreadDataUpdater(CityLoader loader) {
                this.loader = loader;
            }

            @Override
            public void run() {
                // Checked again because onDestroyView or a new refresh can change these fields
                // between posting and running.
                if (loader.fragment.adapter != null && loader.fragment.cityInfo != null) {
                    loader.fragment.adapter.setWeatherData(loader.bean, loader.cityId, loader.fragment.cityInfo.getCityInfo().getName());
                }
            }
        }
    }
    /**
     * Gives each item a bottom gap of spacing pixels. The last adapter item is a special case.
     */
    public static class ListSpacingDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        public ListSpacingDecoration(int spacing) {
            super();
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
            // Default for every item. Only the last position below can change it.
            rect.bottom = spacing;

            // The last item gets no bottom spacing when the card list contains type 18
            int childPosition = parent.getChildPosition(view);
            int childAdapterPosition = parent.getChildAdapterPosition(view);
            // Index of the last adapter item. For 6 items this is 5, and only the view at position
            // 5 takes the branch below.
            int count = parent.getAdapter().getItemCount() - 1;
            // Casts the adapter to WeatherCardAdapter, the type onCreateView installs. With 6
            // items, position 5 gets all-zero offsets if the types contain 18, and bottom =
            // spacing otherwise.
            List<Integer> positions = ((WeatherCardAdapter) (parent.getAdapter())).getCardTypes();
            if (childAdapterPosition == count) {
                if (positions != null && positions.contains(18)) {
                    rect.set(0, 0, 0, 0);
                } else {
                    rect.set(0, 0, 0, spacing);
                }
            }
        }
    }
    public boolean hasShownFiveItems = false;
    public boolean hasShownFourItems = false;
    public boolean skipFirstVisibleCheck = false;
  /**
   * On each scroll state change, looks at the last item. If that item is tagged "webtag" and its
   * top has gone above the list, the list jumps to it and scrolling is turned off. The back-top
   * click turns scrolling on again.
   */
  public RecyclerView.OnScrollListener scrollListener =  new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Cast relies on onCreateView installing a MyLinearLayoutManager.
            MyLinearLayoutManager layoutManager = (MyLinearLayoutManager) recyclerView.getLayoutManager();
            boolean isLinearLayoutManager = layoutManager instanceof LinearLayoutManager;
            if(isLinearLayoutManager) {

                // With an empty adapter this is 0. Since no view is laid out, the lookup finds
                // nothing and no snap happens.
                int lastPosition = recyclerView.getAdapter().getItemCount() > 0 ?
                        recyclerView.getAdapter().getItemCount() - 1 : 0;
                View lastView = layoutManager.findViewByPosition(lastPosition);

                // Snap to the web card at the end once its top has scrolled out of view
                if(lastView!=null&&lastView.getTop() < 0 && "webtag".equals(lastView.getTag())){
                    getRecyclerView(WeatherContentFragment.this).scrollToPosition(lastPosition);
                    layoutManager.setScrollEnabled(false);
                }

            }
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    if (isLinearLayoutManager) {
                        layoutManager.findLastVisibleItemPosition();
                        layoutManager.findFirstVisibleItemPosition();
                    }
                    break;
            }
        }
    };

    /**
     * Static helpers let the nested and anonymous classes reach these fields. The setters return
     * the value they stored.
     */
    public static City setCity(WeatherContentFragment weatherContentFragment, City city) {
        weatherContentFragment.city = city;
        return city;
    }

    public static boolean isPendingScrollReport(WeatherContentFragment weatherContentFragment) {
        return weatherContentFragment.pendingScrollReport;
    }

    public static boolean setPendingScrollReport(WeatherContentFragment weatherContentFragment, boolean pendingScrollReport) {
        weatherContentFragment.pendingScrollReport = pendingScrollReport;
        return pendingScrollReport;
    }

    public static WeatherContentCallback getContentCallback(WeatherContentFragment weatherContentFragment) {
        return weatherContentFragment.contentCallback;
    }

    public static WeatherRecycleView getRecyclerView(WeatherContentFragment weatherContentFragment) {
        return weatherContentFragment.recyclerView;
    }

    /**
     * Entry used by the delayed runnable that onResume posts.
     */
    public static void triggerLoad(WeatherContentFragment weatherContentFragment) {
        weatherContentFragment.startCityRefresh();
    }

    /**
     * Sets the collapsing toolbar height straight away, from WeatherUtil.headerHeight or an
     * estimate. After the post, it replaces that height with the root height minus 172 dp and
     * stores the result back into the shared WeatherUtil.headerHeight. Example at 3x density on a
     * 2000 px screen: the estimate is 2000 − 585 = 1415 px; if the root then measures 1900 px, the
     * height becomes 1900 − 516 = 1384 px.
     */
    public final void updateHeaderHeight() {
        // Does nothing until onCreateView has inflated the root.
        if (rootView4 != null) {
            int height = WeatherUtil.headerHeight;
            // AppBarLayout.LayoutParams extends LinearLayout.LayoutParams, so the casts below fit
            // this variable.
            LinearLayout.LayoutParams layoutParams;
            if (height != 0) {
                layoutParams = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
            } else {
                // No measured height yet: estimate it from the screen height
                float estimatedHeight = getResources().getDisplayMetrics().heightPixels -
                        DeviceUtils.dpToPx(AppContext.getContext(), 195);
                layoutParams = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
                height = (int) estimatedHeight;
            }
            layoutParams.height = height;
            // Deferred to a later main-thread pass, when rootView4 is expected to have a measured
            // height.
            rootView4.post(new Runnable() {
                @Override
                public void run() {
                    if(DEBUG2) {
                        Log.d("WeatherContentFragment", "changeAppLayoutHeight: view heightDp " + rootView4.getHeight());
                    }
                    ((AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams()).height =
                            WeatherUtil.headerHeight = rootView4.getHeight() - DeviceUtils.dpToPx(AppContext.getContext(), 172);
                    if (contentCallback != null) {
                        // Reports how much taller the header is than the background image.
                        contentCallback.onWeatherStateChanged(WeatherUtil.headerHeight - backgroundImage.getHeight());
                    }
                }
            });
        }
    }


    /**
     * Alpha falls five times faster than the collapse fraction. With a range of 600, an offset of
     * −60 gives 1 − 300/600 = 0.5, and −120 gives 0. From onOffsetChanged offsets are below −100,
     * so −150 gives −0.25. The value is passed on without clamping.
     */
    public final void updateHeaderAlpha(int verticalOffset, AppBarLayout appBarLayout) {
         headerAlpha = (1 - Math.abs(verticalOffset) * 5 * 1.0f / (appBarLayout.getTotalScrollRange() * 1.0f));

        contentCallback.updateWarnAlpha(headerAlpha);
    }

    public void setContentCallback(WeatherContentCallback callback) {
        this.contentCallback = callback;
    }

    /**
     * The first call after onCreateView only sets skipFirstVisibleCheck and returns. Later calls
     * run only while the list is visible on screen. They read the visible range and latch
     * hasShownFourItems or hasShownFiveItems once the last visible index reaches 4 or 5.
     */
    public final void recordVisibleItems(RecyclerView recyclerView) {
        if (!skipFirstVisibleCheck) {
            skipFirstVisibleCheck = true;
            return;
        }

        if (recyclerView != null && recyclerView.getVisibility() == View.VISIBLE && recyclerView.isShown()
                && recyclerView.getGlobalVisibleRect(new Rect())) {
            try {
                // Stays {0, 0} for layout managers not matched below, which sets neither flag.
                int[] range = new int[2];
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    range = getVisibleRange((LinearLayoutManager) layoutManager);
                } else if (layoutManager instanceof GridLayoutManager) {
                    range = getVisibleRange((GridLayoutManager) layoutManager);
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    range = getVisibleRange((StaggeredGridLayoutManager) layoutManager);
                }

                if (range == null || range.length < 2) {
                    return;
                }

                if(DEBUG2) {
                    Log.i("WeatherContentFragment", "getVisibleViews range[1] = " + range[1]);
                }
                // A last visible index of 4 sets only the four-item flag; an index of 5 sets both.
                // Once set, the flags stay set until the next onCreateView.
                if (!hasShownFiveItems && range[1] >= 5) {
                    hasShownFiveItems = true;
                }

                if (!hasShownFourItems && range[1] >= 4) {
                    hasShownFourItems = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Adds a second scroll listener, but only if the list is visible when this is called. It
     * records items when scrolling goes idle, and on the first onScrolled event while
     * pendingScrollReport is set.
     */
    public final void attachScrollListener(RecyclerView recyclerView) {
        if (recyclerView != null && recyclerView.getVisibility() == View.VISIBLE) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if(DEBUG2) {
                        Log.i("WeatherContentFragment", "onScrollStateChanged\uff1a--> recordViewShowCount = " + newState);
                    }
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        recordVisibleItems(recyclerView);
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (isPendingScrollReport(WeatherContentFragment.this)) {
                        recordVisibleItems(recyclerView);
                        // Clearing the flag limits onScrolled to a single recording, so later
                        // recordings come only from idle states.
                        pendingScrollReport = false;
                    }
                }
            });
            // Replaces any earlier recycler listener with one that does nothing.
            recyclerView.setRecyclerListener(new RecyclerView.RecyclerListener() {
                @Override
                public void onViewRecycled(RecyclerView.ViewHolder holder) {
                }
            });
        }
    }


    /**
     * Splits offsets into three bands. From −100 to 0 the header counts as expanded: content
     * shown, alpha 1. At or beyond the total range it is collapsed: content hidden, alpha 0. In
     * between, the helpers compute alpha and slide. The early return keeps the alpha set by
     * updateHeaderAlpha.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        if (contentCallback == null) {
            return;
        }
        float alpha;
        // With a range of 600: −50 is expanded; −600 is collapsed; −300 gives alpha 1 − 1500/600 =
        // −1.5 and slide 0.5.
        if (offset >= -100 && offset <= 0) {
            contentCallback.showContent();
            recyclerView.setHeaderExpanded(true);
            alpha = 1.0f;
        } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
            contentCallback.hideContent();
            recyclerView.setHeaderExpanded(false);
            alpha = 0f;
        } else {
            updateHeaderAlpha(offset, appBarLayout);

            dispatchScrollPercent(offset, appBarLayout);
            return;
        }
        headerAlpha = alpha;
    }
    /**
     * Sends 1 minus the collapsed fraction, so −150 of 600 sends 0.75. This is reached only when
     * |offset| is over 100 and below the range, so the divisor is above 100.
     */
    public final void dispatchScrollPercent(int offset, AppBarLayout appBarLayout) {
        final float onAppBarLayoutScrollPercent = Math.abs(offset) * 1.0F / (appBarLayout.getTotalScrollRange() * 1.0F);
        if (DEBUG2) {
            Log.d("WeatherContentFragment", appBarLayout.getTotalScrollRange() + "onOffsetChanged: " + offset + "   onAppBarLayoutScrollPercent"
                    + onAppBarLayoutScrollPercent);
        }
        contentCallback.onSlideOffset(1 - onAppBarLayoutScrollPercent);
    }

    @Override
    public void onMessageEvent(String type, Object obj) {
        switch (type) {
            // The only message type handled; all others are ignored.
            case "MT_Located": {
                if (DEBUG2){
                    Log.d("WeatherContentFragment", " onMessage MsgType.MT_Located=");
                }
                if (cityInfo == null && contentCallback != null) {
                    // Takes the host's current city if this fragment has none yet.
                    this.cityInfo = contentCallback.getCurrentCityInfo();
                }
                // Refresh only when the current city is the located one
                if (cityInfo != null && cityInfo.getCityInfo() != null
                        && "0".equals(cityInfo.getCityInfo().getId())) {
                    // Forces the store to fetch again instead of reusing its cached result.
                    refreshByLocation(true);
                }
                break;
            }
            default:
                break;
        }
    }

    @SuppressLint("RestrictedApi")
    public final void loadCityAsync(WeatherResultBean bean, final String cityId) {
        // ArchTaskExecutor is a restricted API, hence the annotation on this method.
        ArchTaskExecutor.getInstance().executeOnDiskIO(new CityLoader(this, bean, cityId));
    }

    /**
     * Tells the host the city changed to null, meaning location mode, and reads the helper's
     * location. It then asks the store for weather by coordinates, ad code and address, with this
     * fragment as the callback that gets onSuccess or onFailure.
     */
    public final void refreshByLocation(boolean forceUpdate) {

        if (contentCallback != null) {
            contentCallback.onCityChanged(null);
        }
        final LocationHelper.LocationInfo point = LocationHelper.getInstance().getLocation();
        if (DEBUG2) {
            Log.d("WeatherContentFragment", "refreshByLocation point.latitude =" + point.latitude +
                    "point.longitude = " + point.longitude + " forceUpdate =" + forceUpdate + " point.adCode = " + point.adCode);
        }

        if (null == point) {
            if (contentCallback != null) {
                contentCallback.onWeatherFailed(-1);
            }
            return;
        }
        // Coordinates of 0, 0 are treated as no location yet.
        if (point.latitude == 0 && point.longitude == 0) {
            // No valid location yet: report failure and start locating again
            if (contentCallback != null) {
                contentCallback.onWeatherFailed(-1);
            }
            LocationHelper.getInstance().requestLocation();
            return;
        }
        if (null != point.adCode) {
            // Kept so CityLoader can fall back to this code when the city info has no code_coun.
            cityIdArg = point.adCode;
        }
        final long currentTime = System.currentTimeMillis();
        // A non-empty adCode is parsed as a long; an empty one passes 0.
        ModuleManager.getStore().requestWeatherByLocation(point.longitude, point.latitude, this, forceUpdate,
                !TextUtils.isEmpty(point.adCode) ? Long.parseLong(point.adCode) : 0, point.address);
    }
    public final int[] getVisibleRange(GridLayoutManager layoutManager) {
        // Both methods give −1 (RecyclerView.NO_POSITION) when no item is visible.
        int firstVisibleItems = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItems = layoutManager.findLastVisibleItemPosition();
        return new int[]{firstVisibleItems, lastVisibleItems};
    }
    public final int[] getVisibleRange(LinearLayoutManager layoutManager) {
        int firstVisibleItems = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItems = layoutManager.findLastVisibleItemPosition();
        return new int[]{firstVisibleItems, lastVisibleItems};
    }
    public final int[] getVisibleRange(StaggeredGridLayoutManager layoutManager) {
        // Reads one first and one last position per span, then merges them into a single range.
        int[] firstItems = new int[layoutManager.getSpanCount()];
        int[] lastItems = new int[layoutManager.getSpanCount()];
        layoutManager.findFirstVisibleItemPositions(firstItems);
        layoutManager.findLastVisibleItemPositions(lastItems);
        return mergeRanges(firstItems, lastItems);
    }
    // Smallest first position and largest last position over all spans
    public final int[] mergeRanges(int[] starts, int[] ends) {
        // Example: starts {3, 1, 2} and ends {7, 9, 8} give {1, 9}. The indices track the chosen
        // spans, and returning through them gives the same values as start and end.
        int startIndex = 0;
        int endIndex = 0;

        int start = starts[startIndex];
        int end = ends[endIndex];
        for (int i = 1; i < starts.length; i++) {
            if (start > starts[i]) {
                start = starts[i];
                startIndex = i;
            }
        }
        for (int i = 1; i < ends.length; i++) {
            if (end < ends[i]) {
                end = ends[i];
                endIndex = i;
            }
        }
        return new int[]{starts[startIndex], ends[endIndex]};
    }
    public final void loadCityData() {
        // Tells the host which city is shown before the request starts.
        if (contentCallback != null) {
            contentCallback.onCityChanged(cityInfo);
        }
        final long currentTime = System.currentTimeMillis();
        Task.callInBackground(new Callable<Object>() {
            @Override
            public Object call() {
                // cityInfo is read again on the background thread, so a null at that point skips
                // the request.
                if(cityInfo!=null){
                    // The store answers through onSuccess or onFailure on this fragment.
                    ModuleManager.getStore().requestWeather(cityInfo.getCityInfo(), WeatherContentFragment.this);
                }
                return null;
            }
        });
    }

    public final void startCityRefresh(){
        if (contentCallback == null) {
            // With no host, cityInfo keeps whatever value it already held.
            Bundle arguments = getArguments();
            if (arguments != null) {
                int position = arguments.getInt("position");
            }
        } else {
            cityInfo = contentCallback.getCurrentCityInfo();
        }

        // Lets the next onSuccess tell the host that this refresh caused it.
        refreshPending = true;
        if (cityInfo != null) {

            loadCityData();
        } else {
            // With no city known, weather is loaded by location, without forcing a fresh fetch.
            refreshWithoutForce();
        }
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(DEBUG2) {
            Log.d("WeatherContentFragment", " onViewCreated");
        }


    }

    public final void refreshWithoutForce() {
        refreshByLocation(false);
    }
    /**
     * The inflated view is kept in rootView4 and returned again on later calls; it is built again once
     * onDestroyView has taken its views apart.
     * Registration with MessageBus is undone in onDestroy, not in onDestroyView.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registers on every call, including calls that return the kept view.
        MessageBus.getInstance().register(this);
        if(DEBUG2) {
            Log.d("WeatherContentFragment", " onCreateView");
        }

        // Resets the per-view tracking, so item visibility and the first-check skip start over for
        // each view.
        hasShownFourItems = false;
        hasShownFiveItems = false;
        preloadNativeAd = true;
        skipFirstVisibleCheck = false;
        if (rootView4 == null || recyclerView == null) {
            rootView4 = inflater.inflate(R.layout.leblanc_weather_fragment_weather_report_content, container, false);

            View view = rootView4.findViewById(R.id.cl_weather_content_rootView);
            if (view instanceof CoordinatorLayout) {
                coordinatorLayout = (CoordinatorLayout) view;
            }
            recyclerView = rootView4.findViewById(R.id.weather_content_bottom_rv);
            appBarLayout = rootView4.findViewById(R.id.abl_app_bar_layout);
            backgroundImage = rootView4.findViewById(R.id.iv_weather_bg);
            // This manager is also captured by the back-top listener below, which turns scrolling
            // back on through it.
            MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHeaderExpanded(true);
            // onDestroyView sets itemDecoration to null, so each rebuilt view gets a new
            // decoration.
            if (itemDecoration == null) {
                itemDecoration = new ListSpacingDecoration(
                        DeviceUtils.dpToPx(AppContext.getContext(), 10));
            }
            recyclerView.addItemDecoration(itemDecoration);
            // The fragment listens for offsets itself through onOffsetChanged.
            appBarLayout.addOnOffsetChangedListener(this);
            if (adapter == null) {
                adapter = new WeatherCardAdapter();
            }
            recyclerView.setAdapter(adapter);
            collapsingToolbar = rootView4.findViewById(R.id.ctl_appbar_inner_container);
            // Must follow the collapsingToolbar lookup, because updateHeaderHeight reads its
            // layout params.
            updateHeaderHeight();
            if (adController == null) {
                // Created once per fragment instance; onDestroyView does not clear it.
                adController = new TodayWeatherCard(rootView4);
            }
            recyclerView.setOnClickListener(null);
            // Adds the snap listener here; attachScrollListener adds the visibility-recording
            // listener.
            recyclerView.addOnScrollListener(scrollListener);

            attachScrollListener(recyclerView);

            adapter.setOnBackTopClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Undoes the scroll lock set by scrollListener before scrolling smoothly to
                    // the top.
                    layoutManager.setScrollEnabled(true);
                    getRecyclerView(WeatherContentFragment.this).smoothScrollToPosition(0);
                }
            });
        }
        return rootView4;

    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on the list after a 300 ms delay, so the refresh starts slightly after the fragment
        // resumes.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                triggerLoad(WeatherContentFragment.this);
            }
        }, 300);
        if(DEBUG2) {
            Log.d("WeatherContentFragment", " onResume isPreloadNativeAd= " + preloadNativeAd);
        }
        if (cityInfo != null) {
            // Shares the current city with the two bus listeners registered under these names.
            MessageBus.getInstance().send("WeatherAirFragment", cityInfo);
            MessageBus.getInstance().send("WeatherFifthFragment", cityInfo);

        }

        if(adController != null && cityInfo != null) {

            adController.resumeMarquee();
        }
        if(contentCallback != null) {
            // Restores the header using the outcome of the last request and the last alpha.
            contentCallback.onHeaderVisibility(requestInFlight, headerAlpha);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if(contentCallback != null) {
            // Hides the header while paused and keeps the current alpha.
            contentCallback.onHeaderVisibility(false, headerAlpha);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if(adController != null&& cityInfo != null) {
            adController.pauseMarquee();
        }

    }

    /**
     * Releases visible card holders, plus one pooled holder each for view types 13 and 15. It then
     * detaches listeners, empties the view groups, removes this fragment from the host's child
     * fragment manager and drops references, so the next onCreateView inflates again.
     */
    @Override
    public void onDestroyView() {
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if(layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int firstVisibleItemPos = linearLayoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPos = linearLayoutManager.findLastVisibleItemPosition();
                // Release every visible card holder
                for (int i = firstVisibleItemPos; i <= lastVisibleItemPos; i++) {
                    RecyclerView.ViewHolder recycleViewHolder = recyclerView.findViewHolderForLayoutPosition(i);
                    if(recycleViewHolder instanceof RecyclableCardHolder) {
                        ((RecyclableCardHolder)recycleViewHolder).release();
                    }
                }
                // With a cache size of 0, cached holders move into the recycled pool, where the
                // lookups below can find them.
                recyclerView.setItemViewCacheSize(0);
                RecyclerView.RecycledViewPool pool = recyclerView.getRecycledViewPool();
                // getRecycledView removes and returns one holder of the given type, or null when
                // the pool holds none.
                RecyclerView.ViewHolder adViewHolder = pool.getRecycledView(13);
                if(adViewHolder instanceof RecyclableCardHolder) {
                    ((RecyclableCardHolder) adViewHolder).release();
                }

                RecyclerView.ViewHolder sixTimesForecastViewHolder = pool.getRecycledView(15);
                if(sixTimesForecastViewHolder instanceof RecyclableCardHolder) {
                    ((RecyclableCardHolder) sixTimesForecastViewHolder).release();
                }
            }
        }

        if (appBarLayout != null) {
            appBarLayout.removeOnOffsetChangedListener(this);
            appBarLayout = null;
        }
        if (recyclerView != null) {
            if(itemDecoration != null) {
                recyclerView.removeItemDecoration(itemDecoration);
                itemDecoration = null;
            }
            recyclerView.removeOnScrollListener(scrollListener);
            // Empties the whole parent of the list, not only the list itself.
            ViewGroup parent = (ViewGroup)recyclerView.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            recyclerView = null;
        }

        if (coordinatorLayout != null) {
            // Calls the detach hook directly before taking the layout out of its parent.
            coordinatorLayout.onDetachedFromWindow();
            ViewGroup parent = (ViewGroup)coordinatorLayout.getParent();
            if (parent != null) {
                parent.removeView(coordinatorLayout);
            }
            coordinatorLayout = null;
        } else {
            ((ViewGroup)rootView4).removeAllViews();
        }

        // Casts the host to WeatherReportFragment and removes this fragment, allowing state loss.
        // Clearing the callback makes later results skip every host update.
        if(contentCallback != null) {
            ((WeatherReportFragment)contentCallback).getChildFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            contentCallback = null;
        }

        if(adapter != null) {
            // Drops the back-top listener, which holds the old layout manager.
            adapter.setOnBackTopClickListener(null);
        }

        if(city != null) {
            city = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        MessageBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onSuccess(final WeatherResultBean bean, final String id, int code) {
        // Passed to onHeaderVisibility on the next onResume.
        requestInFlight = true;
        final long currentTime = System.currentTimeMillis();

        String cityName = null != cityInfo && null != cityInfo.getCityInfo() ? cityInfo.getCityInfo().getName() : "";
        if (bean != null && bean.getWeather() != null && bean.getWeather().getCurrent() != null) {
            bean.getWeather().getCurrent().getCode();
        }


        if (DEBUG2) {
            long code_coun = cityInfo.getCityInfo().getCode_coun();
            Log.d("WeatherContentFragment", "cityId = " + id + " call back");
            Log.d("WeatherContentFragment", "citycode_counId = " + code_coun );
        }

        if (this.contentCallback != null) {
            this.contentCallback.getHeaderMode();
        } else {
            // With no host, 0 is stored under key_red_packet_num.
            PreferenceHelper.putInt(AppContext.getContext(), "sharepre_weather", "key_red_packet_num",
                    0);
        }
        int warningCount = cityInfo == null ? 0 : bean.getWeather().getWarn() == null ? 0 : bean.getWeather().getWarn().size();
        // Results that arrive after detachment, while the activity is finishing or destroyed, or
        // while the fragment is hidden are dropped before any host or view work.
        if (!isAdded() || getActivity().isFinishing() || getActivity().isDestroyed() || !isVisible()) {
            return;
        }

        if (contentCallback != null) {

            // refreshPending tells the host whether startCityRefresh caused this result; it is
            // then cleared.
            contentCallback.onWeatherRefreshed(bean, id, code, refreshPending, cityInfo == null ? "" : cityInfo.getCityInfo().getName());
            contentCallback.onHeaderVisibility(true, headerAlpha);
            refreshPending = false;
        }
        if (bean != null && bean.getWeather() != null) {
            WeatherBean weather = bean.getWeather();
            if (weather == null && weather.getCurrent() != null) {
                return;
            }

            if (weather.getMinutely() != null && weather.getMinutely().getProb() != null) {
                for (float prob : weather.getMinutely().getProb()) {

                }
            }

            // The city code lookup and the adapter and card updates continue off this thread
            // through CityLoader.
            loadCityAsync(bean, id);

            // Reports load time once per set flag, measured from AnalyticsTracker.loadStartTime
            // and skipped when that time is not positive.
            if (AnalyticsTracker.pendingLoadReport) {
                AnalyticsTracker.pendingLoadReport = false;
                if (AnalyticsTracker.loadStartTime > 0) {
                    AnalyticsTracker.reportLoadDuration(String.valueOf(AnalyticsTracker.launchSource), System.currentTimeMillis() -
                            AnalyticsTracker.loadStartTime);
                }
            }
            // Reports the first successful display, marked "1", once per set flag, timed from
            // WeatherMainActivity.startTime.
            if (AnalyticsTracker.pendingFirstShowReport) {
                AnalyticsTracker.pendingFirstShowReport = false;
                if (WeatherMainActivity.startTime > 0) {
                    AnalyticsTracker.reportFirstShow(String.valueOf(AnalyticsTracker.launchSource), "1", "",
                            System.currentTimeMillis() - WeatherMainActivity.startTime);
                }
            }


        }
    }

    @Override
    public void onFailure(final ServerException e) {
        // Passed to onHeaderVisibility on the next onResume.
        requestInFlight = false;
        final long currentTime = System.currentTimeMillis();
        String cityName = cityInfo == null ? "" : cityInfo.getCityInfo() == null ? "" : cityInfo.getCityInfo().getName();
        // Results for a detached, finishing or hidden fragment are dropped, as in onSuccess.
        if(!isAdded() || getActivity().isFinishing() || getActivity().isDestroyed() || !isVisible()) {
            return;
        }
        if (null != contentCallback) {
            contentCallback.onWeatherFailed(e.getCode());

            contentCallback.onHeaderVisibility(false, headerAlpha);
        }

        // Code 1012 stops after the host is told, leaving the adapter's data and the first-show
        // report untouched.
        if (e.getCode() == 1012) {
            return;
        }

        if (adapter!=null&&cityInfo != null) {
            // Passing null data with the city's id and name puts the adapter in its no-data state
            // for that city.
            adapter.setWeatherData(null, cityInfo.getCityInfo().getId(),cityInfo.getCityInfo().getName());
        }
        if (AnalyticsTracker.pendingFirstShowReport) {
            AnalyticsTracker.pendingFirstShowReport = false;
            if (WeatherMainActivity.startTime > 0) {
                // Reports the failed first display, marked "0", with the server message, or
                // "server no error" when the message is empty.
                AnalyticsTracker.reportFirstShow(String.valueOf(AnalyticsTracker.launchSource), "0", TextUtils.isEmpty
                        (e.getMessage()) ? "server no error" : e.getMessage(), System.currentTimeMillis() - WeatherMainActivity.startTime);
            }
        }
    }


}
