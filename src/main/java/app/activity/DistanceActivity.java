package app.activity;

import PPQ66.PPP_2;
import PPQ66.Q6Q_2;
import PPQ66.q9P9q9Q9_2;
import PPQ66.Q6PqQP.qp6PpQPp.QP_2;
import PPQ66.Q6PqQP.qp6PpQPp.qqpQp_2;
import PPQ66.Q6PqQP.qpp9Q9QPQ.p696qPP_2;
import PPQ66.Q6PqQP.qpp9Q9QPQ.p9pp_2;
import PPQ66.Q6PqQP.qpp9Q9QPQ.pQ_2;

import PQ6.pp.Q6.QP.q6pppQPp6.qp6PpQPp;

import app.core.service.provider.ServiceFactory;
import app.main.arch.observe.LiveDataExt;
import app.startup.init.StringCipher;
import app.ui.tabs.LayoutResIds;
import app.ui.tabs.ResIdsTable3;
import app.ui.tabs.ViewIds;
import app.chart.BaseChartActivity;
import app.main.module.home.chart.ChartSummary;
import app.main.module.home.chart.viewmodel.DistanceViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

@Route(path = "/LIiIl1iwd/DistanceActivity")
public final class DistanceActivity extends BaseChartActivity {

    public final q9P9q9Q9_2 viewModel = new ViewModelLazy<>(
            pQ_2.QP(DistanceViewModel.class),
            new DistanceViewModelStoreGetter(this),
            new FactoryProducer());

    public final DecimalFormat decimalFormat = new DecimalFormat(StringCipher.setExtraData(""));

    private final class FactoryProducer extends p9pp_2<ViewModelProvider.Factory>
            implements QP_2<ViewModelProvider.Factory> {

        FactoryProducer() {
            super(0);
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            return ServiceFactory.INSTANCE.createClient(DistanceActivity.this);
        }
    }

    private final class ChartDataHandler extends p9pp_2 implements qqpQp_2 {

        ChartDataHandler() {
            super(1);

        }

        @Override
        public Object invoke(Object value) {
            this.invoke((PPP_2) value);
            return Q6Q_2.QP;
        }


        public final void invoke(PPP_2<? extends ArrayList<qp6PpQPp>, String[], ChartSummary> triple) {
            DistanceActivity.this.showBarChart(triple.getFirst(), triple.getSecond(), triple.getThird());
        }
    }

    @Override
    public void initData() {
        String[] labels = this.getResources().getStringArray(LayoutResIds.labelsArrayId);
        p696qPP_2.Q6(labels, StringCipher.setExtraData(""));
        ChartDataHandler dataHandler = new ChartDataHandler();
        LiveDataExt.observe(this, this.getViewModel().getChartData(), dataHandler);
        this.getViewModel().setLabels(labels);
    }

    public final DistanceViewModel getViewModel() {
        return (DistanceViewModel) this.viewModel.getValue();
    }

    @Override
    public String formatLabel(float value, float max) {
        String result;
        if (value > (float) 0 && value >= max) {
            StringBuilder builder;
            if (value < (float) 1) {
                builder = new StringBuilder();
                result = (new DecimalFormat(StringCipher.setExtraData(""))).format((double) value);
                builder.append(result);
                result = this.getString(ResIdsTable3.unitText);
                builder.append(result);
                result = builder.toString();
            } else {
                builder = new StringBuilder();
                result = builder.append((int) value).append(this.getString(ResIdsTable3.unitText)).toString();
            }
        } else {
            result = "";
        }

        return result;
    }

    @Override
    public void addEntry(ChartSummary entry) {
        Object text;
        TextView textView;
        String value;
        p696qPP_2.qp6PpQPp(entry, StringCipher.setExtraData(""));
        textView = (TextView) this.findCachedView(ViewIds.distanceValue);
        if (textView != null) {
            value = entry.getEndX() > 0.0F && entry.getEndX() < 1.0F ? decimalFormat.format(entry.getEndX()).toString() : String.valueOf((int) entry.getEndX());
            text = value;
            textView.setText((CharSequence) text);
        }

        textView = (TextView) this.findCachedView(ViewIds.stepCountValue);
        if (textView != null) {
            value = String.valueOf(entry.getColor());
            text = value;
            textView.setText((CharSequence) text);
        }

        textView = (TextView) this.findCachedView(ViewIds.caloriesValue);
        if (textView != null) {
            value = entry.getWidth() > 0.0F && entry.getWidth() < 1.0F ? decimalFormat.format(entry.getWidth()).toString() : String.valueOf((int) entry.getWidth());
            text = value;
            textView.setText((CharSequence) text);
        }

        textView = (TextView) this.findCachedView(ViewIds.speedValue);
        if (textView != null) {
            value = entry.getStartX() > 0.0F && entry.getStartX() < 1.0F ? decimalFormat.format(entry.getStartX()).toString() : String.valueOf((int) entry.getStartX());
            text = value;
            textView.setText((CharSequence) text);
        }

    }

    @Override
    public void initViews() {
        TextView view = (TextView) this.findCachedView(ViewIds.titleLabel);
        if (view != null) {
            view.setText(this.getString(ResIdsTable3.titleText));
        }

        view = (TextView) this.findCachedView(ViewIds.timeLabel);
        if (view != null) {
            view.setText(this.getString(ResIdsTable3.timeText));
        }

        view = (TextView) this.findCachedView(ViewIds.stepsLabel);
        if (view != null) {
            view.setText(this.getString(ResIdsTable3.stepsText));
        }

        view = (TextView) this.findCachedView(ViewIds.distanceLabel);
        if (view != null) {
            view.setText(this.getString(ResIdsTable3.unitText));
        }

        view = (TextView) this.findCachedView(ViewIds.caloriesLabel);
        if (view != null) {
            view.setText(this.getString(ResIdsTable3.caloriesText));
        }

        view = (TextView) this.findCachedView(ViewIds.speedLabel);
        if (view != null) {
            view.setText(this.getString(ResIdsTable3.speedText));
        }

        view = (TextView) this.findCachedView(ViewIds.heightLabel);
        if (view != null) {
            view.setText(this.getString(ResIdsTable3.heightText));
        }

        view = (TextView) this.findCachedView(ViewIds.unitLabel);
        if (view != null) {
            view.setText(this.getString(ResIdsTable3.unitText));
        }

        view = (TextView) this.findCachedView(ViewIds.weightLabel);
        if (view != null) {
            view.setText(this.getString(ResIdsTable3.weightText));
        }

        view = (TextView) this.findCachedView(ViewIds.unitLabel2);
        if (view != null) {
            view.setText(this.getString(ResIdsTable3.unitText));
        }

    }

    public Map<Integer, View> viewCache19 = new LinkedHashMap<>();

    @Override
    public View findCachedView(int id) {
        Map<Integer, View> cache = viewCache19;
        View view = cache.get(id);
        if (view == null) {
            View found = this.findViewById(id);
            if (found != null) {
                view = found;
                viewCache19.put(id, found);
            } else {
                view = null;
            }
        }

        return view;
    }

}
