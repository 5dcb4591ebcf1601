// The saved weather cities (kept in preferences) and the weather and city search requests to the app's weather server.
package app.weather.city;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.util.Consumer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.List;

import app.base.context.AppContext;
import app.broadcast.status.ConfigFacade;
import app.module.Module;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.brilaria.leblanc.weather.core.bean.City;
import org.brilaria.leblanc.weather.core.bean.WeatherCityInfo;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;
import org.brilaria.leblanc.weather.core.exception.ServerException;
import org.brilaria.leblanc.weather.core.interfaces.IDataSource;
import org.brilaria.leblanc.weather.core.ui.city.bean.Results;

/**
 * Holds one OkHttpClient and one Gson for all requests, and posts every result, success or
 * failure, to the main looper through mainHandler, so callers never run on OkHttp's threads. Saved
 * cities are read fresh from preferences on each call; only lastWeather is kept in memory.
 */
public final class CityInfoRepository implements Module {
    /**
     * The preference file and key that hold the saved cities as one JSON array of WeatherCityInfo,
     * written by saveCity and read by getWeatherCities.
     */
    public static final String PREFS = "weather_cities";
    public static final String KEY_CITIES = "cities";

    /** The last weather received per city id. */
    public static final Map<String, WeatherBean> lastWeather = new ConcurrentHashMap<>();

    public final OkHttpClient client = new OkHttpClient();
    public final Gson gson = new Gson();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void init() {
    }

