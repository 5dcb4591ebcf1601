/*
 * Shows one fill-in-the-blank phrase at a time from a process-wide cache and lets the user pick
 * one of two answers. onCreate finds the starting phrase from the position passed in the intent,
 * binds it with showPhrase and observes the view model's state, so that handleResult can append
 * fetched phrases and advance with showNextPhrase. A tap on option A or B runs showAnswerState and
 * then onRoundEnded, which sets resultState so that further taps are ignored. A right answer
 * closes the screen; a wrong one moves to the next phrase or asks the view model for more.
 * onBackPressed posts the final state, user name, avatar and index on the EventBus.
 */
package app.activity;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;

import app.startup.init.StringCipher;
import app.ui.base.BaseActivity;
import app.heart.animation.HeartAnimations;
import ui.grid.dialog.LoadingDialog;
import net.calnovan.NetworkUtils;
import app.system.util.ToastUtils;
import app.core.service.provider.ServiceFactory;
import service.livedata.LiveDataExt;
import phrase.ui.ProcessLevelCache;
import phrase.ui.PhraseViewModel;
import app.main.phrase.R;
import result.Outcome;
import app.analytics2.ChannelRegistry;
import app.analytics2.EventLogger;
import app.stub.NoopHooks;
import app.key.TaskKey;

import org.greenrobot.eventbus.EventBus;

import androidx.lifecycle.ViewModelLazy;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldeza.pharse.bean.PhraseBean;
import com.weldeza.pharse.bean.RoboUserBean;
import com.weldeza.stepcount.tools.HandlerUtilsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered with ARouter under this path, so other screens open it by route rather than by class.
 */
@Route(path = "/LIiIl1ip/DetailActivity")
public final class DetailActivity extends BaseActivity {

    // Scale keyframes for the hint animation over the right answer
    public final float[] bounceScales = {
            1.0f, 0.95f, 0.9f, 0.95f, 1.0f,
            1.05f, 1.15f, 1.05f, 1.0f
    };

