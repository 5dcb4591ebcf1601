// Builds the holder for view type 5 (HttpException, the personal info manifest row) from its layout.
package app.info.list;

import feature.me.core.ui.Layouts;

import android.view.ViewGroup;

public final class StorageServices {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final TextHolder create(ViewGroup parent) {
            return TextHolder.Companion.create(parent, Layouts.personalItem);
        }
    }
}
