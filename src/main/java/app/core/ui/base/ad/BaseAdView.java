/*
 * Subclasses supply the inflated view and maps keyed by child view id. getView inflates the view,
 * sets the background and then, in order, child layouts from getBannerViews, click actions from
 * getLoadingViews and animations from getAnimations. The default maps are empty, so a subclass
 * overrides only the ones it uses. Ids not found in the view are skipped.
 */
package app.core.ui.base.ad;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.Map;

/*
 * A component shown beside the highlighted target of a guide popup. Its children (by view id) get layout params,
 * click actions and looping animations; getSpanCount is the side of the target it sits on, getHeightDp how it
 * lines up with that side, getOffsetX and getMarginDp its x and y offsets.
 */
public abstract class BaseAdView {

    public abstract View createView(LayoutInflater inflater);

    public abstract int getBackgroundResId();

    public abstract int getOffsetX();

    public abstract int getMarginDp();

    public abstract int getSpanCount();

    public abstract int getHeightDp();

    public Map<Integer, TranslateAnimation> getAnimations() {
        return Collections.emptyMap();
    }

    public Map<Integer, AdLayoutSpec.Params> getBannerViews() {
        return Collections.emptyMap();
    }

    public Map<Integer, ClickBindings.ClickAction> getLoadingViews() {
        return Collections.emptyMap();
    }

    /** Inflates the component and applies its background, child layouts, clicks and animations. */
    public View getView(LayoutInflater inflater) {
        View view = createView(inflater);
        // 0 means no background resource, so the view keeps its own.
        if (getBackgroundResId() != 0) {
            view.setBackgroundResource(getBackgroundResId());
        }
        // Density converts dp to pixels with truncation: offsetX 10 at density 2.0 gives a 20 px
        // leftMargin, and 3 dp at 1.5 gives 4 px.
        float density = inflater.getContext().getResources().getDisplayMetrics().density;
        for (Map.Entry<Integer, AdLayoutSpec.Params> entry : getBannerViews().entrySet()) {
            View child = view.findViewById(entry.getKey());
            if (child == null) {
                continue;
            }
            AdLayoutSpec.Params params = entry.getValue();
            // Width and height are passed on unscaled, as pixels or as the MATCH_PARENT and
            // WRAP_CONTENT constants.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(params.width, params.height, params.gravity);
            layoutParams.leftMargin = (int) (params.offsetX * density);
            layoutParams.topMargin = (int) (params.marginDp * density);
            int padding = (int) (params.paddingDp * density);
            child.setPadding(padding, padding, padding, padding);
            ViewGroup.LayoutParams current = child.getLayoutParams();
            // The new FrameLayout params replace the old ones only under a FrameLayout parent or
            // when the child has no params. Otherwise the size and margins are copied into the
            // existing params so their type still fits the parent, and the gravity is dropped.
            if (child.getParent() instanceof FrameLayout || current == null) {
                child.setLayoutParams(layoutParams);
            } else {
                current.width = layoutParams.width;
                current.height = layoutParams.height;
                if (current instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) current).leftMargin = layoutParams.leftMargin;
                    ((ViewGroup.MarginLayoutParams) current).topMargin = layoutParams.topMargin;
                }
                child.setLayoutParams(current);
            }
        }
        for (Map.Entry<Integer, ClickBindings.ClickAction> entry : getLoadingViews().entrySet()) {
            View child = view.findViewById(entry.getKey());
            if (child != null) {
                // The action is captured per entry, so each child calls its own action.
                final ClickBindings.ClickAction action = entry.getValue();
                child.setOnClickListener(v -> action.onClick());
            }
        }
        for (Map.Entry<Integer, TranslateAnimation> entry : getAnimations().entrySet()) {
            View child = view.findViewById(entry.getKey());
            if (child != null) {
                child.startAnimation(entry.getValue());
            }
        }
        return view;
    }
}
