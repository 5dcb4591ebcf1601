/*
 * A data-free list item with fixed view type 2. InfoAdapter inflates it through TextHolderFactory
 * and binds it to the privacy-policy action.
 */
package app.info.list;

import kotlin.jvm.internal.DefaultConstructorMarker;

import feature.me.core.ui.list.ItemData;

public final class DividerItem implements ItemData {
    public final int type = 2;

    static {
        new Companion(null);
    }

    @Override
    public int getType() {
        return this.type;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker syntheticMarker) {
            this();
        }
    }
}
