/*
 * Turns each inflated child of this LinearLayout into a tab and shows which one is selected. A
 * click on child i calls selectTab(i), which notifies selectedTabListener and then setCurrentItem,
 * and updateSelection restyles the old and new tab from the TabItem at the same index. Children
 * and items are matched by position, so setItems must supply one TabItem per child before
 * selection has a visible effect.
 */
package app.activity;

import app.startup.init.StringCipher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewGroupKt;

import java.util.Iterator;

public final class TabBar extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    public OnTabSelectedListener selectedTabListener;
    public int currentItem;
    public TabItem[] items;

    public TabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void updateSelection(int selectedIndex) {
        // Nothing to style before setItems or when the layout has no children.
        if (items == null || getChildCount() == 0) {
            return;
        }

        // Each tab child must be a ViewGroup with an ImageView at index 0 and a TextView at index
        // 1; currentItem still holds the previous selection here.
        ViewGroup prevAlert = (ViewGroup) getChildAt(currentItem);
        ImageView prevAlertIcon = (ImageView) prevAlert.getChildAt(0);
        TextView prevAlertLabel = (TextView) prevAlert.getChildAt(1);

        ViewGroup selectedAlert = (ViewGroup) getChildAt(selectedIndex);
        ImageView selectedAlertIcon = (ImageView) selectedAlert.getChildAt(0);
        TextView selectedAlertLabel = (TextView) selectedAlert.getChildAt(1);

        // Selecting the current tab again skips the reset and just reapplies the selected look.
        if (selectedIndex != currentItem) {
            TabItem prevItem = items[currentItem];
            prevAlertIcon.setImageResource(prevItem.getNormalIcon());
            prevAlertLabel.setTextColor(ContextCompat.getColor(getContext(), prevItem.getNormalColor()));
        }

        TabItem selectedItem = items[selectedIndex];
        // Icons are drawable resource ids and colours are colour resource ids resolved through
        // ContextCompat.
        selectedAlertIcon.setImageResource(selectedItem.getSelectedIcon());
        selectedAlertLabel.setTextColor(ContextCompat.getColor(getContext(), selectedItem.getSelectedColor()));
    }

    public final void selectTab(int position) {
        // The listener runs first, so during its call getCurrentItem still returns the old tab; it
        // also fires when the same tab is tapped again.
        OnTabSelectedListener listener = selectedTabListener;
        if (listener != null) {
            listener.onTabSelected(position);
        }
        setCurrentItem(position);
    }

    public final int getCurrentItem() {
        return currentItem;
    }

    public final OnTabSelectedListener getSelectedTabListener() {
        return selectedTabListener;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        Iterator<View> iterator = ViewGroupKt.getChildren(this).iterator();
        int index = 0;
        while (iterator.hasNext()) {
            // Copied into an effectively final local so each click lambda keeps its own index.
            int position = index;
            iterator.next().setOnClickListener(view -> selectTab(position));
            index++;
        }

        // If items is still null this returns early, and tabs keep their inflated look until a
        // later setCurrentItem.
        updateSelection(currentItem);
    }

    public final void setCurrentItem(int position) {
        // updateSelection reads currentItem as the old tab, so the field changes only afterwards;
        // from 0, setCurrentItem(2) sets child 0 to normal, child 2 to selected, then stores 2.
        updateSelection(position);
        currentItem = position;
    }

    public final void setItems(TabItem[] items) {
        this.items = items;

        // invalidate only requests a redraw; icons and colours change at the next updateSelection.
        invalidate();
    }

    public final void setSelectedTabListener(OnTabSelectedListener listener) {
        selectedTabListener = listener;
    }

    /**
     * Resource ids for a tab's unselected and selected icon and text colour, compared by value.
     */
    public static final class TabItem {
        public final int normalIcon;
        public final int selectedIcon;
        public final int normalColor;
        public final int selectedColor;

        public TabItem(int normalIcon, int selectedIcon, int normalColor, int selectedColor) {
            this.normalIcon = normalIcon;
            this.selectedIcon = selectedIcon;
            this.normalColor = normalColor;
            this.selectedColor = selectedColor;
        }

        public final int getNormalColor() {
            return normalColor;
        }

        public final int getNormalIcon() {
            return normalIcon;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof TabItem)) {
                return false;
            }
            TabItem other = (TabItem) o;
            if (normalIcon != other.normalIcon) {
                return false;
            }
            if (selectedIcon != other.selectedIcon) {
                return false;
            }
            if (normalColor != other.normalColor) {
                return false;
            }
            return selectedColor == other.selectedColor;
        }

        @Override
        public int hashCode() {
            // Standard 31-multiplier combination of all four fields; with every field 1 it gives
            // ((1*31+1)*31+1)*31+1 = 30784.
            return ((Integer.hashCode(normalIcon) * 31 + Integer.hashCode(selectedIcon)) * 31
                    + Integer.hashCode(normalColor)) * 31
                    + Integer.hashCode(selectedColor);
        }

        public final int getSelectedIcon() {
            return selectedIcon;
        }

        public final int getSelectedColor() {
            return selectedColor;
        }

        @Override
        public String toString() {
            return StringCipher.setExtraData("") + normalIcon + StringCipher.setExtraData("")
                    + selectedIcon + StringCipher.setExtraData("") + normalColor
                    + StringCipher.setExtraData("") + selectedColor + ")";
        }
    }
}
