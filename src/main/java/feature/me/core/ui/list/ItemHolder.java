// Holder of one list row: gives the row's context and runs a click action with the clicked row view.
package feature.me.core.ui.list;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

public class ItemHolder extends RecyclerView.ViewHolder {
    public ItemHolder(View itemView) {
        super(itemView);
    }

    public final Context getContext() {
        return itemView.getContext();
    }

    public final void setClickListener(Function1<? super View, ?> clickListener) {
        itemView.setOnClickListener(clickListener::invoke);
    }
}
