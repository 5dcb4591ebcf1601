// The weather card list; its scrolling can be switched off while the header is collapsed.
package org.brilaria.leblanc.weather.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class WeatherRecycleView extends RecyclerView {
    public boolean scrollEnabled = true;

    public WeatherRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeaderExpanded(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return scrollEnabled && super.onInterceptTouchEvent(e);
    }
}
