package PQ6.qq96.pp.p9pp.tabs;

import com.google.android.material.tabs.TabLayout;

public final class TabChangeListener implements TabLayout.qpp9Q9QPQ_2 {
    @Override
    public void Q6(TabLayout.Tab tab) {
    }

    @Override
    public void qp6PpQPp(TabLayout.Tab tab) {
    }

    @Override
    public void QP(TabLayout.Tab tab) {
    }

    public TabChangeListener() {
    }
}
