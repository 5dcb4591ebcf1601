/*
 * List item of view type 6 that carries a URL. InfoListFragment adds one only for a non-empty
 * third-party manifest URL, and OpenThirdPartyInfoAction reads it back through getUrl.
 */
package app.info.list;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import feature.me.core.ui.list.ItemData;

public final class UrlItem implements ItemData {
    public final String url;
    public final int type = 6;

    static {
        new Companion(null);
    }

    public UrlItem(String str) {
        // A null url throws NullPointerException here, so getUrl never returns null.
        Intrinsics.checkNotNullParameter(str, "url");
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

        public Companion(DefaultConstructorMarker syntheticMarker) {
            this();
        }
    }
}
