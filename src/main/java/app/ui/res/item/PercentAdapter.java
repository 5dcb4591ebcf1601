/*
 * Binds DailyWithdrawItem rows, deriving a displayed amount and a coin count from each item's
 * level, and switching text, icon and button between claimed and unclaimed states on isConfigured.
 * A configured item triggers checkListener with true each time it is bound. Taps on the action
 * button go through the library's child-click callbacks, and the button at position 0 is kept in
 * selectedView for callers.
 */
package app.ui.res.item;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.coin.withdraw.CoinState;
import app.ui.res2.IconIds;
import app.ui.res2.ItemIds;
import app.ui.res2.StringIds;
import app.ui.res2.ViewIds;
import app.withdraw.model.DailyWithdrawItem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Arrays;

public final class PercentAdapter extends BaseQuickAdapter<DailyWithdrawItem, BaseViewHolder> {
    /**
     * Null until the row at adapter position 0 binds with an action button; later binds of other
     * positions leave it unchanged.
     */
    public View selectedView;
    public final Function1<Boolean, Unit> checkListener;

    public PercentAdapter(Function1<? super Boolean, Unit> checkListener) {
        super(ViewIds.rowLayout, null);
        this.checkListener = (Function1<Boolean, Unit>) checkListener;
        addChildClickViewIds(ItemIds.actionButton);
    }

    /**
     * When bit 0 of mask is set, the given listener is replaced by null; the marker is ignored.
     */
    public PercentAdapter(Function1 checkListener, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : checkListener);
    }

    public final View getSelectedView() {
        return this.selectedView;
    }

    @Override
    public void convert(BaseViewHolder holder, DailyWithdrawItem item) {
        // Level counts hundredths: level 50 gives 0.5, shown as "0.5"; level 25000 gives 250.0,
        // which the next line shows as "250".
        double percent = item.getLevel() / 100.0;
        String amountText = String.valueOf(percent);
        if (percent >= 100.0) amountText = ((int) percent) + "";

        String format = holder.itemView.getContext().getString(StringIds.amountFormat);
        String[] formatArgs = {amountText};
        String formattedAmount = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));

        boolean configured = item.isConfigured();
        if (configured) {
            // Fires on every bind of a configured row, so rebinding repeats it; nothing here calls
            // it with false.
            Function1<Boolean, Unit> callback = this.checkListener;
            if (callback != null) {
                callback.invoke(true);
            }
        }

        // Each view lookup is null-checked, so a row layout without that view just skips the step.
        TextView completedText = (TextView) holder.getViewOrNull(ItemIds.completedView);
        if (completedText != null) {
            // 0 is View.VISIBLE and 8 is View.GONE, so the completed and locked texts always take
            // opposite states.
            completedText.setVisibility(configured ? 0 : 8);
            completedText.setText(formattedAmount);
        }

        TextView lockedText = (TextView) holder.getViewOrNull(ItemIds.lockedView);
        if (lockedText != null) {
            lockedText.setVisibility(configured ? 8 : 0);
            lockedText.setText(formattedAmount);
        }

        ImageView iconView = (ImageView) holder.getViewOrNull(ItemIds.statusIcon);
        if (iconView != null) {
            iconView.setImageResource(configured ? IconIds.iconChecked : IconIds.iconUnchecked);
        }

        // The result is truncated toward zero: level 125 with 10 max coins gives 1.25 × 10 = 12.5,
        // shown as 12.
        int coinCount = (int) ((item.getLevel() / 100.0) * CoinState.INSTANCE.getMaxCoins());
        TextView coinsText = (TextView) holder.getViewOrNull(ItemIds.amountView);
        if (coinsText != null) {
            coinsText.setText(String.valueOf(coinCount));
        }

        TextView claimButton = (TextView) holder.getViewOrNull(ItemIds.actionButton);
        if (claimButton != null) {
            String buttonText = configured ? holder.itemView.getContext().getString(StringIds.claimedText) : holder.itemView.getContext().getString(StringIds.claimText);
            claimButton.setText(buttonText);
            claimButton.setEnabled(!configured);
            if (holder.getAdapterPosition() == 0) {
                this.selectedView = claimButton;
            }
        }
    }

    public PercentAdapter() {
        this(null, 1, null);
    }
}
