/*
 * Draws a vertical A to Z plus # index strip and turns touches on it into letter selections.
 * onSizeChanged divides the height into equal rows, onDraw centers each letter in its row and
 * bolds the selected one, and onTouchEvent maps the finger's y position to a row, moves an
 * optional preview TextView beside it and notifies the listener. setSelectLetter highlights a
 * letter without a touch.
 */
package org.brilaria.leblanc.weather.core.view;

import app.ui.statusbar.utils.DeviceUtils;
import app.base.context.AppContext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.brilaria.leblanc.weather.R;

public class SideIndexBar extends View {
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
            "V", "W", "X", "Y", "Z", "#"};
    public List<String> letterList;
    public int selectedIndex = -1;
    public Paint normalPaint;
    public int textSize;
    public int normalColor;
    public int selectedColor;
    public Paint selectedPaint;
    public int viewWidth;
    public int viewHeight;
    /**
     * Height change that onSizeChanged takes as a real resize; set by setNavigationBarHeight and 0
     * until then.
     */
    public int navigationBarHeight;
    public float letterHeight;
    public float topOffset;
    public TextView previewView;
    public OnLetterSelectListener listener;

    public interface OnLetterSelectListener {
        /**
         * @param letter        Current selected Letter
         * @param selectedIndex Current selected Letter's index
         */
        void onLetterSelected(String letter, int selectedIndex);
    }

    public SideIndexBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideIndexBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SideIndexBar setPreviewView(TextView previewView) {
        this.previewView = previewView;
        return this;
    }

    public SideIndexBar setOnLetterSelectListener(OnLetterSelectListener onLetterSelectListener) {
        this.listener = onLetterSelectListener;
        return this;
    }

    public final void init(Context context) {
        letterList = new ArrayList();
        letterList.addAll(Arrays.asList(LETTERS));
        textSize = DeviceUtils.dpToPx(AppContext.getContext(), 13.0F);
        normalColor = context.getResources().getColor(R.color.leblanc_weather_color_808080);
        selectedColor = context.getResources().getColor(R.color.leblanc_weather_color_black_262626);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; the two paints share the text size and differ in color
        // and bold typeface.
        normalPaint = new Paint(1);
        normalPaint.setTextSize(textSize);
        normalPaint.setColor(normalColor);
        selectedPaint = new Paint(1);
        selectedPaint.setTextSize(textSize);
        selectedPaint.setTypeface(Typeface.DEFAULT_BOLD);
        selectedPaint.setColor(selectedColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < letterList.size(); i++) {
            String letter = letterList.get(i);
            Paint.FontMetrics fontMetrics = normalPaint.getFontMetrics();
            float x = ((float) viewWidth - normalPaint.measureText(letter)) / 2.0F;
            // Baseline for row i: the row's middle plus half the font's top-to-bottom span, minus
            // its descent, centers the glyphs vertically, and rows stack downward from topOffset.
            float y = letterHeight / 2.0F + (fontMetrics.bottom - fontMetrics.top) / 2.0F - fontMetrics.bottom + letterHeight * (float) i + topOffset;
            if (i == selectedIndex) {
                canvas.drawText(letter, x, y, selectedPaint);
            } else {
                canvas.drawText(letter, x, y, normalPaint);
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = this.getWidth();

        // A height change equal to the navigation bar height is taken as is; any other change
        // keeps the larger of the current and previous height, so a shrink by another amount does
        // not squeeze the rows.
        if (Math.abs(h - oldh) == navigationBarHeight) {
            this.viewHeight = h;
        } else {
            this.viewHeight = Math.max(this.getHeight(), oldh);
        }
        // Whole-pixel row height; the remainder is split above and below the letters
        letterHeight = this.viewHeight / letterList.size();
        // For example a height of 1000 with 27 entries gives rows of 37 pixels and a top offset of
        // (1000 - 999) / 2 = 0.5.
        topOffset = ((float) this.viewHeight - letterHeight * (float) letterList.size()) / 2.0F;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.performClick();
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                int count = letterList.size();
                // Row index comes from y alone and is then clamped to 0..count-1, so dragging
                // above or below the strip selects the first or last entry.
                int cIndex = (int) (y / letterHeight);
                if (cIndex < 0)
                    cIndex = 0;
                else if (cIndex >= count)
                    cIndex = count - 1;
                // Only a change of row with a listener set updates the selection; without a
                // listener, touches move nothing and the preview stays as it was.
                if (listener != null && cIndex >= 0 && cIndex < count && cIndex != selectedIndex) {
                    selectedIndex = cIndex;
                    if (previewView != null) {
                        int previewHeight = previewView.getHeight();
                        // Centers the preview on the row, then clamps it inside the view; for
                        // example topOffset 0.5, rows of 37, row 2 and a 100-pixel preview give
                        // 0.5 + 74 - 50 + 18.5 = 43.
                        float previewYOffset = topOffset + (selectedIndex) * letterHeight - previewHeight / 2.0F + letterHeight / 2.0F;
                        if (previewYOffset < 0) previewYOffset = 0;
                        else if (previewYOffset >= viewHeight - previewHeight)
                            previewYOffset = viewHeight - previewHeight;
                        previewView.setY(previewYOffset);
                        previewView.setText(letterList.get(cIndex));
                        previewView.setVisibility(VISIBLE);
                    }
                    listener.onLetterSelected(letterList.get(cIndex), cIndex);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting or cancelling hides the preview but keeps the selected letter bolded.
                if (previewView != null)
                    previewView.setVisibility(View.GONE);
                break;
            default:
                break;

        }
        // Returning true keeps move and up events arriving after the down.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setNavigationBarHeight(int height) {
        navigationBarHeight = height;
    }

    public void setSelectLetter(@NonNull String letter) {
        // Searches the fixed LETTERS array rather than letterList; a letter not found leaves the
        // selection unchanged and causes no redraw.
        for (int i = 0; i < LETTERS.length; i++) {
            if (letter.equals(LETTERS[i])) {
                selectedIndex = i;
                invalidate();
                return;
            }
        }
    }
}
