/*
 * Runs the main weather screen: a pager of saved cities, a header filled from each weather result,
 * a muted background video from an app asset, and spoken weather playback. After onViewCreated
 * builds the views, the city manager created in initViews reports cities to onCitiesChanged, which
 * updates the pager and calls loadCityData. That method either fetches the chosen city's weather
 * in the background or falls back to a request based on the last known location. Results and
 * errors come back through onSuccess, onWeatherLoaded and onWeatherError, which feed the header,
 * the city manager and the alert presenter. The fields selectedIndex and cityInfo are shared by
 * these paths, and the videoReady and voiceActive flags coordinate video preparation with voice
 * playback; onDestroy releases the player, the listeners and the bus registration.
 */
package app.weather.content;

import app.module.weather.sdk.core.message.MessageBus;
import app.module.weather.sdk.core.message.MessageListener;
import app.module.weather.sdk.core.callback.WeatherContentCallback;
import app.weather.city.ModuleManager;
import app.weather.city.WeatherCityManager;
import app.module.weather.sdk.core.data.location.LocationHelper;
import app.ui.statusbar.AnalyticsTracker;
import app.module.weather.sdk.core.util.ToastHelper;
import app.module.weather.sdk.core.util.DateFormatter;
import app.module.weather.sdk.core.util.settings.PermissionChecker2;
import app.ui.statusbar.ColorBlender;
import app.module.weather.sdk.core.ui.system.PatchUtils;
import app.module.weather.sdk.core.ui.overlay.OverlayLauncher;
import app.module.weather.sdk.core.widget.alert.WeatherAlertPresenter;
import app.module.weather.sdk.core.adapter.WeatherPagerAdapter;
import app.module.weather.sdk.service.voice.VoiceBroadcaster;
import app.module.weather.sdk.service.ProcessLevelCache.StorageServices;
import app.base.context.AppContext;
import app.common.prefs.PreferenceHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.WeatherCityInfo;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;
import org.brilaria.leblanc.weather.core.exception.ServerException;
import org.brilaria.leblanc.weather.core.interfaces.IDataSource;
import org.brilaria.leblanc.weather.core.ui.air.WeatherAirActivity;
import org.brilaria.leblanc.weather.core.ui.city.fifth.WeatherFifthDetailActivity;
import org.brilaria.leblanc.weather.core.ui.city.manager.CityManagerActivity;
import org.brilaria.leblanc.weather.core.ui.city.search.CitySearchActivity;
import org.brilaria.leblanc.weather.core.ui.main.WeatherMainActivity;
import org.brilaria.leblanc.weather.core.utils.WeatherUtil;
import org.brilaria.leblanc.weather.core.view.CwIndicatorView;
import org.brilaria.leblanc.weather.core.view.WeatherForecastLayout;

import bolts.Task;

/**
 * 主天气页面Fragment
 */
public class WeatherMainFragment extends BaseFragment implements MessageListener, View.OnClickListener, WeatherContentCallback, WeatherCityManager.CityManagerListener, IDataSource.InnerGetWeatherCallback, VoiceBroadcaster.Listener {

    /**
     * Set from getContext() in initViews, which assumes the fragment's context is an Activity.
     */
    public Activity hostActivity;
    /**
     * Pager position of the shown city; written by the page callback and onCitiesChanged, read by
     * getCurrentCityInfo to index the city list and by the location-failed event, which refreshes
     * only when it is 0.
     */
    public int selectedIndex = 0;

