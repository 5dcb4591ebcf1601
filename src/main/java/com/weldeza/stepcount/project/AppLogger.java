package com.weldeza.stepcount.project;

import PQ6.RennoVio.QP.Q6_2;
import PQ6.RennoVio.QP.QP_2;

public final class AppLogger extends QP_2 {
    public AppLogger(Q6_2 sink) {
        super(sink);
    }
}
