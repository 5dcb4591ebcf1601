// Builds the holder for view type 6 (UrlItem, the third-party info manifest row) from its layout.
package app.info.list;

import feature.me.core.ui.Layouts;

import android.view.ViewGroup;

public final class ProviderConfig {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final TextHolder create(ViewGroup parent) {
            return TextHolder.Companion.create(parent, Layouts.thirdPartyItem);
        }
    }
}
