/*
 * Inflates a layout resource into a frame that sits over other content; being clickable, it takes
 * taps before the views underneath get them, and callers toggle it with show and hide.
 */
package app.activity;

import app.ui.tabs.ResIdsTable2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;

// A view overlaying its parent that consumes click events
public final class OverlayView extends FrameLayout {
    public OverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverlayView(Context context, AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(ResIdsTable2.resId20, this);
        setClickable(true);
    }

    public final void hide() {
        setVisibility(GONE);
    }

    public final void show() {
        // Clears any tag left from an earlier use before showing.
        setTag(null);
        setVisibility(VISIBLE);
    }
}
