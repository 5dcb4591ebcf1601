package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

/** Stand-in for MPAndroidChart's IBarDataSet (MPAndroidChart is not served). */
public interface IBarDataSet extends IDataSet<BarEntry> {
}
