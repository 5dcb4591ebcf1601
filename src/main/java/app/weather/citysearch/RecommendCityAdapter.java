/*
 * Shows recommended cities in a RecyclerView and passes taps to the presenter. Each row's text
 * colour depends on whether the presenter reports the city as already added. A tap logs an
 * analytics event and asks the presenter to add the city, which runs its duplicate and limit
 * checks.
 */
package app.weather.citysearch;

import app.ui.statusbar.AnalyticsTracker;
import app.ui.statusbar.utils.DeviceUtils;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.City;

public class RecommendCityAdapter extends RecyclerView.Adapter {
    /**
     * Owned list, changed in place by setCities and never null after construction.
     */
    public List<City> cities;
    public CityManagerPresenter presenter;

    public RecommendCityAdapter(CityManagerPresenter presenter) {
        this.presenter = presenter;
        this.cities = new ArrayList<>();
    }

    /**
     * A null argument is ignored and the current rows stay. Otherwise the contents are replaced
     * and the whole list is redrawn.
     */
    public void setCities(List<City> data) {
        if (data != null) {
            this.cities.clear();
            this.cities.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        List<City> list = this.cities;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating without a parent drops the root's layout attributes, so the fixed 100 by 44 dp
        // size below applies instead.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.leblanc_weather_item_search_recommend_layout, (ViewGroup) null);
        itemView.setLayoutParams(new ViewGroup.LayoutParams(DeviceUtils.dpToPx(parent.getContext(), 100.0f), DeviceUtils.dpToPx(parent.getContext(), 44.0f)));
        return new RecommendViewHolder(itemView);
    }

    @Override
    @SuppressLint({"RecyclerView"})
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        RecommendViewHolder recommendHolder = (RecommendViewHolder) holder;
        // The click listener captures position, so the event logs the position at bind time.
        final City data = this.cities.get(position);
        TextView titleView;
        Resources resources;
        int colorRes;
        // Cities that are already added are shown greyed out
        if (this.presenter != null && this.presenter.isCityAdded(data.getId())) {
            titleView = recommendHolder.titleView;
            resources = recommendHolder.itemView.getContext().getResources();
            colorRes = R.color.leblanc_weather_color_ffb3b3b3;
        } else {
            titleView = recommendHolder.titleView;
            resources = recommendHolder.itemView.getContext().getResources();
            colorRes = R.color.leblanc_weather_color_black_262626;
        }
        // The colour is set on every bind because holders are reused across rows.
        titleView.setTextColor(resources.getColor(colorRes));
        recommendHolder.titleView.setText(data.getName());
        recommendHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is logged before the presenter null check, so a tap is logged even
                // without a presenter.
                AnalyticsTracker.trackEvent("hot_city", position, data.getName());
                if (RecommendCityAdapter.this.presenter != null) {
                    RecommendCityAdapter.this.presenter.addCity(data);
                }
            }
        });
    }

    public static class RecommendViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public RecommendViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder and reused on each bind.
            this.titleView = itemView.findViewById(R.id.tv_search_city_recommend_item_title);
        }
    }
}
