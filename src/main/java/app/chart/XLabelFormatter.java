package app.chart;

import PQ6.pp.Q6.QP.QP699Pp.q6pppQPp6_2;
import PQ6.pp.Q6.QP.qpp9Q9QPQ.QP_2;

public final class XLabelFormatter extends q6pppQPp6_2 {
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
    public String QP(float value, QP_2 axis) {
        int index = (int) value;
        String label = labels[index];
        return (label != null) ? label : "";
    }
}
