package app.info.list;

import feature.me.core.ui.Layouts;
import feature.me.core.ui.list.ItemHolder;

import PPQ66.Q6PqQP.qpp9Q9QPQ.p696qPP_2;
import PPQ66.Q6PqQP.qpp9Q9QPQ.q9P9q9Q9_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Builds the holder for view type 2 (DividerItem) from the textItem layout.
 */
public final class TextHolderFactory extends ItemHolder {
    public static final Companion Companion = new Companion(null);

    protected TextHolderFactory() {
        super(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(q9P9q9Q9_2 syntheticMarker) {
            this();
        }

        public final TextHolder create(ViewGroup viewGroup) {
            p696qPP_2.qp6PpQPp(viewGroup, "parent");
            // attachToRoot is false because RecyclerView attaches the item view itself; the parent
            // is used only for layout params.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(Layouts.textItem, viewGroup, false);
            Object companion = TextHolder.Companion;
            p696qPP_2.Q6(inflate, "view");
            // The holder is a TextHolder, not a TextHolderFactory.
            return new TextHolder(inflate);
        }
    }
}
