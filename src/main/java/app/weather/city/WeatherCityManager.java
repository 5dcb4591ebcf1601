package app.weather.city;

import app.base.context.AppContext;
import app.common.prefs.PreferenceHelper;
import app.ui.statusbar.utils.DeviceUtils;
import app.ui.statusbar.utils.PermissionChecker2;
import app.weather.city.location.LocationHelper;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.City;
import org.brilaria.leblanc.weather.core.bean.WeatherCityInfo;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherCurrentBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;
import org.brilaria.leblanc.weather.core.utils.WeatherUtil;

import bolts.Continuation;
import bolts.Task;

/**
 * Manager, manage weather cities.
 * 
 */
public class WeatherCityManager {
	
	/** location **/
	public static final String[] LOCATION_PERMISSIONS = new String[] {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
	
    public static boolean permissionRequested;
	
	public Context context;

	public CityManagerListener listener;

	public List<WeatherCityInfo> cities;
	
	/**
	 * -1 means no background applied yet. applyWeather and updateBackground replace it with a real
	 * background id, and updateBackground uses it to choose between a transition and a first
	 * paint.
	 */
	public int lastBackground = -1;
	
	public int selectedIndex = 0;
	
	public Handler mainHandler = new Handler(Looper.getMainLooper());
	
	/** 
	 * constructor
	 * @param context
	 */
	public WeatherCityManager(Context context) {
		if (this.context == null) {
			// An Activity passed in is swapped for its application context, so this manager never
			// holds the Activity; an Application is kept as it is.
			this.context = !(context instanceof Application) ? context.getApplicationContext() : context;
		}
		
		cities = new ArrayList<WeatherCityInfo>();
	}
	
	/**
	 * init weather cities, if cities empty, add default location city
	 * 
	 */
	public WeatherCityManager initCities() {
		City city = null;
        if (cities != null && cities.size() > 0) {
        	// check default city exist
        	city = cities.get(0).getCityInfo();
        	// Id "0" marks the location-based default city. It is refreshed with the current
        	// location and saved again on every init.
        	if ("0".equals(city.getId())) {
        		// fill location, and update cities
        		fillLocation(city);
        		
        		// save location city in database
        		ModuleManager.getStore().saveCity(city);
        	}
        } else {
        	// init default location city
        	// init city
            city = new City();
            // set id to "0" means default city
            city.setId("0");
            city.setName(context.getResources().getString(R.string.leblanc_weather_city_manager_location_title));
    		fillLocation(city);
    		
    		// save default city in database
    		ModuleManager.getStore().saveCity(city);
        }

        // selected city is the location city
        if (cities.size() > selectedIndex
        		&& "0".equals(cities.get(selectedIndex).getCityInfo().getId())) {
        	// load all cities
            loadCities(false);
        }
        
        return this;
	}
	
	
	/***
	 * Select city at index
	 * 
	 * @param index
	 */
	public WeatherCityManager selectCity(final int index) {
		// The index is set at once on the calling thread, while the preference write and the
		// permission checks run in the background.
		this.selectedIndex = index;

		// save city index to select
		final WeatherCityInfo selectedInfo = (cities != null && cities.size() > index) ? cities.get(index) : null;
		Task.callInBackground(new Callable<Integer>() {
			@Override
			public Integer call() {
				if (selectedInfo != null) {
					City city = selectedInfo.getCityInfo();
					String cityId = city.getId();
					String cityName = city.getName();
					if (!TextUtils.isEmpty(cityName)) {
		    			TextUtils.equals(cityName, context.getResources().getString(R.string.leblanc_weather_city_manager_location_title));
					}
					
					// record city select state
					PreferenceHelper.putString(context, "sharepre_weather", "key_select_city", cityId);
					
					// Result codes are 0 for nothing to report, 1 for location permission missing,
					// and 2 for permission granted but location services off. They are only
					// checked for the location city (id "0") once key_has_add_location_city is
					// set.
					if ("0".equals(cityId) && PreferenceHelper.getBoolean(context, "sharepre_weather", "key_has_add_location_city", false)) {
						if (!hasLocationPermission(WeatherCityManager.this, context)) {
							return 1;
						} else {
							if (!DeviceUtils.isLocationEnabled(context)) {
								return 2;
							}
						}
					}
				} else {
					// An index past the end of the list still runs the location checks, so it
					// reports the same codes as the location city.
					if (PreferenceHelper.getBoolean(context, "sharepre_weather", "key_has_add_location_city", false)) {
						if (!hasLocationPermission(WeatherCityManager.this, context)) {
							return 1;
						} else {
							if (!DeviceUtils.isLocationEnabled(context)) {
								return 2;
							}
						}
					}
				}
				
				return 0;
			}
		}).continueWith(new Continuation<Integer, Object>() {
			@Override
			public Object then(Task<Integer> curTask) {
				// notify ui on the main thread
				final int action = curTask.getResult();
				// The callback runs on Task.BACKGROUND_EXECUTOR, so listener calls are posted to
				// the main looper unless this is already the main thread.
				if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
					mainHandler.post(new Runnable() {
						public void run() {
							notifyAction(action);
						}
					});
				} else {
					notifyAction(action);
				}
				return null;
			}
		}, Task.BACKGROUND_EXECUTOR);
		
		return this;
	}
	
