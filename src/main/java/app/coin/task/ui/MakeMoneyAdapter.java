/*
 * Shows WithdrawRecord items in a BaseQuickAdapter list whose rows are inflated from
 * ITEM_MAKE_MONEY. When a holder is created, onCreateDefViewHolder sizes its icon once from the
 * screen width. On every bind, convert sets the row's text, icon and text color. Because the size
 * is set only at creation, rebinding a recycled holder never resizes it again.
 */
package app.coin.task.ui;

import kotlin.jvm.internal.Intrinsics;

import app.coin.withdraw.WithdrawRecord;
import app.display.metrics.DisplayUtils;
import app.startup.init.StringCipher;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class MakeMoneyAdapter extends BaseQuickAdapter<WithdrawRecord, BaseViewHolder> {

    public MakeMoneyAdapter() {
        super(LayoutIds.ITEM_MAKE_MONEY);
    }

    @Override
    public void convert(BaseViewHolder holder, WithdrawRecord item) {
        Intrinsics.checkNotNullParameter(holder, StringCipher.setExtraData(""));
        Intrinsics.checkNotNullParameter(item, StringCipher.setExtraData(""));
        ImageView imageView = holder.getView(ResourceIds.imageView);
        TextView titleView = holder.getView(ResourceIds.textView);
        ((TextView) holder.getView(ResourceIds.textView)).setText(item.getStartHour());

        // Both branches set the icon and the text color, because a recycled holder would otherwise
        // keep the values of the item it showed before.
        boolean isDone = item.isDoubleFlag();
        int waitSeconds = item.getWaitSeconds();
        if (waitSeconds == 0) {
            imageView.setImageResource(isDone ? DrawableIds.ICON_DONE : DrawableIds.ICON_TODO);
            titleView.setTextColor(ContextCompat.getColor(getContext(), ColorIds.COLOR_NORMAL));
            return;
        }
        imageView.setImageResource(waitSeconds > 0 ? DrawableIds.ICON_UP : DrawableIds.ICON_DOWN);
        int activeColor = ContextCompat.getColor(getContext(), ColorIds.COLOR_ACTIVE);
        titleView.setTextColor(activeColor);
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, StringCipher.setExtraData(""));
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        adjustIconSize(holder);
        return holder;
    }

    public final void adjustIconSize(BaseViewHolder holder) {
        ImageView iconView = holder.getView(ResourceIds.imageView);
        float screenWidth = DisplayUtils.Companion.getScreenWidth(getContext());
        // The width is 18.6% of the screen and the height divides it by 0.8375. A 1080 px screen
        // gives 200.88 by 239.86, which the int casts truncate to 200 by 239.
        float iconWidth = screenWidth * 0.186f;
        double iconHeight = iconWidth / 0.8375;
        ViewGroup.LayoutParams params = iconView.getLayoutParams();
        params.width = (int) iconWidth;
        params.height = (int) iconHeight;
        iconView.setLayoutParams(params);
    }
}
