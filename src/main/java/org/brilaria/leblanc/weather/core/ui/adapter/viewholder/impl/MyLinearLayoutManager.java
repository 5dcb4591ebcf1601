// Vertical list layout whose scrolling can be switched off.
package org.brilaria.leblanc.weather.core.ui.adapter.viewholder.impl;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class MyLinearLayoutManager extends LinearLayoutManager {
    /**
     * It is public and mutable; setScrollEnabled changes it, and the new value applies at
     * RecyclerView's next scroll check.
     */
    public boolean scrollEnabled = true;

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    @Override
    public boolean canScrollVertically() {
        // RecyclerView asks this before vertical scrolls and flings, so false stops the list
        // scrolling. The result is combined with super, so a horizontal layout still cannot scroll
        // vertically.
        return scrollEnabled && super.canScrollVertically();
    }
}
