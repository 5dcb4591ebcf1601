// One weather page per saved city, each reporting to the weather host.
package app.weather.sdk.core.ui.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.weather.content.WeatherContentFragment;
import app.weather.sdk.core.ui.controller.WeatherContentCallback;

import org.brilaria.leblanc.weather.core.bean.WeatherCityInfo;

/**
 * ViewPager2's state adapter builds pages from cities. setCities copies the given list, so later
 * changes to the caller's list show only after setCities runs again.
 */
public class WeatherPagerAdapter extends FragmentStateAdapter {
    public final Fragment host;
    public final List<WeatherCityInfo> cities = new ArrayList<>();

    public WeatherPagerAdapter(@NonNull Fragment host) {
        super(host);
        this.host = host;
    }

    public void setCities(List<WeatherCityInfo> list) {
        cities.clear();
        if (list != null) {
            cities.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        WeatherContentFragment fragment = new WeatherContentFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        // cityInfo and the host callback are set directly on the new instance; only the position
        // goes into the arguments bundle.
        fragment.cityInfo = cities.get(position);
        if (host instanceof WeatherContentCallback) {
            fragment.setContentCallback((WeatherContentCallback) host);
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    /** A page is kept while its city stays in the list, wherever it moves, and made anew for another city. */
    @Override
    public long getItemId(int position) {
        // The item id is the hash of the city id, so a city keeps its page when the list is
        // reordered.
        return Objects.hashCode(cities.get(position).getCityInfo().getId());
    }

    @Override
    public boolean containsItem(long itemId) {
        for (int i = 0; i < cities.size(); i++) {
            if (getItemId(i) == itemId) {
                return true;
            }
        }
        return false;
    }
}
