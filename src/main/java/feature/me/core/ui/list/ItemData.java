// A row of an info list: its view type picks the holder the adapter builds for it.
package feature.me.core.ui.list;

public interface ItemData {
    int getType();
}
