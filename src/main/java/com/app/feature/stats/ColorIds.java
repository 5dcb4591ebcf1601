package com.app.feature.stats;

import com.weldeza.stepcount.R;

/** Colours of the step chart. */
public final class ColorIds {
    public static final int axis_line = R.color.chart_axis_line;
}
