// The user agreement row; type 1 makes the adapter build it with ServiceHolderFactory.
package app.info.list;

import feature.me.core.ui.list.ItemData;

public final class ServiceDescriptor implements ItemData {
    @Override
    public int getType() {
        return 1;
    }
}
