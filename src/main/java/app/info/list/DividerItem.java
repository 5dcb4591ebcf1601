package app.info.list;

import PPQ66.Q6PqQP.qpp9Q9QPQ.q9P9q9Q9_2;

import feature.me.core.ui.list.ItemData;

public final class DividerItem implements ItemData {
    /**
     * Type 2 makes the adapter build this row with TextHolderFactory.
     */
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

        public Companion(q9P9q9Q9_2 syntheticMarker) {
            this();
        }
    }
}
