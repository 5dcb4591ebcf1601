/*
 * Turns an X axis value into a label by indexing a string array with the truncated value and
 * returning the text after the first pattern match.
 */
package app.activity;

import kotlin.text.StringsKt;

import com.github.mikephil.charting.formatter.ValueFormatter;

import app.startup.init.StringCipher;
import com.github.mikephil.charting.components.AxisBase;

import java.util.List;
import java.util.regex.Pattern;

public final class LabelAxisFormatter extends ValueFormatter {
    public final String[] labels;

    public LabelAxisFormatter(String[] strings) {
        super();
        this.labels = strings;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        // Value 2.0 reads labels[2]. A null label falls back to the value's own text, e.g. "2.0".
        String label = this.labels[(int) value];

        if (label != null) {
            // A limit of 2 keeps everything after the first separator together in the second part,
            // even if it contains more separators.
            List<String> parts = StringsKt.split(label,
                    Pattern.compile(StringCipher.setExtraData("")), 2);

            if (parts != null) {
                String part = parts.get(1);
                if (part != null) {
                    return part;
                }
            }
        }

        return String.valueOf(value);
    }
}
