/*
 * Drives a step-count home screen. Today's steps from the step counter channel feed an animated
 * count label, distance, calorie and walk-duration texts, a progress ring measured against a walk
 * goal, and a seven-point line chart whose last point is today. A refresh runs on resume and on
 * each CoinModel event; the fragment receives events only between onStart and onStop, while it is
 * registered with EventBus, and TaskKey events replace the goal. Views are looked up through
 * findViewCached, whose map must be cleared when the view is destroyed. onViewCreated must fill
 * the seven week values before refreshStepsData writes index six, and the goal is first read in a
 * post to the root view once the chart is set up.
 */
package app.stepcount.home.chart;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.components.YAxis;

import org.greenrobot.eventbus.EventBus;

import app.analytics2.ChannelRegistry;
import app.analytics2.DisplayUtils;
import app.coin.model.CoinModel;
import app.coin.key.TaskKey;
import ui.fragment.LazyFragment;
import app.ui.tabs.ResIdsTable1;
import app.ui.tabs.ResIdsTable2;
import app.ui.tabs.ViewIds;
import app.usage.StepConverter;
import app.dialog2.CooldownDialog;
import app.dialog2.CooldownDialog2;
import app.dialog2.CooldownDialogAlt;
import app.dialog2.PromptDialog;
import PQ6.qq96.pp.p9pp.itemview.ItemView;
import app.startup.init.StringCipher;

