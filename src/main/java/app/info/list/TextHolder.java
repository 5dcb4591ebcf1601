// Holder of an info row: the row's trailing arrow (root) and the text view that shows a value next to it.
package app.info.list;

import feature.me.core.ui.Layouts;
import feature.me.core.ui.list.ItemHolder;

import com.weldeza.stepcount.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class TextHolder extends ItemHolder {
    public static final Companion Companion = new Companion();
    public final View root;
    public final TextView textView;

    public TextHolder(View itemView) {
        super(itemView);
        root = itemView.findViewById(R.id.info_arrow_infolist);
        textView = itemView.findViewById(R.id.info_text_infolist);
    }

    public final View getRoot() {
        return root;
    }

    public final TextView getTextView() {
        return textView;
    }

    public static final class Companion {
        /** The holder for view type 3 (TextItem). */
        public final TextHolder create(ViewGroup parent) {
            return create(parent, Layouts.versionItem);
        }

        public final TextHolder create(ViewGroup parent, int layoutId) {
            return new TextHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        }
    }
}
