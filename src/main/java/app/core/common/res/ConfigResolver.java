package app.core.common.res;

import com.weldeza.stepcount.R;

/** Colours of the value scale: its four ranges, the knob, the range labels and the limit values. */
public final class ConfigResolver {
    public static final int scaleLow = R.color.value_scale_low;
    public static final int scaleNormal = R.color.value_scale_normal;
    public static final int scaleElevated = R.color.value_scale_elevated;
    public static final int scaleHigh = R.color.value_scale_high;
    public static final int knobFill = R.color.value_scale_knob;
    public static final int scaleLabel = R.color.value_scale_label;
    public static final int scaleValue = R.color.value_scale_value;
}
