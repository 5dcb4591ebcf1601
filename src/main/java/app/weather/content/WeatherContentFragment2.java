/*
 * Shows one city's weather as a collapsing header card above a list of weather cards. Loading
 * starts in onResume, which after 300 ms takes the host's cached city info: with a city it
 * requests data by city on a background thread, and without one it requests by device location;
 * results come back through onSuccess or onFailure. onSuccess passes the result to LoadWeatherTask
 * on the disk IO executor, which resolves the city code and posts UpdateCardTask and
 * UpdateAdapterTask to the main thread. App bar offsets become expanded and collapsed callbacks
 * and alpha values for the host, and onDestroyView releases holders and drops view references so
 * the next onCreateView builds a new view.
 */
package app.weather.content;

import app.ui.statusbar.AnalyticsTracker;
import app.weather.city.ModuleManager;
import app.weather.ui.today.card.TodayWeatherCard;

import app.weather.core.module.main.ui.adapter.WeatherCardAdapter;
import app.weather.core.module.main.ui.adapter.holder.RecyclableCardHolder;
import app.weather.core.module.main.message.MessageBus;
import app.weather.core.module.main.message.MessageListener;
import app.weather.core.module.main.host.WeatherContentCallback;
import app.weather.core.module.main.data.location.LocationHelper;
import app.weather.core.module.main.util.display.DeviceUtils;
import app.common.prefs.PreferenceHelper;
import app.base.context.AppContext;
import executor.BackgroundTask;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

/**
 * Passes itself as the weather callback to ModuleManager and as the offset listener to the app
 * bar, and receives bus messages through onMessage.
 */
public class WeatherContentFragment2 extends BaseFragment implements MessageListener, AppBarLayout.OnOffsetChangedListener, IDataSource.InnerGetWeatherCallback {
    /**
     * Constant off switch for the verbose logs; isDebug exposes it to LoadWeatherTask.
     */
    public static final Boolean DEBUG3 = false;
    /**
     * Set true by onSuccess and false by onFailure; onResume passes it to the host as the loading
     * state.
     */
    public boolean dataLoaded = false ;
    /**
     * Header card built on the root view; UpdateCardTask pushes loaded weather into it, and
     * onResume and onStop resume and pause its marquee.
     */
    public TodayWeatherCard lifecycleHelper;
    /**
     * Current city, replaced from the host cache in loadCityAndRefresh; while it is null, weather
     * is requested by location. The tasks read it through getCityInfo3.
     */
    public WeatherCityInfo cityInfo;
    public boolean preloadNativeAd = true;
    /**
     * refreshByLocation overwrites this with the located adCode, and LoadWeatherTask parses it
     * when the city has no county code.
     */
    public String cityId = "";
    public View rootView5;
    /**
     * Set by loadCityAndRefresh, passed to the host's setWeatherLoaded on the next success that
     * reaches the host, then cleared.
     */
    public boolean pendingRefresh;
    /**
     * onOffsetChanged returns early while this is null, which covers updateToolbarAlpha and
     * notifyScrollPercent, since both call it without a check.
     */
    public WeatherContentCallback hostCallback;
    /**
     * City row that LoadWeatherTask looks up by county code; once set, later loads reuse it until
     * onDestroyView clears it.
     */
    public City city = null;
    /**
     * 1 when the header is expanded, 0 when collapsed, and in between from updateToolbarAlpha; it
     * goes to the host with each loading state.
     */
    public float toolbarAlpha;
    public CoordinatorLayout coordinatorLayout;
    public WeatherRecycleView recyclerView;
    public WeatherCardAdapter adapter;
    /**
     * When the last item carries the tag "webtag" and its top has scrolled above the list, the
     * list snaps to it and stops scrolling; the header click listener turns scrolling back on.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The cast relies on the MyLinearLayoutManager installed in onCreateView.
            MyLinearLayoutManager layoutManager = (MyLinearLayoutManager) recyclerView.getLayoutManager();
            boolean isLinearLayoutManager = layoutManager instanceof LinearLayoutManager;
            if (isLinearLayoutManager) {
                // For an empty list, position 0 is asked for; findViewByPosition returns null
                // then, so nothing changes.
                int lastItemPosition = (recyclerView.getAdapter().getItemCount() > 0) ? recyclerView.getAdapter().getItemCount() - 1 : 0;
                View lastItemView = layoutManager.findViewByPosition(lastItemPosition);
                if (lastItemView != null && lastItemView.getTop() < 0 && "webtag".equals(lastItemView.getTag())) {
                    getRecyclerView(WeatherContentFragment2.this).scrollToPosition(lastItemPosition);
                    layoutManager.setScrollEnabled(false);
                }
            }
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    if (isLinearLayoutManager) {
                        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    }
                    break;
            }
        }

    };

    /**
     * Makes the first onScrolled event run a visibility check; the flag is cleared right after.
     */
    public boolean scrollCheckPending = true;
    public boolean reachedFiveItems = false; // 标记是否曾经达到5个可见项
    public boolean reachedFourItems = false; // 标记是否曾经达到4个可见项
    public boolean firstScrollSkipped = false; // 标记是否已经跳过首次滚动

