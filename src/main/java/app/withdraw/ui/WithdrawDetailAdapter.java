/*
 * Binds each WithdrawDetailItem to a list row by filling two optional text views. One shows the
 * item's creation timestamp formatted as a date. The other shows the amount divided by 100,
 * inserted into a localized format string.
 */
package app.withdraw.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import app.startup.init.StringCipher;
import app.ui.res2.ItemIds;
import app.ui.res2.StringIds;
import app.ui.res2.ViewIds;
import app.system.util.date.DateUtils;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldeza.stepcount.mine.withdraw.entity.WithdrawDetailItem;

import java.util.Arrays;

public final class WithdrawDetailAdapter extends BaseQuickAdapter<WithdrawDetailItem, BaseViewHolder> {
    public WithdrawDetailAdapter() {
        // Passes the layout resource that the base adapter inflates for every row.
        super(ViewIds.footerView);
    }

    @Override
    public void convert(BaseViewHolder holder, WithdrawDetailItem item) {
        Intrinsics.checkNotNullParameter(holder, StringCipher.setExtraData(""));
        Intrinsics.checkNotNullParameter(item, StringCipher.setExtraData(""));
        // getViewOrNull returns null when the row layout lacks this id, so each text view is only
        // set when present.
        TextView createTimeId = (TextView) holder.getViewOrNull(ItemIds.cardView);
        if (createTimeId != null) {
            createTimeId.setText(DateUtils.formatMillis(item.getCreateTimestamp(), StringCipher.setExtraData("")));
        }
        TextView amountId = (TextView) holder.getViewOrNull(ItemIds.closeView);
        if (amountId != null) {
            StringCompanionObject permissionChecker = StringCompanionObject.INSTANCE;
            String string = holder.itemView.getContext().getString(StringIds.amountFormat);
            Intrinsics.checkNotNullExpressionValue(string, StringCipher.setExtraData(""));
            // The amount is divided by 100.0 before formatting, e.g. 1250 gives 12.5 and becomes
            // "12.5", while 100 gives "1.0"; the value fills the format's single placeholder.
            String text = String.format(string, Arrays.copyOf(new Object[]{String.valueOf(item.getAmount() / 100.0)}, 1));
            Intrinsics.checkNotNullExpressionValue(text, StringCipher.setExtraData(""));
            amountId.setText(text);
        }
    }
}
