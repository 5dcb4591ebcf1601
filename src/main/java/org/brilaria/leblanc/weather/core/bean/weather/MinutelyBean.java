// Precipitation over the next two hours: probabilities and per-minute intensity.
package org.brilaria.leblanc.weather.core.bean.weather;

import java.io.Serializable;

public class MinutelyBean implements Serializable {
    private float[] prob;
    private float[] prec_2h;

    public float[] getProb() {
        return prob;
    }

    public float[] getPrec_2h() {
        return prec_2h;
    }
}
