// Air quality index.
package org.brilaria.leblanc.weather.core.bean.weather;

import java.io.Serializable;

/**
 * No setter or constructor sets index, so a freshly constructed instance reads 0.
 */
public class AqiBean implements Serializable {
    private int index;

    public int getIndex() {
        return index;
    }
}
