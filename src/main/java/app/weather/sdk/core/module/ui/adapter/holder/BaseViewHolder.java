// A weather card's view holder: binds a city's weather and lets go of what it holds.
package app.weather.sdk.core.module.ui.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bindData(WeatherBean weatherBean, String type, String order);

    public abstract void clear();
}
