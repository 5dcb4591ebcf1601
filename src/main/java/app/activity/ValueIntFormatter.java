package app.activity;

import PQ6.pp.Q6.QP.QP699Pp.QP699Pp_2;

public final class ValueIntFormatter extends QP699Pp_2 {
    @Override
    public String QP(float value) {
        return String.valueOf((int) value);
    }
}
