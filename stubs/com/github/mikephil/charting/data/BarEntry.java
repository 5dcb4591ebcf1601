package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart's BarEntry (MPAndroidChart is not served): one bar's (x, y) value. */
public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
