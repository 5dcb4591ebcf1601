/*
 * Shows a seven-day reward grid as a dialog and turns a tap on a day into a rewarded video, whose
 * payout goes to the caller. onCreate tags the seven day layouts with 1 to 7 and the claim button
 * with the target day, resets the first day amount labels and makes this dialog the click
 * listener. onClick sends a tagged view to onDayClicked, which rejects days past the allowed one,
 * shows a skip countdown, logs an event and starts the ad. The shared loading flag keeps a second
 * ad from starting while one is running. The reward ends in finishWithResult, which dismisses and
 * forwards the amount, currency and day.
 */
package app.coin.reward.dialog;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import app.analytics2.ChannelRegistry;
import app.analytics2.EventLogger;
import app.stub.NoopHooks;
import app.coin.home.LayoutIds;
import app.coin.home.ViewIds;
import app.startup.init.StringCipher;
import app.system.util.ToastUtils;

import app.ui.grid.dialog.BaseDialog;
import ui.grid.dialog.SkipCountdown;

import app.base.context.AppContext;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

public final class SevenDayRewardDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Holds the seven amount labels in day order; bindTextViews fills it, and it stays null until
     * onCreate runs. clearAmounts skips every label while it is null.
     */
    public ArrayList<TextView> amountViews;
    /**
     * Receives the amount, currency and day after a rewarded video pays out; if it is null,
     * finishWithResult only dismisses.
     */
    public final Function3<Double, String, Integer, Unit> onNextListener;
    /**
     * The day the caller passes in; together with claimed it sets the highest day a user may pick
     * and the claim button's tag.
     */
    public final int day;
    public final Context context;
    /**
     * Set at the start of showRewardAd and cleared by the onResumeStub and onRestartStub hooks;
     * while it is true, no second ad starts and onDayClicked shows no extra countdown.
     */
    public boolean loading;
    /**
     * If true, the user may pick days up to day; if false, up to day + 1.
     */
    public final boolean claimed;

    /**
     * View.inflate with a non-null root attaches the layout to that root and returns the root, so
     * the dialog receives the new FrameLayout.
     */
    private static View inflateView(Context context) {
        View view = View.inflate(context, LayoutIds.layoutHeader, new FrameLayout(context));
        return view;
    }

    /**
     * The super call must come first, before any field is set, so the content view comes from the
     * static inflateView, which takes the context as an argument.
     */
    @SuppressWarnings("unchecked")
    public SevenDayRewardDialog(Context context, int day, boolean claimed,
            Function3<? super Double, ? super String, ? super Integer, Unit> onNextListener) {
        super(context, inflateView(context), -1, 0, 0, 24, null);
        this.context = context;
        this.day = day;
        this.claimed = claimed;
        // The cast only narrows the wildcard type, because only a Double, a String and an Integer
        // are ever passed to this listener.
        this.onNextListener = (Function3<Double, String, Integer, Unit>) onNextListener;
        // When invoked, this Function0 shows a toast through the application context whenever
        // canDismiss returns false; as canDismiss is written, that happens on every call.
        final class DismissCheck extends Lambda<Unit> implements Function0<Unit> {
            public DismissCheck() {
                super(0);
            }

            @Override
            public Unit invoke() {
                invokeCheck();
                return Unit.INSTANCE;
            }

            public final void invokeCheck() {
                if (!SevenDayRewardDialog.this.canDismiss()) {
                    Context appContext = AppContext.getContext();
                    ToastUtils.show(appContext, StringCipher.setExtraData(""), 0);
                }
            }
        }
        new DismissCheck();
    }

    /**
     * Resets the text of amount labels 0 to count - 1, so day 3 resets the labels for days 1 to 3.
     * A null list skips every label, and count must not exceed the list size, or get throws.
     */
    public final void clearAmounts(int count) {
        for (int index = 0; index < count; index++) {
            ArrayList<TextView> arrayList = this.amountViews;
            TextView textView = arrayList != null ? arrayList.get(index) : null;
            if (textView != null) {
                textView.setText(StringCipher.setExtraData(""));
            }
        }
    }

    /**
     * Checks the chosen day against a limit: day when claimed, day + 1 when not. For example, day
     * 3 unclaimed allows taps on 1 to 4, while a tap on 5 only shows a toast and returns. A day
     * that passes the check shows the countdown unless an ad is loading, logs an event and starts
     * the ad with a callback bound to the chosen day.
     */
    public final void onDayClicked(int selectedDay) {
        if (this.claimed && selectedDay > this.day) {
            Context context = AppContext.getContext();
            ToastUtils.show(context, StringCipher.setExtraData(""), 0);
            return;
        }
        if (!this.claimed && selectedDay > this.day + 1) {
            Context context2 = AppContext.getContext();
            ToastUtils.show(context2, StringCipher.setExtraData(""), 0);
            return;
        }
        // Skipped while an ad is loading, so repeated taps do not stack countdowns.
        if (!this.loading) {
            showSkipCountdown$default(this, null, 1, null);
        }
        // The mask 131070 has bits 1 to 16 set, so every argument after the event name takes its
        // default.
        EventLogger.logEvent$default(StringCipher.setExtraData(""), null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, 131070, null);
        // Captures the selected day so the ad's amount and currency can be reported along with it;
        // it always finishes with cancelled set to false.
        final class DayRewardCallback extends Lambda<Unit> implements Function2<Double, String, Unit> {
            public final int $tag;

            public DayRewardCallback(int tag) {
                super(2);
                this.$tag = tag;
            }

            @Override
            public Unit invoke(Double amount, String currency) {
                invoke(amount.doubleValue(), currency);
                return Unit.INSTANCE;
            }

            public final void invoke(double amount, String currency) {
                SevenDayRewardDialog.this.finishWithResult(false, amount, currency, this.$tag);
            }
        }
        showRewardAd(new DayRewardCallback(selectedDay));
    }

    /**
     * Does nothing while loading. Otherwise it sets loading and, when the context is an Activity,
     * asks the ads channel to show a rewarded video whose hooks report back into this dialog.
     */
    public final void showRewardAd(Function2<? super Double, ? super String, Unit> rewardCallback) {
        if (!this.loading) {
            this.loading = true;
            Context context = this.context;
            if (context instanceof Activity) {
                ChannelRegistry.getAdsChannel().showRewardVideo((Activity) context, new NoopHooks() {
                    @Override
                    public void onCreateStub() {
                        super.onCreateStub();
                    }

                    // Clears loading so another day can be tapped, then shows a toast through the
                    // application context.
                    @Override
                    public void onResumeStub() {
                        super.onResumeStub();
                        SevenDayRewardDialog.this.loading = false;
                        Context appContext = AppContext.getContext();
                        ToastUtils.show$default(appContext, StringCipher.setExtraData(""), 0, 4, null);
                    }

                    // Parses the amount string, so "12.5" becomes 12.5 and a null amount becomes
                    // 0.0; text that is not a number makes Double.parseDouble throw
                    // NumberFormatException. A null currency is replaced before the callback runs.
                    @Override
                    public void onPairStub(String amount, String currency) {
                        super.onPairStub(amount, currency);
                        Function2<? super Double, ? super String, Unit> callback = rewardCallback;
                        double value = 0.0d;
                        if (amount != null) {
                            value = Double.parseDouble(amount);
                        }
                        if (currency == null) {
                            currency = "";
                        }
                        callback.invoke(Double.valueOf(value), currency);
                    }

                    @Override
                    public void onRestartStub() {
                        super.onRestartStub();
                        SevenDayRewardDialog.this.loading = false;
                    }

                    @Override
                    public void onRecycleStub() {
                        super.onRecycleStub();
                        // Preloads the next rewarded video through the ads channel.
                        ChannelRegistry.getAdsChannel().preloadRewardVideo();
                    }
                });
            }
        }
    }

    /**
     * A default-argument bridge: bit 0 of mask replaces dismissListener with null. onDayClicked
     * passes mask 1, so its countdown gets no listener.
     */
    public static void showSkipCountdown$default(SevenDayRewardDialog dialog, Function0<Unit> dismissListener, int mask, Object marker) {
        if ((mask & 1) != 0) {
            dismissListener = null;
        }
        dialog.showSkipCountdown(dismissListener);
    }

    /**
     * Wrapping the listener in DismissCallback lets a null listener through; the countdown shows
     * at once with a StringCipher text.
     */
    public final void showSkipCountdown(Function0<Unit> dismissListener) {
        new SkipCountdown(this.context, StringCipher.setExtraData(""), new DismissCallback(dismissListener)).show();
    }

    /**
     * Dismisses first, which also releases the ads channel, then reports the result only when not
     * cancelled. Its only caller here, DayRewardCallback, passes false.
     */
    public final void finishWithResult(boolean cancelled, double amount, String currency, int selectedDay) {
        dismiss();
        if (!cancelled) {
            Function3<Double, String, Integer, Unit> listener = this.onNextListener;
            if (listener != null) {
                listener.invoke(Double.valueOf(amount), currency, Integer.valueOf(selectedDay));
            }
        }
    }

    /**
     * Sends taps on the seven day layouts, the loadingSpinner claim button and the retryButton
     * view to onClick; any view that is missing from the layout is skipped.
     */
    public final void bindClickListeners() {
        ConstraintLayout constraintLayout = findViewById(ViewIds.emptyView);
        ConstraintLayout constraintLayout2 = constraintLayout;
        if (constraintLayout != null) {
            constraintLayout2.setOnClickListener(this);
        }
        ConstraintLayout constraintLayout3 = findViewById(ViewIds.inputField);
        ConstraintLayout constraintLayout4 = constraintLayout3;
        if (constraintLayout3 != null) {
            constraintLayout4.setOnClickListener(this);
        }
        ConstraintLayout constraintLayout5 = findViewById(ViewIds.tagLabel);
        ConstraintLayout constraintLayout6 = constraintLayout5;
        if (constraintLayout5 != null) {
            constraintLayout6.setOnClickListener(this);
        }
        ConstraintLayout constraintLayout7 = findViewById(ViewIds.captionText);
        ConstraintLayout constraintLayout8 = constraintLayout7;
        if (constraintLayout7 != null) {
            constraintLayout8.setOnClickListener(this);
        }
        ConstraintLayout constraintLayout9 = findViewById(ViewIds.checkBox);
        ConstraintLayout constraintLayout10 = constraintLayout9;
        if (constraintLayout9 != null) {
            constraintLayout10.setOnClickListener(this);
        }
        ConstraintLayout constraintLayout11 = findViewById(ViewIds.dateLabel);
        ConstraintLayout constraintLayout12 = constraintLayout11;
        if (constraintLayout11 != null) {
            constraintLayout12.setOnClickListener(this);
        }
        ConstraintLayout constraintLayout13 = findViewById(ViewIds.actionButton);
        ConstraintLayout constraintLayout14 = constraintLayout13;
        if (constraintLayout13 != null) {
            constraintLayout14.setOnClickListener(this);
        }
        ImageView imageView = findViewById(ViewIds.loadingSpinner);
        ImageView imageView2 = imageView;
        if (imageView != null) {
            imageView2.setOnClickListener(this);
        }
        ImageView imageView3 = findViewById(ViewIds.retryButton);
        ImageView imageView4 = imageView3;
        if (imageView3 != null) {
            imageView4.setOnClickListener(this);
        }
    }

    /**
     * Every dismissal, including those from finishWithResult and the retryButton view, also
     * releases the ads channel.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        ChannelRegistry.getAdsChannel().release();
    }

    /**
     * Eight views go to onDayClicked with their tag, but only when the home channel reports the
     * task enabled. The retryButton view dismisses the dialog. Any other view, including a null
     * one, does nothing, because a null id fails every match.
     */
    @Override
    public void onClick(View view) {
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        // The seven day layouts and the claim button all carry a day number as their tag.
        boolean isDayView = true;
        int emptyViewId = ViewIds.emptyView;
        if (viewId == null || viewId.intValue() != emptyViewId) {
            int inputFieldId = ViewIds.inputField;
            if (viewId == null || viewId.intValue() != inputFieldId) {
                int tagLabelId = ViewIds.tagLabel;
                if (viewId == null || viewId.intValue() != tagLabelId) {
                    int captionTextId = ViewIds.captionText;
                    if (viewId == null || viewId.intValue() != captionTextId) {
                        int checkBoxId = ViewIds.checkBox;
                        if (viewId == null || viewId.intValue() != checkBoxId) {
                            int dateLabelId = ViewIds.dateLabel;
                            if (viewId == null || viewId.intValue() != dateLabelId) {
                                int actionButtonId = ViewIds.actionButton;
                                if (viewId == null || viewId.intValue() != actionButtonId) {
                                    int loadingSpinnerId = ViewIds.loadingSpinner;
                                    if (viewId == null || viewId.intValue() != loadingSpinnerId) {
                                        isDayView = false;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (isDayView) {
            if (ChannelRegistry.getHomeChannel().isTaskEnabled(this.context)) {
                // Depends on bindTextViews having set an Integer tag on this view.
                Object tag = view.getTag();
                onDayClicked(((Integer) tag).intValue());
            }
            // Returns even when the task is disabled, so a day view never reaches the retryButton
            // check.
            return;
        }
        int retryButtonId = ViewIds.retryButton;
        if (viewId == null || viewId.intValue() != retryButtonId) {
            return;
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // bindTextViews has to run before initViews, or clearAmounts finds no labels and taps
        // reach onClick before the tags are set.
        super.onCreate(bundle);
        bindTextViews();
        initViews();
    }

    /**
     * Blocks closing by an outside touch, resets the labels for days 1 to day and wires up clicks.
     */
    public final void initViews() {
        setCanceledOnTouchOutside(false);
        clearAmounts(this.day);
        bindClickListeners();
    }

    public final boolean canDismiss() {
        return false;
    }

    /**
     * Collects the seven amount labels in day order, so a missing label becomes a null entry. It
     * then tags the day layouts 1 to 7, in the same order that bindClickListeners and onClick list
     * them.
     */
    public final void bindTextViews() {
        TextView[] textViewArr = new TextView[7];
        TextView textView = findViewById(ViewIds.imageGallery);
        textViewArr[0] = textView;
        TextView textView2 = findViewById(ViewIds.progressBar);
        textViewArr[1] = textView2;
        TextView textView3 = findViewById(ViewIds.rootLayout);
        textViewArr[2] = textView3;
        TextView textView4 = findViewById(ViewIds.sidePanel);
        textViewArr[3] = textView4;
        TextView textView5 = findViewById(ViewIds.bottomBar);
        textViewArr[4] = textView5;
        TextView textView6 = findViewById(ViewIds.iconImage);
        textViewArr[5] = textView6;
        TextView textView7 = findViewById(ViewIds.recycler);
        textViewArr[6] = textView7;
        this.amountViews = CollectionsKt.arrayListOf(textViewArr);
        ConstraintLayout constraintLayout = findViewById(ViewIds.emptyView);
        ConstraintLayout constraintLayout2 = constraintLayout;
        if (constraintLayout != null) {
            constraintLayout2.setTag(1);
        }
        ConstraintLayout constraintLayout3 = findViewById(ViewIds.inputField);
        ConstraintLayout constraintLayout4 = constraintLayout3;
        if (constraintLayout3 != null) {
            constraintLayout4.setTag(2);
        }
        ConstraintLayout constraintLayout5 = findViewById(ViewIds.tagLabel);
        ConstraintLayout constraintLayout6 = constraintLayout5;
        if (constraintLayout5 != null) {
            constraintLayout6.setTag(3);
        }
        ConstraintLayout constraintLayout7 = findViewById(ViewIds.captionText);
        ConstraintLayout constraintLayout8 = constraintLayout7;
        if (constraintLayout7 != null) {
            constraintLayout8.setTag(4);
        }
        ConstraintLayout constraintLayout9 = findViewById(ViewIds.checkBox);
        ConstraintLayout constraintLayout10 = constraintLayout9;
        if (constraintLayout9 != null) {
            constraintLayout10.setTag(5);
        }
        ConstraintLayout constraintLayout11 = findViewById(ViewIds.dateLabel);
        ConstraintLayout constraintLayout12 = constraintLayout11;
        if (constraintLayout11 != null) {
            constraintLayout12.setTag(6);
        }
        ConstraintLayout constraintLayout13 = findViewById(ViewIds.actionButton);
        ConstraintLayout constraintLayout14 = constraintLayout13;
        if (constraintLayout13 != null) {
            constraintLayout14.setTag(7);
        }
        // The claim button targets today if already claimed, otherwise the next day.
        if (this.claimed) {
            ImageView imageView = findViewById(ViewIds.loadingSpinner);
            ImageView imageView2 = imageView;
            if (imageView != null) {
                // For example, claimed with day 3 tags the button 3, which is exactly the claimed
                // limit in onDayClicked.
                imageView2.setTag(Integer.valueOf(this.day));
                return;
            }
            return;
        }
        ImageView imageView3 = findViewById(ViewIds.loadingSpinner);
        ImageView imageView4 = imageView3;
        if (imageView3 != null) {
            // For example, unclaimed with day 3 tags the button 4, which is exactly the day + 1
            // limit in onDayClicked.
            imageView4.setTag(Integer.valueOf(this.day + 1));
        }
    }
}
