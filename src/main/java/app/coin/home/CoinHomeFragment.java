/*
 * Runs the coin home screen: it shows the battery level and charging state, counts a coin balance
 * up while the device charges, chains bonus and sign-in dialogs when the fragment is dispatched,
 * and animates coin images flying from the battery icon to the coin label. onViewCreated calls
 * setupView, which binds day labels, gift animations, fly coins, the hourly countdown and the
 * battery receiver. It then calls bindClickListeners, which registers with EventBus, wires clicks
 * and observes task info from the view model. The battery receiver and the panel updates share
 * coinBalance, isPanelOpen and the single coinAnimator, while prepareFly and coinHandler share the
 * fly coordinates and the coin views. setupView must run before any fly or task-count update,
 * because those read the views it creates.
 */
package app.coin.home;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.DoubleRef;

import com.alibaba.android.arouter.launcher.ARouter;
import app.analytics2.ChannelRegistry;
import com.weldeza.stepcount.R;
import app.analytics2.EventLogger;
import app.analytics2.EventSink;
import app.stub.NoopHooks;
import app.coin.withdraw.CoinState;
import app.coin.withdraw.ad.AdPositionType;
import ui.grid.dialog.SkipCountdown;
import ui.fragment.LazyFragment;
import com.coinapp.ui.base.guide.GuideBuilder;
import com.coinapp.ui.base.guide.GuidePopup;
import ads.coin.dialog.CoinAdHelper;
import ads.banner.loading.LoadingAdView;
import ads.banner.loading.SimpleLoadingAdView;
import app.device.BatteryHelper;
import app.device.TaskStatusHelper;
import redpacket.ads.dialog.AdDialogLauncher;
import app.coin.reward.dialog.SevenDayRewardHelper;
import app.ui.dialog.actionsheet.SheetLauncher;
import com.coinapp.ui.home.sign.SignDialogHelper;
import com.coinapp.ui.home.timer.HomeCountDownTimer;
import app.startup.init.StringCipher;
import service.livedata.LiveDataExt;
import app.core.service.provider.ServiceFactory;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;

import cn.iwgang.countdownview.CountdownView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.Postcard;
import com.weldeza.bridge.coin.ICoinChannel;
import com.weldeza.bridge.coin.IncentContentsItemBean;
import com.weldeza.bridge.coin.SignPromotionBean;
import com.weldeza.bridge.coin.SignRelationTaskBean;
import com.weldeza.bridge.coin.TaskInfoEntity;
import com.weldeza.bridge.coin.WithdrawBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Listens for clicks itself: bindClickListeners registers this fragment on nine views, and onClick
 * dispatches on the clicked view id.
 */
public final class CoinHomeFragment extends LazyFragment implements View.OnClickListener {
    /**
     * Holds only the latest fly animation; each flyCoinTo call replaces it, so onDestroy can
     * cancel only the coin that started last.
     */
    public AnimatorSet flyAnimatorSet;
    /**
     * The one number-counting animator for the coin panel. animateNumber, showRewardAd and
     * updatePanelState each cancel it before replacing or clearing it, so two counters never write
     * the balance at once.
     */
    public ValueAnimator coinAnimator;
    /**
     * Number of signed days, stored by updateTaskCount from the task status array and handed to
     * the seven-day reward dialog.
     */
    public int signDayCount;
    /**
     * Mirrors the charging state: updatePanelState sets it to the charging flag, and togglePanel
     * and the reward callback branch on it.
     */
    public boolean isPanelOpen;
    /**
     * Together with startX, startY and endX, a fly coordinate relative to the root layout, written
     * by prepareFly and read by coinHandler for every coin in a run.
     */
    public float targetY;
    /**
     * True while the battery guide popup is visible and false once it is dismissed;
     * reportPopupState logs an event while it is set.
     */
    public boolean hasPendingPopup;
    /**
     * Same role for the charging guide popup; its close component also clears it.
     */
    public boolean hasSignPopup;
    /**
     * Latest entity from the view model, null until the first LiveData delivery; the sign and
     * bonus reward actions check it before counting task status.
     */
    public TaskInfoEntity taskInfo;
    /**
     * Running coin count while charging; persisted to preferences on pause, on unplugging and when
     * a reward ad pays out.
     */
    public float coinBalance;
    /**
     * Set by bindTaskInfo to true when the third entry of the task status array is zero, and
     * passed to the seven-day reward dialog.
     */
    public boolean isTaskDone;
    /**
     * Cancelled and cleared in onDestroy.
     */
    public HomeCountDownTimer countdownTimer;
    /**
     * Indicator animator of the withdraw progress bar; updateProgressBar cancels the previous one
     * before starting a new one, so two never drive the indicator at once.
     */
    public ObjectAnimator progressAnimator;
    public float endX;
    public float startY;
    /**
     * The charging guide popup from showSlidingPanel, kept so its click handler and close
     * component can dismiss it; the battery guide popup is not stored here.
     */
    public GuidePopup popup;
    public AnimatorSet rightBreathAnimator;
    public AnimatorSet leftBreathAnimator;
    public float startX;
    /**
     * Day labels one to six in order, null until bindTextViews runs; updateTaskCount marks them by
     * index.
     */
    public ArrayList<TextView> taskTextViews;
    /**
     * Id-to-view cache behind findCachedView. clearViews empties it in onDestroyView, so views
     * from a destroyed hierarchy are not handed out again.
     */
    public Map<Integer, View> viewCache15;
    /**
     * Receives battery broadcasts and turns the status extra into a charging flag.
     */
    public final BroadcastReceiver coinReceiver;
    /**
     * Built by createViewModelLazy and resolved on the first getViewModel call.
     */
    public final Lazy viewModelLazy;
    @SuppressLint("HandlerLeak")
    public final Handler coinHandler;
    /**
     * Coin image views created by createFlyCoins in launch order; the handler walks them from
     * index 0.
     */
    public final List<ImageView> flyCoinViews;
    public final List<Integer> coinResIds;
    /**
     * Two-slot scratch buffer for x and y that every fly frame fills through getPosTan and reads
     * at once, so no array is allocated per frame.
     */
    public final float[] pathPosition;
    /**
     * Message code 99 that marks fly messages; prepareFly and sendFlyMessage set it, and the
     * handler ignores every other code.
     */
    public final int flyMessageWhat;

