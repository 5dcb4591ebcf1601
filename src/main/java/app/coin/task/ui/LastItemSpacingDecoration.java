/*
 * Adds the spacing of its base grid decoration to each RecyclerView item, except that the last
 * adapter item, when the base class's skip-last flag is set, gets a 16dp bottom offset instead of
 * the usual grid spacing.
 */
package app.coin.task.ui;

import kotlin.jvm.internal.Intrinsics;

import PQ6.qq96.pp.QP699Pp.grid.GridDividerDecoration;

import app.analytics2.DisplayUtils;
import app.startup.init.StringCipher;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid divider decoration with larger bottom spacing for the last item.
 */
public final class LastItemSpacingDecoration extends GridDividerDecoration {

    public LastItemSpacingDecoration(int horizontal, int vertical) {
        // Passes horizontal and vertical spacing to the base class, with its other settings fixed.
        super(horizontal, vertical, 0, false, 12, null);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, StringCipher.setExtraData(""));
        Intrinsics.checkNotNullParameter(view, StringCipher.setExtraData(""));
        Intrinsics.checkNotNullParameter(parent, StringCipher.setExtraData(""));
        Intrinsics.checkNotNullParameter(state, StringCipher.setExtraData(""));

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            // Throws when the view has no layout params, for example when it has not been laid out
            // by a RecyclerView.
            throw new NullPointerException(StringCipher.setExtraData(""));
        }
        int position = ((RecyclerView.LayoutParams) layoutParams).getViewLayoutPosition();
        int itemCount = state.getItemCount();
        // itemCount is decremented to the last index: with 10 items only position 9 gets the 16dp
        // bottom, and its other sides keep the values passed in.
        if (isSkipLast() && position == --itemCount) {
            outRect.bottom = DisplayUtils.dpToPx(16);
        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }
}
