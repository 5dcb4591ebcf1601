// View binding of the info list screen (layout info_list_infolist), whose root is the list itself.
package feature.me.core.ui.databinding;

import feature.me.core.ui.Layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class InfoListBinding implements ViewBinding {
    public final RecyclerView recyclerView;

    private InfoListBinding(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the narrower RecyclerView type, so callers get the list without a cast.
     */
    @Override
    public RecyclerView getRoot() {
        return recyclerView;
    }

    /**
     * The view is inflated unattached so it can be cast and wrapped first. It is added to parent
     * only when attachToParent is true, and parent must then be non-null. The cast assumes the
     * layout's root element is a RecyclerView; any other root throws ClassCastException.
     */
    public static InfoListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layouts.infoList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new InfoListBinding((RecyclerView) root);
    }
}
