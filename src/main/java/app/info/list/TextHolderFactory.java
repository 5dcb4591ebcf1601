/*
 * Inflates the textItem layout into a TextHolder for the info list, through the Companion's create
 * method, which InfoAdapter calls for view type 2.
 */
package app.info.list;

import feature.me.core.ui.Layouts;
import feature.me.core.ui.list.ItemHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class TextHolderFactory extends ItemHolder {
    public static final Companion Companion = new Companion(null);

    protected TextHolderFactory() {
        super(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker syntheticMarker) {
            this();
        }

        public final TextHolder create(ViewGroup viewGroup) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            // attachToRoot is false, so the view takes the parent's layout params but is left for
            // the RecyclerView to add. The result is a TextHolder, not an instance of the outer
            // class.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(Layouts.textItem, viewGroup, false);
            Object companion = TextHolder.Companion;
            Intrinsics.checkNotNullExpressionValue(inflate, "view");
            return new TextHolder(inflate);
        }
    }
}
