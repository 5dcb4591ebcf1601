package app.main.common.tabs;

import com.weldeza.stepcount.R;

/* Layouts of the gender, health and plain pages. */
public final class LayoutIds {
    public static final int layoutGender = R.layout.activity_gender;
    public static final int layoutHealth = R.layout.activity_health;
    public static final int layoutPlain = R.layout.activity_plain;
}
