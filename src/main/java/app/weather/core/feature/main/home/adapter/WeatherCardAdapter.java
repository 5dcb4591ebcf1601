// The cards under a city's weather header: the life index card, and a back-to-top footer.
package app.weather.core.feature.main.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.weather.life.cards.LifeIndexViewHolder;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;

/**
 * cardTypes is what the RecyclerView shows: one view type per position, rebuilt by setWeatherData.
 */
public class WeatherCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The type values also serve as list entries; onCreateViewHolder treats any type other than
     * TYPE_LIFE_INDEX as the back-to-top footer.
     */
    public static final int TYPE_LIFE_INDEX = 6;
    public static final int TYPE_BACK_TOP = 18;

    public final List<Integer> cardTypes = new ArrayList<>();
    public WeatherBean weather;
    public String cityId;
    public String cityName;
    public View.OnClickListener backTopClickListener;

    public List<Integer> getCardTypes() {
        return cardTypes;
    }

    public void setOnBackTopClickListener(View.OnClickListener listener) {
        this.backTopClickListener = listener;
    }

    /**
     * A null result clears the cards.
     */
    public void setWeatherData(WeatherResultBean resultBean, String cityId, String cityName) {
        this.weather = resultBean != null ? resultBean.getWeather() : null;
        this.cityId = cityId;
        this.cityName = cityName;
        // Rebuilt from scratch. Weather with a forecast gives [6, 18], weather without one gives
        // [18], and no weather leaves the list empty. notifyDataSetChanged then redraws every
        // card.
        cardTypes.clear();
        if (weather != null) {
            if (weather.getForecast() != null && !weather.getForecast().isEmpty()) {
                cardTypes.add(TYPE_LIFE_INDEX);
            }
            cardTypes.add(TYPE_BACK_TOP);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The position maps straight to its stored type, so it must be below getItemCount.
        return cardTypes.get(position);
    }

    @Override
    public int getItemCount() {
        return cardTypes.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_LIFE_INDEX) {
            return new LifeIndexViewHolder(inflater.inflate(R.layout.leblanc_weather_item_weather_life_index, parent, false));
        }
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.leblanc_weather_item_weather_back_top, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The life index card gets the city id as its type argument and its position as text for
        // its order, e.g. "0" when it is first.
        if (holder instanceof LifeIndexViewHolder) {
            ((LifeIndexViewHolder) holder).bindData(weather, cityId, String.valueOf(position));
        } else {
            // The footer only gets the click listener, read at bind time, so a listener set after
            // binding takes effect at the next bind.
            holder.itemView.setOnClickListener(backTopClickListener);
        }
    }
}
