package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/** Stand-in for MPAndroidChart's ILineDataSet (MPAndroidChart is not served). */
public interface ILineDataSet extends IDataSet<Entry> {
}
