/*
 * Rebuilds its child views from the factory's item views, routing each click to the listener, and
 * flips through them every 3 s when there are two or more.
 */
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

import com.gongwen.marqueen.util.OnItemClickListener;

import java.util.List;

/** Stand-in for the gongwen MarqueeView library's MarqueeView (the library is not served): shows its factory's items one after another, every 3 s. */
public class MarqueeView<T extends View, E> extends ViewFlipper {

    private MarqueeFactory<T, E> mFactory;
    private OnItemClickListener<T, E> mListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
    }

    public void setMarqueeFactory(MarqueeFactory<T, E> factory) {
        mFactory = factory;
        factory.attachedToMarqueeView(this);
        refreshChildViews();
    }

    public void setOnItemClickListener(OnItemClickListener<T, E> listener) {
        mListener = listener;
    }

    void refreshChildViews() {
        stopFlipping();
        removeAllViews();
        List<T> views = mFactory.getMarqueeViews();
        for (int i = 0; i < views.size(); i++) {
            final T view = views.get(i);
            final int position = i;
            if (view.getParent() != null) {
                ((android.view.ViewGroup) view.getParent()).removeView(view);
            }
            view.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onItemClickListener(view, mFactory.getData().get(position), position);
                }
            });
            addView(view);
        }
        if (views.size() > 1) {
            startFlipping();
        }
    }
}
