/*
 * Spaces, and when a paint is set also draws, the gaps between cells of a RecyclerView laid out by
 * a GridLayoutManager or StaggeredGridLayoutManager. getItemOffsets reserves left and right insets
 * that share horizontalSpacing across the columns, plus a bottom inset of verticalSpacing. onDraw
 * hands off to drawDividers, which paints a strip below and a strip to the right of each attached
 * child. getSpanCount2 supplies the column count, and isLastInRow decides whether an item sits on
 * the final row, where the strip below collapses. With skipLast, the final adapter item gets no
 * bottom inset and is treated as its own last row.
 */
package PQ6.qq96.pp.QP699Pp.grid;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.startup.init.StringCipher;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridDividerDecoration extends RecyclerView.ItemDecoration {
    public int horizontalSpacing;
    public int verticalSpacing;
    /**
     * Adapter layout position treated as grid index 0; positions are shifted by this before any
     * column math.
     */
    public final int firstItemPosition;
    public boolean skipLast;
    /**
     * Left null, drawDividers paints nothing and only the offsets from getItemOffsets separate
     * items.
     */
    public Paint dividerPaint;

    /**
     * draw between two items in grid
     *
     * @param horizontalSpacing horizontal spacing between items (pixel)
     * @param verticalSpacing   vertical spacing between items (pixel)
     * @param firstItemPosition first item pos
     */
    public GridDividerDecoration(int horizontalSpacing,
                                 int verticalSpacing, int firstItemPosition, boolean skipLast) {
        this.firstItemPosition = firstItemPosition;
        this.skipLast = skipLast;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    /**
     * Default-argument constructor: mask bit 4 sets firstItemPosition to 0, mask bit 8 sets skipLast to true.
     */
    public GridDividerDecoration(int horizontalSpacing, int verticalSpacing, int firstItemPosition,
                                 boolean skipLast, int mask, DefaultConstructorMarker marker) {
        this(horizontalSpacing, verticalSpacing, (mask & 4) != 0 ? 0 : firstItemPosition,
                (mask & 8) != 0 ? true : skipLast);
    }

    /**
     * Returns -1 for any other layout manager, or when none is attached.
     */
    public final int getSpanCount2(RecyclerView parent) {
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }


    public final void drawDividers(Canvas canvas, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View itemView = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            // Uses the child index and the count of attached children, not adapter positions, so
            // the row test is relative to what is currently on screen.
            boolean lastRow = isLastInRow(parent, i, getSpanCount2(parent), childCount);
            // draw horizontal line
            int left = itemView.getLeft();
            int right = itemView.getRight();
            int top = itemView.getBottom() + params.bottomMargin;
            int bottom = top + verticalSpacing;

            // On the last row the strip below gets zero height (top equals bottom).
            if (lastRow) {
                bottom = top;
            }

            if (dividerPaint != null) {
                Intrinsics.checkNotNull(dividerPaint);
                canvas.drawRect(left, top, right, bottom, dividerPaint);
            }


            // draw vertical line
            left = itemView.getTop();
            right = itemView.getBottom() + verticalSpacing;
            top = itemView.getRight() + params.rightMargin;
            bottom = top + horizontalSpacing;

            if (lastRow) {
                // On the last row the vertical strip stops at the item's bottom instead of
                // extending over the verticalSpacing gap.
                right = itemView.getBottom();
            }

            if (dividerPaint != null) {
                Intrinsics.checkNotNull(dividerPaint);
                canvas.drawRect(top, left, bottom, right, dividerPaint);
            }
        }
    }

    public final boolean isSkipLast() {
        return skipLast;
    }

    /**
     * judge whether the item lies on the last line of the grid
     *
     * @param parent     parent view
     * @param itemPos    index of view in adapter
     * @param spanCount  columns count
     * @param childCount item view count
     * @return if the last return true,else return false
     */
    public final boolean isLastInRow(RecyclerView parent, int itemPos, int spanCount, int childCount) {
        boolean lastRow = false;
        int totalCount = childCount;

        // With skipLast the final item is left out of the row count, so the row before it becomes
        // the last regular row.
        if (isSkipLast()) {
            childCount = childCount - 1;
        }

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if (isSkipLast() && itemPos == totalCount - 1) {
                return true;
            }

            // Example: childCount 7, spanCount 3 gives 2 rows plus 1 for the remainder, so 3; item
            // 6 lands on row 6/3+1 = 3 and is last. With skipLast, count 6 gives 2 rows, and item
            // 6 returns true early.
            int rowCount = childCount / spanCount;
            int mod = childCount % spanCount;
            if (mod != 0) { // a partly filled row still counts as a row
                rowCount++;
            }

            int currentItemRow = itemPos / spanCount + 1;
            if (currentItemRow == rowCount) {
                lastRow = true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            boolean horizontal = ((StaggeredGridLayoutManager) layoutManager).getOrientation()
                    == StaggeredGridLayoutManager.VERTICAL;
            // True when the orientation is VERTICAL; then only an index at or past totalCount
            // counts as last, otherwise every item closing a group of spanCount does.
            if (horizontal) {
                int mod = totalCount % spanCount;
                if (itemPos >= totalCount) {
                    lastRow = true;
                }
            } else {
                if ((itemPos + 1) % spanCount == 0) {
                    lastRow = true;
                }
            }
        }
        return lastRow;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, StringCipher.setExtraData(""));
        Intrinsics.checkNotNullParameter(view, StringCipher.setExtraData(""));
        Intrinsics.checkNotNullParameter(parent, StringCipher.setExtraData(""));
        Intrinsics.checkNotNullParameter(state, StringCipher.setExtraData(""));
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        int itemPosition = layoutParams.getViewLayoutPosition() - firstItemPosition;
        // The view just before firstItemPosition returns with the zero offsets left by super.
        if (layoutParams.getViewLayoutPosition() == firstItemPosition - 1) {
            return;
        }
        int spanCount = getSpanCount2(parent);
        RecyclerView.Adapter adapter = parent.getAdapter();
        Intrinsics.checkNotNull(adapter);
        int childCount = adapter.getItemCount();
        boolean isLastRow = isLastInRow(parent, itemPosition, spanCount, childCount);

        // Example: spacing 30, spanCount 3 gives 20; columns 0, 1, 2 get left 0, 10, 20 and right
        // 20, 10, 0, so each gap between neighbours totals 30.
        int horizontalValue = horizontalSpacing * (spanCount - 1) / spanCount;
        int left = itemPosition % spanCount * (horizontalSpacing - horizontalValue);
        int right = horizontalValue - left;
        // The decrement runs only when skipLast is set, so the last adapter item alone gets a zero
        // bottom inset.
        outRect.set(left, 0, right, isSkipLast() && --childCount == itemPosition ? 0 : verticalSpacing);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(canvas, StringCipher.setExtraData(""));
        Intrinsics.checkNotNullParameter(parent, StringCipher.setExtraData(""));
        Intrinsics.checkNotNullParameter(state, StringCipher.setExtraData(""));
        super.onDraw(canvas, parent, state);
        drawDividers(canvas, parent);
    }
}