    /**
     * Recreated on every playVideo call; the previous instance is reset and released first so only
     * one player is bound to the surface.
     */
    public MediaPlayer mediaPlayer;
    public SurfaceHolder surfaceHolder;
    /**
     * Descriptor for the background clip asset, opened in setupVideo and closed before it is
     * reopened and again in onDestroy.
     */
    public AssetFileDescriptor videoDescriptor;
    public ImageView previewImage;
    public TextView temperatureView;
    public TextView weatherStatusView;
    public TextView weatherTitleView;
    public TextView descView;
    public TextView cityNameView;
    public WeatherForecastLayout forecastLayout;
    /**
     * Static, so it is shared by every instance of the fragment; set in onAttach and cleared in
     * onDetach.
     */
    public static Activity attachedActivity;
    public OverlayFragment linkedFragment;
    public WeatherCityManager presenter;
    public ViewPager2 contentPager;
    public WeatherAlertPresenter alertPresenter;
    public WeatherPagerAdapter pagerAdapter;
    /**
     * initViews sets this to the fragment itself, so city lookups and error reports go back
     * through this class's own callback methods.
     */
    public WeatherContentCallback cityProvider;
    public VoiceBroadcaster voicePlayer;
    public int blackColor, whiteColor;
    public View featureView, qualityView, calendarView;
    /**
     * Cached inflated layout; onCreateView returns the same view on later calls instead of
     * inflating again.
     */
    public View rootView6;
    public boolean pageActive;
    /**
     * Set when the voice button is tapped before the player is prepared; onPrepared consumes it to
     * start or stop voice playback once.
     */
    public boolean videoReady;
    /**
     * True once the player has prepared; in that state the voice button toggles speech directly,
     * otherwise it rebuilds the video player first. pauseVideoPlayback clears it.
     */
    public boolean voiceActive;
    public ImageView settingView, weatherIconView;
    public MainPageActions actionListener;
    public CwIndicatorView indicatorView;
    /**
     * Keeps selectedIndex, the city manager and the alert presenter in step with the visible page;
     * registered in initViews and unregistered in onDestroy.
     */
    public ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            WeatherMainFragment.this.selectedIndex = position;
            if (presenter != null) {
                presenter.selectCity(position);
            }
            if (alertPresenter != null) {
                alertPresenter.onPageSelected(position);
            }
        }
    };
    /**
     * City shown on screen; filled by loadCityData and onSuccess, and passed as an extra to the
     * five-day and air-quality screens.
     */
    public WeatherCityInfo cityInfo;

    public WeatherMainFragment() {
    }

    /**
     * Activity与Fragment之间的回调接口
     */
    public interface MainPageActions {
        void onSettingsClick();
        void onCalendarClick();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Dispatches on the tapped view's id; an id with no branch is ignored.
        int id = v.getId();
        // This id only records an analytics click and opens nothing.
        if (id == R.id.iv_home_setting) {
            AnalyticsTracker.trackClick("setting");
        } else if (id == R.id.view_voice_weather) {
            // After preparation the tap toggles speech; before it, the tap sets videoReady and
            // rebuilds the player, and onPrepared then starts speech once the player is ready.
            if (voiceActive) {
                if (voicePlayer != null) {
                    if (voicePlayer.isPlaying()) {
                        voicePlayer.stop();
                    } else {
                        voicePlayer.play();
                    }
                }
            } else {
                try {
                    // The flag is set before playVideo so that it is already in place when the
                    // prepared callback fires.
                    videoReady = true;
                    playVideo(videoDescriptor);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if (id == R.id.view_feature_weather) {
            // 五日天气
            if (cityInfo == null) {
                // With no loaded city there is nothing to pass to the detail screen, so the tap
                // does nothing.
                return;
            }
            intent = new Intent(getContext(), WeatherFifthDetailActivity.class);
            // The extra key is the same string that onEventReceived maps to event code 5.
            intent.putExtra("WeatherFifthFragment", cityInfo);
            startActivity(intent);
        } else if (id == R.id.view_weather_quality) {
            // 空气质量
            if (cityInfo == null) {
                return;
            }
            intent = new Intent(getContext(), WeatherAirActivity.class);
            // The extra key is the same string that onEventReceived maps to event code 6.
            intent.putExtra("WeatherAirFragment", cityInfo);
            startActivity(intent);
        } else if (id == R.id.view_weather_calendar) {
            // The host activity handles calendar and settings taps; if no listener is set, nothing
            // happens.
            if (actionListener != null) {
                actionListener.onCalendarClick();
            }
        } else if (id == R.id.iv_main_setting) {
            if (actionListener != null) {
                actionListener.onSettingsClick();
            }
        } else if (id == R.id.iv_city_search) {
            intent = new Intent(getContext(), CityManagerActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        this.getContext();
        // Request code 1 is the location request. The city manager is told of the result whether
        // it was granted or denied.
        switch(requestCode) {
            default:
                break;
            case 1:
                if (this.presenter != null) {
                    this.presenter.onLocationPermissionResult();
                }

                // Opens the app's system settings page only if all three hold: the permission was
                // denied (empty results, or a first result other than 0, which is
                // PERMISSION_GRANTED), the stored preference is false (it defaults to true), and
                // the system no longer offers a rationale, so its permission dialog cannot be
                // shown again.
                if ((grantResults.length <= 0 || grantResults[0] != 0) && !PreferenceHelper.getBoolean(this.getContext(), "sharepre_weather", "sp_key_should_location_request_permission_value", true) && !this.shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")) {
                    openAppSettings(this.getActivity(), new String[]{"android.permission.ACCESS_FINE_LOCATION"});
                }
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (voicePlayer != null) {
            voicePlayer.setResumed(false);
            voicePlayer.stop();
        }
        if (mediaPlayer != null) {
            pauseVideoPlayback();
        }
    }
    /**
     * 暂停视频播放
     */
    public final void pauseVideoPlayback(){
        // Clearing voiceActive makes the next voice tap go through playVideo again instead of
        // toggling speech.
        voiceActive = false;
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            // Shows the still preview image over the paused video surface.
            previewImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 播放视频
     * @param descriptor
     * @throws IOException
     */
    public final void playVideo(AssetFileDescriptor descriptor) throws IOException {
        if (mediaPlayer != null) {
            // Resetting and releasing the old player frees its decoder and display before a new
            // player is attached.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = new MediaPlayer();
        // Plays only the asset's byte range, because an asset descriptor points into the packed
        // application file.
        mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
        // Muted on both channels; any sound comes from the voice broadcaster, not the clip.
        mediaPlayer.setVolume(0, 0);
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning false means MediaPlayer treats the error as unhandled.
                return false;
            }
        });
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Marks the player as ready so later voice taps toggle speech directly.
                voiceActive = true;
                // Acts only if the tap that started this preparation asked for speech; the flag is
                // cleared so it acts once.
                if (isVideoReady()) {
                    videoReady = false;
                    if (voicePlayer != null) {
                        if (voicePlayer.isPlaying()) {
                            voicePlayer.stop();
                        } else {
                            voicePlayer.play();
                        }
                    }
                }
            }
        });
        mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer player, int what, int extra) {
                // The preview is hidden only once the first video frame has rendered, so the
                // surface never shows blank.
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    getPreviewImage().setVisibility(View.GONE);
                }
                return true;
            }
        });
        // surfaceHolder may still be null if the surface does not exist yet; surfaceCreated
        // attaches the display later.
        mediaPlayer.setDisplay(surfaceHolder);
        // Preparation is asynchronous and there is no start() call here; the listeners above react
        // when it finishes, and onPlayRequested starts playback.
        mediaPlayer.prepareAsync();
    }

    /**
     * 初始化视图
     * @param root
     */
    public final void initViews(View root){
        hostActivity = (Activity) getContext();
        // Registering with the bus lets onEventReceived receive events; onDestroy unregisters.
        MessageBus.getInstance().register(this);
        whiteColor = ContextCompat.getColor(getContext(), R.color.leblanc_weather_white);
        blackColor = ContextCompat.getColor(getContext(), R.color.leblanc_weather_black);
        int primaryColor = ContextCompat.getColor(getContext(), R.color.leblanc_weather_color_5366FF);
        // Makes getCurrentCityInfo and onCityInfoUpdated reachable through cityProvider in
        // loadCityData, requestAirQuality and onSuccess.
        cityProvider = this;
        contentPager = root.findViewById(R.id.vp_weather_content_container);
        weatherStatusView = root.findViewById(R.id.tv_days_weather_status);
        temperatureView = root.findViewById(R.id.tv_today_temperature);
        weatherTitleView = root.findViewById(R.id.tv_days_weather_title);
        descView = root.findViewById(R.id.tv_days_weather_desc);
        cityNameView = root.findViewById(R.id.tv_city_name);
        forecastLayout = root.findViewById(R.id.forecast_layout);
        featureView = root.findViewById(R.id.view_feature_weather);
        qualityView = root.findViewById(R.id.view_weather_quality);
        calendarView = root.findViewById(R.id.view_weather_calendar);
        settingView = (ImageView) root.findViewById(R.id.iv_main_setting);
        weatherIconView = (ImageView) root.findViewById(R.id.iv_day_weather);
        // The adapter, alert presenter and city manager are created only once per fragment
        // instance and reused when the view is recreated.
        if (pagerAdapter == null) {
            pagerAdapter = new WeatherPagerAdapter(WeatherMainFragment.this);
        }
        contentPager.setAdapter(pagerAdapter);
        contentPager.registerOnPageChangeCallback(pageChangeListener);
        if (alertPresenter == null) {
            alertPresenter = new WeatherAlertPresenter(this, (ViewGroup) getRootView());
        }
        if (presenter == null) {
            presenter = new WeatherCityManager(getContext());
            // The manager reports back through the CityManagerListener methods, for example
            // onCitiesChanged.
            presenter.setListener(this);
        }
        // The header date and day description are computed once, when the view is set up.
        String current = DateFormatter.INSTANCE.format(new Date());
        String dayInfo = DateFormatter.INSTANCE.getDayDescription();
        weatherTitleView.setText(current);
        descView.setText(dayInfo);
        bindClickListeners();
    }

    /**
     * 绑定点击事件
     */
    public final void bindClickListeners() {
        // The voice and city-search views are bound separately, in setupVideo.
        settingView.setOnClickListener(this);
        featureView.setOnClickListener(this);
        qualityView.setOnClickListener(this);
        calendarView.setOnClickListener(this);
    }

    @Override
    public void refreshWeather() {
        // Shows the overlay only when none is currently added, so repeated calls do not stack
        // overlays; the returned fragment is kept for the next check.
        Fragment f = linkedFragment;
        if (f == null || !f.isAdded()) {
            linkedFragment = OverlayLauncher.show(getActivity());
        }
    }

    @Override
    public void onCityInfoUpdated(WeatherCityInfo cityInfo) {
        // Ignores the update when the fragment is detached or its activity is finishing or
        // destroyed; the same guard recurs in the other callbacks.
        if (!isAdded() || getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        if (alertPresenter != null) {
            alertPresenter.setCityInfo(cityInfo);
        }
    }

    /**
     * WeatherWarning
     * 气象预警
     * @param data
     */
    public void showWeatherWarning(final WeatherBean data){
        // Records a show event only when the weather has at least one warning entry.
        if(data!=null && data.getWarn()!=null && data.getWarn().size()>0){
            AnalyticsTracker.trackShow("weather_warning");
        }
    }

    /**
     * 设置城市天气数据
     * @param districtId
     * @param weatherResultData
     */
    @Override
    public void onWeatherLoaded(final WeatherResultBean weatherResultData, final String districtId, final int index, boolean force, String lastUpdateTime) {
        if (!isAdded() || getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        WeatherBean weatherBean = weatherResultData.getWeather();
        if (alertPresenter != null) {
            // The alert presenter receives the whole result together with its page index.
            alertPresenter.setWeather(weatherResultData, index);
        }
        //设置天气数据
        if(presenter!=null){
            // applyWeather runs before onWeatherResult. Warning tracking happens only when a city
            // manager exists.
            presenter.applyWeather(weatherResultData);
            presenter.onWeatherResult(districtId, weatherResultData);
            showWeatherWarning(weatherResultData.getWeather());
        }
    }

    /**
     * 定位城市天气切换
     */
    public final void refreshLocationCity() {
        if (!isAdded() || getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        // Checks only the first city. An id of "0" there makes the alert presenter show a location
        // failure.
        if (alertPresenter != null && this.presenter != null && this.presenter.getCities() != null && this.presenter.getCities().size() > 0) {
            WeatherCityInfo weatherCity = this.presenter.getCities().get(0);
            if (weatherCity.getCityInfo() != null) {
                String districtId = weatherCity.getCityInfo().getId();
                if ("0".equals(districtId)) {
                    alertPresenter.onLocationFailed();
                }
            }
        }
        //设置天气数据
        if(this.presenter!=null){
            // Applies a null result, the same call onWeatherError makes for most error codes.
            this.presenter.applyWeather((WeatherResultBean)null);
        }
    }

    /**
     * Non-forced variant, used by loadCityData when no city is known.
     */
    public final void refreshAirQuality() {
        requestAirQuality(false);
    }

    /**
     * 根据最近一次定位发起请求
     */
    public final void requestAirQuality(boolean force) {
        // First clears the alert presenter's city, through this fragment's
        // onCityInfoUpdated(null), and then looks up the last known location.
        if (cityProvider != null) {
            cityProvider.onCityInfoUpdated(null);
        }
        LocationHelper.LocationInfo info = LocationHelper.getInstance().getLastLocation();
        if (info != null) {
            // A fix at exactly 0,0 is treated as having no location: the error callback gets -1
            // and a new location request starts instead of a fetch.
            if (info.longitude == 0.0 && info.latitude == 0) {
                if (cityProvider != null) {
                    cityProvider.onWeatherError(-1);
                }
                LocationHelper.getInstance().requestLocation();
                return;
            }
            String cityName = info.locateTime;
            long version = 0;
            // The locateTime string is parsed as the long version passed to the store. An empty
            // value gives 0; a non-numeric one makes Long.parseLong throw NumberFormatException.
            if (!TextUtils.isEmpty(info.locateTime)) {
                version = Long.parseLong(info.locateTime);
            }
            // This fragment is passed as the callback, so the store reports results back to it.
            ModuleManager.getStore().fetchWeatherByLocation(info.latitude, info.longitude, WeatherMainFragment.this, force, version, info.address);
        } else {
            // Having no stored location at all also reports error -1.
            if (cityProvider != null) {
                cityProvider.onWeatherError(-1);
            }
        }
    }

    /**
     * 滑动开始
     * @param offset
     */
    @Override
    public void onSlideStart(float offset) {
    }

    @Override
    public void onSlideWithState(boolean isFirst, float ratio) {
        onSlideStart(ratio);
    }

    /**
     * 页面滑动
     * @param offset
     */
    @Override
    public void onPageOffsetChanged(float offset) {
        // Swiping between cities is allowed only while the offset is exactly 0.
        if (contentPager != null) {
            contentPager.setUserInputEnabled(offset == 0.0f ? true : false);
        }
        // Pushes the offset away from 0.3 and clamps it to 0..1, so small offsets fall to 0 and
        // larger ones move toward 1. For example, 0.2 gives -0.1, clamped to 0; 0.5 gives 0.8; 0.8
        // gives 1.1, clamped to 1.
        if (offset > 0.3) {
            offset = offset + 0.3f;
        } else {
            offset = offset - 0.3f;
        }
        if (offset > 1.0f) {
            offset = 1.0f;
        }
        if (offset < 0.0f) {
            offset = 0.0f;
        }
        applyScrollEffect(offset);
    }

    /**
     * 页面状态改变
     * @param state
     */
    @Override
    public void onPageIdle(int state) {
    }

    @Override
    public void takeSnapshot(final WeatherResultBean weatherResultData) {
    }

    /**
     * 获取状态栏的高度
     * @param context
     * @return
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        // Looks up the platform's status_bar_height dimension by name; if the lookup returns id 0
        // (not found), the result is 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    @Override
    public void onCityLoaded() {
        // Shows a toast asking the user to enable location, then opens the system location
        // settings.
        ToastHelper.show(R.string.leblanc_weather_cw_enable_location_settings);
        PermissionChecker2.openLocationSettings(getActivity());
    }

    @Override
    public int getInitialPosition() {
        // The pager always starts at the first city.
        return 0;
    }

    @Override
    public void onActionChanged(int order) {
        if (!isAdded() || getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
    }

    @Override
    public void onStateChanged(int state, int extra) {
        if (!isAdded() || getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
    }

    @Override
    public void onCitiesChanged(int selectedPosition, List<WeatherCityInfo> cities) {
        // The selection and the alert presenter are updated before the lifecycle guard, so they
        // stay current even when the views cannot be.
        selectedIndex = selectedPosition;
        if(cities!=null && cities.size()>selectedPosition){
            WeatherCityInfo dialogCity = cities.get(selectedPosition);
        }
        if (alertPresenter != null) {
            alertPresenter.setCities(selectedPosition, cities);
        }
        if (!isAdded() || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        if (pagerAdapter != null) {
            pagerAdapter.setCities(cities);
        }
        if (contentPager != null) {
            // Jumps to the page without animation.
            contentPager.setCurrentItem(selectedPosition, false);
        }
        // Then loads weather for the newly selected city.
        loadCityData();
    }

    @Override
    public void onBackgroundChanged(int color) {
        if (!isAdded() || getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        attachedActivity = (Activity) context;
        // Storage services are initialised with the application context, not with the activity.
        StorageServices.getInstance(context.getApplicationContext()).init();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        attachedActivity = null;
    }

    @Override
    public void onEventReceived(String event, Object data) {
        int eventType;
        // Maps event names to numeric codes, then acts on the code. Codes 0 to 2 (system, add
        // city, remove city) and unknown names do nothing here; codes 5 and 6 only check the
        // payload's type.
        switch (event) {
            case "MT_RemoveCity":
                eventType = 2;
                break;
            case "MT_Located":
                eventType = 3;
                break;
            case "MT_System":
                eventType = 0;
                break;
            case "MT_AddCity":
                eventType = 1;
                break;
            case "WeatherFifthFragment":
                eventType = 5;
                break;
            case "WeatherAirFragment":
                eventType = 6;
                break;
            case "MT_Location_Failed":
                eventType = 4;
                break;
            default:
                eventType = -1;
                break;
        }

        switch(eventType) {
            case 0:
            case 1:
            case 2:
            default:
                break;
            case 3:
                // A location success is ignored while detached; otherwise the city manager is
                // told.
                if (!this.isAdded()) {
                    return;
                }

                if (this.presenter != null) {
                    this.presenter.onLocated();
                }
                break;
            case 4:
                // A location failure refreshes only when the first page is selected.
                if (this.selectedIndex == 0) {
                    this.refreshLocationCity();
                }
                break;
            case 5:
            case 6:
                if (data instanceof WeatherCityInfo) {
                    WeatherCityInfo info = (WeatherCityInfo) data;
                }
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
        // Re-applies the stored pageActive flag to the host activity and allows speech again.
        updateMainPageState(pageActive);
        if (voicePlayer != null) {
            voicePlayer.setResumed(true);
        }
    }
    /**
     * 设置城市信息
     */
    public final void loadCityData() {
        int index = 0;
        // With a cityProvider, the city comes from getCurrentCityInfo; without one, cityInfo keeps
        // its previous value.
        if (cityProvider == null) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                index = bundle.getInt("position");
            }
        } else {
            cityInfo = cityProvider.getCurrentCityInfo();
        }
        // A known city is fetched in the background; otherwise the location-based request runs.
        if (cityInfo != null) {
            fetchCityInfoAsync();
        } else {
            refreshAirQuality();
        }
    }

    /**
     * 在后台为当前城市发起请求
     */
    public final void fetchCityInfoAsync() {
        if (cityProvider != null) {
            // Updates the alert presenter's city on the calling thread before the background fetch
            // starts.
            cityProvider.onCityInfoUpdated(cityInfo);
        }
        // The bolts task runs the network fetch off the calling thread; its result is ignored.
        Task.callInBackground(new Callable<Object>() {
            @Override
            public Object call() {
                // cityInfo is read inside the task, so the fetch uses the field's value when the
                // task runs, not when it was scheduled.
                if (getCityInfo4() != null) {
                    ModuleManager.getStore().fetchWeather(getCityInfo4().getCityInfo(), WeatherMainFragment.this);
                }
                return null;
            }
        });
    }

    @Override
    public void onWeatherError(int errCode) {
        if (!isAdded() || getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        if (presenter != null) {
            // Error code 1012 keeps the weather already applied; every other code applies null.
            // The alert presenter shows its error in both cases.
            if (errCode != 1012) {
                presenter.applyWeather((WeatherResultBean)null);
            }
        }
        if (alertPresenter != null) {
            alertPresenter.showError();
        }
    }

    @Override
    public void onDefaultCityAdded() {
        CitySearchActivity.start(getContext());
    }

    /**
     * 设置状态栏
     * @param root
     */
    public final void setupStatusBar(View root) {
        // setOnClickListener, even with null, marks the container as clickable, so it takes
        // touches rather than passing them to views beneath it.
        root.findViewById(R.id.cl_weather_content_root_view_container).setOnClickListener(null);
        View test = root.findViewById(R.id.test);
        ViewGroup.LayoutParams params = test.getLayoutParams();
        // Sizes the spacer view with id test to the status bar height, so the content starts below
        // the bar.
        params.height = getStatusBarHeight(getContext());
        test.setLayoutParams(params);
    }

    /**
     * 暂停视频
     */
    @Override
    public void pauseVideo() {
        pauseVideoPlayback();
    }

    @Override
    public void onPauseRequested() {
        pauseVideoPlayback();
    }

    @Override
    public void onPlayRequested() {
        // Resumes the current player directly; it does not prepare a new one.
        mediaPlayer.start();
    }

    @Override
    public void onStopRequested() {
        pauseVideoPlayback();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates only on the first call and returns the cached view after that.
        if(rootView6 == null){
            rootView6 = inflateView(R.layout.leblanc_weather_cw_weather_main_frg);
        }
        return rootView6;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views, listeners and video are set up on every view creation, fresh or restored.
        setupStatusBar(view);
        initViews(view);
        registerEventHandler();
        setupVideo();
    }

    /**
     * Static, so PatchUtils is registered once for the class, however many fragments are created.
     */
    private static boolean eventHandlerRegistered = false;

    public static void registerEventHandler() {
        if (eventHandlerRegistered) {
            return;
        }
        eventHandlerRegistered = true;
        AppContext.register(new PatchUtils());
    }

    /**
     * 设置视频
     */
    public final void setupVideo() {
        rootView6.findViewById(R.id.view_voice_weather).setOnClickListener(this);
        rootView6.findViewById(R.id.iv_city_search).setOnClickListener(this);

        SurfaceView surfaceView = rootView6.findViewById(R.id.surface);

        previewImage = rootView6.findViewById(R.id.preview);

        try {
            if (videoDescriptor != null) {
                // Closes a descriptor left from an earlier view creation before the asset is
                // opened again.
                videoDescriptor.close();
            }
            videoDescriptor = getContext().getAssets().openFd("base1.mp4");
            // Player setup comes before the preview load, so if openFd or setDataSource throws,
            // the preview image is not loaded.
            playVideo(videoDescriptor);
            com.bumptech.glide.Glide.with(this)
                    .load(Integer.valueOf(R.drawable.leblanc_weather_abc1))
                    .into(previewImage);
        } catch (IOException e) {
            e.printStackTrace();
        }

        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Stores the holder for players created later and attaches it to the current one,
                // which covers a player created before its surface existed.
                surfaceHolder = holder;
                if (mediaPlayer != null) {
                    mediaPlayer.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // The listener is detached before the manager is dropped, so callbacks arriving late
            // do not reach this fragment.
            presenter.setListener(null);
            presenter = null;
        }
        if (alertPresenter != null) {
            alertPresenter.release();
            alertPresenter = null;
        }
        if (contentPager != null) {
            contentPager.unregisterOnPageChangeCallback(pageChangeListener);
        }
        MessageBus.getInstance().unregister(this);

        //销毁播放器资源
        if(mediaPlayer!=null){
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        if(videoDescriptor!=null){
            try {
                videoDescriptor.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        //销毁语音播报资源
        if(voicePlayer!=null){
            voicePlayer.stop();
            voicePlayer.setResumed(false);
        }
    }

    @Override
    public void onPageReset() {
        // Returns to the fully scrolled state (offset 1): swiping on, indicator and colours at 1,
        // and the page marked inactive through applyScrollEffect.
        if (contentPager != null) {
            contentPager.setUserInputEnabled(true);
        }
        onSlideStart(1.0f);
        if (indicatorView != null) {
            indicatorView.setImage(1.0f);
        }
        applyBlend(1.0f);
        applyScrollEffect(1);
    }

    @Override
    public void onPageDragStart() {
        // Opposite of onPageReset (offset 0): swiping off, and applyScrollEffect(0) marks the page
        // as active.
        if (contentPager != null) {
            contentPager.setUserInputEnabled(false);
        }
        if (indicatorView != null) {
            indicatorView.setImage(0.0f);
        }
        onSlideStart(0f);
        applyBlend(0.0f);
        applyScrollEffect(0.0f);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the page inactive on the host activity while it is paused.
        updateMainPageState(false);
        if (voicePlayer != null) {
            voicePlayer.setResumed(false);
        }
    }

    public final void updateMainPageState(boolean active) {
        // The flag is stored even when the fragment is detached; it is forwarded only when the
        // host is a WeatherMainActivity.
        this.pageActive = active;
        if (getActivity() == null) {
            return;
        }
        if (getActivity() instanceof WeatherMainActivity) {
            ((WeatherMainActivity) getActivity()).setPageActive(active);
        }
    }

    /**
     * 滑动动画
     * @param offset
     */
    public final void applyScrollEffect(float offset) {
        // Tints the status bar white with strength 1 - offset: full at offset 0, none at 1.
        int statusBarTint = ContextCompat.getColor(AppContext.getContext(), R.color.leblanc_weather_white);
        ColorBlender.tintStatusBar(statusBarTint, 1.0f - offset);
        try {
            // The page counts as active only at offset exactly 0; any other value marks it
            // inactive.
            if (offset == 1) {
                updateMainPageState(false);
            } else if (offset == 0) {
                updateMainPageState(true);
            } else {
                updateMainPageState(false);
            }
            if (indicatorView != null) {
                indicatorView.setImage(offset);
            }
            applyBlend(offset);
        } catch (Exception e) {
        }
    }

    @Override
    public void onSuccess(WeatherResultBean weatherResultData, String districtId, int index) {
        WeatherBean data = weatherResultData.getWeather();
        // The int casts truncate toward zero. For example, temp 23.7, min 18.2, max 26.9 and
        // description Sunny give "23°" and "Sunny  |  18°~26°".
        float maxTemperature = weatherResultData.getWeather().getCurrent().getMax();
        float minTemperature = weatherResultData.getWeather().getCurrent().getMin();
        String statusDesc = weatherResultData.getWeather().getCurrent().getDailyDesc();
        //设置当前的温度
        temperatureView.setText((int)weatherResultData.getWeather().getCurrent().getTemp() + "°");
        weatherStatusView.setText(statusDesc + "  |  " + (int)minTemperature + "°~" + (int)maxTemperature + "°");
        //语音播报
        voicePlayer = new VoiceBroadcaster(getActivity(), data);
        voicePlayer.setListener(this);
        //设置小的天气icon
        weatherIconView.setImageResource(WeatherUtil.getWhiteWeatherIcon(weatherResultData.getWeather().getCurrent().getCode()));
        // Refreshes cityInfo from the provider so the city name and the detail-screen extras match
        // the selected page.
        cityInfo = cityProvider.getCurrentCityInfo();
        if (cityInfo != null) {
            String name = cityInfo.getCityInfo().getName();
            //设置城市名
            cityNameView.setText(name);
        }

        forecastLayout.setHour24WthBean(weatherResultData.getWeather().getHour24_wth());
    }

    @Override
    public void onFailure(ServerException e) {
        //获取失败的处理
    }

    @Override
    public WeatherCityInfo getCurrentCityInfo() {
        // While WeatherCityManager.permissionRequested is set, the manager's selected city is
        // returned and the flag cleared. With no manager, the flag is cleared and null returned. A
        // null selected city leaves the flag set and returns null.
        if (WeatherCityManager.permissionRequested) {
            if(presenter == null){
                WeatherCityManager.permissionRequested = false;
                return null;
            }
            WeatherCityInfo cityData = presenter.getSelectedCity();
            if(cityData!=null){
                WeatherCityManager.permissionRequested = false;
                return cityData;
            }
        } else {
            // Without the flag, returns the city at selectedIndex, or null when the list is
            // missing or too short.
            if(presenter==null || presenter.getCities()==null || presenter.getCities().size()<=selectedIndex){
                return null;
            }
            return presenter.getCities().get(selectedIndex);
        }
        return null;
    }

    private boolean isVideoReady() { return videoReady; }

    private WeatherCityInfo getCityInfo4() {
        return cityInfo;
    }

    public final void applyBlend(float percent) {
        // Blends from black to white by percent, with 0 at the black end and 1 at the white end.
        ColorBlender.blend(percent, blackColor, whiteColor);
    }

    private ImageView getPreviewImage() {
        return previewImage;
    }

    /**
     * 打开应用详情设置页
     */
    public static void openAppSettings(Context context, @NonNull String[] permissions) {

        try {
            // On API 23 and up, an empty permission array returns without opening anything. Any
            // exception, such as having no activity to handle the intent, is ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissions.length == 0) { return; }
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // A package: URI with this app's own package name makes the settings screen open this
            // app's details page.
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);

            context.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
