package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for yqritc's RecyclerView-FlexibleDivider (the library is not served): a divider of one colour and size after every item but the last. */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    protected final int mColor;
    protected final int mSize;
    protected final Paint mPaint = new Paint();

    protected FlexibleDividerDecoration(Builder<?> builder) {
        mColor = builder.mColor;
        mSize = builder.mSize;
        mPaint.setColor(mColor);
    }

    /** The area of the divider after {@code child}. */
    protected abstract Rect getDividerBound(RecyclerView parent, View child);

    /** Sets the space for the divider after an item. */
    protected abstract void setItemOffsets(Rect outRect, int position, RecyclerView parent);

    private boolean hasDivider(RecyclerView parent, int position) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // Only the adapter's last position goes without a divider; the library also groups items
        // by span under a GridLayoutManager, which is not done here.
        return position != RecyclerView.NO_POSITION && adapter != null && position < adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (hasDivider(parent, position)) {
            setItemOffsets(outRect, position, parent);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(parent, parent.getChildAdapterPosition(child))) {
                c.drawRect(getDividerBound(parent, child), mPaint);
            }
        }
    }

    public static class Builder<T extends Builder<T>> {

        protected Context mContext;
        /**
         * Without a call to color(), lines are light grey, where the library draws the theme's
         * listDivider drawable.
         */
        private int mColor = Color.LTGRAY;
        private int mSize = 2;

        public Builder(Context context) {
            mContext = context;
        }

        @SuppressWarnings("unchecked")
        public T color(int color) {
            mColor = color;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T size(int size) {
            mSize = size;
            return (T) this;
        }
    }
}