    /**
     * Builds the receiver, the lazy view model and the fly handler; none of them touches views
     * here, so construction works before any view exists.
     */
    public CoinHomeFragment() {
        viewCache15 = new LinkedHashMap<>();
        StringCipher.setExtraData("");
        coinReceiver = new BroadcastReceiver() {
            // Runs on the main handler; the masked call leaves force at false, so the panel only
            // redraws when the charging flag differs from isPanelOpen.
            public final void onChargingChanged(CoinHomeFragment fragment, boolean charging) {
                Intrinsics.checkNotNullParameter(fragment, StringCipher.setExtraData(""));
                CoinHomeFragment.updatePanelState$default(fragment, charging, false, 2, null);
            }

            @Override
            public void onReceive(Context context, Intent intent) {
                Intrinsics.checkNotNullParameter(context, StringCipher.setExtraData(""));
                Intrinsics.checkNotNullParameter(intent, StringCipher.setExtraData(""));
                // A missing status extra yields -1, which counts as not charging.
                int intExtra = intent.getIntExtra(StringCipher.setExtraData(""), -1);
                // status 2 = charging, 5 = full
                boolean charging = intExtra == 2 || intExtra == 5;
                Handler handler = app.system.util.EventSink.Companion.getMainHandler();
                CoinHomeFragment fragment = CoinHomeFragment.this;
                // Defers the panel update to the main handler's queue, so the view changes happen
                // on the main thread after onReceive returns.
                handler.post(() -> onChargingChanged(fragment, charging));
            }
        };
        // Supplies the view-model factory only when the lazy first resolves; requireContext throws
        // if the fragment is not attached at that moment, so getViewModel must not run before
        // attachment.
        final class FactoryProducer extends Lambda<ViewModelProvider.Factory>
                implements Function0<ViewModelProvider.Factory> {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                Context context = CoinHomeFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, StringCipher.setExtraData(""));
                return ServiceFactory.INSTANCE.createClient(context);
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        CoinHomeFragment$FragmentOwnerProvider ownerProducer = new CoinHomeFragment$FragmentOwnerProvider(this);
        // The view model is fetched from the store given by the owner provider and is built with
        // the factory above only when that store holds none of this class yet.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(CoinHomeViewModel.class), new CoinHomeFragment$ViewModelStoreProvider(ownerProducer),
                factoryProducer);
        coinHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                Intrinsics.checkNotNullParameter(message, StringCipher.setExtraData(""));
                super.handleMessage(message);
                // Messages with any other what code fall through untouched.
                if (message.what == CoinHomeFragment.access$getFlyMessageWhat(CoinHomeFragment.this)) {
                    Object obj = message.obj;
                    if (obj == null) {
                        throw new NullPointerException(StringCipher.setExtraData(""));
                    }
                    // The chain ends once the index reaches the list size: with six coins,
                    // messages 0 to 5 launch coins and the message carrying 6 does nothing.
                    int index = (Integer) obj;
                    if (index < CoinHomeFragment.access$getFlyCoinViews(CoinHomeFragment.this).size()) {
                        CoinHomeFragment fragment = CoinHomeFragment.this;
                        CoinHomeFragment.access$flyCoinTo(fragment, CoinHomeFragment.access$getStartX(fragment),
                                CoinHomeFragment.access$getStartY(CoinHomeFragment.this),
                                CoinHomeFragment.access$getEndX(CoinHomeFragment.this),
                                CoinHomeFragment.access$getTargetY(CoinHomeFragment.this),
                                (ImageView) CoinHomeFragment.access$getFlyCoinViews(CoinHomeFragment.this).get(index),
                                false);
                        // Each launch queues the next index 100 ms later through sendFlyMessage,
                        // so coin 0 leaves at once and coin 5 about 500 ms after it.
                        index++;
                        CoinHomeFragment.access$sendFlyMessage(CoinHomeFragment.this, index);
                    }
                }
            }
        };
        flyCoinViews = new ArrayList<>();
        coinResIds = new ArrayList<>();
        pathPosition = new float[2];
        // Assigned after the handler is created, but the handler reads it only when a message
        // arrives, by which time the field is set.
        flyMessageWhat = 99;
    }

    /**
     * Static forwarding helpers like this one let the nested callbacks below read, write or call a
     * member of the fragment; each performs exactly that one access.
     */
    public static final void access$showCoinToast(CoinHomeFragment fragment) {
        fragment.showCoinToast();
    }

    public static final void access$animateCoinProgress(CoinHomeFragment fragment) {
        fragment.animateCoinProgress();
    }

    public static final float access$getTargetY(CoinHomeFragment fragment) {
        return fragment.targetY;
    }

    public static final ValueAnimator access$getCoinAnimator(CoinHomeFragment fragment) {
        return fragment.coinAnimator;
    }

    /**
     * Logs an event with every optional argument at its default: the mask 131070 has bits 1 to 16
     * set, so only the first argument is taken as passed.
     */
    public static final void reportSlidingPanelEvent() {
        EventLogger.logEvent$default(StringCipher.setExtraData(""), null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, 131070, null);
    }

    public static final void access$claimTaskReward(CoinHomeFragment fragment) {
        fragment.claimTaskReward();
    }

    public static final List access$getFlyCoinViews(CoinHomeFragment fragment) {
        return fragment.flyCoinViews;
    }

    public static final void access$updateTaskCount(CoinHomeFragment fragment, int count) {
        fragment.updateTaskCount(count);
    }

    public static final void access$setHasPendingPopup(CoinHomeFragment fragment, boolean value) {
        fragment.hasPendingPopup = value;
    }

    /**
     * Formats each animated Float with the pattern and Locale.CHINA, which keeps a dot as the
     * decimal separator, and hands the text to the callback; non-Float values and a null callback
     * are ignored.
     */
    public static final void onNumberAnimatorUpdate(Function1<? super String, Unit> callback, String format,
            ValueAnimator animator) {
        Intrinsics.checkNotNullParameter(format, StringCipher.setExtraData(""));
        Object animatedValue = animator.getAnimatedValue();
        if (animatedValue instanceof Float && callback != null) {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String text = String.format(Locale.CHINA, format, Arrays.copyOf(new Object[]{animatedValue}, 1));
            Intrinsics.checkNotNullExpressionValue(text, StringCipher.setExtraData(""));
            callback.invoke(text);
        }
    }

    public static final void access$togglePanel(CoinHomeFragment fragment) {
        fragment.togglePanel();
    }

    public static final void access$setCoinBalance(CoinHomeFragment fragment, float balance) {
        fragment.coinBalance = balance;
    }

    public static final void access$flyCoinTo(CoinHomeFragment fragment, float fromX, float fromY, float toX, float toY,
            ImageView view, boolean high) {
        fragment.flyCoinTo(fromX, fromY, toX, toY, view, high);
    }

    public static final void access$sendFlyMessage(CoinHomeFragment fragment, int index) {
        fragment.sendFlyMessage(index);
    }

    public static final void access$showRewardAdInstance(CoinHomeFragment fragment, int levelId, int level,
            double ratio, String extra) {
        fragment.showRewardAdInstance(levelId, level, ratio, extra);
    }

    public static final void access$showCoinAd(CoinHomeFragment fragment, int hasNew, int hasSign,
            Function0 onNext) {
        fragment.showCoinAd(hasNew, hasSign, onNext);
    }

    /**
     * A click on the target starts the reward ad and then dismisses; a click elsewhere only
     * dismisses; if both views are null the popup stays open.
     */
    public static final void onLevelPopupClick(CoinHomeFragment fragment, GuidePopup guidePopup, View target,
            View other) {
        Intrinsics.checkNotNullParameter(fragment, StringCipher.setExtraData(""));
        if (target != null) {
            fragment.showRewardAd();
        } else if (other == null) {
            return;
        }
        guidePopup.dismiss();
    }

    public static final void access$setCoinAnimator(CoinHomeFragment fragment, ValueAnimator animator) {
        fragment.coinAnimator = animator;
    }

    public static final void access$requestLevelAd(CoinHomeFragment fragment, Dialog dialog, int levelId, int level,
            double ratio) {
        fragment.requestLevelAd(dialog, levelId, level, ratio);
    }

    /**
     * Same split as onLevelPopupClick, but it dismisses the popup held in the popup field and logs
     * two events when the click is not on the target.
     */
    public static final void onSlidingPanelClick(CoinHomeFragment fragment, View target, View other) {
        Intrinsics.checkNotNullParameter(fragment, StringCipher.setExtraData(""));
        GuidePopup guidePopup;
        if (target != null) {
            fragment.showRewardAd();
            guidePopup = fragment.popup;
            if (guidePopup == null) {
                return;
            }
        } else {
            if (other == null) {
                return;
            }
            EventLogger.logEvent$default(StringCipher.setExtraData(""), null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
            EventLogger.logEvent$default(StringCipher.setExtraData(""), null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
            guidePopup = fragment.popup;
            if (guidePopup == null) {
                return;
            }
        }
        guidePopup.dismiss();
    }

    public static final void access$prepareFly(CoinHomeFragment fragment, View from, View to, ViewGroup container) {
        fragment.prepareFly(from, to, container);
    }

    public static final void onCountdownEnd(CoinHomeFragment fragment, CountdownView view) {
        Intrinsics.checkNotNullParameter(fragment, StringCipher.setExtraData(""));
        // restart the countdown to the next full hour
        long hour = 3600000;
        // Example: if epoch time modulo one hour is 3,570,000 ms, 30,000 ms remain, so the
        // countdown restarts at 30 seconds. Epoch hours are counted in UTC, so this matches local
        // full hours only in zones with whole-hour offsets.
        long remaining = hour - System.currentTimeMillis() % hour;
        // findCachedView returns null once the view is gone, in which case no restart happens.
        CountdownView countdownView = (CountdownView) fragment.findCachedView(R.id.countdown_view);
        if (countdownView != null) {
            countdownView.start(remaining);
        }
    }

    public static final void access$onSignRelationLoaded(CoinHomeFragment fragment, SignRelationTaskBean bean) {
        fragment.onSignRelationLoaded(bean);
    }

    public static final void access$bindTaskInfo(CoinHomeFragment fragment, TaskInfoEntity entity) {
        fragment.bindTaskInfo(entity);
    }

    public static final void access$setHasSignPopup(CoinHomeFragment fragment, boolean value) {
        fragment.hasSignPopup = value;
    }

    public static final void access$updateCoinPanelText(CoinHomeFragment fragment, boolean showTip, String tip) {
        fragment.updateCoinPanelText(showTip, tip);
    }

    /**
     * Default bridge: when bit 2 of the mask is set, the tip argument is ignored and the default
     * tip is used instead.
     */
    public static void updateCoinPanelText$default(CoinHomeFragment fragment, boolean showTip, String tip, int mask,
            Object marker) {
        fragment.updateCoinPanelText(showTip, (mask & 2) != 0 ? "" : tip);
    }

    /**
     * Same bridge for updatePanelState: mask 2 makes force false whatever was passed, which is how
     * the receiver gets change-only updates.
     */
    public static void updatePanelState$default(CoinHomeFragment fragment, boolean charging, boolean force, int mask,
            Object marker) {
        fragment.updatePanelState(charging, (mask & 2) != 0 ? false : force);
    }

    /**
     * The animated value is the distance travelled along the curve; getPosTan converts it into the
     * x and y point at that distance, which become the coin's translation inside the root layout.
     */
    public static final void onFlyAnimatorUpdate(PathMeasure measure, CoinHomeFragment fragment, ImageView view,
            float toX, ValueAnimator animator) {
        Intrinsics.checkNotNullParameter(measure, StringCipher.setExtraData(""));
        Intrinsics.checkNotNullParameter(fragment, StringCipher.setExtraData(""));
        Intrinsics.checkNotNullParameter(view, StringCipher.setExtraData(""));
        Intrinsics.checkNotNullParameter(animator, StringCipher.setExtraData(""));
        Object animatedValue = animator.getAnimatedValue();
        if (animatedValue == null) {
            throw new NullPointerException(StringCipher.setExtraData(""));
        }
        float floatValue = (Float) animatedValue;
        measure.getPosTan(floatValue, fragment.pathPosition, null);
        view.setTranslationX(fragment.pathPosition[0]);
        view.setTranslationY(fragment.pathPosition[1]);
        view.setAlpha(toX / floatValue);
    }

    public static final TaskInfoEntity access$getTaskInfo(CoinHomeFragment fragment) {
        return fragment.taskInfo;
    }

    /**
     * Starts whichever gift animators exist; it runs from a post in initBreathAnimations, so the
     * sets start on a later pass of the main loop rather than during view setup.
     */
    public static final void startBreathAnimations(CoinHomeFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, StringCipher.setExtraData(""));
        AnimatorSet leftAnimator = fragment.leftBreathAnimator;
        if (leftAnimator != null) {
            leftAnimator.start();
        }
        AnimatorSet rightAnimator = fragment.rightBreathAnimator;
        if (rightAnimator != null) {
            rightAnimator.start();
        }
    }

    public static final void access$openNextPage(CoinHomeFragment fragment) {
        fragment.openNextPage();
    }

    public static final float access$getStartY(CoinHomeFragment fragment) {
        return fragment.startY;
    }

    public static final boolean access$isPanelOpen(CoinHomeFragment fragment) {
        return fragment.isPanelOpen;
    }

    public static final float access$getStartX(CoinHomeFragment fragment) {
        return fragment.startX;
    }

    public static final GuidePopup access$getPopup(CoinHomeFragment fragment) {
        return fragment.popup;
    }

    public static final Activity access$getHostActivity(CoinHomeFragment fragment) {
        return fragment.getHostActivity();
    }

    public static final int access$getSignDayCount(CoinHomeFragment fragment) {
        return fragment.signDayCount;
    }

    public static final int access$getFlyMessageWhat(CoinHomeFragment fragment) {
        return fragment.flyMessageWhat;
    }

    public static final void access$setTaskDone(CoinHomeFragment fragment, boolean taskDone) {
        fragment.isTaskDone = taskDone;
    }

    public static final float access$getCoinBalance(CoinHomeFragment fragment) {
        return fragment.coinBalance;
    }

    /**
     * Forces a redraw even when the charging flag already matches isPanelOpen, which matters at
     * startup: isPanelOpen begins false, and a device that is not charging would otherwise never
     * get its panel set.
     */
    public static final void onInitialChargingState(CoinHomeFragment fragment, boolean charging) {
        Intrinsics.checkNotNullParameter(fragment, StringCipher.setExtraData(""));
        fragment.updatePanelState(charging, true);
    }

    public static final float access$getEndX(CoinHomeFragment fragment) {
        return fragment.endX;
    }

    /**
     * Treats the day count from CoinState as a percentage: the bar gets it as progress, and a
     * single-value animator on the indicator button is given the same share of the bar width, e.g.
     * 30 on a 600 px bar gives 180 px.
     */
    public final void updateProgressBar() {
        int dayCount = CoinState.INSTANCE.getDayCount();
        ProgressBar progressBar = (ProgressBar) findCachedView(R.id.progress_withdraw);
        if (progressBar != null) {
            progressBar.setProgress(dayCount);
        }
        float measuredWidth2 = (float) dayCount * ((ProgressBar) findCachedView(R.id.progress_withdraw)).getMeasuredWidth() / 100;
        ObjectAnimator objectAnimator = progressAnimator;
        // Cancels any earlier indicator animation so the new target is not overridden mid-flight.
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        TextView progressText = (TextView) findCachedView(R.id.tv_progress);
        if (progressText != null) {
            progressText.setText(dayCount + "");
        }
        Button button = (Button) findCachedView(R.id.btn_progress_indicator);
        if (button != null) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(button, StringCipher.setExtraData(""),
                    new float[]{measuredWidth2});
            progressAnimator = animator;
            if (animator != null) {
                animator.start();
            }
        }
    }

    /**
     * Logs one event per guide popup that is currently open, read from the two flags set by the
     * popups' visibility listeners.
     */
    public final void reportPopupState() {
        if (hasSignPopup) {
            EventLogger.logEvent$default(StringCipher.setExtraData(""), null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
        }
        if (hasPendingPopup) {
            EventLogger.logEvent$default(StringCipher.setExtraData(""), null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
        }
    }

    /**
     * Cashes out the charging counter through a reward video. A skip countdown dialog opens first
     * if the fragment has an activity. When the ad reports its reward through onPairStub, the
     * balance is captured, reset to zero and persisted. A second reward dialog then shows the
     * captured amount or, if nothing was captured, appears only when the task channel is enabled.
     */
    public final void showRewardAd() {
        FragmentActivity it = getActivity();
        if (it != null) {
            new SkipCountdown(it, null, null, 6, null).show();
        }
        ChannelRegistry.getAdsChannel().showRewardVideo(getActivity(), new NoopHooks() {
            @Override
            public void onPairStub(String adType, String adId) {
                super.onPairStub(adType, adId);
                // Stops the counter first so its listener cannot write coinBalance back after the
                // reset below.
                ValueAnimator animator = CoinHomeFragment.access$getCoinAnimator(CoinHomeFragment.this);
                if (animator != null) {
                    animator.cancel();
                }
                CoinHomeFragment.access$setCoinAnimator(CoinHomeFragment.this, null);
                // FloatRef so the captured amount can be raised below and still be read by the
                // RewardAdLoader built from it.
                Ref.FloatRef rewardRef = new Ref.FloatRef();
                rewardRef.element = CoinHomeFragment.access$getCoinBalance(CoinHomeFragment.this);
                CoinHomeFragment.access$setCoinBalance(CoinHomeFragment.this, 0.0F);
                // The zero is saved before the restart, so animateCoinProgress, which reads both
                // the field and the saved value, counts from 0.
                AppPrefs.prefsEditor.saveCoinBalance(CoinHomeFragment.access$getCoinBalance(CoinHomeFragment.this));
                // While charging the counter restarts at once; otherwise the panel switches to the
                // tip text.
                if (CoinHomeFragment.access$isPanelOpen(CoinHomeFragment.this)) {
                    CoinHomeFragment.access$animateCoinProgress(CoinHomeFragment.this);
                } else {
                    CoinHomeFragment.access$updateCoinPanelText(CoinHomeFragment.this, true,
                            StringCipher.setExtraData(""));
                }
                float reward = rewardRef.element;
                ICoinChannel coinChannel;
                Activity hostActivity;
                AdPositionType position;
                Function0 onResult;
                Function0 onClose;
                if (reward > 0.0F) {
                    // Any positive amount below 1 is paid as 1, e.g. 0.4 becomes 1.0, while 2.5
                    // stays 2.5.
                    if (reward < 1.0F) {
                        rewardRef.element = 1.0F;
                    }
                    coinChannel = ChannelRegistry.getCoinChannel();
                    hostActivity = CoinHomeFragment.access$getHostActivity(CoinHomeFragment.this);
                    position = AdPositionType.CHARGE_RESULT;
                    onResult = new RewardAdLoader(rewardRef);
                    onClose = new CoinHomeFragment$BindSignViews(CoinHomeFragment.this);
                } else {
                    // With nothing accrued, the second dialog appears only when the home channel
                    // reports the task enabled for the host activity.
                    if (!ChannelRegistry.getHomeChannel().isTaskEnabled(
                            CoinHomeFragment.access$getHostActivity(CoinHomeFragment.this))) {
                        return;
                    }
                    coinChannel = ChannelRegistry.getCoinChannel();
                    hostActivity = CoinHomeFragment.access$getHostActivity(CoinHomeFragment.this);
                    position = AdPositionType.CHARGE_RESULT;
                    onResult = new AdRequestCallback(adType, adId);
                    onClose = new ViewUpdateCallback(CoinHomeFragment.this);
                }
                // Mask 4 sets bit 2, so the third argument, passed as null, takes its default.
                ICoinChannel.DefaultImpls.showSecondRewardDialog$default(coinChannel, hostActivity, position, null, onResult,
                        onClose, 4, null);
            }
        });
    }

    /**
     * Restores the saved balance, shows either the tip or the amount, and registers the battery
     * receiver. It reads the current status from the intent that registerReceiver returns for the
     * filter; when no matching broadcast is held that intent is null, and the device is treated as
     * not charging.
     */
    public final void registerCoinReceiver() {
        float balance = coinBalance = AppPrefs.prefsEditor.getCoinBalance();
        boolean charging = true;
        Integer status = null;
        // A saved balance of exactly zero shows the tip instead of an amount.
        if (balance == 0.0F) {
            updateCoinPanelText(true, StringCipher.setExtraData(""));
        } else {
            updateCoinPanelText$default(this, false, null, 2, null);
            TextView textView = (TextView) findCachedView(R.id.tv_coin_amount);
            if (textView != null) {
                textView.setText("" + coinBalance);
            }
        }
        IntentFilter intentFilter = new IntentFilter(StringCipher.setExtraData(""));
        Intent register = getHostActivity().registerReceiver(coinReceiver, intentFilter);
        if (register != null) {
            status = register.getIntExtra(StringCipher.setExtraData(""), -1);
        }
        // Charging only for status 2 or 5; a null status or any other value clears the flag.
        if ((status == null || status.intValue() != 2) && (status == null || status.intValue() != 5)) {
            charging = false;
        }
        ImageView imageView = (ImageView) findCachedView(R.id.iv_battery);
        if (imageView != null) {
            boolean isCharging = charging;
            // Posted on the battery image, so the forced panel update runs on a later main-loop
            // pass once the image is attached; onInitialChargingState then redraws even if nothing
            // changed.
            imageView.post(() -> onInitialChargingState(this, isCharging));
        }
    }

    /**
     * Opens the home pop ad dialog after logging and resetting the launcher. It passes four
     * callbacks: the guide sheet action, an ecpm callback and a claim action that both receive the
     * same ecpm and id holders, and the fly action that launches coins from the battery icon to
     * the coin label.
     */
    public final void showHomePopup() {
        EventLogger.logEvent$default(StringCipher.setExtraData(""), null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, 131070, null);
        DoubleRef ecpmRef = new DoubleRef();
        Ref.ObjectRef<String> ritIdRef = new Ref.ObjectRef<>();
        ritIdRef.element = "";
        AdDialogLauncher.instance.onReset();
        final class GuideSheetAction extends Lambda implements Function0 {
            public GuideSheetAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                invoke_2();
                return Unit.INSTANCE;
            }

            public final void invoke_2() {
                // The sheet appears only for a signed-in user whose preferences say the popup has
                // not been shown yet.
                if (ChannelRegistry.getHomeChannel().isSignedIn() && !AppPrefs.prefsEditor.isPopupShown()) {
                    SheetLauncher.show3$default(SheetLauncher.instance,
                            CoinHomeFragment.access$getHostActivity(CoinHomeFragment.this), null, 2, null);
                }
            }
        }
        final class FlyCoinsAction extends Lambda implements Function0 {
            public FlyCoinsAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                invoke_2();
                return Unit.INSTANCE;
            }

            public final void invoke_2() {
                CoinHomeFragment fragment = CoinHomeFragment.this;
                // Any of the three views may be null; prepareFly then returns without flying.
                CoinHomeFragment.access$prepareFly(fragment, (ImageView) fragment.findCachedView(R.id.iv_battery),
                        (TextView) CoinHomeFragment.this.findCachedView(R.id.tv_coins),
                        (ConstraintLayout) CoinHomeFragment.this.findCachedView(R.id.layout_root));
            }
        }
        AdDialogLauncher.showAdDialog$default(AdDialogLauncher.instance, getHostActivity(), AdPositionType.HOME_POP,
                new GuideSheetAction(), new EcpmUpdateCallback(ecpmRef, ritIdRef),
                new CoinHomeFragment$ClaimRewardAction(ecpmRef, ritIdRef), new FlyCoinsAction(), false, 64, null);
    }

    /**
     * Called from onDestroyView so cached views of the old hierarchy are dropped.
     */
    @Override
    public void clearViews() {
        viewCache15.clear();
    }

    /**
     * Navigates with zero enter and exit animations and, when the context is an Activity, also
     * overrides its pending transition so no default animation plays.
     */
    public final void openNextPage() {
        ARouter.getInstance().build(StringCipher.setExtraData("")).withTransition(0, 0).navigation();
        Context context = getContext();
        Activity activity;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        if (activity != null) {
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * Order matters: updateTaskCount marks labels by index, so index 0 must be day one. The
     * not-null checks throw if the layout lacks any of the six labels.
     */
    public final void bindTextViews() {
        TextView[] views = new TextView[6];
        TextView tvTask1 = (TextView) findCachedView(R.id.tv_day1);
        Intrinsics.checkNotNullExpressionValue(tvTask1, StringCipher.setExtraData(""));
        views[0] = tvTask1;
        TextView tvTask2 = (TextView) findCachedView(R.id.tv_day2);
        Intrinsics.checkNotNullExpressionValue(tvTask2, StringCipher.setExtraData(""));
        views[1] = tvTask2;
        TextView tvTask3 = (TextView) findCachedView(R.id.tv_day3);
        Intrinsics.checkNotNullExpressionValue(tvTask3, StringCipher.setExtraData(""));
        views[2] = tvTask3;
        TextView tvTask4 = (TextView) findCachedView(R.id.tv_day4);
        Intrinsics.checkNotNullExpressionValue(tvTask4, StringCipher.setExtraData(""));
        views[3] = tvTask4;
        TextView tvTask5 = (TextView) findCachedView(R.id.tv_day5);
        Intrinsics.checkNotNullExpressionValue(tvTask5, StringCipher.setExtraData(""));
        views[4] = tvTask5;
        TextView tvTask6 = (TextView) findCachedView(R.id.tv_day6);
        Intrinsics.checkNotNullExpressionValue(tvTask6, StringCipher.setExtraData(""));
        views[5] = tvTask6;
        taskTextViews = CollectionsKt.arrayListOf(views);
    }

    /**
     * Builds a gift animation from two animators on the same property. The first swings 0 to 10 to
     * 0 once; the second swings 0 to -10 to 0 and repeats without end in reverse mode. setDuration
     * on the set gives each child 1500 ms, and playSequentially starts the second only after the
     * first finishes.
     */
    public final AnimatorSet createBreathAnimator(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator upAnimator = ObjectAnimator.ofFloat(view, StringCipher.setExtraData(""),
                new float[]{0.0F, 10.0F, 0.0F});
        ObjectAnimator downAnimator = ObjectAnimator.ofFloat(view, StringCipher.setExtraData(""),
                new float[]{0.0F, -10.0F, 0.0F});
        downAnimator.setRepeatMode(ValueAnimator.REVERSE);
        downAnimator.setRepeatCount(ValueAnimator.INFINITE);
        animatorSet.setDuration(1500L);
        animatorSet.playSequentially(upAnimator, downAnimator);
        return animatorSet;
    }

    /**
     * Runs the sign step of the startup chain. With hasSign 0 it records the reward, loads an ad
     * if none is ready and continues to onNext at once. Otherwise it opens the plain sign dialog
     * when no ad is ready and the sign ad dialog when one is. In both dialogs the reward action
     * requests the sign relation task with the held ecpm and id, and the close action resets the
     * task state, flies coins and continues to onNext.
     */
    public final void showCoinAd(int hasNew, int hasSign, Function0<Unit> onNext) {
        if (hasSign == 0) {
            AppPrefs.prefsEditor.markRewarded();
            if (!AppPrefs.prefsEditor.isAdReady()) {
                AppPrefs.prefsEditor.loadAd();
            }
            if (onNext != null) {
                onNext.invoke();
            }
            return;
        }
        // The setter and the reward action both receive these same holders; the reward action
        // reads them when it fires.
        DoubleRef ecpmRef = new DoubleRef();
        Ref.ObjectRef<String> ritIdRef = new Ref.ObjectRef<>();
        ritIdRef.element = "";
        if (!AppPrefs.prefsEditor.isAdReady()) {
            final class SignRewardAction extends Lambda implements Function0 {
                public final DoubleRef ecpm;
                public final Ref.ObjectRef<String> ritId;

                public SignRewardAction(DoubleRef ecpm, Ref.ObjectRef<String> ritId) {
                    super(0);
                    this.ecpm = ecpm;
                    this.ritId = ritId;
                }

                @Override
                public Object invoke() {
                    invoke_2();
                    return Unit.INSTANCE;
                }

                public final void invoke_2() {
                    EventLogger.logEventWithValue$default(StringCipher.setExtraData(""), null, null, null, null, null,
                            null, null, null, null, null, 2046, null);
                    int[] status;
                    if (CoinHomeFragment.access$getTaskInfo(CoinHomeFragment.this) != null) {
                        TaskStatusHelper helper = TaskStatusHelper.instance;
                        TaskInfoEntity entity = CoinHomeFragment.access$getTaskInfo(CoinHomeFragment.this);
                        Intrinsics.checkNotNull(entity);
                        status = helper.countTaskStatus(entity);
                    } else {
                        status = null;
                    }
                    Integer element;
                    int value;
                    // getOrNull yields null when the status array has fewer than two entries, and
                    // a null taskInfo leaves status null, so either case falls back to 0 and picks
                    // the second callback.
                    if (status != null && (element = ArraysKt.getOrNull(status, 1)) != null) {
                        value = element;
                    } else {
                        value = 0;
                    }
                    if (value == 1) {
                        ChannelRegistry.getCoinChannel()
                                .requestSignRelationTask(StringCipher.setExtraData(""), ecpm.element, ritId.element,
                                new CoinHomeFragment$ClaimSignRewardB(CoinHomeFragment.this));
                    } else {
                        ChannelRegistry.getCoinChannel()
                                .requestSignRelationTask(StringCipher.setExtraData(""), ecpm.element,
                                ritId.element, new CoinHomeFragment$ClaimSignReward(CoinHomeFragment.this));
                    }
                }
            }
            final class SignCloseAction extends Lambda implements Function0 {
                public final Function0<Unit> onNext;

                public SignCloseAction(Function0<Unit> onNext) {
                    super(0);
                    this.onNext = onNext;
                }

                @Override
                public Object invoke() {
                    invoke_2();
                    return Unit.INSTANCE;
                }

                public final void invoke_2() {
                    // The task helper is set back to state 0 before the coins fly and before the
                    // chain continues.
                    TaskStatusHelper.instance.setState(0);
                    CoinHomeFragment fragment = CoinHomeFragment.this;
                    CoinHomeFragment.access$prepareFly(fragment, (ImageView) fragment.findCachedView(R.id.iv_battery),
                            (TextView) CoinHomeFragment.this.findCachedView(R.id.tv_coins),
                            (ConstraintLayout) CoinHomeFragment.this.findCachedView(R.id.layout_root));
                    Function0<Unit> callback = onNext;
                    if (callback != null) {
                        callback.invoke();
                    }
                }
            }
            SignDialogHelper.INSTANCE.showSignDialog(getHostActivity(), hasSign, new CoinHomeFragment$EcpmRitSetter(ecpmRef, ritIdRef),
                    new SignRewardAction(ecpmRef, ritIdRef), new SignCloseAction(onNext));
        } else {
            final class SignAdRewardAction extends Lambda implements Function0 {
                public final DoubleRef ecpm;
                public final Ref.ObjectRef<String> ritId;

                public SignAdRewardAction(DoubleRef ecpm, Ref.ObjectRef<String> ritId) {
                    super(0);
                    this.ecpm = ecpm;
                    this.ritId = ritId;
                }

                @Override
                public Object invoke() {
                    invoke_2();
                    return Unit.INSTANCE;
                }

                public final void invoke_2() {
                    EventLogger.logEventWithValue$default(StringCipher.setExtraData(""), null, null, null, null, null,
                            null, null, null, null, null, 2046, null);
                    int[] status;
                    if (CoinHomeFragment.access$getTaskInfo(CoinHomeFragment.this) != null) {
                        TaskStatusHelper helper = TaskStatusHelper.instance;
                        TaskInfoEntity entity = CoinHomeFragment.access$getTaskInfo(CoinHomeFragment.this);
                        Intrinsics.checkNotNull(entity);
                        status = helper.countTaskStatus(entity);
                    } else {
                        status = null;
                    }
                    Integer element;
                    int value;
                    if (status != null && (element = ArraysKt.getOrNull(status, 1)) != null) {
                        value = element;
                    } else {
                        value = 0;
                    }
                    // Same rule as the plain sign dialog: only a second status entry equal to 1
                    // picks the first callback.
                    if (value == 1) {
                        ChannelRegistry.getCoinChannel()
                                .requestSignRelationTask(StringCipher.setExtraData(""), ecpm.element, ritId.element,
                                new CoinHomeFragment$SignDataRefresherC(CoinHomeFragment.this));
                    } else {
                        ChannelRegistry.getCoinChannel()
                                .requestSignRelationTask(StringCipher.setExtraData(""), ecpm.element,
                                ritId.element, new CoinHomeFragment$SignRefreshListener(CoinHomeFragment.this));
                    }
                }
            }
            final class SignAdCloseAction extends Lambda implements Function0 {
                public final Function0<Unit> onNext;

                public SignAdCloseAction(Function0<Unit> onNext) {
                    super(0);
                    this.onNext = onNext;
                }

                @Override
                public Object invoke() {
                    invoke_2();
                    return Unit.INSTANCE;
                }

                public final void invoke_2() {
                    // Same close sequence as the plain sign dialog: reset state, fly coins, then
                    // continue.
                    TaskStatusHelper.instance.setState(0);
                    CoinHomeFragment fragment = CoinHomeFragment.this;
                    CoinHomeFragment.access$prepareFly(fragment, (ImageView) fragment.findCachedView(R.id.iv_battery),
                            (TextView) CoinHomeFragment.this.findCachedView(R.id.tv_coins),
                            (ConstraintLayout) CoinHomeFragment.this.findCachedView(R.id.layout_root));
                    Function0<Unit> callback = onNext;
                    if (callback != null) {
                        callback.invoke();
                    }
                }
            }
            SignDialogHelper.INSTANCE.showSignAdDialog(getHostActivity(), hasSign,
                    new CoinHomeFragment$EcpmRitSetterB(ecpmRef, ritIdRef), new SignAdRewardAction(ecpmRef, ritIdRef),
                    new SignAdCloseAction(onNext));
        }
    }

    /**
     * Empty: view setup happens in onViewCreated instead.
     */
    @Override
    public void initView(Bundle bundle) {}

    /**
     * Shows the charging guide popup anchored on the charging guide image, unless preferences
     * report the slide panel dismissed. The builder dims the background at alpha 200, pads the
     * highlight by 20 and blocks outside touches. The popup is kept in the popup field, because
     * the target click handler and the close component dismiss it through that field.
     */
    public final void showSlidingPanel() {
        if (AppPrefs.prefsEditor.isSlidePanelDismissed()) {
            return;
        }
        ImageView anchor = (ImageView) findCachedView(R.id.iv_charging_guide);
        if (anchor != null) {
            GuideBuilder builder = new GuideBuilder();
            builder.setTargetView(anchor);
            builder.setAlpha(200);
            builder.setHighlightPadding(20);
            builder.setOutsideTouchable(false);
            builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                @Override
                public void onShown() {
                    // The flag, the event and the preference mark happen when the popup actually
                    // shows, not when it is built.
                    CoinHomeFragment.access$setHasSignPopup(CoinHomeFragment.this, true);
                    EventLogger.logEventWithValue$default(StringCipher.setExtraData(""), null, null, null, null,
                            null, null, null, null, null, null, 2046, null);
                    AppPrefs.prefsEditor.markPanelShown();
                }

                @Override
                public void onDismiss() {
                    CoinHomeFragment.access$setHasSignPopup(CoinHomeFragment.this, false);
                }
            });
            LoadingAdView component = new LoadingAdView();
            final class CloseAction extends Lambda implements Function0 {
                public CloseAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    invoke_2();
                    return Unit.INSTANCE;
                }

                /**
                 * Clears the flag itself as well as dismissing, so the flag is false even when the
                 * popup field is null.
                 */
                public final void invoke_2() {
                    CoinHomeFragment.access$setHasSignPopup(CoinHomeFragment.this, false);
                    GuidePopup guidePopup = CoinHomeFragment.access$getPopup(CoinHomeFragment.this);
                    if (guidePopup != null) {
                        guidePopup.dismiss();
                    }
                }
            }
            component.setClickListener(new CloseAction());
            builder.addComponent(component);
            GuidePopup guidePopup = builder.create();
            this.popup = guidePopup;
            if (guidePopup != null) {
                guidePopup.setOnTargetClickListener((target, other) -> onSlidingPanelClick(this, target, other));
            }
            GuidePopup current = this.popup;
            if (current != null) {
                current.setOnShowCallback(CoinHomeFragment::reportSlidingPanelEvent);
            }
            // Shown only while the fragment has an activity; otherwise it is built and stored but
            // never displayed.
            FragmentActivity activity = getActivity();
            if (activity != null) {
                GuidePopup shown = this.popup;
                if (shown != null) {
                    shown.show(activity);
                }
            }
        }
    }

    public final void setupCoins() {
        createFlyCoins();
    }

    /**
     * Order matters: labels, gift animators and fly coins must exist before the receiver and the
     * later task observer touch them, and the receiver comes last because it updates the panel
     * texts.
     */
    public final void setupView() {
        bindTextViews();
        initBreathAnimations();
        setupCoins();
        // time left until the next full hour
        long hour = 3600000;
        // Example: at 30 minutes past an epoch hour the remainder is 1,800,000 ms, so the
        // countdown starts at 30:00.
        long remaining = hour - System.currentTimeMillis() % hour;
        CountdownView countdownView = (CountdownView) findCachedView(R.id.countdown_view);
        if (countdownView != null) {
            // When the countdown ends, onCountdownEnd restarts it for the following hour, so it
            // keeps cycling until onDestroy stops it.
            countdownView.setOnCountdownEndListener(view -> onCountdownEnd(this, view));
        }
        CountdownView countdownView2 = (CountdownView) findCachedView(R.id.countdown_view);
        if (countdownView2 != null) {
            countdownView2.start(remaining);
        }
        registerCoinReceiver();
    }

    /**
     * Creates six hidden coin images from the same drawable, each 100 by 150 px inside the root
     * layout; their order in flyCoinViews is the order in which the handler launches them.
     */
    public final void createFlyCoins() {
        coinResIds.clear();
        int i = 0;
        for (int count = 0; count < 6; count++) {
            coinResIds.add(Integer.valueOf(R.drawable.ic_fly_coin));
        }
        int size = coinResIds.size();
        for (; i < size; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(((Number) coinResIds.get(i)).intValue());
            imageView.setVisibility(View.GONE);
            flyCoinViews.add(imageView);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(100, 150);
            ((ConstraintLayout) findCachedView(R.id.layout_root)).addView(imageView, layoutParams);
        }
    }

    /**
     * Flies one coin along a quadratic curve from the start to the end point. A null view does
     * nothing; otherwise the view is shown and three animators run together in one set: a 700 ms
     * linear walk along the curve and two 900 ms animators over the values 0.4, 1 and 0.
     */
    public final void flyCoinTo(float fromX, float fromY, float toX, float toY, ImageView imageView, boolean high) {
        if (imageView == null) {
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        Path path = new Path();
        path.moveTo(fromX, fromY);
        // Control point: for low flights it sits halfway across at the start height, so the path
        // leaves level and bends toward the target; e.g. from (100, 800) to (500, 200) it is (300,
        // 800). High flights use (from x + to x, (from y + to y - 50) / 2) instead.
        path.quadTo(high ? fromX + toX : (fromX + toX) / 2, high ? (fromY + toY - 50) / 2 : fromY, toX, toY);
        PathMeasure pathMeasure = new PathMeasure(path, false);
        // Animates the distance along the curve from 0 to its full length, which
        // onFlyAnimatorUpdate turns back into points.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0F, pathMeasure.getLength());
        ofFloat.setDuration(700L);
        ofFloat.setInterpolator(new LinearInterpolator());
        ObjectAnimator alphaAnimator2 = ObjectAnimator.ofFloat(imageView, StringCipher.setExtraData(""),
                new float[]{0.4F, 1.0F, 0.0F});
        alphaAnimator2.setDuration(900L);
        ObjectAnimator hideAnimator2 = ObjectAnimator.ofFloat(imageView, StringCipher.setExtraData(""),
                new float[]{0.4F, 1.0F, 0.0F});
        hideAnimator2.setDuration(900L);
        AnimatorSet set = new AnimatorSet();
        // Stored in the shared field, replacing any earlier coin's set.
        flyAnimatorSet = set;
        if (set != null) {
            AnimatorSet.Builder play = set.play(hideAnimator2);
            if (play != null) {
                AnimatorSet.Builder with = play.with(alphaAnimator2);
                if (with != null) {
                    with.with(ofFloat);
                }
            }
        }
        AnimatorSet animatorSet2 = flyAnimatorSet;
        if (animatorSet2 != null) {
            animatorSet2.start();
        }
        ofFloat.addUpdateListener(animation -> onFlyAnimatorUpdate(pathMeasure, this, imageView, toX, animation));
        ofFloat.addListener(new CoinHomeFragment$AnimatorHideListener(imageView));
    }

    /**
     * Submits the withdraw for the given level and ratio through the mine channel, passing the
     * extra string through; the shared EmptyBooleanCallback instance receives the result.
     */
    public final void showRewardAdInstance(int levelId, int level, double ratio, String extra) {
        ChannelRegistry.getMineChannel().submitWithdraw(getContext(), levelId, level, ratio, extra,
                CoinHomeFragment$EmptyBooleanCallback.INSTANCE);
    }

    /**
     * First step of the startup chain. With hasNew 0 it skips straight to onNext. Otherwise it
     * shows a coin ad, passing the same ecpm and id holders to the setter and to a reward action
     * that requests the sign relation task with them, plus a wrapper around onNext.
     */
    public final void loadFlyAd(int hasNew, int hasSign, Function0<Unit> onNext) {
        if (hasNew == 0) {
            if (onNext != null) {
                onNext.invoke();
            }
            return;
        }
        DoubleRef ecpmRef = new DoubleRef();
        Ref.ObjectRef<String> ritIdRef = new Ref.ObjectRef<>();
        ritIdRef.element = "";
        final class BonusRewardAction extends Lambda implements Function0 {
            public final DoubleRef ecpm;
            public final Ref.ObjectRef<String> ritId;

            public BonusRewardAction(DoubleRef ecpm, Ref.ObjectRef<String> ritId) {
                super(0);
                this.ecpm = ecpm;
                this.ritId = ritId;
            }

            @Override
            public Object invoke() {
                invoke_2();
                return Unit.INSTANCE;
            }

            public final void invoke_2() {
                EventLogger.logEventWithValue$default(StringCipher.setExtraData(""), null, null, null, null, null,
                        null, null, null, null, null, 2046, null);
                int[] status;
                if (CoinHomeFragment.access$getTaskInfo(CoinHomeFragment.this) != null) {
                    TaskStatusHelper helper = TaskStatusHelper.instance;
                    TaskInfoEntity entity = CoinHomeFragment.access$getTaskInfo(CoinHomeFragment.this);
                    Intrinsics.checkNotNull(entity);
                    status = helper.countTaskStatus(entity);
                } else {
                    status = null;
                }
                // Falls back to 0 when taskInfo is null or the array is empty, which picks the
                // first callback; any other first entry picks the second.
                int value = 0;
                if (status != null) {
                    Integer element = ArraysKt.getOrNull(status, 0);
                    if (element != null) {
                        value = element;
                    }
                }
                if (value == 0) {
                    ChannelRegistry.getCoinChannel()
                            .requestSignRelationTask(StringCipher.setExtraData(""), ecpm.element, ritId.element,
                            new CoinHomeFragment$SignDataRefresherB(CoinHomeFragment.this));
                } else {
                    ChannelRegistry.getCoinChannel()
                            .requestSignRelationTask(StringCipher.setExtraData(""), ecpm.element, ritId.element,
                            new CoinHomeFragment$SignDataRefresher(CoinHomeFragment.this));
                }
            }
        }
        CoinAdHelper.instance.showCoinAdWithEcpm(getHostActivity(), new CoinHomeFragment$EcpmRitSetterC(ecpmRef, ritIdRef),
                new BonusRewardAction(ecpmRef, ritIdRef), new CoinHomeFragment$OptionalCallbackInvoker(onNext));
    }

    /**
     * Does nothing while detached. Otherwise it plays a reward video: the reward callback submits
     * the withdraw with the ad id, and the stop callback dismisses the dialog that asked for it.
     */
    public final void requestLevelAd(Dialog dialog, int levelId, int level, double ratio) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ChannelRegistry.getAdsChannel().showRewardVideo(activity, new NoopHooks() {
                @Override
                public void onPairStub(String adType, String adId) {
                    super.onPairStub(adType, adId);
                    CoinHomeFragment.access$showRewardAdInstance(CoinHomeFragment.this, levelId, level, ratio, adId);
                }

                @Override
                public void onStopStub() {
                    super.onStopStub();
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Converts the window positions of the source, the target and the container into coordinates
     * inside the container, then starts the fly chain with index 0 at once. Any null view cancels
     * the flight.
     */
    public final void prepareFly(View view, View view2, ViewGroup viewGroup) {
        if (view == null) {
            return;
        }
        if (view2 == null) {
            return;
        }
        if (viewGroup == null) {
            return;
        }
        int[] fromLocation = new int[2];
        view.getLocationInWindow(fromLocation);
        int[] toLocation = new int[2];
        view2.getLocationInWindow(toLocation);
        int[] groupLocation = new int[2];
        viewGroup.getLocationInWindow(groupLocation);
        // Centre of the source minus fixed offsets; e.g. a 100 by 100 source at window (200, 900)
        // in a container at (0, 100) gives startX 200 + 50 - 110 = 140 and startY 800 + 50 - 120 =
        // 730.
        startX = fromLocation[0] - groupLocation[0] + view.getWidth() / 2 - 110;
        startY = fromLocation[1] - groupLocation[1] + view.getHeight() / 2 - 120;
        // Subtracting 50 and 75 from the target's centre places the top-left of a 100 by 150 coin
        // there, so the coin's own centre lands on the target's centre.
        endX = toLocation[0] - groupLocation[0] + view2.getWidth() / 2 - 50;
        targetY = toLocation[1] - groupLocation[1] + view2.getHeight() / 2 - 75;
        Message message = Message.obtain();
        message.what = flyMessageWhat;
        // Always starts from the first coin; the handler then walks the rest.
        message.obj = 0;
        coinHandler.sendMessage(message);
    }

    /**
     * Handles the sign relation result: clears the saved state and takes the value of the first
     * incentive content, or 0 when the bean, its promotion, its list or the first item is missing.
     * It pushes that value into the second reward dialog and then flies coins.
     */
    public final void onSignRelationLoaded(SignRelationTaskBean signRelationTaskBean) {
        AppPrefs.prefsEditor.clearSignRelation();
        int coins = 0;
        if (signRelationTaskBean != null) {
            SignPromotionBean promotion = signRelationTaskBean.getPromotion();
            if (promotion != null) {
                ArrayList<IncentContentsItemBean> incentContents = promotion.getIncentContents();
                if (incentContents != null) {
                    IncentContentsItemBean bean = CollectionsKt.getOrNull(incentContents, 0);
                    if (bean != null) {
                        coins = bean.getValue();
                    }
                }
            }
        }
        ChannelRegistry.getCoinChannel().updateSecondRewardDialog(coins);
        prepareFly((ImageView) findCachedView(R.id.iv_battery), (TextView) findCachedView(R.id.tv_coins),
                (ConstraintLayout) findCachedView(R.id.layout_root));
    }

    /**
     * Stores the entity, refreshes the labels and reads the status array, which must hold at least
     * four entries: the third decides isTaskDone and the fourth is the signed-day count.
     */
    public final void bindTaskInfo(TaskInfoEntity entity) {
        taskInfo = entity;
        updateTaskLabels();
        int[] countTaskStatus = TaskStatusHelper.instance.countTaskStatus(entity);
        isTaskDone = countTaskStatus[2] == 0;
        updateTaskCount(countTaskStatus[3]);
        int doneCount = countTaskStatus[0];
        int totalCount = countTaskStatus[1];
    }

    /**
     * Replaces coinAnimator with a linear animator from the first to the second number over the
     * given duration. The pattern ends in 'f', and each frame's Float is formatted with it and
     * passed to the callback, so the callback always gets text rather than a number.
     */
    public final void animateNumber(Number number, Number number2, long duration,
            Function1<? super String, Unit> callback) {
        ValueAnimator valueAnimator = coinAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        coinAnimator = null;
        coinAnimator = ValueAnimator.ofFloat(number.floatValue(), number2.floatValue()).setDuration(duration);
        // The middle piece depends on whether the end value is a Float, so float and other targets
        // can get different patterns.
        String format = StringCipher.setExtraData("") + StringCipher.setExtraData(number2 instanceof Float ? "" : "") + 'f';
        ValueAnimator valueAnimator2 = coinAnimator;
        if (valueAnimator2 != null) {
            valueAnimator2.setInterpolator(new LinearInterpolator());
        }
        ValueAnimator valueAnimator3 = coinAnimator;
        if (valueAnimator3 != null) {
            valueAnimator3.addUpdateListener(animation -> onNumberAnimatorUpdate(callback, format, animation));
        }
        ValueAnimator valueAnimator4 = coinAnimator;
        if (valueAnimator4 != null) {
            valueAnimator4.start();
        }
    }

    /**
     * Switches between the tip and the amount: showTip shows the tip view and hides the amount
     * row, and false does the reverse. A non-empty tip also replaces the tip text; a null or empty
     * tip keeps whatever text it had.
     */
    public final void updateCoinPanelText(boolean showTip, String tip) {
        if (showTip) {
            TextView tipView = (TextView) findCachedView(R.id.tv_charging_tip);
            if (tipView != null) {
                tipView.setVisibility(View.VISIBLE);
            }
            LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.layout_coin_amount);
            if (linearLayout != null) {
                linearLayout.setVisibility(View.GONE);
            }
        } else {
            TextView tipView2 = (TextView) findCachedView(R.id.tv_charging_tip);
            if (tipView2 != null) {
                tipView2.setVisibility(View.GONE);
            }
            LinearLayout linearLayout2 = (LinearLayout) findCachedView(R.id.layout_coin_amount);
            if (linearLayout2 != null) {
                linearLayout2.setVisibility(View.VISIBLE);
            }
        }
        if (!TextUtils.isEmpty(tip)) {
            TextView tipView3 = (TextView) findCachedView(R.id.tv_charging_tip);
            if (tipView3 != null) {
                tipView3.setText(tip);
            }
        }
    }

    /**
     * Refreshes the battery percentage on every call, then, unless forced, stops if the charging
     * flag has not changed. On a change it swaps the charging and not-charging layouts and the
     * Lottie view, starts or stops the battery animation, and either starts counting coins or
     * saves the balance and drops the counter.
     */
    public final void updatePanelState(boolean charging, boolean force) {
        int batteryCapacity = BatteryHelper.getBatteryCapacity(getContext());
        TextView textView = (TextView) findCachedView(R.id.tv_battery_level);
        if (textView != null) {
            textView.setText(batteryCapacity + "");
        }
        // Repeated updates with the same flag therefore leave the counter and the layouts alone.
        if (!force && isPanelOpen == charging) {
            return;
        }
        isPanelOpen = charging;
        ViewGroup chargingLayout = (ConstraintLayout) findCachedView(R.id.layout_charging);
        if (charging) {
            if (chargingLayout != null) {
                chargingLayout.setVisibility(View.VISIBLE);
            }
            ImageView lottieAnimationView = (LottieAnimationView) findCachedView(R.id.lottie_charging);
            if (lottieAnimationView != null) {
                lottieAnimationView.setVisibility(View.VISIBLE);
            }
            ViewGroup notChargingLayout = (ConstraintLayout) findCachedView(R.id.layout_not_charging);
            if (notChargingLayout != null) {
                notChargingLayout.setVisibility(View.GONE);
            }
        } else {
            if (chargingLayout != null) {
                chargingLayout.setVisibility(View.GONE);
            }
            ImageView lottieAnimationView2 = (LottieAnimationView) findCachedView(R.id.lottie_charging);
            if (lottieAnimationView2 != null) {
                lottieAnimationView2.setVisibility(View.GONE);
            }
            ViewGroup notChargingLayout2 = (ConstraintLayout) findCachedView(R.id.layout_not_charging);
            if (notChargingLayout2 != null) {
                notChargingLayout2.setVisibility(View.VISIBLE);
            }
        }
        if (isPanelOpen) {
            startCoinBlink();
        } else {
            stopCoinBlink();
        }
        if (charging) {
            animateCoinProgress();
        } else {
            // Saved before cancelling so the last counted value survives unplugging.
            AppPrefs.prefsEditor.saveCoinBalance(coinBalance);
            ValueAnimator valueAnimator = coinAnimator;
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
            coinAnimator = null;
        }
    }

    /**
     * The mask 2044 has bits 2 to 10 set, so the first two arguments are used as passed and the
     * rest take defaults; the second depends on isNewUser.
     */
    public final void reportLoginState() {
        EventLogger.logEventWithValue$default(StringCipher.setExtraData(""),
                StringCipher.setExtraData(ChannelRegistry.getHomeChannel().isNewUser() ? "" : ""),
                null, null, null, null, null, null, null, null, null, 2044, null);
    }

    /**
     * Starts the startup chain: a bonus ad step through loadFlyAd, then a log event and the sign
     * step through showCoinAd, which ends with ShowSignAds. hasNew is 1 for a new user; hasSign is
     * 1 when the task is completed or a reward is available, else 0. Example: a new user with
     * neither gets hasNew 1 and hasSign 0, so the bonus ad shows and the sign step skips straight
     * to ShowSignAds.
     */
    public final void startSignFlow() {
        int hasNew = ChannelRegistry.getHomeChannel().isNewUser() ? 1 : 0;
        boolean isSignAvailable = ChannelRegistry.getHomeChannel().isTaskCompleted();
        int hasSign = 1;
        if (!isSignAvailable && !ChannelRegistry.getHomeChannel().isRewardAvailable()) {
            hasSign = 0;
        }
        reportLoginState();
        // The helper gets the sign flag before any dialog opens; the close actions later reset it
        // to 0.
        TaskStatusHelper.instance.setState(hasSign);
        final class SignFlowAction extends Lambda implements Function0 {
            public final int hasNew;
            public final int hasSign;

            public SignFlowAction(int hasNew, int hasSign) {
                super(0);
                this.hasNew = hasNew;
                this.hasSign = hasSign;
            }

            @Override
            public Object invoke() {
                invoke_2();
                return Unit.INSTANCE;
            }

            public final void invoke_2() {
                CoinHomeFragment.access$showCoinToast(CoinHomeFragment.this);
                CoinHomeFragment.access$showCoinAd(CoinHomeFragment.this, hasNew, hasSign,
                        new CoinHomeFragment$ShowSignAds(CoinHomeFragment.this));
            }
        }
        loadFlyAd(hasNew, hasSign, new SignFlowAction(hasNew, hasSign));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_coin_home;
    }

    /**
     * Routes clicks by view id. Gift images open the home popup, and the sign layout opens the
     * seven-day reward dialog. The task layout logs and opens the next page, and the reward entry
     * and the countdown navigate with 2 and 1. The charging layouts start the reward ad. The cash
     * layout shows the withdraw dialog only when a withdraw exists with a daily level of 30, else
     * it opens the next page. A null view or an unknown id does nothing.
     */
    @Override
    public void onClick(View view) {
        Integer viewId;
        if (view != null) {
            viewId = view.getId();
        } else {
            viewId = null;
        }
        int leftGiftId = R.id.iv_gift_left;
        int matched = 0;
        int isGift;
        // viewId is null for a null view; each null check below sends it past every match.
        if (viewId == null || viewId.intValue() != leftGiftId) {
            int rightGiftId = R.id.iv_gift_right;
            if (viewId == null || viewId.intValue() != rightGiftId) {
                isGift = 0;
            } else {
                isGift = 1;
            }
        } else {
            isGift = 1;
        }
        if (isGift != 0) {
            showHomePopup();
        } else {
            int signId = R.id.layout_sign;
            if (viewId == null || viewId.intValue() != signId) {
                int taskId = R.id.layout_task;
                if (viewId == null || viewId.intValue() != taskId) {
                    int rewardEntryId = R.id.layout_reward_entry;
                    Postcard postcard;
                    if (viewId != null && viewId.intValue() == rewardEntryId) {
                        postcard = ARouter.getInstance()
                                .build(StringCipher.setExtraData(""))
                                .withInt(StringCipher.setExtraData(""), 2);
                        postcard.navigation();
                        return;
                    }
                    int countdownId = R.id.countdown_view;
                    if (viewId != null && viewId.intValue() == countdownId) {
                        postcard = ARouter.getInstance()
                                .build(StringCipher.setExtraData(""))
                                .withInt(StringCipher.setExtraData(""), 1);
                        postcard.navigation();
                        return;
                    }
                    int cashId = R.id.layout_cash;
                    if (viewId == null || viewId.intValue() != cashId) {
                        int chargingId = R.id.layout_charging;
                        if (viewId == null || viewId.intValue() != chargingId) {
                            int notChargingId = R.id.layout_not_charging;
                            if (viewId != null && viewId.intValue() == notChargingId) {
                                matched = 1;
                            }
                        } else {
                            matched = 1;
                        }
                        if (matched != 0) {
                            showRewardAd();
                        }
                        return;
                    }
                    if (CoinState.INSTANCE.isWithdrawed()) {
                        WithdrawBean bean = CoinState.INSTANCE.getDailyWithdraw();
                        // matched is still 0 here, so the test is true only for a non-null daily
                        // withdraw at level 30.
                        if ((bean != null && bean.getLevel() == 30 ? 1 : matched) != 0) {
                            showWithdrawDialog();
                            return;
                        }
                    }
                } else {
                    EventLogger.logEvent$default(StringCipher.setExtraData(""), null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
                }
                // Reached from the task layout and, when the withdraw test fails, from the cash
                // layout.
                openNextPage();
            } else {
                claimTaskReward();
            }
        }
    }

    /**
     * Releases what the fragment started: the Lottie and countdown views, the sign, ad and reward
     * helpers, every stored animator and the ads channel. It finally unregisters the battery
     * receiver registered in setupView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LottieAnimationView lottieAnimationView = (LottieAnimationView) findCachedView(R.id.lottie_charging);
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
        }
        LottieAnimationView lottieAnimationView2 = (LottieAnimationView) findCachedView(R.id.lottie_coin);
        if (lottieAnimationView2 != null) {
            lottieAnimationView2.cancelAnimation();
        }
        CountdownView countdownView = (CountdownView) findCachedView(R.id.countdown_view);
        if (countdownView != null) {
            countdownView.stop();
        }
        CoinAdHelper.instance.destroy2();
        SignDialogHelper.INSTANCE.release();
        AdDialogLauncher.instance.destroyAd();
        SevenDayRewardHelper.INSTANCE.release();
        AnimatorSet animatorSet = leftBreathAnimator;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        leftBreathAnimator = null;
        AnimatorSet animatorSet2 = rightBreathAnimator;
        if (animatorSet2 != null) {
            animatorSet2.cancel();
        }
        rightBreathAnimator = null;
        CountDownTimer countDownTimer = countdownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countdownTimer = null;
        AnimatorSet animatorSet3 = flyAnimatorSet;
        if (animatorSet3 != null) {
            animatorSet3.cancel();
        }
        flyAnimatorSet = null;
        ValueAnimator valueAnimator = coinAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        coinAnimator = null;
        ChannelRegistry.getAdsChannel().release();
        ChannelRegistry.getAdsChannel().release();
        getHostActivity().unregisterReceiver(coinReceiver);
    }

    /**
     * Undoes the per-view setup: EventBus is registered in bindClickListeners on each view
     * creation, pending fly messages are dropped so the handler cannot animate views of the old
     * hierarchy, and the view cache is emptied.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        coinHandler.removeCallbacksAndMessages(null);
        clearViews();
    }

    /**
     * Persists the counter so a later registerCoinReceiver or animateCoinProgress can resume from
     * it, then pauses both Lottie views.
     */
    @Override
    public void onPause() {
        super.onPause();
        AppPrefs.prefsEditor.saveCoinBalance(coinBalance);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) findCachedView(R.id.lottie_charging);
        if (lottieAnimationView != null) {
            lottieAnimationView.pauseAnimation();
        }
        LottieAnimationView lottieAnimationView2 = (LottieAnimationView) findCachedView(R.id.lottie_coin);
        if (lottieAnimationView2 != null) {
            lottieAnimationView2.pauseAnimation();
        }
    }

    /**
     * Resumes each Lottie view only if it is not already playing.
     */
    @Override
    public void onResume() {
        super.onResume();
        LottieAnimationView lottieAnimationView = (LottieAnimationView) findCachedView(R.id.lottie_charging);
        if (!(lottieAnimationView != null && lottieAnimationView.isAnimating())) {
            LottieAnimationView lottieAnimationView2 = (LottieAnimationView) findCachedView(R.id.lottie_charging);
            if (lottieAnimationView2 != null) {
                lottieAnimationView2.resumeAnimation();
            }
        }
        LottieAnimationView lottieAnimationView3 = (LottieAnimationView) findCachedView(R.id.lottie_coin);
        if (!(lottieAnimationView3 != null && lottieAnimationView3.isAnimating())) {
            LottieAnimationView lottieAnimationView4 = (LottieAnimationView) findCachedView(R.id.lottie_coin);
            if (lottieAnimationView4 != null) {
                lottieAnimationView4.resumeAnimation();
            }
        }
    }

    /**
     * Called on the main thread by EventBus for each posted CoinState. When the percent is exactly
     * 50, that value is stored as the coin balance; the labels and the progress bar are refreshed
     * in every case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUserDataUpdate(CoinState state) {
        Intrinsics.checkNotNullParameter(state, StringCipher.setExtraData(""));
        if (state.getPercent() == 50) {
            AppPrefs.prefsEditor.saveCoinBalance(state.getPercent());
        }
        updateTaskLabels();
    }

    /**
     * setupView runs before bindClickListeners because the LiveData observer registered there can
     * deliver task info, and bindTaskInfo needs the day labels that setupView creates.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, StringCipher.setExtraData(""));
        super.onViewCreated(view, bundle);
        setupView();
        bindClickListeners();
    }

    /**
     * Registers with EventBus, makes this fragment the click listener of the nine clickable views,
     * and observes the view model's task info so each new entity goes through bindTaskInfo. The
     * observer's owner is the fragment itself.
     */
    public final void bindClickListeners() {
        EventBus.getDefault().register(this);
        ImageView imageView = (ImageView) findCachedView(R.id.iv_gift_left);
        if (imageView != null) {
            imageView.setOnClickListener(this);
        }
        ImageView imageView2 = (ImageView) findCachedView(R.id.iv_gift_right);
        if (imageView2 != null) {
            imageView2.setOnClickListener(this);
        }
        ViewGroup signLayout = (ConstraintLayout) findCachedView(R.id.layout_sign);
        if (signLayout != null) {
            signLayout.setOnClickListener(this);
        }
        ViewGroup taskLayout = (ConstraintLayout) findCachedView(R.id.layout_task);
        if (taskLayout != null) {
            taskLayout.setOnClickListener(this);
        }
        View countdownView = (CountdownView) findCachedView(R.id.countdown_view);
        if (countdownView != null) {
            countdownView.setOnClickListener(this);
        }
        ViewGroup rewardEntryLayout = (ConstraintLayout) findCachedView(R.id.layout_reward_entry);
        if (rewardEntryLayout != null) {
            rewardEntryLayout.setOnClickListener(this);
        }
        ViewGroup cashLayout = (ConstraintLayout) findCachedView(R.id.layout_cash);
        if (cashLayout != null) {
            cashLayout.setOnClickListener(this);
        }
        ViewGroup chargingLayout = (ConstraintLayout) findCachedView(R.id.layout_charging);
        if (chargingLayout != null) {
            chargingLayout.setOnClickListener(this);
        }
        ViewGroup notChargingLayout = (ConstraintLayout) findCachedView(R.id.layout_not_charging);
        if (notChargingLayout != null) {
            notChargingLayout.setOnClickListener(this);
        }
        final class TaskInfoObserver extends Lambda implements Function1 {
            public TaskInfoObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                invoke((TaskInfoEntity) value);
                return Unit.INSTANCE;
            }

            public final void invoke(TaskInfoEntity entity) {
                CoinHomeFragment fragment = CoinHomeFragment.this;
                // Throws if the LiveData delivers null, so bindTaskInfo never sees a null entity.
                Intrinsics.checkNotNullExpressionValue(entity, StringCipher.setExtraData(""));
                CoinHomeFragment.access$bindTaskInfo(fragment, entity);
            }
        }
        LiveDataExt.observe(this, getViewModel().getTaskInfoData(), new TaskInfoObserver());
    }

    /**
     * The 100 ms delay sets the spacing between coins in a flight run.
     */
    public final void sendFlyMessage(int index) {
        Message message = Message.obtain();
        message.what = flyMessageWhat;
        message.obj = index;
        coinHandler.sendMessageDelayed(message, 100L);
    }

    /**
     * Creates the two gift animators and starts them through a post on the sign-days layout; if
     * that layout is missing, they are built but never started.
     */
    public final void initBreathAnimations() {
        ImageView imageView = (ImageView) findCachedView(R.id.iv_gift_left);
        if (imageView != null) {
            leftBreathAnimator = createBreathAnimator(imageView);
        }
        ImageView imageView2 = (ImageView) findCachedView(R.id.iv_gift_right);
        if (imageView2 != null) {
            rightBreathAnimator = createBreathAnimator(imageView2);
        }
        ViewGroup constraintLayout = (ConstraintLayout) findCachedView(R.id.layout_sign_days);
        if (constraintLayout != null) {
            constraintLayout.post(() -> startBreathAnimations(this));
        }
    }

    /**
     * Battery-guide counterpart of showSlidingPanel, with the same preference gate and builder
     * settings, anchored on the battery guide image and tracked by hasPendingPopup. The popup
     * stays local: its click handler captures it, and the popup field is not changed.
     */
    public final void showLevelPopup() {
        if (AppPrefs.prefsEditor.isSlidePanelDismissed()) {
            return;
        }
        ImageView anchor = (ImageView) findCachedView(R.id.iv_battery_guide);
        if (anchor != null) {
            GuideBuilder builder = new GuideBuilder();
            builder.setTargetView(anchor);
            builder.setAlpha(200);
            builder.setHighlightPadding(20);
            builder.setOutsideTouchable(false);
            builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                @Override
                public void onShown() {
                    CoinHomeFragment.access$setHasPendingPopup(CoinHomeFragment.this, true);
                    AppPrefs.prefsEditor.markPanelShown();
                }

                @Override
                public void onDismiss() {
                    CoinHomeFragment.access$setHasPendingPopup(CoinHomeFragment.this, false);
                }
            });
            builder.addComponent(new SimpleLoadingAdView());
            GuidePopup guidePopup = builder.create();
            guidePopup.setOnTargetClickListener((target, other) -> onLevelPopupClick(this, guidePopup, target, other));
            FragmentActivity activity = getActivity();
            if (activity != null) {
                guidePopup.show(activity);
            }
        }
    }

    /**
     * After the base class marks dispatch, loads task info and starts the startup chain, so the ad
     * and sign dialogs open on dispatch rather than at view creation.
     */
    @Override
    public void markDispatched() {
        super.markDispatched();
        getViewModel().loadTaskInfo();
        startSignFlow();
    }

    /**
     * The first call builds the view model through FactoryProducer, which needs an attached
     * context.
     */
    public final CoinHomeViewModel getViewModel() {
        return (CoinHomeViewModel) viewModelLazy.getValue();
    }

    /**
     * Opens a guide rather than a panel: charging leads to the charging guide popup, otherwise the
     * battery guide popup opens.
     */
    public final void togglePanel() {
        if (isPanelOpen) {
            showSlidingPanel();
        } else {
            showLevelPopup();
        }
    }

    /**
     * Only logs an event whose value reflects one of three states: task completed, reward
     * available, or neither; nothing is shown on screen.
     */
    public final void showCoinToast() {
        String value = StringCipher.setExtraData(ChannelRegistry.getHomeChannel().isTaskCompleted() ? ""
                : ChannelRegistry.getHomeChannel().isRewardAvailable() ? "" : "");
        EventLogger.logEventWithValue$default(StringCipher.setExtraData(""), value, null, null, null, null, null, null,
                null, null, null, 2044, null);
    }

    /**
     * Opens the progress dialog at ratio 0.3 when the task channel is enabled for the host
     * activity. Its action reads the daily withdraw's level id and level, using -1 for each when
     * absent, and requests a level ad with the same 0.3 ratio.
     */
    public final void showWithdrawDialog() {
        if (!ChannelRegistry.getHomeChannel().isTaskEnabled(getHostActivity())) {
            return;
        }
        final class WithdrawDialogAction extends Lambda implements Function1 {
            public WithdrawDialogAction() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                invoke((Dialog) value);
                return Unit.INSTANCE;
            }

            public final void invoke(Dialog dialog) {
                Intrinsics.checkNotNullParameter(dialog, StringCipher.setExtraData(""));
                CoinHomeFragment fragment = CoinHomeFragment.this;
                WithdrawBean bean = CoinState.INSTANCE.getDailyWithdraw();
                int levelId = bean != null ? bean.getLevel_id() : -1;
                WithdrawBean bean1 = CoinState.INSTANCE.getDailyWithdraw();
                CoinHomeFragment.access$requestLevelAd(fragment, dialog, levelId, bean1 != null ? bean1.getLevel() : -1, 0.3);
            }
        }
        ChannelRegistry.getCoinChannel().showProgressDialog(getHostActivity(), 0.3, new WithdrawDialogAction(),
                CoinHomeFragment$EmptyCallback.INSTANCE);
    }

    /**
     * Returns the cached view for the id, or looks it up under the fragment's root view and caches
     * it. Misses are not cached, so an absent id is looked up again on every call; with no root
     * view the result is null.
     */
    public View findCachedView(int id) {
        Map<Integer, View> map = viewCache15;
        View view = map.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    map.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    /**
     * Puts the charging frame animation on the battery image and starts it when the background
     * really is an AnimationDrawable.
     */
    public final void startCoinBlink() {
        ImageView imageView = (ImageView) findCachedView(R.id.iv_battery);
        if (imageView != null) {
            imageView.setBackgroundResource(R.drawable.anim_battery_charging);
        }
        ImageView imageView2 = (ImageView) findCachedView(R.id.iv_battery);
        AnimationDrawable animationDrawable = null;
        Drawable background;
        if (imageView2 != null) {
            background = imageView2.getBackground();
        } else {
            background = null;
        }
        if (background instanceof AnimationDrawable) {
            animationDrawable = (AnimationDrawable) background;
        }
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }

    /**
     * Stops the frame animation, then updateCoinBackground replaces it with the still image for
     * the current level.
     */
    public final void stopCoinBlink() {
        ImageView imageView = (ImageView) findCachedView(R.id.iv_battery);
        AnimationDrawable animationDrawable = null;
        Drawable background;
        if (imageView != null) {
            background = imageView.getBackground();
        } else {
            background = null;
        }
        if (background instanceof AnimationDrawable) {
            animationDrawable = (AnimationDrawable) background;
        }
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
        updateCoinBackground();
    }

    // picks the battery image for the current battery level
    public final void updateCoinBackground() {
        // Ranges, checked in order: 0 to 40 low, 41 to 60 medium, 61 to 80 high, 81 to 99 almost
        // full, and anything else, including 100 or a negative reading, full. E.g. 40 is low, 41
        // medium and 100 full.
        int level = BatteryHelper.getBatteryCapacity(getContext());
        ImageView imageView;
        int resId;
        if (level >= 0 && level < 41) {
            imageView = (ImageView) findCachedView(R.id.iv_battery);
            if (imageView == null) {
                return;
            }
            resId = R.drawable.ic_battery_low;
        } else if (40 <= level && level < 61) {
            imageView = (ImageView) findCachedView(R.id.iv_battery);
            if (imageView == null) {
                return;
            }
            resId = R.drawable.ic_battery_medium;
        } else if (60 <= level && level < 81) {
            imageView = (ImageView) findCachedView(R.id.iv_battery);
            if (imageView == null) {
                return;
            }
            resId = R.drawable.ic_battery_high;
        } else {
            boolean almostFull = 80 <= level && level < 100;
            imageView = (ImageView) findCachedView(R.id.iv_battery);
            if (almostFull) {
                if (imageView == null) {
                    return;
                }
                resId = R.drawable.ic_battery_almost_full;
            } else {
                if (imageView == null) {
                    return;
                }
                resId = R.drawable.ic_battery_full;
            }
        }
        imageView.setBackgroundResource(resId);
    }

    /**
     * Counts the balance up to 200 over 1,000,000 ms on a linear scale, so the speed depends on
     * the start: from 0 it gains 0.2 per second, from 50 it gains 0.15. Each frame stores the
     * parsed text in coinBalance; a value of exactly 200 shows the tip instead of the amount.
     */
    public final void animateCoinProgress() {
        float start = AppPrefs.prefsEditor.getCoinBalance();
        // Start value: the field when it is non-zero, the saved value when only that is non-zero,
        // and 0 when both are zero.
        if (coinBalance == 0.0F && start == 0.0F) {
            start = 0.0F;
        } else if (coinBalance != 0.0F || start == 0.0F) {
            start = coinBalance;
        }
        final class ProgressTextUpdater extends Lambda implements Function1 {
            public ProgressTextUpdater() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                invoke((String) value);
                return Unit.INSTANCE;
            }

            public final void invoke(String text) {
                Intrinsics.checkNotNullParameter(text, StringCipher.setExtraData(""));
                CoinHomeFragment.access$setCoinBalance(CoinHomeFragment.this, EventSink.parseFloat(text));
                if (CoinHomeFragment.access$getCoinBalance(CoinHomeFragment.this) == 200.0F) {
                    CoinHomeFragment.access$updateCoinPanelText(CoinHomeFragment.this, true,
                            StringCipher.setExtraData(""));
                } else {
                    CoinHomeFragment.updateCoinPanelText$default(CoinHomeFragment.this, false, null, 2, null);
                    TextView textView = (TextView) CoinHomeFragment.this.findCachedView(R.id.tv_coin_amount);
                    if (textView != null) {
                        textView.setText("" + text);
                    }
                }
            }
        }
        animateNumber(Float.valueOf(start), Float.valueOf(200.0F), 1000000L, new ProgressTextUpdater());
    }

    /**
     * Logs, warms up ads and opens the seven-day reward dialog with the signed-day count and the
     * done flag. The click updater and the sign-in ad flow both receive the same ecpm, id and
     * state holders.
     */
    public final void claimTaskReward() {
        EventLogger.logEvent$default(StringCipher.setExtraData(""), null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, 131070, null);
        DoubleRef ecpmRef = new DoubleRef();
        Ref.ObjectRef<String> ritIdRef = new Ref.ObjectRef<>();
        ritIdRef.element = "";
        IntRef stateRef = new IntRef();
        SevenDayRewardHelper.INSTANCE.warmUpAds();
        SevenDayRewardHelper.INSTANCE.showRewardDialog(getHostActivity(), signDayCount, isTaskDone,
                new CoinHomeFragment$EcpmClickUpdater(ecpmRef, ritIdRef, stateRef),
                new SignInAdFlow(stateRef, this, ecpmRef, ritIdRef));
    }

    /**
     * Writes the coin value and the cash amount from CoinState into their labels, then refreshes
     * the withdraw progress bar.
     */
    public final void updateTaskLabels() {
        TextView textView = (TextView) findCachedView(R.id.tv_coins);
        if (textView != null) {
            textView.setText(StringCipher.setExtraData("") + CoinState.INSTANCE.getValue()
                    + StringCipher.setExtraData(""));
        }
        TextView textView2 = (TextView) findCachedView(R.id.tv_cash);
        if (textView2 != null) {
            textView2.setText(CoinState.INSTANCE.getAmount() + StringCipher.setExtraData(""));
        }
        updateProgressBar();
    }

    public final void updateTaskCount(int count) {
        signDayCount = count;
        // the day-7 label has its own look, so at most six labels are marked
        int markedCount = count == 7 ? 6 : count;
        // Marks the first markedCount labels in order; e.g. count 3 marks days one to three, and 0
        // marks none. Nothing is reset, so labels marked by an earlier, higher count stay marked.
        for (int index = 0; index < markedCount; index++) {
            ArrayList<TextView> arrayList = taskTextViews;
            TextView textView;
            if (arrayList != null) {
                textView = arrayList.get(index);
            } else {
                textView = null;
            }
            if (textView != null) {
                textView.setText(StringCipher.setExtraData(""));
            }
        }
        // A full week also swaps the day row's background for its complete style.
        if (count == 7) {
            ViewGroup constraintLayout = (ConstraintLayout) findCachedView(R.id.layout_sign_days);
            if (constraintLayout != null) {
                constraintLayout.setBackground(ContextCompat.getDrawable(getHostActivity(),
                        R.drawable.bg_sign_days_complete));
            }
        }
    }
}
