/*
 * Shows a bar chart of calorie values on the shared chart screen, which these overrides plug into.
 * initViews fills static labels, and initData subscribes to the view model's chart data before
 * asking it to load labels from a string array resource. Each emitted triple is passed to
 * showBarChart, while formatLabel and addEntry render bar values and a selected entry. Views are
 * looked up through a per-activity cache, and all numbers go through one shared DecimalFormat.
 */
package app.activity;

import app.chart.BarEntry;
import app.chart.BaseChartActivity;
import app.chart.viewmodel.KcalViewModel;
import app.startup.init.StringCipher;
import app.ui.tabs.LayoutResIds;
import app.ui.tabs.ResIdsTable3;
import app.ui.tabs.ViewIds;
import service.livedata.LiveDataExt;
import app.core.service.provider.ServiceFactory;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

/**
 * 卡路里
 */
@Route(path = "/LIiIl1iwd/KcalActivity")
public final class KcalActivity extends BaseChartActivity {
    /**
     * Resolved on the first getValue call: the KcalViewModel is kept in this activity's
     * ViewModelStore, reached through ViewModelStoreSupplier, so it outlives configuration
     * changes.
     */
    public final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(KcalViewModel.class),
            new ViewModelStoreSupplier(this),
            new Function0<ViewModelProvider.Factory>() {
                @Override
                public final ViewModelProvider.Factory invoke() {
                    // Consulted only when the store does not yet hold a KcalViewModel, to build
                    // one.
                    return ServiceFactory.INSTANCE.createClient(KcalActivity.this);
                }
            });

    @Override
    public String formatLabel(float value, float minValue) {
        // Zero, negative or below-minimum values get a blank label. With minValue 50, value 120
        // gives the formatted number followed by the resId26 unit, while value 30 gives "".
        return value > 0.0f && value >= minValue ? decimalFormat.format(value) + getString(ResIdsTable3.resId26) : "";
    }

    @Override
    public void addEntry(BarEntry barEntry) {
        // Copies the selected entry's fields into four text views, skipping any view the current
        // layout lacks; colour is shown raw, the other three numbers are formatted.
        TextView textView = (TextView) findCachedView(ViewIds.endXText);
        if (textView != null) {
            textView.setText(decimalFormat.format(barEntry.getEndX()).toString());
        }
        TextView textView2 = (TextView) findCachedView(ViewIds.colorText);
        if (textView2 != null) {
            textView2.setText(String.valueOf(barEntry.getColor()));
        }
        TextView textView3 = (TextView) findCachedView(ViewIds.widthText);
        if (textView3 != null) {
            textView3.setText(decimalFormat.format(barEntry.getWidth()).toString());
        }
        TextView textView4 = (TextView) findCachedView(ViewIds.startXText);
        if (textView4 != null) {
            textView4.setText(decimalFormat.format(barEntry.getStartX()).toString());
        }
    }

    @Override
    public void initViews() {
        // Labels and titles come from string resources, and every amount label reuses resId26, the
        // same unit suffix formatLabel appends.
        TextView textView = (TextView) findCachedView(ViewIds.titleText);
        if (textView != null) {
            textView.setText(getString(ResIdsTable3.resId08));
        }

        TextView textView6 = (TextView) findCachedView(ViewIds.label1Text);
        if (textView6 != null) {
            textView6.setText(getString(ResIdsTable3.resId20));
        }
        TextView textView7 = (TextView) findCachedView(ViewIds.label2Text);
        if (textView7 != null) {
            textView7.setText(getString(ResIdsTable3.resId10));
        }
        TextView textView8 = (TextView) findCachedView(ViewIds.unitText1);
        if (textView8 != null) {
            textView8.setText(getString(ResIdsTable3.resId26));
        }

        TextView textView9 = (TextView) findCachedView(ViewIds.label3Text);
        if (textView9 != null) {
            textView9.setText(getString(ResIdsTable3.resId04));
        }

        TextView textView10 = (TextView) findCachedView(ViewIds.label4Text);
        if (textView10 != null) {
            textView10.setText(getString(ResIdsTable3.resId21));
        }
        TextView textView11 = (TextView) findCachedView(ViewIds.label5Text);
        if (textView11 != null) {
            textView11.setText(getString(ResIdsTable3.resId23));
        }
        TextView textView12 = (TextView) findCachedView(ViewIds.unitText2);
        if (textView12 != null) {
            textView12.setText(getString(ResIdsTable3.resId26));
        }

        TextView textView13 = (TextView) findCachedView(ViewIds.label6Text);
        if (textView13 != null) {
            textView13.setText(getString(ResIdsTable3.resId19));
        }
        TextView textView14 = (TextView) findCachedView(ViewIds.unitText3);
        if (textView14 != null) {
            textView14.setText(getString(ResIdsTable3.resId26));
        }
    }

    @Override
    public void initData() {
        // Read up front so the same label array can be handed to loadLabels after the observer is
        // attached.
        String[] stringArray = getResources().getStringArray(LayoutResIds.layoutId);
        // The observer is tied to this activity's lifecycle, and every chart-data emission redraws
        // the chart.
        LiveDataExt.observe(this, getViewModel().getChartData(), new Function1() {
            @Override
            public Object invoke(Object value) {
                // Bridges the erased Function1 signature to the typed overload below; Unit is
                // returned because the Kotlin function type expects a value.
                invoke((Triple<? extends ArrayList<com.github.mikephil.charting.data.BarEntry>, String[], BarEntry>) value);
                return Unit.INSTANCE;
            }

            public final void invoke(Triple<? extends ArrayList<com.github.mikephil.charting.data.BarEntry>, String[], BarEntry> triple) {
                // First holds the chart library's bar entries, second the axis labels, third the
                // app's own entry object.
                KcalActivity.this.showBarChart(triple.getFirst(), triple.getSecond(), triple.getThird());
            }
        });
        getViewModel().loadLabels(stringArray);
    }

    @Override
    public View findCachedView(int id) {
        // Hits are stored by id; a miss is not cached, so a view absent now is searched for again
        // on the next call.
        Map<Integer, View> viewCache18 = this.viewCache18;
        View view = viewCache18.get(Integer.valueOf(id));
        if (view == null) {
            View viewFindViewById = findViewById(id);
            if (viewFindViewById != null) {
                viewCache18.put(Integer.valueOf(id), viewFindViewById);
                view = viewFindViewById;
            } else {
                view = null;
            }
        }
        return view;
    }

    public final KcalViewModel getViewModel() {
        return (KcalViewModel) viewModel.getValue();
    }

    /**
     * Created once per activity from a pattern string and shared by formatLabel and addEntry.
     */
    public final DecimalFormat decimalFormat = new DecimalFormat(StringCipher.setExtraData(""));
    /**
     * Backing map for findCachedView, holding only views that were actually found.
     */
    public Map<Integer, View> viewCache18 = new LinkedHashMap<>();

}
