/*
 * Collects a guide's settings in public fields that GuidePopup reads each time it is shown. create
 * passes this builder itself, not a copy, so settings changed after create still apply at the next
 * show. Unset fields keep Java defaults: no dimming, no padding, and no dismiss on outside taps.
 */
package com.coinapp.ui.base.guide;

import app.core.ui.base.ad.BaseAdView;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Sets up a guide: the view it highlights, the dimming, the padding round the highlight, and the components beside it. */
public final class GuideBuilder {

    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    public View targetView;
    /**
     * Alpha of the black dim layer, from 0 to 255.
     */
    public int alpha;
    /**
     * Given in dp; GuidePopup multiplies it by the screen density.
     */
    public int highlightPadding;
    public boolean outsideTouchable;
    public OnVisibilityChangedListener visibilityListener;
    public final List<BaseAdView> components = new ArrayList<>();

    public void setTargetView(View view) {
        targetView = view;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setHighlightPadding(int padding) {
        highlightPadding = padding;
    }

    public void setOutsideTouchable(boolean touchable) {
        outsideTouchable = touchable;
    }

    public void setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        visibilityListener = listener;
    }

    public void addComponent(BaseAdView component) {
        components.add(component);
    }

    public GuidePopup create() {
        return new GuidePopup(this);
    }
}
