package app.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.components.AxisBase;

public final class XLabelFormatter extends ValueFormatter {
    // X-axis labels by index
    public final String[] labels;

    public XLabelFormatter(String[] labels) {
        super();
        this.labels = labels;
    }

    /**
     * Returns the label at the value's index, or an empty string if that label is null.
     */
    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        int index = (int) value;
        String label = labels[index];
        return (label != null) ? label : "";
    }
}