	/**
	 * Set listener
	 * 
	 * @param listener
	 */
	public WeatherCityManager setListener(CityManagerListener listener) {
		this.listener = listener;
		return this;
	}
	
	/**
	 * Load all cities from database
	 * 
	 * @param addLocationCityToDB add default city to table if not exist
	 */
	public WeatherCityManager loadCities(final boolean addLocationCityToDB) {
		// load cities from DB in background
		Task.callInBackground(new Callable<CityLoadResult>() {
			@Override
			public CityLoadResult call() {
				List<WeatherCityInfo> weatherCityInfos = ModuleManager.getStore().queryCities(AppContext.getContext());
				if (weatherCityInfos == null) {
					weatherCityInfos = new ArrayList<WeatherCityInfo>();
				}
				
				CityLoadResult result = new CityLoadResult();
				// An empty store still yields one location city with id "0", so result.cities is
				// never empty and index 0 is always valid. It is only saved when
				// addLocationCityToDB is true.
				if (weatherCityInfos.size() <= 0) {
					// no favourite city, set to default city
					City city = new City();
					
					// set id to "0" means this is default city
					city.setId("0");
					fillLocation(city);
					if (addLocationCityToDB) {
						ModuleManager.getStore().saveCity(city);
					}
					weatherCityInfos.add(new WeatherCityInfo(city, 0L));
				}
				
				
				int index = 0;
				// get select city id, if not exist, reset select city to default
				String id = PreferenceHelper.getString(context, "sharepre_weather", "key_select_city", "-1");
				// if "-1", no city selected yet, use the first city
    			if ("-1".equals(id)) {
    				City currentCity = (weatherCityInfos.get(0)).getCityInfo();
        			fillLocation(currentCity);
				} else {
					// traverse city list, set select city
					boolean exist = false;
	    			for (int i = 0; i < weatherCityInfos.size(); i++) {
	    				if (id.equals(weatherCityInfos.get(i).getCityInfo().getId())) {
	    					exist = true;
	    					index = i;
	    					break;
	    				}
	    			}
	    			
	    			// if not exist, current city select default city
	    			if (!exist) {
	    				index = 0;
	    				PreferenceHelper.putString(context, "sharepre_weather", "key_select_city", "0");
	    			}
				}
				result.selectedIndex = index;
				result.cities = weatherCityInfos;
				return result;
			}
		}).continueWith(new Continuation<CityLoadResult, CityLoadResult>() {
			@Override
			public CityLoadResult then(Task<CityLoadResult> task) {
				final CityLoadResult result = task.getResult();
				// The listener receives the cities field itself, so it is cleared and refilled
				// only on the main thread.
				if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
					// update cities and notify ui
					cities.clear();
					cities.addAll(result.cities);
					notifyCities(result.selectedIndex, cities);
				} else {
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							cities.clear();
							cities.addAll(result.cities);
							notifyCities(result.selectedIndex, cities);
						}
					});
				}
				
