// Builds the holder for view type 1 (ServiceDescriptor, the user agreement row) from its layout.
package app.info.list;

import feature.me.core.ui.Layouts;

import android.view.ViewGroup;

public final class ServiceHolderFactory {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final TextHolder create(ViewGroup parent) {
            return TextHolder.Companion.create(parent, Layouts.agreementItem);
        }
    }
}
