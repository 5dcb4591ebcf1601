// The cities picked from city search, kept in a local SQLite database: the search history, and the lookup of a city by its region code.
package org.brilaria.leblanc.weather.core.app.location.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import app.base.context.AppContext;

import org.brilaria.leblanc.weather.core.bean.City;

/**
 * SQLiteOpenHelper at schema version 1 with one table, search_city, keyed by city id. The single
 * SearchCityDao goes through this helper for every read and write. Each save stamps search_time,
 * and every read orders by it.
 */
public final class CloudWeatherDataBase extends SQLiteOpenHelper {
    private static CloudWeatherDataBase instance;
    private final SearchCityDao searchCityDao = new SearchCityDao(this);

    private CloudWeatherDataBase(Context context) {
        super(context, "cloud_weather.db", null, 1);
    }

    /**
     * It is synchronized, so two threads arriving first together still build only one helper;
     * later calls return that same instance.
     */
    public static synchronized CloudWeatherDataBase getInstance() {
        if (instance == null) {
            instance = new CloudWeatherDataBase(AppContext.getContext());
        }
        return instance;
    }

    /**
     * This runs only when the database file is first created. Because id is the primary key, a
     * second row with the same id conflicts. The region codes are INTEGER columns and are read
     * back as long.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE search_city (id TEXT PRIMARY KEY, name TEXT, lng TEXT, lat TEXT,"
                + " code_coun INTEGER, code_city INTEGER, search_time INTEGER)");
    }

    /**
     * It is empty, so raising the version in the constructor without adding steps here would leave
     * the old table as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SearchCityDao getSearchCityDao() {
        return searchCityDao;
    }

    public static final class SearchCityDao {
        private final SQLiteOpenHelper helper;

        SearchCityDao(SQLiteOpenHelper helper) {
            this.helper = helper;
        }

        /** Saves a searched city, or moves it to the top of the history if it is there already. */
        public void insert(City city) {
            ContentValues values = new ContentValues();
            values.put("id", city.getId());
            values.put("name", city.getName());
            values.put("lng", city.getLng());
            values.put("lat", city.getLat());
            values.put("code_coun", city.getCode_coun());
            values.put("code_city", city.getCode_city());
            // getHistory and getCityByAdCode sort on this save time, newest first.
            values.put("search_time", System.currentTimeMillis());
            // CONFLICT_REPLACE deletes the old row with the same id and inserts this one. Saving
            // the same city twice therefore leaves one row carrying the newer search_time, which
            // is how it moves to the top of the history.
            helper.getWritableDatabase().insertWithOnConflict("search_city", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        /** The searched city with this region code, or null. */
        public City getCityByAdCode(long code) {
            // The code is bound as a string, and SQLite applies the column's INTEGER affinity to
            // it before comparing. Limit "1" with the DESC order returns the most recently saved
            // match. For example, if two rows share the code and were saved at 1000 and 2000 ms,
            // the 2000 row comes back.
            List<City> cities = query("code_coun = ?", new String[]{String.valueOf(code)}, "1");
            return cities.isEmpty() ? null : cities.get(0);
        }

        /** The searched cities, latest first. */
        public List<City> getHistory() {
            // There is no filter and no limit, so the list holds one entry per distinct id ever
            // saved. An empty table gives an empty list, not null.
            return query(null, null, null);
        }

        /**
         * Column indexes 0-5 follow the projection order, so any added column must keep them
         * aligned. search_time is sorted on but never read back. try-with-resources closes the
         * cursor even if a getter throws.
         */
        private List<City> query(String selection, String[] args, String limit) {
            List<City> cities = new ArrayList<>();
            try (Cursor cursor = helper.getReadableDatabase().query("search_city",
                    new String[]{"id", "name", "lng", "lat", "code_coun", "code_city"}, selection, args, null, null,
                    "search_time DESC", limit)) {
                while (cursor.moveToNext()) {
                    City city = new City();
                    city.setId(cursor.getString(0));
                    city.setName(cursor.getString(1));
                    city.setLng(cursor.getString(2));
                    city.setLat(cursor.getString(3));
                    city.setCode_coun(cursor.getLong(4));
                    city.setCode_city(cursor.getLong(5));
                    cities.add(city);
                }
            }
            return cities;
        }
    }
}