import widget.RingProgressView;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.LineChart;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public final class StepsHomeFragment2 extends LazyFragment {
    /**
     * Ring animator; animateRingTo replaces it on each call and onDestroyView ends it.
     */
    public ValueAnimator animator;
    /**
     * Last percent the ring was animated to. updateRingPercent compares against it so an unchanged
     * percent starts no new animation; since it starts at 0, a first result of 0% never animates.
     */
    public int lastPercent;
    /**
     * Views keyed by resource id, filled lazily by findViewCached; only lookups that succeed are
     * stored.
     */
    public Map<Integer, View> viewCache7 = new LinkedHashMap<>();
    /**
     * Seven chart values: index 0 is the oldest day and index 6 is today, the same order
     * buildWeekLabels uses.
     */
    public final ArrayList<Float> weekValues = new ArrayList<>(7);
    /**
     * Step goal used as the divisor for the ring percent; it stays 5000 until refreshWalkGoal or a
     * TaskKey event sets it.
     */
    public int walkGoal = 5000;
    /**
     * Shared animator running from 0 to 100 as a percent of the way from the shown count to the
     * new total; onDetach cancels it.
     */
    public final ValueAnimator walkCountAnimator = ValueAnimator.ofFloat(0f, 100f);

    /**
     * Cancels any running ring animation so two animators never write the ring at once. It then
     * animates from 0 up to targetPct over 1.5 s, handing each frame to onRingAnimationUpdate, so
     * the ring always restarts from empty rather than from its previous percent.
     */
    public final void animateRingTo(int targetPct) {
        ValueAnimator old = this.animator;
        if (old != null) {
            old.cancel();
        }
        this.animator = null;
        ValueAnimator created = ValueAnimator.ofInt(0, targetPct);
        this.animator = created;
        if (created != null) {
            created.addUpdateListener(animation -> onRingAnimationUpdate(this, animation));
        }
        ValueAnimator withDuration = this.animator;
        if (withDuration != null) {
            withDuration.setDuration(1500L);
        }
        ValueAnimator toStart = this.animator;
        if (toStart != null) {
            toStart.start();
        }
    }

    @Override
    public void clearViews() {
        this.viewCache7.clear();
    }

    /**
     * Configures the chart once per view: zoom off, drag on, the left axis starting at 0 with
     * about seven labels, the right axis hidden, and the x axis at the bottom without grid lines.
     * Then it wires the click listeners and schedules loading of the goal.
     */
    public final void setupChart() {
        setRootView(this.getView());
        LineChart chart = (LineChart) this.findViewCached(ViewIds.line_chart);
        if (chart != null) {
            chart.setDrawGridBackground(false);
            chart.setScaleEnabled(false);
            chart.setTouchEnabled(true);
            chart.setPinchZoom(false);
            chart.getDescription().setEnabled(false);
            chart.getLegend().setEnabled(false);
            chart.setDragEnabled(true);
            chart.getAxisLeft().setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            chart.getAxisLeft().setLabelCount(7, false);
            chart.getAxisLeft().setAxisMinimum(0f);
            // As ARGB ints, -1 is opaque white and -16777216 is opaque black, so grid lines are
            // white and axis text is black.
            chart.getAxisLeft().setGridColor(-1);
            chart.getAxisLeft().setTextColor(-16777216);
            chart.getAxisRight().setEnabled(false);
            chart.getXAxis().setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
            com.github.mikephil.charting.components.AxisBase xAxis2 = chart.getXAxis();
            Activity activity = this.getActivity();
            // Falls back to 0, fully transparent, when the fragment has no activity.
            int color = 0;
            if (activity != null) {
                Resources r = activity.getResources();
                if (r != null) {
                    color = r.getColor(ResIdsTable1.resId01);
                }
            }
            xAxis2.setAxisLineColor(color);
            chart.getXAxis().setAxisLineWidth((float) DisplayUtils.dpToPx(0.45F));
            chart.getXAxis().setDrawGridLines(false);
            chart.animateXY(1000, 1000);
        }

        this.bindClickListeners();

        View rootView = this.getRootView();
        if (rootView != null) {
            // Posting defers refreshWalkGoal to the root view's message queue, so it runs on the
            // UI thread after the current setup has finished.
            rootView.post(() -> refreshWalkGoal(this));
        }

    }

    @Override
    public void initView(Bundle bundle) {
    }

    /**
     * Binds the tappable items: four open dialogs, five open routes through ARouter, and the head
     * image gets a listener that does nothing. A view is bound only when findViewCached finds it.
     */
    public final void bindClickListeners() {
        View view;
        view = this.findViewCached(ViewIds.home_white_day_night_sign);
        if (view != null) {
            ((ItemView) view).setOnClickListener(v -> showPromptDialog(this, v));
        }

        view = this.findViewCached(ViewIds.home_white_drink_water);
        if (view != null) {
            ((ItemView) view).setOnClickListener(v -> showDrinkWaterDialog(this, v));
        }

        view = this.findViewCached(ViewIds.img_head);
        if (view != null) {
            ((ImageView) view).setOnClickListener(StepsHomeFragment2::onHeadClick);
        }

        view = this.findViewCached(ViewIds.home_white_eat);
        if (view != null) {
            ((ItemView) view).setOnClickListener(v -> showWalkDialog(this, v));
        }

        view = this.findViewCached(ViewIds.home_white_sport);
        if (view != null) {
            ((ItemView) view).setOnClickListener(v -> showSportDialog(this, v));
        }

        view = this.findViewCached(ViewIds.layout_count_down);
        if (view != null) {
            ((ConstraintLayout) view).setOnClickListener(StepsHomeFragment2::openCountDown);
        }

        view = this.findViewCached(ViewIds.tv_steps_detail);
        if (view != null) {
            ((TextView) view).setOnClickListener(StepsHomeFragment2::openWithFlag);
        }

        view = this.findViewCached(ViewIds.layout_calendar);
        if (view != null) {
            ((ConstraintLayout) view).setOnClickListener(StepsHomeFragment2::openCalendar);
        }

        view = this.findViewCached(ViewIds.layout_kal_consume);
        if (view != null) {
            ((ConstraintLayout) view).setOnClickListener(StepsHomeFragment2::openKcalConsume);
        }

        view = this.findViewCached(ViewIds.layout_walk_distance);
        if (view != null) {
            ((ConstraintLayout) view).setOnClickListener(StepsHomeFragment2::openWalkDistance);
        }

        // The eat item's description depends on the current channel flags
        String taskDesc;
        if (!ChannelRegistry.getSplashChannel().isEnabled()) {
            taskDesc = StringCipher.setExtraData("");
        } else if (ChannelRegistry.getSplashChannel().isPrimaryMode() || ChannelRegistry.getSplashChannel().isSecondaryMode()) {
            taskDesc = StringCipher.setExtraData("");
        } else {
            taskDesc = StringCipher.setExtraData("");
        }

        // The cache returns the same eat view that was bound above.
        view = this.findViewCached(ViewIds.home_white_eat);
        if (view != null) {
            ((ItemView) view).setItemtaskDesc(new SpannableString(taskDesc));
        }

    }

    @Override
    public int getLayoutRes() {
        return ResIdsTable2.resId26;
    }

    /**
     * Ending the ring animator makes it jump to its final value. Emptying the cache drops
     * references to the destroyed views, so a new view is looked up afresh.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        setRootView(null);

        ValueAnimator animation = this.animator;
        if (animation != null) {
            animation.end();
        }

        this.animator = null;
        this.clearViews();
    }

    @Override
    public void onDetach() {
        // Only the walk count animator is cancelled here; it belongs to the fragment itself, so it
        // outlives each recreation of the view.
        super.onDetach();
        ValueAnimator animator = this.walkCountAnimator;
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground rereads today's steps and redraws the labels, the ring and
        // the chart.
        this.refreshStepsData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so events arrive only while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onStepsCountRefreshedEvent(CoinModel event) {
        Intrinsics.checkNotNullParameter(event, StringCipher.setExtraData(""));
        this.refreshStepsData();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onTargetEvent(TaskKey event) {
        Intrinsics.checkNotNullParameter(event, StringCipher.setExtraData(""));
        // The event's task id becomes the new goal; it is shown in the fixed goal label, and the
        // ring percent is recomputed against it.
        this.walkGoal = event.getTaskId();
        TextView view = (TextView) this.findViewCached(ViewIds.tv_walk_num_fix);
        if (view != null) {
            view.setText((CharSequence) ("" + this.walkGoal));
        }

        this.updateRingPercent();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, StringCipher.setExtraData(""));
        super.onViewCreated(view, savedInstanceState);

        // Random placeholder values for the week; the last slot is replaced by today's count
        for (int i = 0; i < 7; ++i) {
            // IntRange is inclusive, so each value is a whole number from 300 to 500.
            float value = RangesKt.random(new kotlin.ranges.IntRange(300, 500), kotlin.random.Random.Default);
            this.weekValues.add(Float.valueOf(value));
        }

        this.setupChart();
    }

    /**
     * Fills the distance, calorie and duration texts for a step count using StepConverter, then
     * recomputes the ring. It is called with today's steps and also with a tapped chart value, so
     * these texts can show a selected day while the ring always uses today's total.
     */
    public final void updateCalorieViews(int steps) {
        TextView textView0 = (TextView) this.findViewCached(ViewIds.home_white_tv_calorie);
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        Object[] formatArgs = new Object[]{StepConverter.INSTANCE.stepsToCalories(steps)};
        String text = String.format(StringCipher.setExtraData(""), Arrays.copyOf(formatArgs, 1));
        Intrinsics.checkNotNullExpressionValue(text, StringCipher.setExtraData(""));
        textView0.setText((CharSequence) text);
        StepConverter.TimeParts dur = StepConverter.INSTANCE.stepsToDuration(steps);
        int dh = dur.getHours();
        int dm = dur.getMinutes();
        int ds = dur.getSeconds();
        TextView textView2 = (TextView) this.findViewCached(ViewIds.tv_walk_duration);
        if (textView2 != null) {
            // Builds hours:minutes:seconds. A part that is zero is replaced by a fixed
            // StringCipher text instead of its number, and non-zero parts are not zero-padded, so
            // 1 h 5 min 30 s shows as 1:5:30.
            textView2.setText(new StringBuilder().append(dh == 0 ? StringCipher.setExtraData("") : String.valueOf(dh)).append(':')
                    .append(dm == 0 ? StringCipher.setExtraData("") : String.valueOf(dm)).append(':')
                    .append(ds == 0 ? StringCipher.setExtraData("") : String.valueOf(ds)).toString());
        }

        // The same kilometre value goes to two views, one on the home card and one in the walk
        // section; the calorie value is likewise written twice.
        TextView kmView = (TextView) this.findViewCached(ViewIds.home_white_tv_km);
        stringCompanion = StringCompanionObject.INSTANCE;
        formatArgs = new Object[]{StepConverter.INSTANCE.stepsToKilometers(steps)};
        text = String.format(StringCipher.setExtraData(""), Arrays.copyOf(formatArgs, 1));
        Intrinsics.checkNotNullExpressionValue(text, StringCipher.setExtraData(""));
        kmView.setText((CharSequence) text);
        TextView walkKmView = (TextView) this.findViewCached(ViewIds.tv_walk_km);
        if (walkKmView != null) {
            stringCompanion = StringCompanionObject.INSTANCE;
            formatArgs = new Object[]{StepConverter.INSTANCE.stepsToKilometers(steps)};
            text = String.format(StringCipher.setExtraData(""), Arrays.copyOf(formatArgs, 1));
            Intrinsics.checkNotNullExpressionValue(text, StringCipher.setExtraData(""));
            walkKmView.setText((CharSequence) text);
        }

        TextView walkCalorieView = (TextView) this.findViewCached(ViewIds.tv_walk_calorie);
        if (walkCalorieView != null) {
            stringCompanion = StringCompanionObject.INSTANCE;
            formatArgs = new Object[]{StepConverter.INSTANCE.stepsToCalories(steps)};
            text = String.format(StringCipher.setExtraData(""), Arrays.copyOf(formatArgs, 1));
            Intrinsics.checkNotNullExpressionValue(text, StringCipher.setExtraData(""));
            walkCalorieView.setText((CharSequence) text);
        }

        this.updateRingPercent();
    }

    /**
     * Central refresh. It reads today's steps once, animates the count, updates the stat texts and
     * the ring, writes today into the last chart slot and rebuilds the chart entries. weekValues
     * must hold at least seven items, which onViewCreated provides.
     */
    public final void refreshStepsData() {
        int steps = ChannelRegistry.getStepCounterChannel().getTodaySteps();
        this.animateWalkCount(steps);
        this.updateCalorieViews(steps);
        this.weekValues.set(6, (float) steps);
        ArrayList<com.github.mikephil.charting.data.Entry> entries = new ArrayList<>();
        String[] labels = this.buildWeekLabels();
        // The entry count follows the seven labels, so x positions 0 to 6 map by index to labels
        // in WeekLabelFormatter.
        int count = labels.length;

        for (int index = 0; index < count; ++index) {
            Object value = this.weekValues.get(index);
            Intrinsics.checkNotNullExpressionValue(value, StringCipher.setExtraData(""));
            float floatValue = ((Number) value).floatValue();
            entries.add(new com.github.mikephil.charting.data.Entry((float) index, floatValue));
        }

        LineChart chart = (LineChart) this.findViewCached(ViewIds.line_chart);
        if (chart != null) {
            // Formatters are replaced on every refresh, so the labels built now follow the current
            // date.
            chart.getXAxis().setValueFormatter(new WeekLabelFormatter(labels));
            chart.getAxisLeft().setValueFormatter(new IntegerAxisFormatter());
            // If data already exists, the entries of the first data set are swapped in place and
            // both the data and the chart are notified, keeping the styling set at creation;
            // otherwise a new styled data set is built.
            if (chart.getData() != null && ((LineData) chart.getData()).getDataSetCount() > 0) {
                com.github.mikephil.charting.interfaces.datasets.ILineDataSet dataSet = ((LineData) chart.getData()).getDataSetByIndex(0);
                if (dataSet == null) {
                    throw new NullPointerException(StringCipher.setExtraData(""));
                }

                ((com.github.mikephil.charting.data.LineDataSet) dataSet).setValues(entries);
                ((LineData) chart.getData()).notifyDataChanged();
                chart.notifyDataSetChanged();
            } else {
                com.github.mikephil.charting.data.LineDataSet set = new com.github.mikephil.charting.data.LineDataSet(entries, StringCipher.setExtraData(""));
                set.setDrawIcons(false);
                set.setColor(-44514);
                set.setMode(com.github.mikephil.charting.data.LineDataSet.Mode.LINEAR);
                set.setHighLightColor(-44513);
                set.setDrawCircleHole(false);
                set.setLineWidth((float) DisplayUtils.dpToPx(1.5F));
                set.setCircleRadius((float) DisplayUtils.dpToPx(1.0F));
                set.setValueFormatter(new IntValueFormatter());
                LineData data = new LineData(set);
                data.setValueTextSize(9.0F);
                chart.setData(data);
            }

            // A tapped point shows its value in the stat texts through onChartSelected, and a
            // missing entry yields 0. Each refresh sets the listener again, replacing the previous
            // one.
            chart.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(com.github.mikephil.charting.data.Entry e, com.github.mikephil.charting.highlight.Highlight h) {
                    int selectedValue;
                    label18:
                    {
                        if (e != null) {
                            // The cast truncates the y value, so a point at 412.7 selects 412.
                            selectedValue = (int) e.getY();
                            if (selectedValue != 0) {
                                break label18;
                            }
                        }

                        selectedValue = 0;
                    }
                    StepsHomeFragment2.onChartSelected(StepsHomeFragment2.this, selectedValue);
                }

                @Override
                public void onNothingSelected() {
                }
            });
            // invalidate redraws the chart with the new entries and formatters.
            chart.invalidate();
        }

    }

    /**
     * Returns seven date labels formatted with a StringCipher pattern in the default locale; index
     * 0 is six days ago and index 6 is today.
     */
    public final String[] buildWeekLabels() {
        String[] result = new String[7];
        SimpleDateFormat sdf = new SimpleDateFormat(StringCipher.setExtraData(""), Locale.getDefault());

        // Oldest day first, today last
        for (int i = 0; i < 7; ++i) {
            Calendar cal = Calendar.getInstance();
            // Field 5 is Calendar.DATE, so each pass moves a fresh calendar back i days: i = 0
            // writes today into slot 6, and i = 6 writes six days ago into slot 0.
            cal.add(5, -i);
            result[6 - i] = sdf.format(cal.getTime());
        }

        return result;
    }

    public final void updateRingPercent() {
        // Today's steps times 100, divided by the goal with integer division: 3,250 of 5,000 gives
        // 65, and 4,999 gives 99. Values above 100 are not capped, and the ring animates only when
        // the percent differs from the last one.
        int newPct = ChannelRegistry.getStepCounterChannel().getTodaySteps() * 100 / this.walkGoal;
        if (newPct != this.lastPercent) {
            this.lastPercent = newPct;
            this.animateRingTo(newPct);
        }

    }

    /**
     * Returns the cached view for an id, or finds it under the fragment's current view and caches
     * it. A null root or a missing id returns null without caching, so later calls try again.
     */
    public View findViewCached(int id) {
        View cached = this.viewCache7.get(id);
        if (cached == null) {
            View root = this.getView();
            if (root != null) {
                View view = root.findViewById(id);
                if (view != null) {
                    this.viewCache7.put(id, view);
                    cached = view;
                } else {
                    cached = null;
                }
            } else {
                cached = null;
            }
        }

        return cached;
    }

    // Counts the displayed step number up from its current value to the new total
    public final void animateWalkCount(final int target) {
        // IntRef holds the start value so the update lambda can read it.
        IntRef startVal = new IntRef();
        int current;
        // Reads the number currently shown. Text that is not an integer, or a missing view, gives
        // -1, and the method then returns without touching the label.
        try {
            TextView walkNum = (TextView) this.findViewCached(ViewIds.tv_walk_num);
            Integer parsed = StringsKt.toIntOrNull(String.valueOf(walkNum != null ? walkNum.getText() : null));
            if (parsed != null) {
                current = parsed;
            } else {
                current = -1;
            }
        } catch (Exception e) {
            current = -1;
        }

        startVal.element = current;
        if (current == -1) {
            return;
        }

        if (current == target) {
            return;
        }

        int delta = target - current;
        // a lower total (a new day) is shown at once
        if (delta <= 0 || ++current == target) {
            TextView walkNumView = (TextView) this.findViewCached(ViewIds.tv_walk_num);
            if (walkNumView != null) {
                walkNumView.setText((CharSequence) String.valueOf(target));
            }
            return;
        }

        // Larger increases run the shared 0-to-100 animator for 2.7 s, and
        // onWalkCountAnimationUpdate turns each percent into the start value plus that share of
        // delta.
        this.walkCountAnimator.setDuration(2700L);
        this.walkCountAnimator.start();
        this.walkCountAnimator.addUpdateListener(animation -> onWalkCountAnimationUpdate(delta, this, startVal, animation));
    }

    public static final void onHeadClick(View v) {
    }

    /**
     * Each dialog is built on the fragment's host activity, and every tap creates and shows a new
     * one.
     */
    public static final void showPromptDialog(StepsHomeFragment2 fragment, View v) {
        Intrinsics.checkNotNullParameter(fragment, StringCipher.setExtraData(""));
        (new PromptDialog(fragment.getHostActivity())).show();
    }

    public static final void showDrinkWaterDialog(StepsHomeFragment2 fragment, View v) {
        Intrinsics.checkNotNullParameter(fragment, StringCipher.setExtraData(""));
        (new CooldownDialog2(fragment.getHostActivity())).show();
    }

    public static final void showWalkDialog(StepsHomeFragment2 fragment, View v) {
        Intrinsics.checkNotNullParameter(fragment, StringCipher.setExtraData(""));
        (new CooldownDialog(fragment.getHostActivity())).show();
    }

    public static final void showSportDialog(StepsHomeFragment2 fragment, View v) {
        Intrinsics.checkNotNullParameter(fragment, StringCipher.setExtraData(""));
        (new CooldownDialogAlt(fragment.getHostActivity())).show();
    }

    public static final void openCountDown(View v) {
        ARouter.getInstance().build(StringCipher.setExtraData("")).navigation();
    }

    /**
     * Both the route path and the extra key come from StringCipher; the int 1 is passed under that
     * key.
     */
    public static final void openWithFlag(View v) {
        ARouter.getInstance().build(StringCipher.setExtraData("")).withInt(StringCipher.setExtraData(""), 1).navigation();
    }

    public static final void openCalendar(View v) {
        ARouter.getInstance().build(StringCipher.setExtraData("")).navigation();
    }

    public static final void openWalkDistance(View v) {
        ARouter.getInstance().build(StringCipher.setExtraData("")).navigation();
    }

    public static final void openKcalConsume(View v) {
        ARouter.getInstance().build(StringCipher.setExtraData("")).navigation();
    }

    /**
     * Shows a tapped chart value in the stat texts. Only updateCalorieViews is called, so the
     * large step count label keeps today's number.
     */
    public static final void onChartSelected(StepsHomeFragment2 fragment, int x) {
        fragment.updateCalorieViews(x);
    }

    /**
     * The animator value is a percent from 0 to 100, and the shown number is the start value plus
     * that fraction of delta, truncated. For a start of 1,200 and a delta of 300, a value of 50
     * gives 1,200 + 150 = 1,350, and 100 gives 1,500.
     */
    public static final void onWalkCountAnimationUpdate(int delta, StepsHomeFragment2 fragment, IntRef startVal, ValueAnimator it) {
        Intrinsics.checkNotNullParameter(fragment, StringCipher.setExtraData(""));
        Intrinsics.checkNotNullParameter(startVal, StringCipher.setExtraData(""));
        Object animatedValue = it.getAnimatedValue();
        if (animatedValue == null) {
            throw new NullPointerException(StringCipher.setExtraData(""));
        } else {
            float fraction = (Float) animatedValue;
            int newVal = (int) (fraction / 100.0F * delta);
            TextView walkNumView = (TextView) fragment.findViewCached(ViewIds.tv_walk_num);
            if (walkNumView != null) {
                walkNumView.setText((CharSequence) String.valueOf(startVal.element + newVal));
            }

        }
    }

    /**
     * Posted from setupChart: it reads the goal from getWpChannel's getChannelId, shows it in the
     * fixed goal label and recomputes the ring.
     */
    public static final void refreshWalkGoal(StepsHomeFragment2 fragment) {
        Intrinsics.checkNotNullParameter(fragment, StringCipher.setExtraData(""));
        fragment.walkGoal = ChannelRegistry.getWpChannel().getChannelId();
        TextView goalView = (TextView) fragment.findViewCached(ViewIds.tv_walk_num_fix);
        if (goalView != null) {
            goalView.setText((CharSequence) ("" + fragment.walkGoal));
        }

        fragment.updateRingPercent();
    }

    /**
     * Writes each integer frame of the ring animator to the ring view; frames that are null or not
     * integers are ignored.
     */
    public static final void onRingAnimationUpdate(StepsHomeFragment2 fragment, ValueAnimator it) {
        Intrinsics.checkNotNullParameter(fragment, StringCipher.setExtraData(""));
        Object val0 = it != null ? it.getAnimatedValue() : null;
        if (val0 instanceof Integer) {
            RingProgressView ringView = (RingProgressView) fragment.findViewCached(ViewIds.ring_progress);
            if (ringView != null) {
                int progress = ((Number) val0).intValue();
                ringView.setProgress(progress);
            }

        }
    }
}
