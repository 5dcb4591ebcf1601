package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's Legend (MPAndroidChart is not served): the chart draws the data set labels under the chart while it is enabled. */
public class Legend extends ComponentBase {
}