    /**
     * Parses the JSON on every call and returns a new, mutable list; a missing or empty entry, or
     * JSON that parses to null, gives an empty list instead of null.
     */
    public static List<WeatherCityInfo> getWeatherCities(Context context) {
        String json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_CITIES, null);
        List<WeatherCityInfo> list = null;
        if (!TextUtils.isEmpty(json)) {
            list = new Gson().fromJson(json, new TypeToken<List<WeatherCityInfo>>() {
            }.getType());
        }
        return list != null ? list : new ArrayList<>();
    }

    /**
     * Searches the saved list by id, in order. It is null when no saved city matches. It uses the
     * application context, so callers need no context of their own.
     */
    public static City getCityById(String id) {
        for (WeatherCityInfo info : getWeatherCities(AppContext.getContext())) {
            if (info.getCityInfo() != null && TextUtils.equals(id, info.getCityInfo().getId())) {
                return info.getCityInfo();
            }
        }
        return null;
    }

    public List<WeatherCityInfo> queryCities(Context context) {
        return getWeatherCities(context);
    }

    /**
     * Gives each entry's City in saved order; an entry without city info adds null.
     */
    public List<City> getCities() {
        List<City> cities = new ArrayList<>();
        for (WeatherCityInfo info : getWeatherCities(AppContext.getContext())) {
            cities.add(info.getCityInfo());
        }
        return cities;
    }

    /**
     * Replaces the saved city with the same id, or adds it at the end; the located city "0" stays first.
     */
    public synchronized void saveCity(City city) {
        // Reads, changes and writes the whole list; the method lock keeps two saves on this
        // instance from each reading the old list and losing one of the cities.
        Context context = AppContext.getContext();
        List<WeatherCityInfo> list = getWeatherCities(context);
        boolean replaced = false;
        // A city already saved keeps its original add time and position, so saving it again does
        // not move or re-stamp it.
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(list.get(i).getCityInfo().getId(), city.getId())) {
                list.set(i, new WeatherCityInfo(city, list.get(i).getAddTime()));
                replaced = true;
                break;
            }
        }
        if (!replaced) {
            WeatherCityInfo info = new WeatherCityInfo(city, System.currentTimeMillis());
            // The located city goes to the front, e.g. saving id "0" into [a, b] gives [0, a, b];
            // any other new city is appended.
            if ("0".equals(city.getId())) {
                list.add(0, info);
            } else {
                list.add(info);
            }
        }
        // apply writes to disk later, but SharedPreferences updates its in-memory copy at once, so
        // a getWeatherCities call right after already sees the new list.
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit().putString(KEY_CITIES, gson.toJson(list)).apply();
    }

    /**
     * Builds base/weather?city_id=…&code=… and adds lng and lat only when both are non-empty, e.g.
     * id 101 with code 86 gives …/weather?city_id=101&code=86. With no configured server the
     * callback gets code -1 on the main thread.
     */
    public void requestWeather(City city, IDataSource.InnerGetWeatherCallback callback) {
        HttpUrl base = baseUrl();
        if (base == null) {
            fail(callback, new ServerException(-1, "no weather server"));
            return;
        }
        HttpUrl.Builder url = base.newBuilder().addPathSegment("weather")
                .addQueryParameter("city_id", city.getId())
                .addQueryParameter("code", String.valueOf(city.getCode_coun()));
        if (!TextUtils.isEmpty(city.getLng()) && !TextUtils.isEmpty(city.getLat())) {
            url.addQueryParameter("lng", city.getLng()).addQueryParameter("lat", city.getLat());
        }
        request(url.build(), city.getId(), callback);
    }

    /**
     * Always asks for city id "0", the located city. It passes the coordinates, code, force as
     * "true" or "false" and the address, sending a null address as an empty value. The result is
     * cached and delivered under id "0".
     */
    public void requestWeatherByLocation(double longitude, double latitude, IDataSource.InnerGetWeatherCallback callback,
                                         boolean force, long code, String address) {
        HttpUrl base = baseUrl();
        if (base == null) {
            fail(callback, new ServerException(-1, "no weather server"));
            return;
        }
        HttpUrl url = base.newBuilder().addPathSegment("weather")
                .addQueryParameter("city_id", "0")
                .addQueryParameter("lng", String.valueOf(longitude))
                .addQueryParameter("lat", String.valueOf(latitude))
                .addQueryParameter("code", String.valueOf(code))
                .addQueryParameter("force", String.valueOf(force))
                .addQueryParameter("address", address == null ? "" : address)
                .build();
        request(url, "0", callback);
    }

    /**
     * Asks the weather server for the cities matching the keyword; the callback gets them on the main thread, or an
     * empty list when the search fails.
     */
    public void searchCities(String keyword, final Consumer<List<Results>> callback) {
        HttpUrl base = baseUrl();
        if (base == null) {
            // Even with no server the empty answer is posted, so the callback always runs on the
            // main thread.
            mainHandler.post(() -> callback.accept(new ArrayList<>()));
            return;
        }
        HttpUrl url = base.newBuilder().addPathSegment("city").addPathSegment("search")
                .addQueryParameter("keyword", keyword).build();
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.accept(new ArrayList<>()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reads the body on OkHttp's thread; an error status, unparsable JSON or a null
                // parse all end as the empty list.
                String body = response.body() != null ? response.body().string() : "";
                List<Results> results = null;
                if (response.isSuccessful()) {
                    try {
                        results = gson.fromJson(body, new TypeToken<List<Results>>() {
                        }.getType());
                    } catch (Exception ignored) {
                    }
                }
                final List<Results> found = results != null ? results : new ArrayList<>();
                mainHandler.post(() -> callback.accept(found));
            }
        });
    }

    /**
     * Null when the configured weather base_url is empty or not a valid http or https URL; each
     * request checks for this first.
     */
    public HttpUrl baseUrl() {
        return HttpUrl.parse(ConfigFacade.INSTANCE.getString("weather", "base_url", ""));
    }

    /**
     * Shared by both weather requests. A transport error gives code -1 with its message, a non-2xx
     * status gives that status with the body, unparsable JSON gives -1, and a result without
     * weather gives 1012. Only a full result reaches onSuccess, with 0 as its last argument.
     */
    public void request(HttpUrl url, final String cityId, final IDataSource.InnerGetWeatherCallback callback) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, new ServerException(-1, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() != null ? response.body().string() : "";
                if (!response.isSuccessful()) {
                    fail(callback, new ServerException(response.code(), body));
                    return;
                }
                final WeatherResultBean bean;
                try {
                    bean = gson.fromJson(body, WeatherResultBean.class);
                } catch (Exception e) {
                    fail(callback, new ServerException(-1, e.getMessage()));
                    return;
                }
                if (bean == null || bean.getWeather() == null) {
                    fail(callback, new ServerException(1012, "no weather"));
                    return;
                }
                // Cached on OkHttp's thread before the callback is posted, so the map already
                // holds this weather when onSuccess runs.
                lastWeather.put(cityId, bean.getWeather());
                mainHandler.post(() -> callback.onSuccess(bean, cityId, 0));
            }
        });
    }

    /**
     * Posts instead of calling directly, so failures, the early no-server ones included, arrive on
     * the main thread like successes.
     */
    public void fail(final IDataSource.InnerGetWeatherCallback callback, final ServerException e) {
        mainHandler.post(() -> callback.onFailure(e));
    }
}
