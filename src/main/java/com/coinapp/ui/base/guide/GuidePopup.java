/*
 * Draws a guide over an activity's content view: a full-size dim layer, a tinted box over the
 * target's bounds plus padding, and each builder component placed beside that box. show builds and
 * attaches the layer, and dismiss removes it. The layer field is set in show and cleared in
 * dismiss, which stops a second show from stacking layers. Taps go to the target-click listener
 * when one is set; otherwise an outside tap dismisses only if the builder allows it.
 */
package com.coinapp.ui.base.guide;

import app.core.ui.base.ad.BaseAdView;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A guide over an activity: a dim layer with the target view's place left clear, and the builder's components
 * beside it. A tap on the target reports (target, null), a tap elsewhere (null, the layer).
 */
public final class GuidePopup {

    public interface OnTargetClickListener {
        void onClick(View target, View other);
    }

    public final GuideBuilder builder;
    public FrameLayout layer;
    public OnTargetClickListener targetClickListener;
    public Runnable showCallback;

    public GuidePopup(GuideBuilder builder) {
        this.builder = builder;
    }

    public void setOnTargetClickListener(OnTargetClickListener listener) {
        targetClickListener = listener;
    }

    public void setOnShowCallback(Runnable callback) {
        showCallback = callback;
    }

    public void show(Activity activity) {
        View target = builder.targetView;
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Returns without doing anything when there is no target, no content view, or a guide
        // already showing, so dismiss must run before showing again.
        if (target == null || content == null || layer != null) {
            return;
        }
        float density = activity.getResources().getDisplayMetrics().density;
        // Padding is given in dp, so 8 at density 2.0 becomes 16 px.
        int padding = (int) (builder.highlightPadding * density);
        int[] contentLocation = new int[2];
        int[] targetLocation = new int[2];
        content.getLocationInWindow(contentLocation);
        target.getLocationInWindow(targetLocation);
        // The content's window position is subtracted so the box sits relative to the content view
        // that hosts the layer. For example, a target at (100, 300), content at (0, 80) and
        // padding 16 give left 84 and top 204.
        int left = targetLocation[0] - contentLocation[0] - padding;
        int top = targetLocation[1] - contentLocation[1] - padding;
        // Before the target is laid out its size is 0, so the box is only the padding.
        int width = target.getWidth() + 2 * padding;
        int height = target.getHeight() + 2 * padding;

        layer = new FrameLayout(activity);
        layer.setBackgroundColor(Color.argb(builder.alpha, 0, 0, 0));
        // With a listener set, every outside tap is reported as (null, layer) and outsideTouchable
        // is not consulted.
        layer.setOnClickListener(v -> {
            if (targetClickListener != null) {
                targetClickListener.onClick(null, v);
            } else if (builder.outsideTouchable) {
                dismiss();
            }
        });

        View hole = new View(activity);
        hole.setBackgroundColor(Color.argb(64, 255, 255, 255));
        FrameLayout.LayoutParams holeParams = new FrameLayout.LayoutParams(width, height, Gravity.TOP | Gravity.START);
        holeParams.leftMargin = left;
        holeParams.topMargin = top;
        // The box takes the taps over the target, so the layer's listener never sees them, and a
        // box tap never dismisses.
        hole.setOnClickListener(v -> {
            if (targetClickListener != null) {
                targetClickListener.onClick(target, null);
            }
        });
        layer.addView(hole, holeParams);

        LayoutInflater inflater = LayoutInflater.from(activity);
        for (BaseAdView component : builder.components) {
            View view = component.getView(inflater);
            // Measured with no size limit, so the component reports the size it wants, which the
            // placement below uses.
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int viewWidth = view.getMeasuredWidth();
            int viewHeight = view.getMeasuredHeight();
            int x = left;
            int y = top;
            // side of the target: 1 left, 2 top, 3 right, 4 bottom, 5 over it
            switch (component.getSpanCount()) {
                case 1:
                    x = left - viewWidth;
                    break;
                case 2:
                    y = top - viewHeight;
                    break;
                case 3:
                    x = left + width;
                    break;
                case 4:
                    y = top + height;
                    break;
                default:
                    break;
            }
            // how it lines up along that side: 16 start, 32 end, 48 centre
            boolean horizontal = component.getSpanCount() == 2 || component.getSpanCount() == 4;
            // Any other value keeps the start edge. For example, side 4 with 48 on a 100-wide box
            // and a 60-wide view gives x = left + 20.
            if (component.getHeightDp() == 32) {
                if (horizontal) {
                    x = left + width - viewWidth;
                } else {
                    y = top + height - viewHeight;
                }
            } else if (component.getHeightDp() == 48) {
                if (horizontal) {
                    x = left + (width - viewWidth) / 2;
                } else {
                    y = top + (height - viewHeight) / 2;
                }
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
            // Offsets are added as given, and only the left and top are clamped to 0, so a
            // component pushed past those edges stays at the content's edge.
            params.leftMargin = Math.max(0, x + component.getOffsetX());
            params.topMargin = Math.max(0, y + component.getMarginDp());
            layer.addView(view, params);
        }

        // Callbacks run only after the layer is attached, showCallback before the builder's
        // onShown.
        content.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (showCallback != null) {
            showCallback.run();
        }
        if (builder.visibilityListener != null) {
            builder.visibilityListener.onShown();
        }
    }

    public void dismiss() {
        // Does nothing and calls no listener when no guide is showing; the parent is looked up at
        // dismiss time.
        if (layer == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) layer.getParent();
        if (parent != null) {
            parent.removeView(layer);
        }
        // Clearing the field lets show run again with the same builder.
        layer = null;
        if (builder.visibilityListener != null) {
            builder.visibilityListener.onDismiss();
        }
    }
}
