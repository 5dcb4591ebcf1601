package app.activity;

import app.coin.flag.NamedCount;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/** One cell of the carousel: its prize's name and count, and a mask over it while the carousel's focus is elsewhere. */
public final class CarouselItem extends FrameLayout {

    public final TextView labelView;
    public final View maskView;

    public CarouselItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelView = new TextView(context);
        labelView.setGravity(Gravity.CENTER);
        addView(labelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        maskView = new View(context);
        maskView.setBackgroundColor(Color.argb(96, 0, 0, 0));
        maskView.setVisibility(View.GONE);
        addView(maskView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUi(NamedCount item) {
        labelView.setText(item.getLabel() + "\n" + item.count);
    }

    public void setFocus(boolean masked) {
        maskView.setVisibility(masked ? View.VISIBLE : View.GONE);
    }
}
