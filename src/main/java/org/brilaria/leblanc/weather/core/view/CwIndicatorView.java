/*
 * Draws a row of page-indicator dots, at most maxCount of them, and moves a highlight between
 * them. setCount inflates or removes dot views so the child views and dotViews stay the same list.
 * setIndicatorSelected folds a page index onto a dot position and records the old and new
 * positions, and animateDotChange then shrinks the old dot's text view and grows the new one.
 * setImage recolors every dot from a blend fraction, and does nothing until setCount has inflated
 * a dot, which is what first sets dotText and dotBgImage.
 */
package org.brilaria.leblanc.weather.core.view;

import app.weather.sdk.core.ui.util.ColorUtil;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import org.brilaria.leblanc.weather.R;

public class CwIndicatorView extends LinearLayout {
    /**
     * Kept in the same order as the child views; setCount adds and removes entries in step with
     * addView and removeViewAt.
     */
    public ArrayList<View> dotViews;
    /**
     * Number of pages, stored unclamped; it can exceed the number of dots, which
     * setIndicatorSelected relies on.
     */
    public int count;
    /**
     * Points at the most recently inflated or recolored dot's views, not at the selected one.
     */
    public TextView dotText;

    public ImageView dotBgImage;
    /**
     * -1 until the first selection change; getChildAt returns null for an out-of-range index,
     * which makes animateDotChange return early.
     */
    public int lastSelectedIndex = -1;

    public int selectedIndex;

    public int colorWhite;
    public int colorWhiteTranslucent;
    public int colorBlack;
    public int colorGray;

    public int maxCount = 15;

    public CwIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initColors();
    }

    public final void initColors() {
        colorWhite = ContextCompat.getColor(getContext(), R.color.leblanc_weather_white);
        colorBlack = ContextCompat.getColor(getContext(), R.color.leblanc_weather_black);
        colorWhiteTranslucent = ContextCompat.getColor(getContext(), R.color.leblanc_weather_color_99ffffff);
        colorGray = ContextCompat.getColor(getContext(), R.color.leblanc_weather_color_979797);
        dotViews = new ArrayList<>();
    }

    public final View createDotView() {
        // Inflated with no parent and attached later by setCount; the text view starts invisible
        // so only the selected dot shows it.
        View dotView = LayoutInflater.from(getContext()).inflate(R.layout.leblanc_weather_cw_indictor_dot_view, null);
        dotText = dotView.findViewById(R.id.cw_textview_dot);
        dotBgImage = dotView.findViewById(R.id.cw_imageview_dot_bg);
        dotText.setVisibility(INVISIBLE);
        return dotView;
    }

    public final void animateDotChange() {
        final View lastDot;
        // If the previous dot no longer exists, for instance after setCount removed it, the method
        // returns before showing the new dot as well.
        if (getChildAt(lastSelectedIndex) == null) return;
        lastDot = getChildAt(lastSelectedIndex).findViewById(R.id.cw_textview_dot);
        ScaleAnimation shrinkAnim = new ScaleAnimation(1.0f, 0, 1.0f, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        shrinkAnim.setDuration(200);
        // The scale animation only changes drawing, so the view is hidden when it ends; otherwise
        // it would reappear at full size.
        shrinkAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                lastDot.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        lastDot.startAnimation(shrinkAnim);

        View selectedChild = getChildAt(selectedIndex);
        if (selectedChild == null) return;
        final View selectedDot = selectedChild.findViewById(R.id.cw_textview_dot);
        int selected = selectedIndex;
        selectedDot.setVisibility(VISIBLE);
        ScaleAnimation inflateAnim = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        inflateAnim.setDuration(300);
        selectedDot.startAnimation(inflateAnim);
    }

    public void setCount(int count) {
        if (this.count != count) {
            this.count = count;
            // For example count 20 with maxCount 15 gives 15 dots; surplus children are removed
            // from the end.
            int limitCount = count > this.maxCount ? this.maxCount : count;
            for (int i = getChildCount(); i > limitCount; i--) {
                dotViews.remove(i - 1);
                removeViewAt(i - 1);
            }


            for (int i = getChildCount(); i < limitCount; i++) {
                View dotView = createDotView();
                dotViews.add(dotView);
                addView(dotView);
            }
            int viewChildCount = getChildCount();
            if (viewChildCount <= 0){
                return;
            }
            // Shrinking below the selected position moves the selection to the last remaining dot.
            if (selectedIndex >= viewChildCount) {
                selectedIndex = viewChildCount - 1;
            }
            getChildAt(selectedIndex).findViewById(R.id.cw_textview_dot).setVisibility(VISIBLE);
            ImageView imageView = getChildAt(0).findViewById(R.id.cw_imageview_dot_bg);
        }
    }

    public void setImage(float currentImage) {
        if (dotText == null || dotBgImage == null) return;
        for (View it : dotViews) {
            dotText = it.findViewById(R.id.cw_textview_dot);
            dotBgImage = it.findViewById(R.id.cw_imageview_dot_bg);
            int tempTextColor;
            tempTextColor = ColorUtil.blend(currentImage, colorBlack, colorWhite);
            ((GradientDrawable) dotText.getBackground()).setColor(tempTextColor);
            int tempBgColor;
            tempBgColor = ColorUtil.blend(currentImage, colorGray, colorWhiteTranslucent);
            dotBgImage.setColorFilter(tempBgColor, PorterDuff.Mode.SRC_ATOP);
        }
    }

    public void setIndicatorSelected(int index) {
        // When there are more pages than dots, map the page index onto the visible dots
        int subCount = count - maxCount;
        if (subCount > 0) {
            // With maxCount 15 and count 20: subCount 5, middle 7, middleEnd 13, so pages 0 to 6
            // map to dots 0 to 6, pages 7 to 12 all stay on dot 7, and pages 13 to 19 map to dots
            // 8 to 14.
            int middle = maxCount / 2;
            int middleEnd = count - middle;
            if (index >= middle && index < middleEnd) {
                index = middle;
            } else if (index >= middleEnd)
                index -= subCount;
        }
        if (selectedIndex != index) {
            lastSelectedIndex = selectedIndex;
            selectedIndex = index;
            animateDotChange();
        }
    }
}
