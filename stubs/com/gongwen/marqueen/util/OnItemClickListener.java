package com.gongwen.marqueen.util;

import android.view.View;

/** Stand-in for the gongwen MarqueeView library's item click listener (the library is not served). */
public interface OnItemClickListener<V extends View, E> {

    void onItemClickListener(V mView, E mData, int mPosition);
}
