/*
 * Hosts the weather screen: a ViewPager2 of city pages with a header bar, a warning banner and
 * entries to the five-day and air-quality pages. onViewCreated runs initViews, which binds the
 * views and creates the page adapter and three presenters once per instance; the city manager then
 * drives the fragment through listener callbacks such as onCitiesChanged and onWeatherRefreshed.
 * Refreshed weather flows to the city list presenter, the city manager, the warning banner and the
 * 24-hour forecast. Slide offsets, showContent and hideContent all go through updateHeaderAlpha
 * and updateIconColors to fade the header. Message bus events keep cityInfo current for the detail
 * pages, and onDestroy detaches listeners and releases the presenters.
 */
package app.weather.content;

import app.base.context.AppContext;
import app.common.prefs.PreferenceHelper;
import app.weather.sdk.core.ui.adapter.WeatherPagerAdapter;
import app.weather.city.WeatherCityManager;
import app.weather.sdk.core.ui.controller.AnimationController;
import app.weather.sdk.core.ui.controller.WeatherContentCallback;
import app.weather.sdk.core.ui.message.MessageBus;
import app.weather.sdk.core.ui.message.MessageListener;
import app.weather.sdk.core.ui.page.dialog.DialogLauncher;
import app.weather.sdk.core.ui.page.receiver.WeatherEventReceiver;
import app.weather.ui.today.animation.WeatherAnimationController;
import app.weather.sdk.core.ui.presenter.header.CityWeatherPresenter;
import app.ui.statusbar.AnalyticsTracker;
import app.weather.sdk.core.ui.util.ColorUtil;
import app.ui.statusbar.StatusBarHelper;
import app.weather.sdk.core.ui.util.ToastUtil;
import app.weather.sdk.core.ui.util.location.LocationSettingsHelper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.WeatherCityInfo;
import org.brilaria.leblanc.weather.core.bean.weather.AlertBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;
import org.brilaria.leblanc.weather.core.ui.air.WeatherAirActivity;
import org.brilaria.leblanc.weather.core.ui.city.fifth.WeatherFifthDetailActivity;
import org.brilaria.leblanc.weather.core.ui.city.search.CitySearchActivity;
import org.brilaria.leblanc.weather.core.ui.main.WeatherMainActivity;
import org.brilaria.leblanc.weather.core.ui.warn.WeatherWarnActivity;
import org.brilaria.leblanc.weather.core.utils.WeatherUtil;
import org.brilaria.leblanc.weather.core.view.CwIndicatorView;
import org.brilaria.leblanc.weather.core.view.WeatherForecastLayout;

/**
 * Several callbacks return early unless the fragment is added and its activity is neither
 * finishing nor destroyed, so late results after the screen closes are dropped.
 */
