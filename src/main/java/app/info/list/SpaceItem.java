/*
 * A data-free list item with fixed view type 4. It always closes the info list, and it is bound
 * through ButtonHolderFactory to the about-us action.
 */
package app.info.list;

import kotlin.jvm.internal.DefaultConstructorMarker;

import feature.me.core.ui.list.ItemData;

public final class SpaceItem implements ItemData {
    public final int type = 4;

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
