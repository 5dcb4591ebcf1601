package app.info.list;

import PPQ66.Q6PqQP.qpp9Q9QPQ.p696qPP_2;
import PPQ66.Q6PqQP.qpp9Q9QPQ.q9P9q9Q9_2;

import feature.me.core.ui.list.ItemData;

/**
 * Row that holds the third-party info manifest URL; type 6 maps to ProviderConfig in the adapter.
 */
public final class UrlItem implements ItemData {
    public final String url;
    public final int type = 6;

    static {
        new Companion(null);
    }

    public UrlItem(String str) {
        // A null url is rejected here; callers skip empty URLs before building the row.
        p696qPP_2.qp6PpQPp(str, "url");
        this.url = str;
    }

    public final String getUrl() {
        return this.url;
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
