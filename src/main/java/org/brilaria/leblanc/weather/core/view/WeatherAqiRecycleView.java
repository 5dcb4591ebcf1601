/*
 * A RecyclerView that also feeds every touch event to a GestureDetector and reports each
 * horizontal scroll step to an optional ScrollActionListener. The detector only observes: its
 * boolean callbacks all return false, and the event always goes on to RecyclerView's own
 * onTouchEvent, whose result is returned.
 */
package org.brilaria.leblanc.weather.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class WeatherAqiRecycleView extends RecyclerView implements GestureDetector.OnGestureListener {
    public GestureDetector gestureDetector;
    public ScrollActionListener scrollListener;

    public interface ScrollActionListener {
        void onScrollDistance(float scrollDistance);
    }

    public WeatherAqiRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherAqiRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view itself is the gesture listener, so onScroll below receives the detector's
        // scroll callbacks.
        gestureDetector = new GestureDetector(context, this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    public void setScrollActionInterface(ScrollActionListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // distanceX is the x distance moved since the previous scroll callback, previous minus
        // current, so it is positive when the finger moves left; the vertical distance is dropped.
        if (scrollListener != null) {
            scrollListener.onScrollDistance(distanceX);
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
