/*
 * Supplies the same span count, height, background, offset and looping animation as BounceItem. It
 * differs only in a smaller negative margin and in inflating altItemLayout.
 */
package app.ui.res.item;

import android.view.animation.Animation;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import app.analytics2.DisplayUtils;
import app.ui.res2.ItemIds;
import app.ui.res2.ViewIds;
import com.weldeza.stepcount.R;

import app.core.ui.base.ad.BaseAdView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;

import java.util.Map;

public final class ShakeItem extends BaseAdView {
    public final Map<Integer, TranslateAnimation> animations;

    public ShakeItem() {
        Pair[] configs = new Pair[1];
        // Uses the same bounceTarget key as BounceItem's animation map.
        Integer targetId = ItemIds.bounceTarget;
        // Type 0 means absolute pixels: the view moves between minus the 10dp conversion on both
        // axes and its own position, reversing every 500 ms without end.
        TranslateAnimation animation = new TranslateAnimation(0, -DisplayUtils.dpToPx(10), 0, DisplayUtils.dpToPx(0), 0, -DisplayUtils.dpToPx(10), 0, DisplayUtils.dpToPx(0));
        animation.setDuration(500L);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        configs[0] = TuplesKt.to(targetId, animation);
        this.animations = MapsKt.mapOf(configs);
    }

    @Override
    public int getSpanCount() {
        return 4;
    }

    @Override
    public int getHeightDp() {
        return 32;
    }

    @Override
    public Map<Integer, TranslateAnimation> getAnimations() {
        return this.animations;
    }

    @Override
    public int getBackgroundResId() {
        return R.drawable.ui_guide_tip_background;
    }

    @Override
    public int getOffsetX() {
        return 0;
    }

    @Override
    public int getMarginDp() {
        // Returns the DisplayUtils.dpToPx result for 5, negated, against 15 in BounceItem.
        return -DisplayUtils.dpToPx(5);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        // Returns null without an inflater; otherwise inflates altItemLayout with no parent.
        if (inflater != null) return inflater.inflate(ViewIds.altItemLayout, null);
        return null;
    }
}
