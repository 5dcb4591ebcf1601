package app.activity;

import PQ6.pp.Q6.QP.QP699Pp.q6pppQPp6_2;

import com.github.mikephil.charting.components.AxisBase;

public final class AxisIntFormatter extends q6pppQPp6_2 {
    @Override
    public String QP(float value, AxisBase axis) {
        return String.valueOf((int) value);
    }
}
