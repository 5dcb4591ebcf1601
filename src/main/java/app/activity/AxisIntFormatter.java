/*
 * Formats chart axis labels by truncating each float toward zero, so 3.7 shows as "3".
 */
package app.activity;

import com.github.mikephil.charting.formatter.ValueFormatter;

import com.github.mikephil.charting.components.AxisBase;

public final class AxisIntFormatter extends ValueFormatter {
    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        return String.valueOf((int) value);
    }
}
