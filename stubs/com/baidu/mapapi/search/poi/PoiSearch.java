package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the Baidu search SDK's POI search (the SDK is not served; its search runs on Baidu's servers):
 * an in-city search looks up the places of the data file {@code places.tsv} next to this file (read from the
 * project directory) whose city is the one asked for and whose name or address holds the keyword, and answers
 * the page asked for (page number and capacity) with the total found, through the listener on the main thread.
 * Where no place matches, the result is "not found"; a page past the last one holds no places.
 */
public class PoiSearch {
    static final String PLACES = "stubs/com/baidu/mapapi/search/poi/places.tsv";
    private static List<String[]> places;

    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        if (destroyed || option == null) {
            return false;
        }
        final PoiResult result = search(option);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    static PoiResult search(PoiCitySearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        String city = cityName(option.city);
        String keyword = option.keyword == null ? "" : option.keyword.trim().toLowerCase(Locale.ROOT);
        for (String[] place : places()) {
            if (!city.isEmpty() && !keyword.isEmpty() && city.equals(cityName(place[0]))
                    && (place[1].toLowerCase(Locale.ROOT).contains(keyword)
                    || place[2].toLowerCase(Locale.ROOT).contains(keyword))) {
                PoiInfo info = new PoiInfo();
                info.city = place[0];
                info.name = place[1];
                info.address = place[2];
                info.location = new LatLng(Double.parseDouble(place[3]), Double.parseDouble(place[4]));
                found.add(info);
            }
        }
        PoiResult result = new PoiResult();
        int capacity = option.pageCapacity > 0 ? option.pageCapacity : 10;
        int from = Math.max(option.pageNum, 0) * capacity;
        result.currentPageNum = option.pageNum;
        result.currentPageCapacity = capacity;
        result.totalPoiNum = found.size();
        result.totalPageNum = (found.size() + capacity - 1) / capacity;
        if (found.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        result.allPoi = from < found.size()
                ? new ArrayList<>(found.subList(from, Math.min(from + capacity, found.size())))
                : new ArrayList<PoiInfo>();
        return result;
    }

    /** A city as the places name it: without the "市" that a located city carries, in any case. */
    private static String cityName(String city) {
        String name = city == null ? "" : city.trim().toLowerCase(Locale.ROOT);
        return name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
    }

    private static synchronized List<String[]> places() {
        if (places == null) {
            List<String[]> read = new ArrayList<>();
            try {
                for (String line : Files.readAllLines(new File(PLACES).toPath(), StandardCharsets.UTF_8)) {
                    String[] fields = line.split("\t");
                    if (!line.startsWith("#") && fields.length == 5) {
                        read.add(fields);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            places = Collections.unmodifiableList(read);
        }
        return places;
    }
}