				return result;
			}
		}, Task.BACKGROUND_EXECUTOR);
		
		return this;
	}
	
	/**
	 * Get all cities
	 * 
	 * @return
	 */
	public List<WeatherCityInfo> getCities() {
		return this.cities;
	}
	
	/**
	 * Notify listener of the action
	 * 
	 * @param action
	 */
	public final void notifyAction(int action) {
		// Codes come from selectCity: 1 maps to onCityLoading, 2 to onCityLoaded, and 0 or any
		// other value notifies nothing.
		if (action == 1) {
            if (listener != null) {
    			listener.onCityLoading();
    		}
		}
		if (action == 2) {
            if (listener != null) {
    			listener.onCityLoaded();
    		}
		}
	}
	
	/**
	 * 
	 * @param index
	 * @param cities
	 */
	public final void notifyCities(int index, List<WeatherCityInfo> cities) {
    	if (listener != null) {
			listener.onCitiesChanged(index, cities);
		}
	}
	
	/**
	 * On weather loaded, check loaded instance equals current request and update.
	 * 
	 * @param cityId
	 * @param weatherResult
	 */
	public void onWeatherResult(String cityId, WeatherResultBean weatherResult) {
		if (cities != null && cities.size() > selectedIndex) {
			City city = cities.get(selectedIndex).getCityInfo();
			if (city == null) {
				return;
			}
			// cityId must not be null. A result for any city other than the selected one is
			// dropped, so a late response after switching cities does not replace the shown
			// weather.
			if (cityId.equals(city.getId())) {
				if (listener != null) {
					listener.onWeatherChanged(weatherResult);
				}
			}
		}
	}
	
	/**
	 * Apply weather result to background
	 * 
	 * @param weatherResult
	 */
	public void applyWeather(WeatherResultBean weatherResult) {
		if (listener == null) {
			return;
		}
		
		if (weatherResult == null) {
			updateBackground();
			return;
		}
		WeatherBean w = weatherResult.getWeather();
		if (w == null) {
			updateBackground();
			return;
		}
		WeatherCurrentBean current = w.getCurrent();
		if (current == null) {
			updateBackground();
			return;
		}
		
		// The first result is compared against the default background, so a change is reported as
		// a transition from the default.
		if (lastBackground == -1) {
			lastBackground = WeatherUtil.getDefaultWeatherBackground();
		}
		// Missing astronomy data passes empty sunrise and sunset strings.
		int newBackground = WeatherUtil.convertWeatherBackground(current.getAstronomy() == null ? "" : current.getAstronomy().getSunrise(),
                																current.getAstronomy() == null ? "" : current.getAstronomy().getSunset(), 
                																current.getCode());
		// The same background reports onBackgroundChanged. A new one reports old and new through
		// onIndexChanged and is then recorded.
		if (newBackground == lastBackground) {
			listener.onBackgroundChanged(lastBackground);
		} else {
			listener.onIndexChanged(lastBackground, newBackground);
			lastBackground = newBackground;
		}
		
		listener.onActionChanged(WeatherUtil.convertWeatherBackgroundColor(current.getAstronomy() == null ? "" : current.getAstronomy().getSunrise(),
                current.getAstronomy() == null ? "" : current.getAstronomy().getSunset(), current.getCode()));
	}
	
    public void release() {
    	 
    }
    
    /**
	 * city manager listener
	 * 
	 */
	public interface CityManagerListener {
		
		/**
		 * on city info changed
		 * 
		 * @param index
		 * @param cities
		 */
		public void onCitiesChanged(int index, List<WeatherCityInfo> cities);
		
		/**
		 * on city loading
		 * 
		 */
		public void onCityLoading();
		
		/**
		 * on default location city added
		 * 
		 */
		public void onDefaultCityAdded();
		
		/**
		 * on city loaded
		 * 
		 */
		public void onCityLoaded();
		
		/**
		 * on weather changed.
		 * 
		 */
		public void onWeatherChanged(WeatherResultBean weather);
		
		/**
		 * on background change from last to current
		 * 
		 * @param last
		 * @param current
		 */
		public void onIndexChanged(int last, int current);
		
		/**
		 * on background changed, maybe has no change.
		 * 
		 * @param current
		 */
		public void onBackgroundChanged(int current);
		
		/**
		 * on action changed
		 * 
		 * @param action
		 */
		public void onActionChanged(int action);
	}
	
	/**
	 * Carries the loaded list and the selected index from the background task to the main-thread
	 * update.
	 */
	public static class CityLoadResult {
		public List<WeatherCityInfo> cities;
		public int selectedIndex;
	}
	
	/**
	 * applyWeather calls this after its own listener null check; the listener must be set.
	 */
	public final void updateBackground() {
		// If a background is already shown, this transitions to the default. On a first paint it
		// sends the default color through onActionChanged and then the default background.
		if (lastBackground != -1) {
			listener.onIndexChanged(lastBackground, WeatherUtil.getDefaultWeatherBackground());
		} else {
			listener.onActionChanged(WeatherUtil.getDefaultWeatherBackgroundColor());
			listener.onBackgroundChanged(WeatherUtil.getDefaultWeatherBackground());
		}
		lastBackground = WeatherUtil.getDefaultWeatherBackground();
	}
	
	/**
	 * Fills coordinates and a display name from the last known location, or the localized location
	 * title when no location is known.
	 */
	public final void fillLocation(City city) {
		LocationHelper.LocationInfo locationInfo = LocationHelper.getInstance().getLocation();
		if (locationInfo != null) {
			city.setLng(String.valueOf(locationInfo.longitude));
			city.setLat(String.valueOf(locationInfo.latitude));
			city.setName(locationInfo.name);
			// A non-numeric countryCode is logged and left unset.
			try {
				if (!TextUtils.isEmpty(locationInfo.countryCode)) {
					city.setCode_coun(Long.valueOf(locationInfo.countryCode));
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			
			String firstaddress = "";
			String secondaddress = "";

			// The name is "first second", where first is district, else city, else province, and
			// second is country, else region. For example, an empty district with city "Lyon" and
			// country "France" gives "Lyon France". An empty first part gives " France". If both
			// parts are empty, locationInfo.name is kept.
			if(!TextUtils.isEmpty(locationInfo.district)){
				firstaddress = locationInfo.district;
			}else{
				if(!TextUtils.isEmpty(locationInfo.city)){
					firstaddress = locationInfo.city;
				}else if (!TextUtils.isEmpty(locationInfo.province)){
					firstaddress = locationInfo.province;
				}
			}

			if(!TextUtils.isEmpty(locationInfo.country)){
				secondaddress = locationInfo.country;
			}else{
				if(!TextUtils.isEmpty(locationInfo.region)){
					secondaddress = locationInfo.region;
				}
			}

			if(!TextUtils.isEmpty(firstaddress) || !TextUtils.isEmpty(secondaddress)){
				city.setName(firstaddress+" "+secondaddress);
			}
		} else {
			city.setName(context.getResources().getString(R.string.leblanc_weather_city_manager_location_title));
		}
	}
	
	public final boolean checkLocationPermission(Context context) {
        // Below API 23 (M) this returns true; from M on, both fine and coarse location must be
        // held.
        return !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && !PermissionChecker2.hasPermissions(context, LOCATION_PERMISSIONS));
    }

	public static boolean hasLocationPermission(WeatherCityManager manager, Context context) {
		return manager.checkLocationPermission(context);
	}
	
	public static Context getContext(WeatherCityManager manager) {
		return manager.context;
	}

	// return city matched selected
	public WeatherCityInfo getSelectedCity() {
		// "-1" (never selected) and "0" (location city) both return the first entry, which must
		// exist. An unknown id returns null.
		String id = PreferenceHelper.getString(context, "sharepre_weather", "key_select_city", "-1");
		if ("-1".equals(id) || "0".equals(id)) {
			// return default city
			return cities.get(0);
		} else {
			WeatherCityInfo weatherCityInfo = null;
			for (WeatherCityInfo info : cities) {
				if (id.equals(info.getCityInfo().getId())) {
					weatherCityInfo = info;
					break;
				}
			}

			if (weatherCityInfo == null) {
				return null;
			}

			return weatherCityInfo;
		}
	}

	/***
	 * add some actions when os first open weather, write flag to preference
	 */
	public WeatherCityManager checkFirstOpen() {
		// The flag defaults to true and is cleared before setup runs, so first-open setup happens
		// once per set of stored preferences.
		if (PreferenceHelper.getBoolean(context, "sharepre_weather", 
    			"key_weather_first_open", true)) {
			PreferenceHelper.putBoolean(context, "sharepre_weather", 
	    			"key_weather_first_open", false);
			
			initDefaultCities();
		} else {
			loadCities(false);
		}
		
		return this;
	}
	
	/** on first open weather, locate if has permission, else add a temporary location city. **/
	public final void initDefaultCities() {
		// With permission, the location city is saved to the store and a fresh location is
		// requested. Without it, a temporary location city is shown from memory and not saved.
		if (checkLocationPermission(context)) {
			loadCities(true);
			LocationHelper.getInstance().requestLocation();
		} else {
			// add temp favourite city
			cities = new ArrayList<WeatherCityInfo>();
			City city = new City();
            city.setId("0");
            city.setName(context.getResources().getString(R.string.leblanc_weather_city_manager_location_title));
            fillLocation(city);
            WeatherCityInfo weatherCityEntity = new WeatherCityInfo(city, 0L);
            cities.add(weatherCityEntity);
            
            // notify ui LOADED
            notifyCities(0, cities);
            
            if (listener != null) {
            	listener.onDefaultCityAdded();
            }
		}
	}
}
