/* Slider for one number between a minimum and a maximum in fixed steps; reports each new value to its listener. */
package slider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class ValueSlider extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    /**
     * The value at progress 0; getValue adds progress times stepSize to it.
     */
    public float minValue;
    public float stepSize = 1f;
    public OnValueChangeListener valueChangeListener;

    public ValueSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(this);
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.valueChangeListener = listener;
    }

    /**
     * Maps the float range onto integer SeekBar steps. For example, value 8000 with min 3000, max
     * 20000 and step 100 gives max 170 and progress 50; a value off the step grid snaps to the
     * nearest step. Max is set first because the SeekBar clamps progress to its max.
     */
    public void configure(float value, float min, float max, float step) {
        this.minValue = min;
        this.stepSize = step;
        setMax(Math.round((max - min) / step));
        setProgress(Math.round((value - min) / step));
    }

    public float getValue() {
        return minValue + getProgress() * stepSize;
    }

    /**
     * Fires for user drags and for setProgress calls alike, since fromUser is ignored, and reports
     * the value computed from the current minValue and stepSize.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (valueChangeListener != null) {
            valueChangeListener.onValueChange(getValue());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
