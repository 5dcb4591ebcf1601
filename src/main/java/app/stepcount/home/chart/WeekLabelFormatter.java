package app.stepcount.home.chart;

import PPQ66.Q6PqQP.qpp9Q9QPQ.p696qPP_2;
import PPQ66.ppqP.PQP9Q9_2;

import PQ6.pp.Q6.QP.QP699Pp.q6pppQPp6_2;
import PQ6.pp.Q6.QP.qpp9Q9QPQ.QP_2;

import app.startup.init.StringCipher;

import java.util.List;
import java.util.regex.Pattern;

public final class WeekLabelFormatter extends q6pppQPp6_2 {
    public final String[] labels;

    public WeekLabelFormatter(String[] labels) {
        this.labels = labels;
    }

    @Override
    public String QP(float value, QP_2 axis) {
        String raw = this.labels[(int) value];
        String label;
        if (raw != null) {
            Pattern pattern = Pattern.compile(StringCipher.setExtraData(""));
            p696qPP_2.Q6(pattern, StringCipher.setExtraData(""));
            List<String> parts = PQP9Q9_2.QP(raw, pattern, 2);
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
