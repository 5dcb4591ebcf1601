package app.info.list;

import feature.me.core.ui.Layouts;
import feature.me.core.ui.list.ItemHolder;

import PPQ66.Q6PqQP.qpp9Q9QPQ.p696qPP_2;
import PPQ66.Q6PqQP.qpp9Q9QPQ.q9P9q9Q9_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Builds the holder for view type 4 (SpaceItem); the buttonItem layout is wrapped in a TextHolder.
 */
public final class ButtonHolderFactory extends ItemHolder {
    public static final Companion Companion = new Companion(null);

    protected ButtonHolderFactory() {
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
            // attachToRoot is false because RecyclerView attaches the item view itself.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(Layouts.buttonItem, viewGroup, false);
            Object companion = TextHolder.Companion;
            p696qPP_2.Q6(inflate, "view");
            return new TextHolder(inflate);
        }
    }
}