    public AppBarLayout appBarLayout;
    public CollapsingToolbarLayout collapsingToolbar;
    public ImageView backgroundImage;
    public SpaceItemDecoration spaceDecoration;
    /**
     * Sizes the collapsing toolbar in two passes: first from the cached WeatherUtil.appBarHeight,
     * or the screen height minus 195 dp, and then after layout from the root's real height minus
     * 172 dp, which is cached for later views. E.g. a 1800 px root with 172 dp at 516 px gives
     * 1284 px.
     */
    public final void changeAppLayoutHeight() {
        if (rootView5 != null) {
            int toolbarHeight;
            if(WeatherUtil.appBarHeight != 0){
                toolbarHeight =WeatherUtil.appBarHeight;
            }else{
                toolbarHeight = (int) (getResources().getDisplayMetrics().heightPixels -DeviceUtils.dp2px(AppContext.getContext(), 195));
            }
            ((AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams()).height = toolbarHeight;
            // Posting waits until the root has been laid out, since getHeight is still 0 before
            // that.
            rootView5.post(new Runnable() {
                @Override
                public void run() {
                    if(isDebug()){
                        Log.d("WeatherContentFragment", "changeAppLayoutHeight: view heightDp "+getRootView(WeatherContentFragment2.this).getHeight());
                    }
                    ((AppBarLayout.LayoutParams) getCollapsingToolbar(WeatherContentFragment2.this).getLayoutParams()).height =
                            WeatherUtil.appBarHeight  =
                            getRootView(WeatherContentFragment2.this).getHeight()-DeviceUtils.dp2px(AppContext.getContext(), 172);
                    if (getHostCallback(WeatherContentFragment2.this) != null) {
                        // Tells the host how far the header reaches beyond the background image.
                        getHostCallback(WeatherContentFragment2.this).setHeaderOffset(WeatherUtil.appBarHeight - getBackgroundImage(WeatherContentFragment2.this).getHeight());
                    }
                }
            });
        }
    }

    /**
     * Sends the share of the header that is still expanded: offset -150 on a 600 px range gives v1
     * = 0.25, so 0.75 is sent.
     */
    public final void notifyScrollPercent(int verticalOffset, AppBarLayout appBarLayout ) {

        float v1 = (Math.abs(verticalOffset) * 1.0f / (appBarLayout.getTotalScrollRange() * 1.0f));
        if(DEBUG3)Log.d("WeatherContentFragment",appBarLayout.getTotalScrollRange()+"onOffsetChanged: "+verticalOffset+"   onAppBarLayoutScrollPercent"+v1);

        hostCallback.setScrollOffset(1-v1);

    }
    /**
     * Attaches only while the list is visible. The idle state and the first scroll event both go
     * to checkVisibleItems, which records how far down the list has been seen.
     */
    public final void setupRecyclerScrollListener(RecyclerView recyclerView) {
        if (recyclerView != null && recyclerView.getVisibility() == View.VISIBLE) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView rv, int newState) {

                    if(isDebug())Log.i("WeatherContentFragment", "onScrollStateChanged：--> recordViewShowCount = " + newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        checkVisibleItems(rv);
                    }
                }
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (scrollCheckPending) {
                        checkVisibleItems(recyclerView);
                        scrollCheckPending = false;  // 重置标志位
                    }
                }
            });
            recyclerView.setRecyclerListener(new RecyclerView.RecyclerListener() {
                @Override
                public void onViewRecycled(RecyclerView.ViewHolder holder) {

                }
            });
        }
    }
    /**
     * Fades five times faster than the scroll: offset -60 on a 600 px range gives 1 - 0.5 = 0.5,
     * and past a fifth of the range the value drops below 0.
     */
    public final void updateToolbarAlpha(int verticalOffset, AppBarLayout appBarLayout) {
        toolbarAlpha = 1.0f - (Math.abs(verticalOffset) * 5.0f / (appBarLayout.getTotalScrollRange() * 1.0f));
        hostCallback.setScrollProgress(toolbarAlpha);
    }

    public void setHostCallback(WeatherContentCallback callback) {
        hostCallback = callback;
    }
    /**
     * The first call after each onCreateView is skipped. Later calls record whether the last
     * visible position has reached 4 or 5; the flags only go from false to true until onCreateView
     * resets them.
     */
    public final void checkVisibleItems(RecyclerView rv) {
        if(!firstScrollSkipped){
            firstScrollSkipped=true;
            return;
        }
        // getGlobalVisibleRect returns false when no part of the list is on screen, so a hidden
        // list records nothing.
        if(rv != null && rv.getVisibility() == View.VISIBLE && rv.isShown() && rv.getGlobalVisibleRect(new Rect())){
            try {
                int[] range = new int[2];
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                if (lm instanceof LinearLayoutManager) {
                    range = getLinearVisibleRange((LinearLayoutManager) lm);
                } else if (lm instanceof GridLayoutManager) {
                    range = getGridVisibleRange((GridLayoutManager) lm);
                } else if (lm instanceof StaggeredGridLayoutManager) {
                    range = getStaggeredVisibleRange((StaggeredGridLayoutManager) lm);
                }
                if(range != null && range.length >=2){
                    if(DEBUG3)Log.i("WeatherContentFragment", "getVisibleViews range[1] = " + range[1]);
                    // range[1] is the last visible position counted from 0, so 5 means the sixth
                    // item is showing.
                    if(!reachedFiveItems && range[1] >= 5) reachedFiveItems = true;
                    if(!reachedFourItems && range[1] >= 4)reachedFourItems = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offsets run from 0 when expanded down to minus the total scroll range. Within 100 px of
     * expanded, the header counts as expanded and list scrolling is on. At full collapse, list
     * scrolling is off. In between, the alpha and the percentage go to the host.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appbar, int offset) {
        if(hostCallback == null){
           return;
        }
         if(offset >=-100 && offset <=0) {
            hostCallback.onHeaderExpanded();
             recyclerView.setScrollEnabled(true);
             toolbarAlpha = 1.0f;
        }else if (Math.abs(offset) >= appbar.getTotalScrollRange()) {
            hostCallback.onHeaderCollapsed();
             recyclerView.setScrollEnabled(false);
             toolbarAlpha = 0;
        }else {
            updateToolbarAlpha(offset,appbar);
            notifyScrollPercent(offset,appbar);
        }
    }
    @Override
    public void onMessage(String msgId, Object data) {

        switch (msgId) {
            case "MT_Located":
            if(DEBUG3)Log.d("WeatherContentFragment", " onMessage MsgType.MT_Located=");
                if(cityInfo == null && hostCallback != null)cityInfo = hostCallback.getCachedCityInfo();
                if(cityInfo != null && cityInfo.getCityInfo() != null && "0".equals(cityInfo.getCityInfo().getId())){
                    refreshByLocation(true);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Gives the host the city before the request. cityInfo is read again on the background thread,
     * where it may already have changed or been cleared.
     */
    public final void loadWeatherByCity() {
        if (hostCallback != null) {
            hostCallback.setCityInfo(cityInfo);
        }
        long l = System.currentTimeMillis();

        BackgroundTask.execute(new Callable<Object>() {
            @Override
            public Object call() {

                if (getCityInfo3(WeatherContentFragment2.this) != null) {
                    ModuleManager.getInstance().requestCityData(getCityInfo3(WeatherContentFragment2.this).getCityInfo(),WeatherContentFragment2.this);
                }
                return null;
            }
        });
    }

    /**
     * Resets the visibility flags and the first-scroll skip for each new view. Registration with
     * the bus is undone in onDestroy, not in onDestroyView.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MessageBus.getInstance().register(this);
        if(DEBUG3)Log.d("WeatherContentFragment", " onCreateView");
        reachedFourItems = false;
        reachedFiveItems = false;
        // 重置标志位
        preloadNativeAd = true;
        firstScrollSkipped = false;
        // rootView5 is cleared in onDestroyView, so the setup below runs for each new view, and the
        // existing adapter and card helper are reused.
        if (rootView5 == null) {
            // 加载根视图
            rootView5 = inflater.inflate(R.layout.leblanc_weather_fragment_weather_content, container, false);

            // 初始化视图组件
            View cl_weather_content_rootView = rootView5.findViewById(R.id.cl_weather_content_rootView);
            // Stays null when the root is another kind of view; onDestroyView then empties the
            // whole root instead.
            if (cl_weather_content_rootView instanceof CoordinatorLayout) {
                coordinatorLayout = (CoordinatorLayout) cl_weather_content_rootView;
            }
            recyclerView = rootView5.findViewById(R.id.weather_content_bottom_rv);
            appBarLayout = rootView5.findViewById(R.id.abl_app_bar_layout);
            backgroundImage = rootView5.findViewById(R.id.iv_weather_bg);

            MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setScrollEnabled(true);

            // onDestroyView nulls the decoration after removing it, so each new view gets a new
            // one.
            if (spaceDecoration == null) spaceDecoration = new SpaceItemDecoration(DeviceUtils.dp2px(AppContext.getContext(), 10));
            recyclerView.addItemDecoration(spaceDecoration);
            appBarLayout.addOnOffsetChangedListener(this);

            // 创建适配器
            if (adapter == null) adapter = new WeatherCardAdapter();
            recyclerView.setAdapter(adapter);

            // 初始化工具栏布局
            collapsingToolbar = rootView5.findViewById(R.id.ctl_appbar_inner_container);
            // 修改高度 动态适应屏幕高度
            changeAppLayoutHeight();
            if(lifecycleHelper == null) lifecycleHelper = new TodayWeatherCard(rootView5);
            // 设置点击监听器
            recyclerView.setOnClickListener(null);

            // scrollListener is a field so that onDestroyView can remove it; the listener added by
            // setupRecyclerScrollListener is anonymous.
            recyclerView.addOnScrollListener(scrollListener);
            // 添加滚动监听器
            setupRecyclerScrollListener(recyclerView);
            // 设置头部点击监听器
            adapter.setHeaderClickListener(new View.OnClickListener() {
                // Undoes the scroll lock that scrollListener sets and brings the list back to its
                // top.
                @Override
                public void onClick(View v) {
                    layoutManager.setScrollEnabled(true);
                    recyclerView.smoothScrollToPosition(0);
                }
            });
        }
        return rootView5;
    }


    @Override
    public void onDestroy() {
        MessageBus.getInstance().unregister(this);
        super.onDestroy();
    }
    /**
     * Releases visible card holders and pooled holders of view types 13 and 15. It then detaches
     * listeners and views and clears the view fields so the next onCreateView rebuilds. adapter,
     * lifecycleHelper and cityInfo are kept.
     */
    @Override
    public void onDestroyView() {
        RecyclerView recyclerView1 = recyclerView;
        if (recyclerView1 != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView1.getLayoutManager();
            int lastVisiblePosition;
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int firstPos = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                for (int i = firstPos; i <= lastVisiblePosition; ++i) {
                    RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(i);
                    if (holder instanceof RecyclableCardHolder) ((RecyclableCardHolder) holder).release();
                }
                // With a view cache size of 0, holders that leave the screen go straight to the
                // pool instead of being kept attached to positions.
                recyclerView.setItemViewCacheSize(0);
                RecyclerView.RecycledViewPool recycledViewPool = recyclerView.getRecycledViewPool();
                // getRecycledView takes the holder out of the pool, so at most one holder of each
                // of these types is released here.
                RecyclerView.ViewHolder viewHolder = recycledViewPool.getRecycledView(13);
                if (viewHolder instanceof RecyclableCardHolder){
                    ((RecyclableCardHolder) viewHolder).release();
                }
                RecyclerView.ViewHolder airqualityHolder = recycledViewPool.getRecycledView(15);
                if (airqualityHolder instanceof RecyclableCardHolder){
                    ((RecyclableCardHolder) airqualityHolder).release();
                }
            }
        }
        if(appBarLayout != null) {
            appBarLayout.removeOnOffsetChangedListener(this);
            appBarLayout = null;
        }
        if(recyclerView != null) {
            if(spaceDecoration != null) {
                recyclerView.removeItemDecoration(spaceDecoration);
                spaceDecoration = null;
            }
            recyclerView.removeOnScrollListener(scrollListener);
            ViewGroup parent = (ViewGroup) recyclerView.getParent();
            if (parent != null)
                parent.removeAllViews();
            recyclerView = null;
        }

        if(coordinatorLayout != null) {
            coordinatorLayout.onDetachedFromWindow();
            ViewGroup parent = (ViewGroup) coordinatorLayout.getParent();
            if (parent != null)
                parent.removeView(coordinatorLayout);
            coordinatorLayout = null;
        } else {
            ((ViewGroup)rootView5).removeAllViews();
        }
        // commitAllowingStateLoss avoids the exception a plain commit throws once the host has
        // saved its state.
        if(hostCallback != null){
            ((WeatherHostFragment) hostCallback).getChildFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            hostCallback = null;
        }
        if(adapter != null){
            adapter.setHeaderClickListener(null);
        }
        if(city != null){
            city = null;
        }
        // Clearing the root makes the next onCreateView inflate and wire a new view.
        rootView5 = null;
        super.onDestroyView();
    }

    /**
     * Nothing is shown or reported while the fragment is not added, its activity is finishing or
     * destroyed, or it is hidden. Otherwise the host gets the error code and a loading state of
     * false. Code 1012 stops there; any other code shows an empty result in the adapter and sends
     * a pending launch report as failed, with the error message or "server no error".
     */
    @Override
    public void onFailure(ServerException e) {
        dataLoaded = false;
        long l = System.currentTimeMillis();
        String name = "";
        if (cityInfo != null && cityInfo.getCityInfo() != null) name =cityInfo.getCityInfo().getName();
        // isAdded is tested first, so getActivity is only called while the fragment is attached.
        if(!isAdded()||getActivity().isFinishing()||getActivity().isDestroyed()||!isVisible()){
            return;
        }
        if (hostCallback != null) {
            hostCallback.setErrorCode(e.getCode());
            hostCallback.setLoadingState(false, toolbarAlpha);
        }
        if(e.getCode() == 1012) {
            return;
        }
        if (adapter != null && cityInfo != null && cityInfo.getCityInfo() != null) {
            adapter.updateWeather(null, cityInfo.getCityInfo().getId(), cityInfo.getCityInfo().getName());
        }
        // The flag is cleared before reporting, so the launch result is reported only once
        // whichever callback comes first.
        if (AnalyticsTracker.pendingLoadReport) {
            AnalyticsTracker.pendingLoadReport = false;
            if (WeatherMainActivity.launchTime > 0) {
                long delay = System.currentTimeMillis() - WeatherMainActivity.launchTime;
                String message = "server no error";
                if(!TextUtils.isEmpty(e.getMessage()))message = e.getMessage();
                AnalyticsTracker.trackLoadResult(String.valueOf(AnalyticsTracker.reportId), "0",message, delay);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (hostCallback != null)
            hostCallback.setLoadingState(false, toolbarAlpha);
    }

    /**
     * loadCityAndRefresh runs 300 ms later on the main thread, so the city sent on the bus below
     * is the one held before that reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadCityAndRefresh();
            }
        },300);
        if (DEBUG3) Log.d("WeatherContentFragment", " onResume isPreloadNativeAd= " + preloadNativeAd);
        if (cityInfo != null) {
            MessageBus.getInstance().send("WeatherAirFragment", cityInfo);
            MessageBus.getInstance().send("WeatherFifthFragment", cityInfo);
        }
      if(lifecycleHelper != null && cityInfo != null) lifecycleHelper.resumeMarquee();
        if(hostCallback != null)
            hostCallback.setLoadingState(dataLoaded, toolbarAlpha);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (lifecycleHelper != null && cityInfo != null) lifecycleHelper.pauseMarquee();
    }

    /**
     * Tells the host the refresh is done, then stops if the fragment is not showing. Otherwise the
     * host gets the result and pendingRefresh, the city code is resolved off the main thread, and
     * pending duration and launch reports are sent once.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void onSuccess(WeatherResultBean bean, String cityId, int source) {
        dataLoaded = true;
        long l = System.currentTimeMillis();
        String name = "";
        if (cityInfo != null && cityInfo.getCityInfo() != null) name =cityInfo.getCityInfo().getName();
        int i = 0, size = 0;
        if (bean != null && bean.getWeather() != null && bean.getWeather().getCurrent() != null) bean.getWeather().getCurrent().getCode();
        long citycode_counId = 0;
        if(DEBUG3){
            citycode_counId = cityInfo.getCityInfo().getCode_coun();
            Log.d("WeatherContentFragment", "cityId = " + cityId + " call back");
            Log.d("WeatherContentFragment", "citycode_counId = " + citycode_counId);
        }

        if (hostCallback != null) {
            hostCallback.onRefreshDone();
        } else {
             i = PreferenceHelper.getInt(AppContext.getContext(),
                    "sharepre_weather", "key_red_packet_num",
                    0);
        }


        if (cityInfo != null && bean != null && bean.getWeather() != null && bean.getWeather().getWarn() != null) {
           size =  bean.getWeather().getWarn().size();
        }
        // Same guard as onFailure: after this point the host is told about the result only while
        // the fragment is on screen.
        if(!isAdded()||getActivity().isFinishing()||getActivity().isDestroyed()||!isVisible()){
             return;
        }
        if (hostCallback != null){
            hostCallback.setWeatherLoaded(bean, cityId, source, pendingRefresh,cityInfo == null || cityInfo.getCityInfo() == null ? "" : cityInfo.getCityInfo().getName());
            hostCallback.setLoadingState(true, toolbarAlpha);
            pendingRefresh = false;
        }
        if (bean == null || bean.getWeather() == null) {
            return;
        }
        WeatherBean weatherBean = bean.getWeather();
        if (weatherBean == null && weatherBean.getCurrent() != null) {
            return;
        }
        if (weatherBean.getMinutely() != null && weatherBean.getMinutely().getProb() != null) {
            for (float f : weatherBean.getMinutely().getProb()) {
            }
        }
        // LoadWeatherTask sets the city code on the bean before UpdateCardTask and
        // UpdateAdapterTask show it.
        loadWeatherInBackground(bean,cityId);
        if (AnalyticsTracker.pendingCityReport) {

            AnalyticsTracker.pendingCityReport = false;
            // The duration is measured from the city start mark and reported once, because the
            // flag is cleared above.
            if (AnalyticsTracker.cityStartTime > 0) {
                long delay = System.currentTimeMillis() - AnalyticsTracker.cityStartTime;
                AnalyticsTracker.trackDuration(String.valueOf(AnalyticsTracker.reportId), delay);
            }
        }
        if (AnalyticsTracker.pendingLoadReport) {
            AnalyticsTracker.pendingLoadReport = false;
            if (WeatherMainActivity.launchTime > 0) {
                long delay = System.currentTimeMillis() - WeatherMainActivity.launchTime;
                AnalyticsTracker.trackLoadResult(String.valueOf(AnalyticsTracker.reportId), "1", "", delay);

            }
        }
    }

    /**
     * Runs on the disk IO pool because LoadWeatherTask may query the city database; that task
     * posts the UI updates back to the main thread.
     */
    @SuppressLint("RestrictedApi")
    public final void loadWeatherInBackground(WeatherResultBean bean, String cityId) {
        ArchTaskExecutor.getInstance().executeOnDiskIO((new LoadWeatherTask(this,bean,cityId)));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(DEBUG3)Log.d("WeatherContentFragment", " onViewCreated");

    }

    /**
     * Clears the host's city, then requests weather for the last known location. A null location,
     * or 0,0, sets error -1; 0,0 also starts a new location request. An adCode becomes cityId and
     * is passed as a long, e.g. "310115" becomes 310115, while an empty one gives 0.
     */
    public final void refreshByLocation(boolean forceUpdate) {
        if (hostCallback != null) {
            //不传任何cityInfo
            hostCallback.setCityInfo(null);
        }

        LocationHelper.LocationInfo point = LocationHelper.getInstance().getLocation();
        if (DEBUG3) {
            Log.d("WeatherContentFragment", "refreshByLocation point.latitude ="+ point.latitude+"point.longitude = "+ point.longitude+" forceUpdate ="+forceUpdate +" point.adCode = " +point.adCode);
        }

        if (point == null) {
            if (hostCallback != null) hostCallback.setErrorCode(-1);
            return;
        }

        if (point.latitude == 0 && point.longitude == 0) {
            if (hostCallback != null) hostCallback.setErrorCode(-1);
            LocationHelper.getInstance().startLocation();
            return;
        }
        if (point.adCode != null) {
            cityId = point.adCode;
        }
        long l = System.currentTimeMillis();
        ModuleManager.getInstance().requestWeather(point.longitude, point.latitude, WeatherContentFragment2.this, forceUpdate,!TextUtils.isEmpty(point.adCode)?Long.parseLong(point.adCode):0, point.locationDetail);
    }

    /**
     * These static accessors and setters read and write the fields directly; LoadWeatherTask and
     * the update tasks use them.
     */
    public static CollapsingToolbarLayout getCollapsingToolbar(WeatherContentFragment2 weatherContentFragment2) {
        return weatherContentFragment2.collapsingToolbar;
    }
    public static View getRootView(WeatherContentFragment2 weatherContentFragment2) {
        return weatherContentFragment2.rootView5;
    }

    public static City getCity(WeatherContentFragment2 weatherContentFragment2) {
        return weatherContentFragment2.city;
    }

    public static WeatherCityInfo getCityInfo3(WeatherContentFragment2 weatherContentFragment2) {
        return weatherContentFragment2.cityInfo;
    }

    public static WeatherContentCallback getHostCallback(WeatherContentFragment2 weatherContentFragment2) {
        return weatherContentFragment2.hostCallback;
    }

    public static ImageView getBackgroundImage(WeatherContentFragment2 weatherContentFragment2) {
        return weatherContentFragment2.backgroundImage;
    }

    public static WeatherRecycleView getRecyclerView(WeatherContentFragment2 weatherContentFragment2) {
        return weatherContentFragment2.recyclerView;
    }

    public static void checkVisibleItemsFor(WeatherContentFragment2 weatherContentFragment2, RecyclerView rv) {
        weatherContentFragment2.checkVisibleItems(rv);
    }

    public static void loadCityAndRefreshFor(WeatherContentFragment2 weatherContentFragment2) {
        weatherContentFragment2.loadCityAndRefresh();
    }

    public static Boolean isDebug() {
        return DEBUG3;
    }

    /**
     * With a host, the city comes from its cache and may be null; without one, cityInfo stays as
     * it was. A city loads by city, and no city falls back to a location request with forceUpdate
     * false.
     */
    public final void loadCityAndRefresh() {
        if (hostCallback == null) {
            Bundle args = getArguments();
            if (args != null) {
                int cityPos = args.getInt("position");
            }
        } else {
            cityInfo = hostCallback.getCachedCityInfo();
        }

        pendingRefresh = true;
       if(cityInfo != null){
            loadWeatherByCity();
        } else {
            refreshWeather();
        }
    }

    public final int[] getGridVisibleRange(GridLayoutManager layoutManager) {
        int first = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
        int last = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        return new int[]{first, last};
    }

    /**
     * Returns {first, last} layout positions; both are -1 (RecyclerView.NO_POSITION) when nothing
     * is visible.
     */
    public final int[] getLinearVisibleRange(LinearLayoutManager layoutManager) {
        int first = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        return new int[]{first, last};
    }

    /**
     * Gives one position per span; mergeVisibleRange reduces them to the smallest first and the
     * largest last.
     */
    public final int[] getStaggeredVisibleRange(StaggeredGridLayoutManager layoutManager) {
        int[] firstArray = new int[layoutManager.getSpanCount()];
        int[] lastArray = new int[layoutManager.getSpanCount()];
        layoutManager.findFirstVisibleItemPositions(firstArray);
        layoutManager.findLastVisibleItemPositions(lastArray);
        return mergeVisibleRange(firstArray, lastArray);
    }

    /**
     * E.g. first positions {3, 2} and last positions {7, 8} give {2, 8}. Index 0 is read first, so
     * both arrays need at least one entry.
     */
    public final int[] mergeVisibleRange(int[] firstArray, int[] lastArray) {
        int first = firstArray[0];
        int last = lastArray[0];
        for (int i = 1; i < firstArray.length; i++) {
            if (first > firstArray[i]) first = firstArray[i];
        }
        for (int i = 1; i < lastArray.length; i++) {
            if (last < lastArray[i]) last = lastArray[i];
        }
        return new int[]{first, last};
    }

    public final void refreshWeather() {
        refreshByLocation(false);
    }

    public static boolean isScrollCheckPending(WeatherContentFragment2 weatherContentFragment2) {
        return weatherContentFragment2.scrollCheckPending;
    }
    /**
     * Returns the value so it can be used inline; LoadWeatherTask calls it from the disk IO
     * thread.
     */
    public static City setCity(WeatherContentFragment2 weatherContentFragment2, City valueOf) {
        weatherContentFragment2.city = valueOf;
        return valueOf;
    }
    public static boolean setScrollCheckPending(WeatherContentFragment2 weatherContentFragment2, boolean z) {
        weatherContentFragment2.scrollCheckPending = z;
        return z;
    }

    /**
     * Adds the spacing below every item. For the last item, the spacing is removed when the
     * adapter lists type 18 among its skip types.
     */
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        public int spacing = 0;

        public SpaceItemDecoration(int space) {
            this.spacing = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int space = spacing;
            outRect.bottom = space;
            int childPosition = parent.getChildPosition(view);
            int itemPosition = parent.getChildAdapterPosition(view);
            // The adapter is cast to WeatherCardAdapter below, so the decoration only works with
            // that adapter.
            int count = parent.getAdapter().getItemCount();
            int lastItemPosition = count - 1;
            List<Integer> list = ((WeatherCardAdapter) parent.getAdapter()).getSkipDecorationTypes();
            if (itemPosition == lastItemPosition) {
                if (list == null || !list.contains(18)) {
                     outRect.set(0, 0, 0, space);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }
        }

    }
}
