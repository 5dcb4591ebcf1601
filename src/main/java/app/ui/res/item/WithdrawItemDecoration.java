package app.ui.res.item;

import app.analytics2.DisplayUtils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds 10 dp of space above every list item except the one at adapter position 0.
 */
public final class WithdrawItemDecoration extends RecyclerView.ItemDecoration {
  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);
    // getChildAdapterPosition returns -1 for a view with no position, and that case also gets the
    // offset.
    if (parent.getChildAdapterPosition(view) != 0) {
      outRect.top = DisplayUtils.dpToPx(10);
    }
  }
}
