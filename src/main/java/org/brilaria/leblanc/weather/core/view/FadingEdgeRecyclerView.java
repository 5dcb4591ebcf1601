/*
 * A RecyclerView whose left fading edge always reports zero strength, so that edge is never faded;
 * touch dispatch and the other edges keep RecyclerView's default behavior.
 */
package org.brilaria.leblanc.weather.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class FadingEdgeRecyclerView extends RecyclerView {
    public FadingEdgeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public float getLeftFadingEdgeStrength() {
        return 0.0F;
    }
}
