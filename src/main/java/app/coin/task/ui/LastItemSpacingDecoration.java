package app.coin.task.ui;

import PPQ66.Q6PqQP.qpp9Q9QPQ.p696qPP_2;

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
        super(horizontal, vertical, 0, false, 12, null);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        p696qPP_2.qp6PpQPp(outRect, StringCipher.setExtraData(""));
        p696qPP_2.qp6PpQPp(view, StringCipher.setExtraData(""));
        p696qPP_2.qp6PpQPp(parent, StringCipher.setExtraData(""));
        p696qPP_2.qp6PpQPp(state, StringCipher.setExtraData(""));

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            throw new NullPointerException(StringCipher.setExtraData(""));
        }
        int position = ((RecyclerView.LayoutParams) layoutParams).getViewLayoutPosition();
        int itemCount = state.getItemCount();
        if (isSkipLast() && position == --itemCount) {
            outRect.bottom = DisplayUtils.dpToPx(16);
        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }
}
