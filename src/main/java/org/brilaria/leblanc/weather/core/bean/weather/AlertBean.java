// A weather warning; its code's digits 1-2 give the warning type and 3-4 the colour level.
package org.brilaria.leblanc.weather.core.bean.weather;

import java.io.Serializable;

public class AlertBean implements Serializable {
    private String code;
    private String title;
    private String description;

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
