/*
 * Binds each TextPair to a list row by resolving its two string resource ids through the
 * application context and showing them in two text views; a row layout that lacks either view just
 * skips that text.
 */
package app.permission.ui;

import kotlin.jvm.internal.Intrinsics;

import app.startup.init.StringCipher;
import app.ui.tabs.ResIdsTable2;
import app.ui.tabs.ViewIds;
import app.base.context.AppContext;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class ItemAdapter extends BaseQuickAdapter<TextPair, BaseViewHolder> {
    public ItemAdapter() {
        // The row layout is passed here, and the null data argument leaves the adapter empty until
        // setList is called.
        super(ResIdsTable2.resId17, null);
    }

    @Override
    public void convert(BaseViewHolder holder, TextPair item) {
        Intrinsics.checkNotNullParameter(holder, StringCipher.setExtraData(""));
        Intrinsics.checkNotNullParameter(item, StringCipher.setExtraData(""));
        TextView textView = (TextView) holder.getViewOrNull(ViewIds.textFirst);
        if (textView != null) {
            // getFirst returns a string resource id, not text, so it has to be resolved through a
            // Context before it can be displayed.
            textView.setText(AppContext.getContext().getString(item.getFirst()));
        }
        TextView textView2 = (TextView) holder.getViewOrNull(ViewIds.textSecond);
        if (textView2 != null) {
            textView2.setText(AppContext.getContext().getString(item.getSecond()));
        }
    }
}
