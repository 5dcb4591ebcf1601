/*
 * Draws one carousel cell as two full-size children of a frame: a centred label with the prize's
 * name above its count, and a translucent amber overlay. The overlay is added second, so it draws
 * on top of the label. setUi touches only the text and setFocus only the overlay, so either can be
 * called without the other.
 */
package app.activity;

import app.coin.flag.NamedCount;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/** One cell of the carousel: its prize's name and count, and a highlight over it while the carousel's focus is on it. */
public final class CarouselItem extends FrameLayout {

    public final TextView labelView;
    public final View highlightView;

    public CarouselItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelView = new TextView(context);
        labelView.setGravity(Gravity.CENTER);
        addView(labelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        highlightView = new View(context);
        // Alpha 96 of 255 keeps the label readable under the tint.
        highlightView.setBackgroundColor(Color.argb(96, 255, 193, 7));
        // Hidden from the start, so a new cell looks unfocused until setFocus(true).
        highlightView.setVisibility(View.GONE);
        addView(highlightView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUi(NamedCount item) {
        labelView.setText(item.getLabel() + "\n" + item.count);
    }

    public void setFocus(boolean focused) {
        highlightView.setVisibility(focused ? View.VISIBLE : View.GONE);
    }
}
