package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the gongwen MarqueeView library's MarqueeFactory (the library is not served): makes one item view per data item and hands them to its marquee view. */
public abstract class MarqueeFactory<T extends View, E> {

    protected Context mContext;
    protected List<E> mDatas = new ArrayList<>();
    protected List<T> mViews = new ArrayList<>();
    private MarqueeView<T, E> mMarqueeView;

    public MarqueeFactory(Context mContext) {
        this.mContext = mContext;
    }

    public abstract T generateMarqueeItemView(E data);

    public void setData(List<E> datas) {
        mDatas = new ArrayList<>(datas);
        mViews = new ArrayList<>();
        for (E data : mDatas) {
            mViews.add(generateMarqueeItemView(data));
        }
        if (mMarqueeView != null) {
            mMarqueeView.refreshChildViews();
        }
    }

    public List<E> getData() {
        return mDatas;
    }

    public List<T> getMarqueeViews() {
        return mViews;
    }

    void attachedToMarqueeView(MarqueeView<T, E> marqueeView) {
        mMarqueeView = marqueeView;
    }
}
