/*
 * Shows a four-column grid of timed coin tasks and drives a claim flow from a tapped task through
 * promo, reward-video and second-reward dialogs. loadTaskList fetches tasks through the home
 * channel, turns them into WithdrawRecord items and, when any exist, restarts a one-second timer
 * whose elapsed time is measured from the first record's time. handleTaskClick compares a task's
 * wait with that elapsed time and opens either a countdown dialog or a promo dialog; confirming
 * the promo leads into showClaimDialog, the reward video and a sign relation request whose answer
 * RelationRewardCallback handles. pageVisible, set and cleared by the lifecycle callbacks, gates a
 * one-shot automatic click on the first task. A switch requests the calendar permission and stores
 * its state, and EventBus CoinState events refresh the coin and balance texts.
 */
package app.coin.task.ui;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import ui.fragment.LazyFragment;
import PQ6.qq96.pp.QP699Pp.grid.GridDividerDecoration;
import ui.grid.dialog.SkipCountdown;

import org.greenrobot.eventbus.Subscribe;

import app.analytics2.ChannelRegistry;
import app.analytics2.DisplayUtils;
import app.analytics2.EventLogger;
import app.cache.MmkvStore;
import app.calendar.helper.CalendarHelper;
import app.coin.withdraw.CoinState;
import app.coin.withdraw.RewardCalculator;
import app.coin.withdraw.WithdrawRecord;
import app.coin.withdraw.ad.AdPositionType;
import app.startup.init.StringCipher;
import app.stub.NoopHooks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.didiglobal.booster.instrument.ShadowTimer;
import com.kyleduo.switchbutton.SwitchButton;
import com.weldeza.bridge.coin.ICoinChannel;
import com.weldeza.bridge.coin.TaskInfoEntity;
import com.weldeza.bridge.coin.TaskInfoItemBean;
import com.weldeza.stepcount.tools.HandlerUtilsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 任务列表 Fragment，网格展示任务并处理领取/广告流程。
 */
public final class CoinTaskFragment extends LazyFragment implements CompoundButton.OnCheckedChangeListener {

    /**
     * Bound in bindViews; refreshCoinTextsInstance throws an uninitialized-property exception if
     * this is still null when it runs.
     */
    public TextView totalCoinsText;
    public TextView balanceText;
    /**
     * Made visible when the loaded list holds at least one record and hidden when it is empty or
     * missing.
     */
    public Group taskGroup;
    /**
     * Its checked state is restored from the stored flag in bindViews and written back in
     * onCheckedChanged.
     */
    public SwitchButton autoSwitch;
    public RecyclerView taskList;
    /**
     * Holds the WithdrawRecord items, and its click listener is also the entry point for the
     * automatic first-task click.
     */
    public MakeMoneyAdapter taskAdapter;
    /**
     * Milliseconds counted by the timer since it last started, advanced by 1000 per tick;
     * handleTaskClick subtracts it from a task's wait, so waits count from the last non-empty list
     * load.
     */
    public long elapsedMillis;
    /**
     * Time of the first loaded record; added to elapsedMillis to find the position within the
     * current hour.
     */
    public long sessionMillis;
    /**
     * Keeps startTimer from scheduling a second task while one is running; stopTimer clears it.
     */
    public boolean timerRunning;
    public Timer timer;
    public TimerTask tickTask;

    /**
     * Created on first use and reused by later claim flows; dismissed when the reward video
     * reports its recycle callback.
     */
    public SkipCountdown claimDialog;
    /**
     * Set by onVisible, onResume and markDispatched and cleared by onInvisible, onPause and a
     * completed automatic click, so the first task is clicked at most once per visible period.
     */
    public boolean pageVisible;

    /**
     * Spacing of 4dp horizontally and vertically between grid cells, with the last item handled by
     * LastItemSpacingDecoration.
     */
    public GridDividerDecoration gridDecoration = new LastItemSpacingDecoration(DisplayUtils.dpToPx(4), DisplayUtils.dpToPx(4));

    public Map<Integer, View> viewCache16 = new LinkedHashMap<>();

