/*
 * Holds the life-index card, which shows four entries: ultraviolet, car washing, dressing and
 * influenza. All four entries use the same included layout, so the constructor looks up each
 * entry's children inside that entry's own include. The constructor also sets the fixed
 * background, the Glide-loaded icon and the title once per entry. bindData fills only each entry's
 * level text, taken from the first forecast entry, and records a show event.
 */
package app.weather.life.cards;

import app.weather.sdk.core.module.ui.adapter.holder.BaseViewHolder;
import app.ui.statusbar.AnalyticsTracker;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.weather.ForecastBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;
import org.brilaria.leblanc.weather.core.utils.WeatherUtil;

/**
 *   ~~~~~~~~~~~~~~
 *     生活指数
 *   ~~~~~~~~~~~~~~
 *
 */
public class LifeIndexViewHolder extends BaseViewHolder {

    public View cardContainer;
    public View dressedItemView;
    public View influenzaItemView;
    public View ultravioletItemView;
    public View washCarItemView;

    public FrameLayout dressedBg;
    public FrameLayout influenzaBg;
    public FrameLayout ultravioletBg;
    public FrameLayout washCarBg;

    public ImageView dressedIcon;
    public ImageView influenzaIcon;
    public ImageView ultravioletIcon;
    public ImageView washCarIcon;

    public TextView dressedType;
    public TextView influenzaType;
    public TextView ultravioletType;
    public TextView washCarType;

    public TextView dressedTitle;
    public TextView influenzaTitle;
    public TextView ultravioletTitle;
    public TextView washCarTitle;

    public LifeIndexViewHolder(@NonNull View itemView) {
        super(itemView);
        initViews();
    }

    /**
     * The method is final because the constructor calls it, and an override would run before the
     * subclass fields exist.
     */
    public final void initViews() {
        cardContainer=itemView.findViewById(R.id.cl_card_container);

        // The four includes share child ids, so a search from itemView would return the first
        // match. Each child is looked up inside its own include to get the right one.
        ultravioletItemView = itemView.findViewById(R.id.i_weather_fifth_detail_ultraviolet_rays);
        ultravioletIcon = ultravioletItemView.findViewById(R.id.iv_weather_fifth_detail_level_icon);
        ultravioletBg = ultravioletItemView.findViewById(R.id.fl_weather_fifth_detail_level_bg);
        ultravioletType = ultravioletItemView.findViewById(R.id.tv_weather_fifth_detail_level_type);
        ultravioletTitle = ultravioletItemView.findViewById(R.id.tv_weather_fifth_detail_level_title);
        ultravioletBg.setBackgroundResource(R.drawable.leblanc_weather_bg_oval_w60h60_fff9f7ff);
        // Glide loads the drawable resource asynchronously into the icon, bound to the item view's
        // context.
        Glide.with(itemView.getContext()).load(R.mipmap.leblanc_weather_ic_weather_ultraviolet_rays)
                .into(ultravioletIcon);
        ultravioletTitle.setText(itemView.getContext().getResources()
                .getString(R.string.leblanc_weather_weather_fifth_detail_ultraviolet_rays_title_index));

        washCarItemView = itemView.findViewById(R.id.i_weather_fifth_detail_wash_car_item);
        washCarIcon = washCarItemView.findViewById(R.id.iv_weather_fifth_detail_level_icon);
        washCarBg = washCarItemView.findViewById(R.id.fl_weather_fifth_detail_level_bg);
        washCarType = washCarItemView.findViewById(R.id.tv_weather_fifth_detail_level_type);
        washCarTitle = washCarItemView.findViewById(R.id.tv_weather_fifth_detail_level_title);
        washCarBg.setBackgroundResource(R.drawable.leblanc_weather_bg_oval_w60h60_fff1f9ff);
        Glide.with(itemView.getContext()).load(R.mipmap.leblanc_weather_ic_weather_fifth_detail_wash_car)
                .into(washCarIcon);
        washCarTitle.setText(itemView.getContext().getResources()
                .getString(R.string.leblanc_weather_weather_fifth_detail_car_wash_title));

        dressedItemView = itemView.findViewById(R.id.i_weather_fifth_detail_dressed_item);
        dressedIcon = dressedItemView.findViewById(R.id.iv_weather_fifth_detail_level_icon);
        dressedBg = dressedItemView.findViewById(R.id.fl_weather_fifth_detail_level_bg);
        dressedType = dressedItemView.findViewById(R.id.tv_weather_fifth_detail_level_type);
        dressedTitle = dressedItemView.findViewById(R.id.tv_weather_fifth_detail_level_title);
        dressedBg.setBackgroundResource(R.drawable.leblanc_weather_bg_oval_w60h60_fffff5fc);
        Glide.with(itemView.getContext()).load(R.mipmap.leblanc_weather_ic_weather_fifth_detail_dressed)
                .into(dressedIcon);
        dressedTitle.setText(itemView.getContext().getResources()
                .getString(R.string.leblanc_weather_weather_fifth_detail_dressed_title));

        influenzaItemView = itemView.findViewById(R.id.i_weather_fifth_detail_influenza_item);
        influenzaIcon = influenzaItemView.findViewById(R.id.iv_weather_fifth_detail_level_icon);
        influenzaBg = influenzaItemView.findViewById(R.id.fl_weather_fifth_detail_level_bg);
        influenzaType = influenzaItemView.findViewById(R.id.tv_weather_fifth_detail_level_type);
        influenzaTitle = influenzaItemView.findViewById(R.id.tv_weather_fifth_detail_level_title);
        influenzaBg.setBackgroundResource(R.drawable.leblanc_weather_bg_oval_w60h60_fffff7ec);
        Glide.with(itemView.getContext()).load(R.mipmap.leblanc_weather_ic_weather_fifth_detail_influenza)
                .into(influenzaIcon);
        influenzaTitle.setText(itemView.getContext().getResources()
                .getString(R.string.leblanc_weather_weather_fifth_detail_influenza_title));

    }

    @Override
    public void clear() {

    }

    @Override
    public void bindData(WeatherBean weatherBean, String type, String order) {
        Context context = itemView.getContext();
        // 生活指数
        if (weatherBean != null) {
            // A null weather object or an empty forecast list leaves the card untouched and
            // records no analytics event.
            if (weatherBean.getForecast() != null && weatherBean.getForecast().size() > 0) {
                // The show event is recorded on every bind that has forecast data, including
                // rebinds of a recycled holder.
                AnalyticsTracker.trackShow("weather_life");
                ForecastBean forecastBean = weatherBean.getForecast().get(0);
                int life_ultra = forecastBean.getLife_ultra();
                ultravioletType.setText(WeatherUtil.getWeatherAqiUltraviolet(context, life_ultra));
                int life_car_wash = forecastBean.getLife_car_wash();
                // Car-wash and cold values are passed minus one, so a stored value of 1 reaches
                // the helper as 0. Ultraviolet and comfort values are passed unchanged.
                washCarType.setText(WeatherUtil.getWeatherAqiCarWash(context, life_car_wash-1));
                int life_cold = forecastBean.getLife_cold();
                influenzaType.setText(WeatherUtil.getWeatherAqiInfluenza(context, life_cold-1));
                int life_comfort = forecastBean.getLife_comfort();
                dressedType.setText(WeatherUtil.getWeatherAqiDressed(context, life_comfort));

            }
        }
    }
}
