package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's Description (MPAndroidChart is not served): the chart's description label; it has no text here, so nothing is drawn for it. */
public class Description extends ComponentBase {
}
