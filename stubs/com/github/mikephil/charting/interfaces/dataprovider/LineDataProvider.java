package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;

/** Stand-in for MPAndroidChart's LineDataProvider (MPAndroidChart is not served): the line chart, as a fill formatter sees it. */
public interface LineDataProvider {

    LineData getLineData();

    YAxis getAxisLeft();
}