    /**
     * Null until the first wrong answer, when onRoundEnded creates it and keeps it for later
     * rounds; this is why every dismiss checks for null first.
     */
    public LoadingDialog loadingDialog;
    /**
     * Resolved on the first getValue through getViewModel, using this activity's ViewModelStore
     * and the factory returned by ServiceFactory.createClient.
     */
    public final Lazy<PhraseViewModel> viewModel = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(PhraseViewModel.class),
            () -> getViewModelStore(),
            () -> ServiceFactory.INSTANCE.createClient(DetailActivity.this));
    /**
     * Position of currentPhrase within phrases, not within the shown list. It is -1 when the
     * starting phrase is not found, which makes currentPhrase null so that showPhrase closes the
     * screen. showNextPhrase increments it before the lookup.
     */
    public int currentIndex;
    /**
     * 0 while waiting for an answer, 1 after a right answer and 2 after a wrong one. Option taps
     * do nothing unless it is 0, and showPhrase resets it to 0 for each new phrase.
     */
    public int resultState;
    /**
     * Seeded from ProcessLevelCache.getPhrases in onCreate; handleResult appends each fetched
     * page, so indices stay valid as the list grows.
     */
    public ArrayList<PhraseBean> phrases = new ArrayList<>();
    public PhraseBean currentPhrase;
    /**
     * Set by the banner's recycle hook and consumed by showNextPhrase, which then clears the ad
     * container, releases the channel and loads a new banner.
     */
    public boolean pendingReset;
    /**
     * Set only in onCreate from the starting phrase's user, so this and avatarUrl keep the first
     * phrase's values after later phrases are shown.
     */
    public String nickName = "";
    public String avatarUrl = "";
    /**
     * Backing store for findCachedView, keyed by view id.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // The extra is an index into the cache's shown-phrases list. It defaults to 0 when there
        // is no intent or the extra is absent.
        int current = getIntent() != null ? getIntent().getIntExtra(StringCipher.setExtraData(""), 0) : 0;
        // Maps the shown position to a position in the full list by equality. For example, if
        // shown item 2 is the phrase at index 7 of getPhrases, currentIndex becomes 7. An
        // out-of-range extra gives null here, and indexOf then yields -1 for a list holding no
        // nulls.
        PhraseBean current2 = CollectionsKt.getOrNull(ProcessLevelCache.INSTANCE.getShownPhrases(), current);
        phrases.addAll(ProcessLevelCache.INSTANCE.getPhrases());
        this.currentIndex = CollectionsKt.indexOf(this.phrases, current2);
        FrameLayout lyClose = (FrameLayout) findCachedView(R.id.ly_close);
        if (lyClose != null) {
            lyClose.setOnClickListener(view -> {
                DetailActivity.onCloseClicked(DetailActivity.this, view);
            });
        }
        ImageView a = (ImageView) findCachedView(R.id.iv_optionA);
        if (a != null) {
            a.setOnClickListener(view -> {
                DetailActivity.onOptionAClicked(DetailActivity.this, view);
            });
        }
        ImageView b = (ImageView) findCachedView(R.id.iv_optionB);
        if (b != null) {
            b.setOnClickListener(view -> {
                DetailActivity.onOptionBClicked(DetailActivity.this, view);
            });
        }
        // getOrNull returns null for -1 or any index past the end, and showPhrase treats that null
        // as a reason to close.
        this.currentPhrase = CollectionsKt.getOrNull(this.phrases, this.currentIndex);
        RoboUserBean user = currentPhrase != null ? currentPhrase.getUser() : null;
        String text;
        // Falls back to "" when there is no current phrase, no user or no nickname.
        this.nickName = (user == null || (text = user.getNickName()) == null) ? "" : text;
        PhraseBean phraseBean = this.currentPhrase;
        RoboUserBean user2 = phraseBean != null ? phraseBean.getUser() : null;
        String text2 = "";
        String pic;
        if (user2 != null && (pic = user2.getPic()) != null) {
            text2 = pic;
        }
        String text3 = text2;
        this.avatarUrl = text3;
        TextView textView = (TextView) findCachedView(R.id.add_friend_tip);
        if (textView != null) {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String string = getString(R.string.add_friend_tip);
            PhraseBean phraseBean2 = this.currentPhrase;
            RoboUserBean user3 = phraseBean2 != null ? phraseBean2.getUser() : null;
            String format = String.format(string, Arrays.copyOf(new Object[]{user3 != null ? user3.getNickName() : null}, 1));
            textView.setText(format);
        }
        // Must run before taps can arrive, because it resets resultState and binds the slots the
        // option handlers read.
        showPhrase(this.currentPhrase);
        // Every state emission goes to handleResult through onResultEvent, tied to this activity's
        // lifecycle.
        LiveDataExt.observe(this, getViewModel().getState(), new Function1() {
            @Override
            public Object invoke(Object obj) {
                invoke((Outcome) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Outcome p0) {
                DetailActivity.onResultEvent(DetailActivity.this, p0);
            }
        });
        // Logs an analytics event when the screen opens.
        EventLogger.logEventWithTwoLongs(StringCipher.setExtraData(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
        loadBanner();
    }


    /**
     * The recycle hook only raises pendingReset, so the banner is rebuilt at the next phrase
     * change rather than inside the callback.
     */
    public final void loadBanner() {
        ChannelRegistry.getAdsChannel().showBanner((FrameLayout) findCachedView(R.id.ly_ad), new NoopHooks() {
            @Override
            public void onRecycleStub() {
                super.onRecycleStub();
                DetailActivity.this.pendingReset = true;
            }
        });
    }

    /**
     * Stops both heart animations and releases the ad channel, matching the resources started by
     * showPhrase and loadBanner.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        FrameLayout frameLayout = (FrameLayout) findCachedView(R.id.ly_anim_b);
        if (frameLayout != null) {
            HeartAnimations.stopHeartAnim(frameLayout);
        }
        FrameLayout frameLayout2 = (FrameLayout) findCachedView(R.id.ly_anim_a);
        if (frameLayout2 != null) {
            HeartAnimations.stopHeartAnim(frameLayout2);
        }
        ChannelRegistry.getAdsChannel().release();
    }

    /**
     * Binds the four text and four image slots and sets the option labels from answers[0] and
     * answers[1]. It restores full alpha after the dimming a tap applies, resets resultState and
     * stops the previous animations. After 300 ms it loops the animation over the right option. A
     * null phrase, or one without blank_index or question, closes the screen instead.
     */
    public final void showPhrase(PhraseBean phrase) {
        // The null check on phrase short-circuits, so getQuestion is reached only when phrase is
        // non-null.
        if ((phrase != null ? phrase.getBlank_index() : null) == null || phrase.getQuestion() == null) {
            onBackPressed();
            return;
        }
        bindQuestionSlot((TextView) findCachedView(R.id.tv_slot0), 0, phrase);
        bindQuestionSlot((TextView) findCachedView(R.id.tv_slot1), 1, phrase);
        bindQuestionSlot((TextView) findCachedView(R.id.tv_slot2), 2, phrase);
        bindQuestionSlot((TextView) findCachedView(R.id.tv_slot3), 3, phrase);
        bindQuestionSlot((ImageView) findCachedView(R.id.iv_slot0), 0, phrase);
        bindQuestionSlot((ImageView) findCachedView(R.id.iv_slot1), 1, phrase);
        bindQuestionSlot((ImageView) findCachedView(R.id.iv_slot2), 2, phrase);
        bindQuestionSlot((ImageView) findCachedView(R.id.iv_slot3), 3, phrase);
        TextView optionA = (TextView) findCachedView(R.id.tv_optionA);
        if (optionA != null) {
            List<String> answers = phrase.getAnswers();
            optionA.setText(answers != null ? CollectionsKt.getOrNull(answers, 0) : null);
        }
        TextView optionB = (TextView) findCachedView(R.id.tv_optionB);
        if (optionB != null) {
            List<String> answers2 = phrase.getAnswers();
            optionB.setText(answers2 != null ? CollectionsKt.getOrNull(answers2, 1) : null);
        }
        ImageView optionAIcon = (ImageView) findCachedView(R.id.iv_optionA);
        if (optionAIcon != null) {
            optionAIcon.setAlpha(1.0f);
        }
        ImageView optionBIcon = (ImageView) findCachedView(R.id.iv_optionB);
        if (optionBIcon != null) {
            optionBIcon.setAlpha(1.0f);
        }
        TextView optionALabel = (TextView) findCachedView(R.id.tv_optionA);
        if (optionALabel != null) {
            optionALabel.setAlpha(1.0f);
        }
        TextView optionBLabel = (TextView) findCachedView(R.id.tv_optionB);
        if (optionBLabel != null) {
            optionBLabel.setAlpha(1.0f);
        }
        // Re-enables the option handlers, which return early for any other value.
        this.resultState = 0;
        FrameLayout frameLayout = (FrameLayout) findCachedView(R.id.ly_anim_b);
        if (frameLayout != null) {
            HeartAnimations.stopHeartAnim(frameLayout);
        }
        FrameLayout frameLayout2 = (FrameLayout) findCachedView(R.id.ly_anim_a);
        if (frameLayout2 != null) {
            HeartAnimations.stopHeartAnim(frameLayout2);
        }
        long j = 300;
        // After a short delay, animate the frame over the right answer
        HandlerUtilsKt.runDelayedUntilEvent$default(this, j, null, () -> {
            // Any right_index other than 1, including 0, highlights option A.
            if (phrase.getRight_index() == 1) {
                FrameLayout layout = (FrameLayout) findCachedView(R.id.ly_anim_b);
                if (layout != null) {
                    HeartAnimations.playHeartAnimLoop(layout, 0L, bounceScales, 1, null);
                }
            } else {
                FrameLayout layout = (FrameLayout) findCachedView(R.id.ly_anim_a);
                if (layout != null) {
                    HeartAnimations.playHeartAnimLoop(layout, 0L, bounceScales, 1, null);
                }
            }
            return Unit.INSTANCE;
        }, 2, null);
    }

    /**
     * Only the first element of blank_index counts as the blank. A text slot shows question[index]
     * and is hidden (GONE, 8) when it is the blank, otherwise VISIBLE (0); an image slot gets
     * ic_slot_blank there and ic_slot_normal elsewhere. For example, with blank_index [2] and
     * question [a,b,c,d], tv_slot2 is hidden and iv_slot2 shows the blank icon, while slots 0, 1
     * and 3 show a, b and d.
     */
    public final void bindQuestionSlot(View pq, int index, PhraseBean phrase) {
        if (pq instanceof TextView) {
            TextView textView = (TextView) pq;
            List<String> question = phrase.getQuestion();
            textView.setText(question != null ? CollectionsKt.getOrNull(question, index) : null);
            List<Integer> blank_index = phrase.getBlank_index();
            Integer orNull;
            boolean isBlank = blank_index != null && (orNull = CollectionsKt.getOrNull(blank_index, 0)) != null && orNull.intValue() == index;
            textView.setVisibility(!isBlank ? 0 : 8);
        } else if (pq instanceof ImageView) {
            ImageView imageView = (ImageView) pq;
            List<Integer> blank_index2 = phrase.getBlank_index();
            Integer orNull2;
            imageView.setImageResource((blank_index2 == null || (orNull2 = CollectionsKt.getOrNull(blank_index2, 0)) == null || orNull2.intValue() != index) ? R.drawable.ic_slot_normal : R.drawable.ic_slot_blank);
        }
    }

    /**
     * Outcome.Empty is ignored and Idle only dismisses the dialog. Flag dismisses it and shows a
     * failure toast. A Value holding a list appends it and advances, and showNextPhrase dismisses
     * the dialog on that path. A Value holding anything else is handled like Flag.
     */
    public final void handleResult(Outcome newState) {
        if (newState instanceof Outcome.Empty) {
            return;
        }
        if (newState instanceof Outcome.Idle) {
            LoadingDialog loadingDialog = this.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                return;
            }
            return;
        }
        if (newState instanceof Outcome.Flag) {
            LoadingDialog loadingDialog2 = this.loadingDialog;
            if (loadingDialog2 != null) {
                loadingDialog2.dismiss();
            }
            showToast(getString(R.string.failure));
            return;
        }
        if (!(newState instanceof Outcome.Value)) {
            return;
        }
        Outcome.Value value = (Outcome.Value) newState;
        Object value2 = value.getValue();
        // The cast is unchecked, so the elements are taken to be PhraseBean without inspection.
        List<PhraseBean> list = value2 instanceof List ? (List) value2 : null;
        if (list != null) {
            this.phrases.addAll(list);
            showNextPhrase();
        } else {
            LoadingDialog loadingDialog3 = this.loadingDialog;
            if (loadingDialog3 != null) {
                loadingDialog3.dismiss();
            }
            showToast(getString(R.string.failure));
        }
    }

    /**
     * A null message is dropped instead of being passed to ToastUtils.
     */
    public final void showToast(final String str) {
        if (str == null) {
            return;
        }
        ToastUtils.show(this, str, 0);
    }

    /**
     * index picks the chosen answer, while i2 is the slot position being filled. For text it shows
     * answers[index] and makes the slot VISIBLE again, undoing the GONE that bindQuestionSlot set
     * on the blank. For an image it sets ic_slot_filled only when i2 equals the first blank index,
     * which holds for every call from showAnswerState.
     */
    public final void bindAnswerSlot(View view, int index, int i2) {
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            PhraseBean phraseBean = this.currentPhrase;
            List<String> answers;
            tv.setText((phraseBean == null || (answers = phraseBean.getAnswers()) == null) ? null : CollectionsKt.getOrNull(answers, index));
            tv.setVisibility(View.VISIBLE);
            return;
        }
        if (view instanceof ImageView) {
            ImageView ivIcon = (ImageView) view;
            PhraseBean phraseBean2 = this.currentPhrase;
            boolean z = false;
            List<Integer> blankIndex;
            if (phraseBean2 != null && (blankIndex = phraseBean2.getBlank_index()) != null) {
                Integer first = CollectionsKt.getOrNull(blankIndex, 0);
                z = first != null && first.intValue() == i2;
            }
            if (z) {
                ivIcon.setImageResource(R.drawable.ic_slot_filled);
            }
        }
    }

    /**
     * Advances one position. Past the end, getOrNull gives null and showPhrase closes the screen.
     * The dialog is dismissed after the new phrase is bound.
     */
    public final void showNextPhrase() {
        // Verbose log of the index before advancing and the list size.
        Log.v(StringCipher.setExtraData(""), StringCipher.setExtraData("") + this.currentIndex + StringCipher.setExtraData("") + this.phrases.size());
        int i2 = this.currentIndex + 1;
        this.currentIndex = i2;
        PhraseBean orNull = CollectionsKt.getOrNull(this.phrases, i2);
        this.currentPhrase = orNull;
        showPhrase(orNull);
        LoadingDialog loadingDialog = this.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (this.pendingReset) {
            this.pendingReset = false;
            FrameLayout frameLayout = (FrameLayout) findCachedView(R.id.ly_ad);
            if (frameLayout != null) {
                frameLayout.removeAllViews();
            }
            // The container is emptied before release so the old banner view is gone before
            // loadBanner adds a new one.
            ChannelRegistry.getAdsChannel().release();
            loadBanner();
        }
    }

    /**
     * Fills only the blank slot (0 to 3) with the chosen answer; a missing or out-of-range blank
     * fills nothing. On a correct answer all four slot icons become ic_slot_right, which replaces
     * the ic_slot_filled just set on the blank.
     */
    public final void showAnswerState(int chosenIndex, boolean isCorrect) {
        List<Integer> blankIndex;
        PhraseBean phraseBean = this.currentPhrase;
        Integer num = null;
        if (phraseBean != null && (blankIndex = phraseBean.getBlank_index()) != null) {
            num = CollectionsKt.getOrNull(blankIndex, 0);
        }
        if (num != null && num.intValue() == 0) {
            bindAnswerSlot((TextView) findCachedView(R.id.tv_slot0), chosenIndex, 0);
            bindAnswerSlot((ImageView) findCachedView(R.id.iv_slot0), chosenIndex, 0);
        } else if (num != null && num.intValue() == 1) {
            bindAnswerSlot((TextView) findCachedView(R.id.tv_slot1), chosenIndex, 1);
            bindAnswerSlot((ImageView) findCachedView(R.id.iv_slot1), chosenIndex, 1);
        } else if (num != null && num.intValue() == 2) {
            bindAnswerSlot((TextView) findCachedView(R.id.tv_slot2), chosenIndex, 2);
            bindAnswerSlot((ImageView) findCachedView(R.id.iv_slot2), chosenIndex, 2);
        } else if (num != null && num.intValue() == 3) {
            bindAnswerSlot((TextView) findCachedView(R.id.tv_slot3), chosenIndex, 3);
            bindAnswerSlot((ImageView) findCachedView(R.id.iv_slot3), chosenIndex, 3);
        }
        if (isCorrect) {
            ImageView ivIcon1 = (ImageView) findCachedView(R.id.iv_slot0);
            if (ivIcon1 != null) {
                ivIcon1.setImageResource(R.drawable.ic_slot_right);
            }
            ImageView ivIcon2 = (ImageView) findCachedView(R.id.iv_slot1);
            if (ivIcon2 != null) {
                ivIcon2.setImageResource(R.drawable.ic_slot_right);
            }
            ImageView ivIcon3 = (ImageView) findCachedView(R.id.iv_slot2);
            if (ivIcon3 != null) {
                ivIcon3.setImageResource(R.drawable.ic_slot_right);
            }
            ImageView ivIcon4 = (ImageView) findCachedView(R.id.iv_slot3);
            if (ivIcon4 != null) {
                ivIcon4.setImageResource(R.drawable.ic_slot_right);
            }
        }
    }

    /**
     * Called after showAnswerState. Setting resultState to 1 or 2 blocks further taps until
     * showPhrase resets it. Success logs an event and closes through onBackPressed, so TaskKey
     * carries state 1. Failure logs an event, shows the loading dialog and a toast, then fetches
     * or advances.
     */
    public final void onRoundEnded(boolean success) {
        FrameLayout frameLayout = (FrameLayout) findCachedView(R.id.ly_anim_b);
        if (frameLayout != null) {
            HeartAnimations.stopHeartAnim(frameLayout);
        }
        FrameLayout frameLayout2 = (FrameLayout) findCachedView(R.id.ly_anim_a);
        if (frameLayout2 != null) {
            HeartAnimations.stopHeartAnim(frameLayout2);
        }
        this.resultState = success ? 1 : 2;
        if (success) {
            EventLogger.logEventWithInteger$default(StringCipher.setExtraData(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
            onBackPressed();
            return;
        }
        EventLogger.logEventWithInteger$default(StringCipher.setExtraData(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
        LoadingDialog loadingDialog = this.loadingDialog;
        if (loadingDialog == null) {
            // Built once and stored, so later wrong answers reuse the same dialog.
            loadingDialog = new LoadingDialog(this, null, null, 6, null);
            this.loadingDialog = loadingDialog;
        }
        loadingDialog.show();
        Context applicationContext = getApplicationContext();
        String string = getString(R.string.loadingDialog_success);
        ToastUtils.show(applicationContext, string, 0);
        // Last phrase reached: fetch more, otherwise move on after a short pause
        if (this.phrases.size() == 0 || this.currentIndex == this.phrases.size() - 1) {
            // The result comes back through the observed state: handleResult appends the page and
            // calls showNextPhrase. For example, with 5 phrases, index 4 triggers this fetch,
            // while index 2 shows phrase 3 after 500 ms.
            getViewModel().loadData(true, true);
        } else {
            getViewModel().delayAction(500L, () -> {
                showNextPhrase();
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Reached from the close button, a missing phrase, a right answer or the system back action.
     * The TaskKey is posted after super, and it carries resultState 0 when the user leaves without
     * answering.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBus.getDefault().post(new TaskKey(this.resultState, this.nickName, this.avatarUrl, this.currentIndex));
    }

    public final PhraseViewModel getViewModel() {
        return viewModel.getValue();
    }

    /**
     * The network check comes before the resultState check, so the no-network toast appears even
     * after the round has ended. Option B is dimmed to 0.6. A null current phrase counts as a
     * wrong answer, so onRoundEnded(false) still runs.
     */
    public static final void onOptionAClicked(final DetailActivity detailActivity, final View view) {
        if (!NetworkUtils.isConnected(detailActivity)) {
            detailActivity.showToast(detailActivity.getString(R.string.dialog_title_no_network));
            return;
        }
        if (detailActivity.resultState != 0) {
            return;
        }
        ImageView ivIconA = (ImageView) detailActivity.findCachedView(R.id.iv_optionA);
        if (ivIconA != null) {
            ivIconA.setAlpha(1.0f);
        }
        TextView tvLabelA = (TextView) detailActivity.findCachedView(R.id.tv_optionA);
        if (tvLabelA != null) {
            tvLabelA.setAlpha(1.0f);
        }
        ImageView ivIconB = (ImageView) detailActivity.findCachedView(R.id.iv_optionB);
        if (ivIconB != null) {
            ivIconB.setAlpha(0.6f);
        }
        TextView tvLabelB = (TextView) detailActivity.findCachedView(R.id.tv_optionB);
        if (tvLabelB != null) {
            tvLabelB.setAlpha(0.6f);
        }
        PhraseBean phraseBean = detailActivity.currentPhrase;
        boolean z = phraseBean != null && phraseBean.getRight_index() == 0;
        detailActivity.showAnswerState(0, z);
        detailActivity.onRoundEnded(z);
    }

    /**
     * Mirrors onOptionAClicked with the roles swapped: A is dimmed, and the answer is right only
     * when right_index is 1.
     */
    public static final void onOptionBClicked(final DetailActivity detailActivity, final View view) {
        if (!NetworkUtils.isConnected(detailActivity)) {
            detailActivity.showToast(detailActivity.getString(R.string.dialog_title_no_network));
            return;
        }
        if (detailActivity.resultState != 0) {
            return;
        }
        ImageView ivIconA = (ImageView) detailActivity.findCachedView(R.id.iv_optionA);
        if (ivIconA != null) {
            ivIconA.setAlpha(0.6f);
        }
        TextView tvLabelA = (TextView) detailActivity.findCachedView(R.id.tv_optionA);
        if (tvLabelA != null) {
            tvLabelA.setAlpha(0.6f);
        }
        ImageView ivIconB = (ImageView) detailActivity.findCachedView(R.id.iv_optionB);
        if (ivIconB != null) {
            ivIconB.setAlpha(1.0f);
        }
        TextView tvLabelB = (TextView) detailActivity.findCachedView(R.id.tv_optionB);
        if (tvLabelB != null) {
            tvLabelB.setAlpha(1.0f);
        }
        PhraseBean phraseBean = detailActivity.currentPhrase;
        boolean z = phraseBean != null && 1 == phraseBean.getRight_index();
        detailActivity.showAnswerState(1, z);
        detailActivity.onRoundEnded(z);
    }

    /**
     * Routes the close button through onBackPressed so that the TaskKey is still posted.
     */
    public static final void onCloseClicked(DetailActivity detailActivity, View view) {
        detailActivity.onBackPressed();
    }

    /**
     * Bridge from the LiveData observer to handleResult.
     */
    public static final void onResultEvent(DetailActivity detailActivity, Outcome outcome) {
        detailActivity.handleResult(outcome);
    }

    // Looks a view up once and caches it by id
    public View findCachedView(int id) {
        // Only hits are cached. An id that findViewById cannot resolve is looked up again on every
        // call.
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(Integer.valueOf(id), view);
            } else {
                view = null;
            }
        }
        return view;
    }
}
