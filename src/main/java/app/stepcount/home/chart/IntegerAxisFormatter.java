/*
 * Labels axis ticks with the tick value truncated to an int, so a tick at 1250.7 reads 1250 with
 * no decimals.
 */
package app.stepcount.home.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.components.AxisBase;

public final class IntegerAxisFormatter extends ValueFormatter {
   @Override
   public String getAxisLabel(float value, AxisBase axis) {
      return String.valueOf((int)value);
   }
}