    static {
        StringCipher.setExtraData("");
        new CoinTaskFragmentDefaults();
    }

    @Override
    public int getLayoutRes() {
        return LayoutIds.LAYOUT_COIN_TASK;
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // Clearing the flag makes a pending delayed auto-click do nothing, because that callback
        // checks pageVisible again before clicking.
        pageVisible = false;
    }

    @Override
    public void clearViews() {
        viewCache16.clear();
    }

    public final void openCoinPage() {
        // The route is built with zero enter and exit animations.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(StringCipher.setExtraData("")).withTransition(0, 0).navigation();
        Context context = getContext();
        // The host activity's pending transition is also set to none; when the context is not an
        // Activity, only the route's own transition setting applies.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.overridePendingTransition(0, 0);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        View root = getRootView();
        // When the root view is null, no view is bound and the view fields stay null.
        if (root != null) {
            bindViews(root);
        }
    }

    public final void bindViews(View view) {
        View findViewById = view.findViewById(ResourceIds.ICON_SIZE_ID);
        Intrinsics.checkNotNullExpressionValue(findViewById, StringCipher.setExtraData(""));
        autoSwitch = (SwitchButton) findViewById;

        // The stored flag is applied with toggle before the listener is attached, so restoring a
        // checked state does not start a permission request.
        if (MmkvStore.accessor.getBoolean(StringCipher.setExtraData(""), false)) {
            autoSwitch.toggle();
        }
        autoSwitch.setOnCheckedChangeListener(this);

        View findViewById2 = view.findViewById(ResourceIds.titleView);
        Intrinsics.checkNotNullExpressionValue(findViewById2, StringCipher.setExtraData(""));
        taskGroup = (Group) findViewById2;

        View findViewById3 = view.findViewById(ResourceIds.contentView);
        Intrinsics.checkNotNullExpressionValue(findViewById3, StringCipher.setExtraData(""));
        taskList = (RecyclerView) findViewById3;
        // Four columns per row; setHasFixedSize tells RecyclerView that content changes do not
        // alter its own size.
        taskList.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        taskList.setHasFixedSize(true);
        taskList.addItemDecoration(gridDecoration);
        taskList.setFocusableInTouchMode(false);
        taskList.requestFocus();

        MakeMoneyAdapter adapter = new MakeMoneyAdapter();
        this.taskAdapter = adapter;
        taskList.setAdapter(adapter);
        // Taps go through onTaskItemClick, which drops records with a negative wait before
        // handleTaskClick runs.
        taskAdapter.setOnItemClickListener((itemAdapter, itemView, position) -> {
            onTaskItemClick(this, itemAdapter, itemView, position);
        });

        View findViewById4 = view.findViewById(ResourceIds.progressView);
        Intrinsics.checkNotNullExpressionValue(findViewById4, StringCipher.setExtraData(""));
        totalCoinsText = (TextView) findViewById4;

        View findViewById5 = view.findViewById(ResourceIds.textView);
        Intrinsics.checkNotNullExpressionValue(findViewById5, StringCipher.setExtraData(""));
        balanceText = (TextView) findViewById5;

        View findViewById6 = view.findViewById(ResourceIds.rootView);
        TextView coinPage = (TextView) findViewById6;
        coinPage.setOnClickListener(v -> {
            onOpenCoinPageClick(this, v);
        });

        // Paired with the unregister in onDestroyView; from here on, CoinState events reach
        // onUserDataUpdate on the main thread.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    private static void onOpenCoinPageClick(CoinTaskFragment coinTaskFragment, View view) {
        Intrinsics.checkNotNullParameter(coinTaskFragment, StringCipher.setExtraData(""));
        coinTaskFragment.openCoinPage();
    }

