/*
 * Labels chart data points with the value truncated to an int, so 412.9 shows 412.
 */
package app.stepcount.home.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class IntValueFormatter extends ValueFormatter {
   @Override
   public String getFormattedValue(float value) {
      return String.valueOf((int)value);
   }
}
