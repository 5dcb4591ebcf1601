/*
 * Turns x-axis positions into day labels. The position is truncated to an index into the label
 * array given at construction, and the text shown is what follows the first match of a
 * StringCipher pattern. A null label falls back to the position printed as a float, such as 3.0.
 */
package app.stepcount.home.chart;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.components.AxisBase;

import app.startup.init.StringCipher;

import java.util.List;
import java.util.regex.Pattern;

public final class WeekLabelFormatter extends ValueFormatter {
    public final String[] labels;

    public WeekLabelFormatter(String[] labels) {
        this.labels = labels;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        String raw = this.labels[(int) value];
        String label;
        if (raw != null) {
            Pattern pattern = Pattern.compile(StringCipher.setExtraData(""));
            Intrinsics.checkNotNullExpressionValue(pattern, StringCipher.setExtraData(""));
            // A limit of 2 splits only at the first match, so any later matches stay inside the
            // second part.
            List<String> parts = StringsKt.split(raw, pattern, 2);
            if (parts != null) {
                label = parts.get(1);
                if (label != null) {
                    return label;
                }
            }
        }

        label = String.valueOf(value);
        return label;
    }
}