    /**
     * Reads the item at the position directly, so the position must be within the adapter data; a
     * null item throws a NullPointerException, and a record with a negative wait is ignored.
     */
    private static void onTaskItemClick(CoinTaskFragment coinTaskFragment, BaseQuickAdapter adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(coinTaskFragment, StringCipher.setExtraData(""));
        Intrinsics.checkNotNullParameter(adapter, StringCipher.setExtraData(""));
        Intrinsics.checkNotNullParameter(view, StringCipher.setExtraData(""));
        Object item = adapter.getData().get(position);
        if (item == null) {
            throw new NullPointerException(StringCipher.setExtraData(""));
        }
        WithdrawRecord withdrawRecord = (WithdrawRecord) item;
        if (withdrawRecord.getWaitSeconds() < 0) {
            return;
        }
        coinTaskFragment.handleTaskClick(adapter, view, position);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        EventLogger.logEvent(StringCipher.setExtraData(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
        pageVisible = true;
        // Becoming visible schedules an automatic click on the first task if the list already has
        // items.
        autoClickFirstTask(false);
    }

    public final void reloadTaskList() {
        loadTaskList();
    }

    /**
     * Resets elapsedMillis to 0 and schedules a tick every 1000 ms after an initial 1000 ms delay;
     * a second call while running is ignored, so callers use stopTimer first to restart the count.
     */
    public final void startTimer() {
        if (timerRunning) {
            return;
        }
        timerRunning = true;
        elapsedMillis = 0L;
        timer = new ShadowTimer(StringCipher.setExtraData(""));
        tickTask = new TimerTask() {
            @Override
            public void run() {
                // Ticks run on the Timer's own background thread, not on the main thread.
                elapsedMillis += 1000L;
                long total = sessionMillis + elapsedMillis;
                // Time left in the current hour: with sessionMillis 1,800,000 and five ticks
                // (elapsedMillis 5,000), total is 1,805,000 and remaining is 3,600,000 - 1,805,000
                // = 1,795,000.
                long remaining = 3600000L - total % 3600000L;
                if (remaining <= 0L) {
                    loadTaskList();
                }
            }
        };
        Timer localTimer = timer;
        Intrinsics.checkNotNull(localTimer);
        localTimer.schedule(tickTask, 1000L, 1000L);
    }

    public final void showClaimDialog(final Dialog dialog, final boolean doubleFlag, final String taskName) {
        // Does nothing unless the home channel reports tasks as enabled for this context.
        if (!ChannelRegistry.getHomeChannel().isTaskEnabled(getContext())) {
            return;
        }
        final Context context = getContext();
        if (context != null) {
            SkipCountdown countdown = claimDialog;
            if (countdown == null) {
                countdown = new SkipCountdown(context, null, null, 6, null);
            }
            claimDialog = countdown;
            Intrinsics.checkNotNull(countdown);
            countdown.show();
            // The countdown dialog is shown first, then the reward video is requested from the ads
            // channel with callbacks that either close the dialogs or move on to the second
            // reward.
            ChannelRegistry.getAdsChannel().showRewardVideo(getActivity(), new NoopHooks() {
                @Override
                public void onRecycleStub() {
                    // On this callback both the countdown dialog and the promo dialog passed in
                    // are dismissed.
                    super.onRecycleStub();
                    SkipCountdown countdownDialog = CoinTaskFragment.this.claimDialog;
                    if (countdownDialog != null) {
                        countdownDialog.dismiss();
                    }
                    dialog.dismiss();
                }

                @Override
                public void onPairStub(String ecpm, String ritId) {
                    super.onPairStub(ecpm, ritId);
                    ICoinChannel channel = ChannelRegistry.getCoinChannel();
                    Context context2 = context;
                    Intrinsics.checkNotNullExpressionValue(context2, StringCipher.setExtraData(""));
                    kotlin.jvm.functions.Function0 rewardTask = new kotlin.jvm.functions.Function0() {
                        @Override
                        public Object invoke() {
                            submitReward();
                            return Unit.INSTANCE;
                        }

                        public final void submitReward() {
                            EventLogger.logEvent(StringCipher.setExtraData(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
                            ICoinChannel channel2 = ChannelRegistry.getCoinChannel();
                            // A null ecpm is sent as 0.0; a non-numeric value makes
                            // Double.parseDouble throw NumberFormatException.
                            double doubleValue = ecpm != null ? Double.parseDouble(ecpm) : 0.0d;
                            String str = ritId;
                            if (str == null) {
                                str = "";
                            }
                            // A null ritId is sent as an empty string, and the response goes to
                            // RelationRewardCallback, which updates the second reward dialog.
                            channel2.requestSignRelationTask(taskName, doubleValue, str, RelationRewardCallback.INSTANCE);
                        }
                    };
                    ICoinChannel.DefaultImpls.showSecondRewardDialog$default(channel, context2, AdPositionType.PUNCH, null, rewardTask, null, 20, null);
                }
            });
        }
    }

    /**
     * Static bridge that the loadTaskList callback uses to start an automatic click.
     */
    private static void triggerAutoClick(CoinTaskFragment coinTaskFragment, boolean z) {
        coinTaskFragment.autoClickFirstTask(z);
    }

    /**
     * Items that are not WithdrawRecord are ignored; a task with no wait, or one whose wait has
     * passed since the timer started, opens the promo dialog, otherwise a countdown dialog shows
     * the time still left.
     */
    public final void handleTaskClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Object item = adapter.getItem(position);
        final WithdrawRecord record = item instanceof WithdrawRecord ? (WithdrawRecord) item : null;
        if (record != null) {
            long waitMs = record.getWaitSeconds() * 1000L;
            final boolean doubleFlag = record.isDoubleFlag();
            // Example: waitSeconds 300 gives waitMs 300,000; with elapsedMillis 120,000 the
            // remaining wait is 180,000 ms, so the countdown dialog opens with that value.
            long remainingMs = waitMs - elapsedMillis;
            long globalRemain = sessionMillis + elapsedMillis;
            // time left until the current hour is over
            globalRemain = 3600000L - globalRemain % 3600000L;
            if (waitMs == 0L || remainingMs <= 0L) {
                EventLogger.logEvent(StringCipher.setExtraData(doubleFlag ? "" : ""), null, null, null, null, null, null, null, null, null, null, 2046, null);
                ICoinChannel channel = ChannelRegistry.getCoinChannel();
                Context context = requireContext();
                Intrinsics.checkNotNullExpressionValue(context, StringCipher.setExtraData(""));
                // The first callback reloads the list; the second receives the promo dialog and
                // the ad-skipped flag, logs one of two events and continues into showClaimDialog
                // with the record's task name.
                channel.showPromoDialog(context, doubleFlag, globalRemain, new kotlin.jvm.functions.Function0() {
                    @Override
                    public Object invoke() {
                        reload();
                        return Unit.INSTANCE;
                    }

                    public final void reload() {
                        CoinTaskFragment.this.reloadTaskList();
                    }
                }, new Function2() {
                    @Override
                    public Object invoke(Object obj, Object obj2) {
                        invoke((Dialog) obj, ((Boolean) obj2).booleanValue());
                        return Unit.INSTANCE;
                    }

                    public final void invoke(final Dialog dialog, boolean adSkipped) {
                        Intrinsics.checkNotNullParameter(dialog, StringCipher.setExtraData(""));
                        EventLogger.logExtendedEvent(StringCipher.setExtraData(adSkipped ? "" : ""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
                        CoinTaskFragment.this.showClaimDialog(dialog, adSkipped, record.getTaskName());
                    }
                });
            } else if (remainingMs > 0L) {
                ICoinChannel channel2 = ChannelRegistry.getCoinChannel();
                Context context2 = requireContext();
                Intrinsics.checkNotNullExpressionValue(context2, StringCipher.setExtraData(""));
                // The countdown dialog gets the remaining milliseconds and a callback that reloads
                // the task list.
                channel2.showCountdownDialog(context2, doubleFlag, remainingMs, new kotlin.jvm.functions.Function0() {
                    @Override
                    public Object invoke() {
                        reload();
                        return Unit.INSTANCE;
                    }

                    public final void reload() {
                        CoinTaskFragment.this.reloadTaskList();
                    }
                });
            }
        }
    }

    /**
     * Waits 200 ms through the handler helper and then checks visibility and the adapter again,
     * because either can change during the delay.
     */
    public final void autoClickFirstTask(boolean z) {
        if (pageVisible) {
            HandlerUtilsKt.runDelayedUntilEvent$default(this, 200L, null, new kotlin.jvm.functions.Function0() {

                public final void clickFirstTask() {
                    if (CoinTaskFragment.this.pageVisible && CoinTaskFragment.this.taskAdapter != null) {
                        BaseQuickAdapter adapter = CoinTaskFragment.this.taskAdapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(StringCipher.setExtraData(""));
                            throw null;
                        }
                        // With an empty list, pageVisible stays true, so the click made after the
                        // next list load can still fire.
                        if (adapter.getData().size() > 0) {
                            BaseQuickAdapter adapter2 = CoinTaskFragment.this.taskAdapter;
                            if (adapter2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException(StringCipher.setExtraData(""));
                                throw null;
                            }
                            OnItemClickListener listener = adapter2.getOnItemClickListener();
                            if (listener != null) {
                                MakeMoneyAdapter adapter3 = CoinTaskFragment.this.taskAdapter;
                                if (adapter3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException(StringCipher.setExtraData(""));
                                    throw null;
                                }
                                BaseQuickAdapter adapter4 = CoinTaskFragment.this.taskAdapter;
                                if (adapter4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException(StringCipher.setExtraData(""));
                                    throw null;
                                }
                                RecyclerView view2 = adapter4.getRecyclerView();
                                // The click is sent through the adapter's own listener at position
                                // 0 with the RecyclerView as the view, so it takes the same
                                // onTaskItemClick filtering as a real tap.
                                listener.onItemClick(adapter3, view2, 0);
                            }
                            // Clearing the flag makes this a one-shot click until a lifecycle
                            // callback sets pageVisible again.
                            CoinTaskFragment.this.pageVisible = false;
                        }
                    }
                }

                @Override
                public Object invoke() {
                    clickFirstTask();
                    return Unit.INSTANCE;
                }
            }, 2, null);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Checking the switch requests the calendar permission group; the stored flag is written
        // only from the permission callbacks.
        if (z) {
            com.hjq.permissions.XXPermissions checker = com.hjq.permissions.XXPermissions.with(this);
            checker.permission(new String[][]{com.hjq.permissions.Permission.Group.CALENDAR});
            checker.request(new com.hjq.permissions.OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean allGranted) {
                    // Any exception from scheduling the calendar entries is swallowed, and the
                    // flag is stored as true either way.
                    try {
                        CalendarHelper.Companion companion = CalendarHelper.Companion;
                        Context context = CoinTaskFragment.this.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, StringCipher.setExtraData(""));
                        companion.schedule(context);
                    } catch (Exception unused) {
                    }
                    MmkvStore.accessor.putBoolean(StringCipher.setExtraData(""), true);
                }

                @Override
                public void onDenied(List<String> denied, boolean b) {
                    // Toggling back re-enters onCheckedChanged with false, which stores false, so
                    // a denial leaves the switch and the stored flag unchecked.
                    CompoundButton autoSwitch = CoinTaskFragment.this.autoSwitch;
                    if (autoSwitch != null) {
                        autoSwitch.toggle();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException(StringCipher.setExtraData(""));
                        throw null;
                    }
                }
            });
            return;
        }
        // Unchecking stores false without touching existing calendar entries.
        MmkvStore.accessor.putBoolean(StringCipher.setExtraData(""), false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the register in bindViews, so events stop reaching this
        // fragment once its view is gone.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        clearViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        pageVisible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        pageVisible = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUserDataUpdate(CoinState state) {
        Intrinsics.checkNotNullParameter(state, StringCipher.setExtraData(""));
        refreshCoinTextsInstance();
    }

    public final void refreshCoinTextsInstance() {
        Activity activity = getActivity();
        // Returns without touching views when the activity is finishing or destroyed, or when the
        // fragment is detached or not added.
        if ((activity != null && activity.isFinishing()) || (getActivity() != null && getActivity().isDestroyed())) {
            return;
        }
        if (isDetached()) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        CoinState coinState = CoinState.INSTANCE;
        TextView textView = totalCoinsText;
        if (textView != null) {
            // The coin value is placed into the primary format string, and the amount into the
            // secondary one below.
            String totalText = String.format(getString(StringIds.STRING_PRIMARY), Arrays.copyOf(new Object[]{coinState.getValue()}, 1));
            Intrinsics.checkNotNullExpressionValue(totalText, StringCipher.setExtraData(""));
            textView.setText(totalText);
            TextView textView2 = balanceText;
            if (textView2 != null) {
                String balanceTextValue = String.format(getString(StringIds.STRING_SECONDARY), Arrays.copyOf(new Object[]{coinState.getAmount()}, 1));
                Intrinsics.checkNotNullExpressionValue(balanceTextValue, StringCipher.setExtraData(""));
                textView2.setText(balanceTextValue);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(StringCipher.setExtraData(""));
                throw null;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringCipher.setExtraData(""));
        throw null;
    }

    @Override
    public void markDispatched() {
        // Marks the page visible before loading, so the auto-click started by the load callback is
        // allowed to run.
        super.markDispatched();
        pageVisible = true;
        EventLogger.logEvent(StringCipher.setExtraData(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
        loadTaskList();
    }

    public final void loadTaskList() {
        // The callback refreshes the coin texts on every load, even when the entity or its task
        // list is null.
        ChannelRegistry.getHomeChannel().showTaskList(new Function1() {
            @Override
            public Object invoke(Object obj) {
                invoke((TaskInfoEntity) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(TaskInfoEntity taskInfoEntity) {
                CoinTaskFragment.this.refreshCoinTextsInstance();
                ArrayList<TaskInfoItemBean> taskInfo = taskInfoEntity != null ? taskInfoEntity.getTaskInfo() : null;
                // A missing entity or task list gives null records, which hides the task group and
                // passes null to the adapter.
                List<WithdrawRecord> collectRecords = taskInfo != null ? RewardCalculator.collectRecords(taskInfo) : null;
                if (collectRecords != null && !collectRecords.isEmpty()) {
                    // The timer is restarted only for a non-empty list, so elapsedMillis goes back
                    // to 0 and sessionMillis takes the first record's time.
                    CoinTaskFragment.this.stopTimer();
                    CoinTaskFragment.this.sessionMillis = collectRecords.get(0).getTime();
                    CoinTaskFragment.this.startTimer();
                }
                if (collectRecords != null && !collectRecords.isEmpty()) {
                    Group taskGroup = CoinTaskFragment.this.taskGroup;
                    if (taskGroup != null) {
                        taskGroup.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException(StringCipher.setExtraData(""));
                        throw null;
                    }
                } else {
                    Group taskGroup2 = CoinTaskFragment.this.taskGroup;
                    if (taskGroup2 != null) {
                        taskGroup2.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException(StringCipher.setExtraData(""));
                        throw null;
                    }
                }
                MakeMoneyAdapter taskAdapter = CoinTaskFragment.this.taskAdapter;
                if (taskAdapter != null) {
                    // The adapter list is replaced before the auto-click is triggered, so the
                    // click sees the new first item.
                    taskAdapter.setList(collectRecords);
                    CoinTaskFragment.triggerAutoClick(CoinTaskFragment.this, true);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException(StringCipher.setExtraData(""));
                throw null;
            }
        });
    }

    /**
     * Does nothing when no timer exists; otherwise it cancels the timer and drops it so the next
     * startTimer creates a fresh one.
     */
    public final void stopTimer() {
        if (timer != null) {
            timerRunning = false;
            Timer localTimer = timer;
            Intrinsics.checkNotNull(localTimer);
            localTimer.cancel();
            timer = null;
        }
    }

    /**
     * Has no members; one instance is created by the class's static initializer.
     */
    public static final class CoinTaskFragmentDefaults {

        public CoinTaskFragmentDefaults() {
        }

    }
}