public class WeatherReportFragment extends BaseFragment implements MessageListener, View.OnClickListener, WeatherContentCallback, WeatherCityManager.CityManagerListener {
    public View headerActionBar;
    public TextView warnTitleView;
    public RelativeLayout warnContainer;
    public ViewPager2 weatherPager;
    public ImageView thunderIconView;
    public ImageView backgroundView;
    public CwIndicatorView indicatorView;
    public AnimationController weatherPresenter;
    public View cachedRootView;
    public View statusSpaceView;
    public View titleShadowView;
    public ImageView settingImageView, searchImageView, locationImageView, homeCoinImageView;
    public TextView coinTextView, locationTextView;
    /**
     * Set by onHeaderVisibility; the banner can only become visible while this is true.
     */
    public boolean warnEnabled;
    /**
     * Last requested menu visibility, reapplied in onResume.
     */
    public boolean mainVisible;
    public CityWeatherPresenter cityListPresenter;
    public BaseDialogFragment childFragment;
    public WeatherCityManager contentPresenter;
    /**
     * Index of the selected page; written by pageChangeListener and onCitiesChanged, read by
     * getCurrentCityInfo and the location-failed handling.
     */
    public int currentPosition = 0;
    /**
     * Static, so it is shared by every instance: onAttach sets it and onDetach clears it, and the
     * last attach wins.
     */
    public static Activity activity = null;
    public int whiteColor;
    public int blackColor;
    public int accentColor;
    /**
     * Stays "-1" until the first onWeatherRefreshed; it is passed to WeatherWarnActivity when the
     * banner is clicked.
     */
    public String cityId = "-1";
    public String sourceTag;
    public Activity hostActivity;
    public WeatherPagerAdapter pagerAdapter;
    /**
     * Set by updateWarning when the weather has at least one alert; combined with warnEnabled to
     * decide the banner's visibility.
     */
    public boolean hasWarning = false;
    public View featureView, qualityView;
    public WeatherForecastLayout forecastLayout;
    /**
     * City announced on the message bus by the shown page; null until then, and onClick ignores
     * the two detail entries while it is null.
     */
    public WeatherCityInfo cityInfo;
    /**
     * Keeps currentPosition, the city manager's selection and the city list presenter in step with
     * the page the user lands on.
     */
    public ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            if (contentPresenter != null) {
                contentPresenter.selectCity(position);
            }
            if (cityListPresenter != null) {
                cityListPresenter.onPageSelected(position);
            }
        }
    };

    /**
     * Registers the click listeners of the warning banner and the setting icon.
     */
    public final void bindClickListeners() {
        // All four views route to onClick, which tells them apart by view id.
        warnContainer.setOnClickListener(this);
        settingImageView.setOnClickListener(this);
        featureView.setOnClickListener(this);
        qualityView.setOnClickListener(this);
    }

    private static boolean eventReceiverRegistered = false;

    public static void initEventReceiver() {
        // The static flag makes registration happen once per loaded class; it is never reset, so
        // later instances and view recreations skip it.
        if (eventReceiverRegistered) {
            return;
        }
        eventReceiverRegistered = true;
        AppContext.register(new WeatherEventReceiver());
    }

    @Override
    public void onWeatherStateChanged(int state) {
    }

    @Override
    public int getHeaderMode() {
        return 0;
    }

    @Override
    public void onSlideOffset(float offset) {
        // Paging is allowed only when the offset is exactly 0, so a partly slid panel blocks page
        // swipes.
        if (weatherPager != null) {
            weatherPager.setUserInputEnabled(offset == 0f);
        }
        // Pushes the offset away from 0.3 before clamping: 0.2 becomes -0.1 and clamps to 0, 0.5
        // becomes 0.8, and 0.8 becomes 1.1 and clamps to 1. The header therefore stays at 0 up to
        // 0.3, jumps to 0.6 just above it and is fully 1 from 0.7.
        offset = offset > 0.3 ? offset + 0.3f : offset - 0.3f;
        if (offset > 1) {
            offset = 1;
        } else if (offset < 0) {
            offset = 0;
        }
        //slide from 0 to 1, alpha will be changed, top bar and icons will be displayed gradually
        updateHeaderAlpha(offset);
    }

    /**
     * Clear the click listener from the root view container.
     * @param rootView the root view of the fragment
     */
    public final void clearRootClick(View rootView) {
        rootView.findViewById(R.id.cl_weather_content_root_view_container).setOnClickListener(null);
    }

    @Override
    public void updateWarnAlpha(float alpha) {
        // The alpha is applied even when the banner ends up hidden; it shows only with
        // warnEnabled, a stored warning and an alpha above 0.1.
        if (warnEnabled) {
            warnContainer.setAlpha(alpha);
            if (alpha > 0.1 && hasWarning) {
                warnContainer.setVisibility(View.VISIBLE);
            } else {
                warnContainer.setVisibility(View.GONE);
            }
        } else {
            warnContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActionChanged(int action) {// fragment not attached to activity
        if (!isAdded() || getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
    }

    @Override
    public void onIndexChanged(int index, int count) {
        if (!isAdded() || getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
    }

    @Override
    public void onCitiesChanged(int index, List<WeatherCityInfo> cities) {
        // The position and the city list presenter are updated before the attachment check, so
        // they stay current even when the pager itself is not touched.
        currentPosition = index;
        if (cities != null && cities.size() > currentPosition) {
            WeatherCityInfo cityCache = cities.get(currentPosition);
        }
        if (cityListPresenter != null) {
            cityListPresenter.setCities(index, cities);
        }
        if (!isAdded() || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        if (pagerAdapter != null) {
            pagerAdapter.setCities(cities);
        }
        if (weatherPager != null) {
            // smoothScroll false jumps straight to the page; a change of item is reported through
            // pageChangeListener, which selects that city in the manager.
            weatherPager.setCurrentItem(index, false);
        }
    }


    @Override
    public void onDefaultCityAdded() {
        CitySearchActivity.start(getContext());
    }

    @Override
    public void onCityLoading() {
        // Shows a new loading dialog only when none is held or the held one is no longer added, so
        // repeated calls do not stack dialogs.
        if (childFragment == null || !childFragment.isAdded()) {
            childFragment = DialogLauncher.show(getActivity());
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity.
        activity = (Activity) context;
    }

    public final void initViews(View rootView) {
        hostActivity = (Activity) getContext();
        // Paired with the unregister in onDestroy.
        MessageBus.getInstance().register(this);
        whiteColor = ContextCompat.getColor(getContext(), R.color.leblanc_weather_white);
        blackColor = ContextCompat.getColor(getContext(), R.color.leblanc_weather_black);
        accentColor = ContextCompat.getColor(getContext(), R.color.leblanc_weather_color_5366FF);
        statusSpaceView = rootView.findViewById(R.id.v_weather_main_view_status_height_space);
        headerActionBar = rootView.findViewById(R.id.weather_header_action_bar);
        titleShadowView = rootView.findViewById(R.id.v_title_shadow);
        thunderIconView = rootView.findViewById(R.id.iv_item_weather_content_thunder_icon);
        warnTitleView = rootView.findViewById(R.id.iv_item_weather_content_thunder_title);

        backgroundView = rootView.findViewById(R.id.iv_weather_background_container);
        indicatorView = rootView.findViewById(R.id.cw_indicator_view);
        weatherPager = rootView.findViewById(R.id.vp_weather_content_container);

        coinTextView = rootView.findViewById(R.id.tv_home_coin);
        homeCoinImageView = rootView.findViewById(R.id.iv_home_coin);
        settingImageView = rootView.findViewById(R.id.iv_home_setting);
        searchImageView = rootView.findViewById(R.id.cw_serach_imv);
        locationImageView = rootView.findViewById(R.id.cw_location_imv);
        locationTextView = rootView.findViewById(R.id.cw_location_txv);

        warnContainer = rootView.findViewById(R.id.rv_weather_content_thunder_warn_container);
        featureView = rootView.findViewById(R.id.view_feature_weather);
        qualityView = rootView.findViewById(R.id.view_weather_quality);
        forecastLayout = rootView.findViewById(R.id.forecast_layout);
        warnContainer.setVisibility(View.GONE);

        // Subclasses override getTopImageRes; -1 means keep the layout's background.
        if (getTopImageRes() != -1) {
            backgroundView.setImageResource(getTopImageRes());
        }

        // The adapter and presenters are created only when null, so a recreated view reuses the
        // same instances.
        if (pagerAdapter == null) {
            pagerAdapter = new WeatherPagerAdapter(this);
        }
        weatherPager.setAdapter(pagerAdapter);
        weatherPager.registerOnPageChangeCallback(pageChangeListener);

        if (cityListPresenter == null) {
            cityListPresenter = new CityWeatherPresenter(this, (ViewGroup) getRootView());
        }

        if (contentPresenter == null) {
            WeatherCityManager citypresent = new WeatherCityManager(getContext());
            // The manager reports back through this fragment's CityManagerListener methods;
            // onDestroy clears this listener.
            citypresent.setListener(this);
            this.contentPresenter = citypresent;
        }

        if (weatherPresenter == null) {
            weatherPresenter = new WeatherAnimationController(getRootView());
        }
        int statusBarHeight = StatusBarHelper.getStatusBarHeight(getContext());
        // Sizes the spacer to the status bar height so the header starts below it; the
        // ConstraintLayout params replace any set in the layout.
        statusSpaceView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, statusBarHeight));
        bindClickListeners();
    }

    @Override
    public void onMessageEvent(String messageTag, Object object) {
        // Java matches string cases regardless of where default sits, so the leading default only
        // catches unknown tags.
        switch (messageTag) {
            default:
                break;
            case "MT_AddCity":
                break;
            case "MT_Located":
                if (!isAdded()) {
                    return;
                }
                if (contentPresenter != null) {
                    // A successful location reloads the city list, but only while the fragment is
                    // added.
                    contentPresenter.initCities();
                }
                break;
            case "MT_RemoveCity":
                break;
            case "MT_Location_Failed":
                // Only the first page is reset when location fails.
                if (currentPosition == 0) {
                    refreshDefaultCity();
                }
                break;
            case "WeatherFifthFragment":
            case "WeatherAirFragment":
                // The shown page announces its city on resume; the two entries open their pages with it.
                if (object instanceof WeatherCityInfo) {
                    cityInfo = (WeatherCityInfo) object;
                }
                break;
        }
    }

    @Override
    public void onCityLoaded() {
        // Shows a toast and then opens the location settings screen for the current activity.
        ToastUtil.show(R.string.leblanc_weather_cw_enable_location_settings);
        LocationSettingsHelper.openLocationSettings(getActivity());
    }

    @Override
    public void onCityChanged(WeatherCityInfo cityInfo) {
        if (isAdded() && getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            if (weatherPresenter != null) {
                // Stops the weather animation before the city list presenter moves to the new
                // city.
                weatherPresenter.stop();
            }
            if (cityListPresenter != null) {
                cityListPresenter.onCityChanged(cityInfo);
            }
        }
    }

    public void updateWarning(WeatherBean weatherBean) {
        // Only the first alert is shown. Its code must have at least four digits: for a code
        // "0302", the type is 3 and the level is 2, and the WeatherUtil lookups use the zero-based
        // indices 2 and 1. A shorter or non-numeric code throws from substring or Integer.valueOf.
        if (weatherBean != null && weatherBean.getWarn() != null && weatherBean.getWarn().size() > 0) {
            hasWarning = true;
            AlertBean warnWeather = weatherBean.getWarn().get(0);
            String str = warnWeather.getCode();
            int warnTypeId = Integer.valueOf(str.substring(0, 2));
            int colorLevel = Integer.valueOf(str.substring(2, 4));
            thunderIconView.setColorFilter(ContextCompat.getColor(AppContext.getContext(), WeatherUtil.getWeatherWarnBg(colorLevel - 1)),
                    PorterDuff.Mode.SRC_ATOP);
            thunderIconView.setImageResource(WeatherUtil.getWeatherWarningIcon(warnTypeId - 1));
            warnTitleView.setText(WeatherUtil.getWeatherWarn(AppContext.getContext(), warnTypeId - 1));
            // Logs a show event each time a warning is applied, including repeats for the same
            // city.
            AnalyticsTracker.trackShow("weather_warning");
            if (warnEnabled) {
                warnContainer.setVisibility(View.VISIBLE);
            } else {
                warnContainer.setVisibility(View.GONE);
            }
        } else {
            hasWarning = false;
            warnContainer.setVisibility(View.GONE);
        }

    }

    @Override
    public void onWeatherFailed(int status) {
        // fragment not attached to activity
        if (!isAdded() || getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        // Any status other than 1012 clears the manager's weather; 1012 leaves it as it is.
        if (contentPresenter != null && status != 1012) {
            contentPresenter.applyWeather(null);
        }
        if (cityListPresenter != null) {
            cityListPresenter.showError();
        }
        if (weatherPresenter != null) {
            weatherPresenter.stop();
        }
    }

    @Override
    public void onWeatherChanged(WeatherResultBean weatherResultBean) {
        if (weatherPresenter != null) {
            weatherPresenter.showWeather(weatherResultBean);
        }
    }

    @Override
    public void onWeatherRefreshed(WeatherResultBean resultBean, String cityId, int warnCount, boolean firstOpen, String sourceTag) {
        // fragment not attached to activity
        if (!isAdded() || getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        // resultBean must be non-null, since it is dereferenced before any check.
        WeatherBean weatherBean = resultBean.getWeather();
        if (cityListPresenter != null) {
            cityListPresenter.showWeather(resultBean, warnCount);
        }
        if (contentPresenter != null) {
            // The manager gets the result first, then the city id and source tag are stored for
            // the banner click, then the banner is rebuilt; none of this runs without a manager.
            contentPresenter.applyWeather(resultBean);
            contentPresenter.onWeatherResult(cityId, resultBean);
            weatherBean = resultBean.getWeather();
            this.cityId = cityId;
            this.sourceTag = sourceTag;
            updateWarning(weatherBean);
        }
        if (weatherBean != null) {
            // The forecast strip gets the 24-hour data even when no manager exists.
            forecastLayout.setHour24WthBean(weatherBean.getHour24_wth());
        }
    }

    public final void setMainMenuVisible(boolean visible) {
        mainVisible = visible;
        // mainVisible is stored first, so the wish survives when the host is not
        // WeatherMainActivity and the menu call is skipped.
        if (getActivity() != null && getActivity() instanceof WeatherMainActivity) {
            ((WeatherMainActivity) getActivity()).setMenuVisible(visible);
        }
    }

    @Override
    public void onHeaderVisibility(boolean visible, float alpha) {
        // warnEnabled must be set before updateWarnAlpha reads it.
        warnEnabled = visible;
        updateWarnAlpha(alpha);
    }

    public int getTopImageRes() {
        return -1;
    }

    /**
     * Resets the weather state after locating the default city failed.
     */
    public final void refreshDefaultCity() {
        // fragment not attached to activity
        if (!isAdded() || getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        if (cityListPresenter != null) {
            // The location-failed view appears only when the first city's info has the id "0"; the
            // weather is cleared either way.
            if (contentPresenter != null
                    && contentPresenter.getCities() != null && contentPresenter.getCities().size() > 0
                    && contentPresenter.getCities().get(0).getCityInfo() != null
                    && "0".equals(contentPresenter.getCities().get(0).getCityInfo().getId())) {
                cityListPresenter.showLocationFailed();
            }
        }
        if (contentPresenter != null) {
            contentPresenter.applyWeather(null);
        }
    }

    @Override
    public void onClick(View v) {
        // The setting icon only records an analytics click; the other three ids open activities.
        int i = v.getId();
        if (i == R.id.rv_weather_content_thunder_warn_container) {
            AnalyticsTracker.trackClick("weather_warning_icon");
            WeatherWarnActivity.start(v.getContext(), cityId, sourceTag);
        } else if (i == R.id.iv_home_setting) {
            AnalyticsTracker.trackClick("setting");
        } else if (i == R.id.view_feature_weather) {
            // 五日天气
            if (cityInfo == null) {
                return;
            }
            Intent intent = new Intent(getContext(), WeatherFifthDetailActivity.class);
            // The extra key equals the message tag that supplied cityInfo.
            intent.putExtra("WeatherFifthFragment", cityInfo);
            startActivity(intent);
        } else if (i == R.id.view_weather_quality) {
            // 空气质量
            if (cityInfo == null) {
                return;
            }
            Intent intent = new Intent(getContext(), WeatherAirActivity.class);
            intent.putExtra("WeatherAirFragment", cityInfo);
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Context context = getContext();
        // Only request code 1 is handled; the city manager is released before the grant is
        // examined.
        if (requestCode == 1) {
            if (contentPresenter != null) {
                contentPresenter.release();
            }
            // Returns if the permission was granted, if the stored preference (default true) is
            // still set, or if a rationale can be shown; the settings page opens only when all
            // three fail.
            if ((grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    || PreferenceHelper.getBoolean(context, "sharepre_weather", "sp_key_should_location_request_permission_value", true)
                    || shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                return;
            }
            openAppSettings(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
        }
    }

    public static void openAppSettings(Context context, @NonNull String[] param) {
        try {
            // The empty-array check applies only from Android M up; below M the settings page
            // opens anyway.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (param.length == 0) {
                    return;
                }
            }

            Intent intent = new Intent();
            // This action string opens the system app-details page, and the package URI selects
            // this app.
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
            // Any exception, such as no activity resolving the intent, is swallowed and nothing is
            // shown.
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The root view is inflated once and returned again on recreation, so onViewCreated
        // rebinds the same view objects.
        if (cachedRootView == null) {
            cachedRootView = inflateView(R.layout.leblanc_weather_cw_weather_report_main_frg);
        }
        return cachedRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // View binding, presenter creation and receiver registration run on every view creation,
        // including a restore from saved state.
        clearRootClick(view);
        // clearRootClick runs before initViews, removing any click listener from the content root
        // container.
        initViews(view);
        initEventReceiver();
    }

    @Override
    public void onDestroy() {
        // Teardown detaches the manager listener, destroys the city list presenter, unregisters
        // the page callback, stops the animation and leaves the message bus; the nulled presenters
        // turn later callbacks into no-ops through their null checks.
        super.onDestroy();
        if (contentPresenter != null) {
            contentPresenter.setListener(null);
            contentPresenter = null;
        }
        if (cityListPresenter != null) {
            cityListPresenter.destroy();
            cityListPresenter = null;
        }
        if (weatherPager != null) {
            weatherPager.unregisterOnPageChangeCallback(pageChangeListener);
        }
        if (weatherPresenter != null) {
            weatherPresenter.stop();
            weatherPresenter = null;
        }
        MessageBus.getInstance().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the shared static reference so it does not outlive the attachment.
        activity = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (weatherPresenter != null) {
            weatherPresenter.pause();
        }
        // This also stores false into mainVisible, so the next onResume reapplies that stored
        // value.
        setMainMenuVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (contentPresenter != null) {
            // The manager is asked to check first-open state on every resume.
            contentPresenter.checkFirstOpen();
        }
        updateSettingIcon();
        setMainMenuVisible(mainVisible);
    }

    /**
     * Hook for subclasses; does nothing here.
     */
    public void updateSettingIcon() {
    }

    @Override
    public void showContent() {
        if (weatherPager != null) {
            weatherPager.setUserInputEnabled(true);
        }
        if (weatherPresenter != null) {
            weatherPresenter.start();
        }
        // This visibility is decided again by updateWarnAlpha(1f) just below, which also requires
        // an alpha above 0.1.
        if (hasWarning && warnEnabled) {
            warnContainer.setVisibility(View.VISIBLE);
        } else {
            warnContainer.setVisibility(View.GONE);
        }
        updateWarnAlpha(1f);
        indicatorView.setImage(1f);
        // Alpha 1 puts the icons, indicator and header at their fully slid state, and
        // updateHeaderAlpha(1) also hides the main menu.
        updateIconColors(1);
        updateHeaderAlpha(1);
    }

    @Override
    public void hideContent() {
        if (weatherPresenter != null) {
            weatherPresenter.pause();
        }
        if (weatherPager != null) {
            // Blocks page swipes while the content is hidden; showContent turns them back on.
            weatherPager.setUserInputEnabled(false);
        }
        warnContainer.setVisibility(View.GONE);
        indicatorView.setImage(0f);
        updateWarnAlpha(0f);
        updateIconColors(0f);
        // Alpha 0 shows the title shadow and the main menu through updateHeaderAlpha.
        updateHeaderAlpha(0);
    }

    /**
     * Update header background, title shadow and icon colors.
     *
     * @param alpha changed from 0 to 1
     */
    public final void updateHeaderAlpha(float alpha) {
        // The title shadow shows only when alpha is exactly 0.
        titleShadowView.setVisibility(alpha == 0 ? View.VISIBLE : View.GONE);
        int color = ContextCompat.getColor(AppContext.getContext(), R.color.leblanc_weather_white);
        // ColorUtil.applyAlpha receives 1 - alpha, so alpha 0.25 passes 0.75 for the white header
        // and status spacer.
        color = ColorUtil.applyAlpha(color, 1 - alpha);
        try {
            if (headerActionBar != null) {
                headerActionBar.setBackgroundColor(color);
            }
            if (statusSpaceView != null) {
                statusSpaceView.setBackgroundColor(color);
            }
            // The main menu is shown only at exactly 0; any other value hides it.
            if (alpha == 1) {
                setMainMenuVisible(false);
            } else if (alpha == 0) {
                setMainMenuVisible(true);
            } else {
                setMainMenuVisible(false);
            }
            // The indicator and icon tints follow the same alpha as the background.
            indicatorView.setImage(alpha);
            updateIconColors(alpha);

        } catch (Exception e) {
        }
    }

    @Override
    public void onBackgroundChanged(int bgType) {
        if (!isAdded() || getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
    }

    /**
     * Change toolbar related elements color.
     */
    public final void updateIconColors(float alpha) {
        // Mixes black and white by alpha for the search icon, the setting icon and the location
        // text.
        int color = ColorUtil.blend(alpha, blackColor, whiteColor);
        searchImageView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        // A hidden setting icon keeps its previous tint.
        if (settingImageView.getVisibility() == View.VISIBLE) {
            settingImageView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
        locationTextView.setTextColor(color);
        // The location icon mixes the accent color and white instead.
        color = ColorUtil.blend(alpha, accentColor, whiteColor);
        locationImageView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Get the current city details.
     * @return city details of the current city.
     */
    @Override
    public WeatherCityInfo getCurrentCityInfo() {
        // While the manager's static permissionRequested flag is set, the selected city is
        // returned and the flag cleared. If no city is selected, the flag stays set and null is
        // returned without trying the index lookup.
        if (WeatherCityManager.permissionRequested) {
            if (contentPresenter == null) {
                WeatherCityManager.permissionRequested = false;
                return null;
            }
            WeatherCityInfo cityInfo = contentPresenter.getSelectedCity();
            if (cityInfo != null) {
                WeatherCityManager.permissionRequested = false;
                return cityInfo;
            }
        } else if (contentPresenter != null && contentPresenter.getCities() != null
                && contentPresenter.getCities().size() > currentPosition) {
            // The size check keeps currentPosition within range; for example, a position of 2 with
            // two cities returns null.
            return contentPresenter.getCities().get(currentPosition);
        }
        return null;
    }
}
