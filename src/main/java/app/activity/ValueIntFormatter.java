/*
 * Formats chart point values as integers by truncating toward zero, e.g. 4.9 shows "4".
 */
package app.activity;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class ValueIntFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return String.valueOf((int) value);
    }
}
