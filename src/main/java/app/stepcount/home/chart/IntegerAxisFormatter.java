package app.stepcount.home.chart;

import PQ6.pp.Q6.QP.QP699Pp.q6pppQPp6_2;
import PQ6.pp.Q6.QP.qpp9Q9QPQ.QP_2;

public final class IntegerAxisFormatter extends q6pppQPp6_2 {
   @Override
   public String QP(float value, QP_2 axis) {
      return String.valueOf((int)value);
   }
}
