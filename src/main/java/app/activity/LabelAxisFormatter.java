package app.activity;

import PPQ66.ppqP.PQP9Q9_2;

import PQ6.pp.Q6.QP.QP699Pp.q6pppQPp6_2;

import app.startup.init.StringCipher;
import com.github.mikephil.charting.components.AxisBase;

import java.util.List;
import java.util.regex.Pattern;

public final class LabelAxisFormatter extends q6pppQPp6_2 {
    public final String[] labels;

    public LabelAxisFormatter(String[] strings) {
        super();
        this.labels = strings;
    }

    @Override
    public String QP(float value, AxisBase axis) {
        String label = this.labels[(int) value];

        if (label != null) {
            List<String> parts = PQP9Q9_2.QP(label,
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
