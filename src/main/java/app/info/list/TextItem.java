// The row that shows the info text (the app version); type 3 makes the adapter build it with TextHolder.
package app.info.list;

import feature.me.core.ui.list.ItemData;

public final class TextItem implements ItemData {
    @Override
    public int getType() {
        return 3;
    }
}
