/*
 * Shows a list of phrases in a RecyclerView and keeps it fresh by polling PhraseViewModel. The
 * view model's state LiveData feeds handleState, which toggles a loading dialog, shows error
 * toasts, pushes lists into the adapter and scrolls. After a list update, a delayed message 1 on
 * PhraseHandler calls loadNextPhrase again; pause, invisibility or an item click removes all
 * pending messages. Item clicks either navigate or play a reward video, and ad callbacks set
 * needsReload so onResume reloads once. TaskKey events arriving through EventBus show an
 * interstitial and decide whether polling goes on.
 */
package phrase.ui;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics2.ChannelRegistry;
import app.analytics2.DisplayUtils;
import app.analytics2.EventLogger;
import app.coin.withdraw.ad.AdPositionType;
import app.key.TaskKey;
import app.startup.init.StringCipher;
import app.stub.NoopHooks;
import app.system.util.ToastUtils;
import app.main.phrase.R;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weldeza.bridge.coin.ICoinChannel;
import com.weldeza.pharse.bean.PhraseBean;
import com.weldeza.pharse.bean.RoboUserBean;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.ThreadMode;

import result.Outcome;

import service.livedata.LiveDataExt;
import app.core.service.provider.ServiceFactory;

import ui.fragment.LazyFragment;
import ui.grid.dialog.LoadingDialog;
import ui.grid.dialog.SkipCountdown;

public final class PhraseFragment extends LazyFragment {

    /**
     * Resolved on the first getViewModel call. The factory and store owner lambdas run only then,
     * so the fragment must be attached by that time, because the factory calls requireContext.
     */
    public final Lazy viewModelLazy;

    /**
     * Bound to the main looper. Every poll is a message with what 1, and
     * removeCallbacksAndMessages(null) cancels all of them at once.
     */
    public final PhraseHandler handler;
    /**
     * Created once in onViewCreated and kept on the fragment, so a recreated view reuses the same
     * adapter and its data.
     */
    public EventSink adapter;
    /**
     * Null until createOverlay runs; showOverlayView passes whatever is stored here to the ads
     * channel.
     */
    public View overlayView;
    /**
     * Invoked by the retry frame's click listener; when it is null the click does nothing.
     */
    public Function0<Unit> onRetryClick;
    /**
     * Set by reward video callbacks. onResume consumes it with one loadNextPhrase and clears it.
     */
    public boolean needsReload;
    // 为 false 时更新列表后不再定时刷新
    public boolean shouldPoll = true;
    public LoadingDialog loadingDialog;
    /**
     * Keyed by view id. findViewCached fills it lazily, and clearViews empties it when the view is
     * destroyed, so views from an old hierarchy are never returned.
     */
    public Map<Integer, View> viewCache17 = new LinkedHashMap<>();

    public PhraseFragment() {
        final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
            ViewModelFactoryProvider() {
                super(0);
            }

            @Override
            public ViewModelProvider.Factory invoke() {
                Context context = requireContext();
                return ServiceFactory.INSTANCE.createClient(context);
            }
        }

        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider();
        FragmentProvider ownerProvider = new FragmentProvider(this);

        // The ViewModel is scoped to this fragment's own store through FragmentProvider and
        // StoreOwnerProducer, and is built by the factory from ServiceFactory.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(PhraseViewModel.class),
                new StoreOwnerProducer(ownerProvider),
                factoryProvider
        );

        Looper looper = Looper.getMainLooper();
        this.handler = new PhraseHandler(this, looper);
    }

    /**
     * 更新列表数据，需要时延迟发起下一次查询
     */
    public final void showPhrases(List<PhraseBean> beans) {
        // The delay depends on the total count: 0 gives 3000 ms, and 1 or more gives 10000 ms.
        int totalCount = HttpException.INSTANCE.getTotalCount();
        long duration = (totalCount >= 1) ? (10 * 1000) : (3 * 1000);
        if (adapter != null) {
            adapter.setList(beans);
        }
        // Only the next poll depends on shouldPoll; the list itself is updated either way.
        if (shouldPoll) {
            handler.sendEmptyMessageDelayed(1, duration);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_phrase;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // Resets the view model's position and drops every pending poll so nothing loads while
        // hidden; onVisible restarts the cycle with loadNextPhrase.
        getViewModel().resetPosition();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void clearViews() {
        viewCache17.clear();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        getViewModel().loadNextPhrase();
    }

    /**
     * 加载广告页
     */
    public final void showOverlayView() {
        // overlayView is still null here if createOverlay has not run yet.
        ChannelRegistry.getAdsChannel().showNativeAd(getActivity(), overlayView);
    }

    /**
     * 激励视频
     */
    public final void showRewardVideo() {
        FragmentActivity act = getActivity();
        if (act == null) return;
        // No dialog or ad is started for a detached or unadded fragment, or for a finishing or
        // destroyed activity.
        if (isDetached() || !isAdded() || act.isDestroyed() || act.isFinishing()) {
            return;
        }

        EventLogger.logEventWithInteger(StringCipher.setExtraData(""), null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, 131070, null);
        SkipCountdown dialog = new SkipCountdown(act, null, null, 6, null);
        dialog.show();
        // onResumeStub and onSaveStub set needsReload and show the overlay. onPairStub hands the
        // price and id to the second reward dialog. onRecycleStub builds a new overlay.
        ChannelRegistry.getAdsChannel().showRewardVideo(act, new NoopHooks() {
            @Override
            public void onResumeStub() {
                super.onResumeStub();
                needsReload = true;
                showOverlayView();
            }

            @Override
            public void onPairStub(String price, String id) {
                super.onPairStub(price, id);
                // The callback can arrive after the fragment or activity has gone away, so the
                // state check is repeated before opening another dialog.
                if (isDetached() || !isAdded() || act.isDestroyed() || act.isFinishing()) {
                    return;
                }
                // RetryPollAction serves as the dialog's retry, queuing a poll in 3 s.
                // EcpmReportAction reports the price and id to the coin channel.
                ICoinChannel.DefaultImpls.showSecondRewardDialog$default(ChannelRegistry.getCoinChannel(), act,
                        AdPositionType.PHRASE_RPG, new RetryPollAction(PhraseFragment.this),
                        new EcpmReportAction(price, id), null, 16, null);
                showOverlayView();
            }

            @Override
            public void onSaveStub() {
                super.onSaveStub();
                needsReload = true;
                showOverlayView();
            }

            @Override
            public void onRecycleStub() {
                super.onRecycleStub();
                createOverlay();
            }
        });
    }

    public final void showLoadingDialog() {
        Activity act = getActivity();
        if (act == null) return;
        if (isDetached() || !isAdded() || act.isDestroyed() || act.isFinishing()) return;
        // A single LoadingDialog is created lazily and reused; handleState dismisses it on every
        // outcome other than Empty.
        LoadingDialog dialog = this.loadingDialog;
        if (dialog == null) {
            dialog = new LoadingDialog(act, null, null, 6, null);
            this.loadingDialog = dialog;
        }
        dialog.show();
    }

    public final void scrollToPosition(int position, boolean smooth) {
        RecyclerView v = (RecyclerView) findViewCached(R.id.rv_phrase);
        if (v == null) return;
        // Returns silently if the list is absent, the fragment is detached or not added, or the
        // activity is finishing or destroyed.
        if (!isAdded() || isDetached()
                || (getActivity() != null && getActivity().isFinishing())
                || (getActivity() != null && getActivity().isDestroyed()))
            return;
        // Negative positions are ignored in both modes. Smooth mode animates the scroll; otherwise
        // it jumps straight to the position.
        if (smooth) {
            if (position >= 0) {
                v.smoothScrollToPosition(position);
            }
        } else {
            if (position >= 0) {
                v.scrollToPosition(position);
            }
        }
    }

    public final void handleState(Outcome outcome) {
        // Empty shows the loading dialog. Idle dismisses it and toasts a load error. Flag
        // dismisses it and toasts a failure only when isEnabled is false. Value dismisses it and
        // shows the list. Any other subtype does nothing.
        if (outcome instanceof Outcome.Empty) {
            this.showLoadingDialog();
        } else if (outcome instanceof Outcome.Idle) {
            LoadingDialog dialog = this.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }

            this.showToast(this.getActivity() != null ? this.getActivity().getString(R.string.phrase_load_error) : null);
        } else if (outcome instanceof Outcome.Flag) {
            LoadingDialog dialog = this.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }

            if (!((Outcome.Flag) outcome).isEnabled()) {
                this.showToast(this.getActivity() != null ? this.getActivity().getString(R.string.phrase_action_failed) : null);
            }
        } else if (outcome instanceof Outcome.Value) {
            LoadingDialog dialog = this.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }

            Object value = ((Outcome.Value) outcome).getValue();
            List list;
            // A Value whose payload is not a List leaves the adapter untouched but still scrolls.
            if (value instanceof List) {
                list = (List) value;
            } else {
                list = null;
            }
            if (list != null) {
                this.showPhrases(list);
            }

            RecyclerView recyclerView = (RecyclerView) this.findViewCached(R.id.rv_phrase);
            if (recyclerView != null) {
                // Posted so the scroll runs after the current main-thread work, once setList has
                // been applied. getCode is the target position and isEnabled picks smooth
                // scrolling. Example: code 4 with isEnabled true smooth-scrolls to item 4, while
                // code -1 scrolls nowhere.
                recyclerView.post(() -> {
                    scrollToPosition(((Outcome.Value) outcome).getCode(), ((Outcome.Value) outcome).isEnabled());
                });
            }
        }
    }

    public final void showToast(String info) {
        // A null message, a missing activity, or a detached, unadded or finishing state drops the
        // toast without error.
        if (info != null) {
            Activity activity = getActivity();
            if (activity != null) {
                if (isDetached()) return;
                if (!isAdded()) return;
                if (activity.isDestroyed() || activity.isFinishing()) return;
                ToastUtils.show(activity, info, 0);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Needed because onViewCreated registers again for the next view, and EventBus rejects a
        // second registration of the same subscriber. The ads channel and the cached views are
        // released with it.
        EventBus.getDefault().unregister(this);
        ChannelRegistry.getAdsChannel().release();
        clearViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        // As in onInvisible, resets the position and cancels pending polls so none fire while
        // paused.
        getViewModel().resetPosition();
        handler.removeCallbacksAndMessages(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onPhraseResult(final TaskKey key) {
        FragmentActivity act = getActivity();
        if (act != null) {
            // Every TaskKey event first shows an interstitial. Its onPairStub callback resumes
            // polling through schedulePoll, without checking shouldPoll.
            ChannelRegistry.getAdsChannel().showInterstitial(act, new NoopHooks() {
                @Override
                public void onResumeStub() {
                    super.onResumeStub();
                    showOverlayView();
                }

                @Override
                public void onPairStub(String price, String id) {
                    super.onPairStub(price, id);
                    showOverlayView();
                    schedulePoll();
                }

                @Override
                public void onSaveStub() {
                    super.onSaveStub();
                    showOverlayView();
                }

                @Override
                public void onRecycleStub() {
                    super.onRecycleStub();
                    createOverlay();
                }
            });
        }

        // Example: id 2 sets shouldPoll to false, so the list update caused by appendNextBatch
        // queues no further poll. A later id 0 or 1 turns polling back on.
        shouldPoll = key.getId() != 2;
        switch (key.getId()) {
            case 0:
                schedulePoll();
                break;
            // Id 1 logs an event and adds a user phrase built from the key's name and tag, at the
            // key's priority.
            case 1:
                EventLogger.logEventWithTwoLongs(StringCipher.setExtraData(""), null, null, null, null, null,
                        null, null, null, null, null, 2046, null);
                getViewModel().addUserPhrase(key.getPriority(),
                        new RoboUserBean(key.getName(), key.getTag()));
                break;
            case 2:
                getViewModel().appendNextBatch();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsReload) {
            // Cleared before loading, so a later resume with no new ad activity does not reload
            // again.
            needsReload = false;
            getViewModel().loadNextPhrase();
        }
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so events are delivered only while
        // the view exists.
        EventBus.getDefault().register(this);

        FrameLayout layout = (FrameLayout) findViewCached(R.id.fl_retry);
        if (layout != null) {
            layout.setOnClickListener(clicked -> {
                if (onRetryClick != null) {
                    onRetryClick.invoke();
                }
            });
        }

        RecyclerView wordContentView = (RecyclerView) findViewCached(R.id.rv_phrase);
        if (wordContentView != null) {
            // Spacing example with 5 items: item 0 gets no top gap, items 1 to 3 get 25 dp on top,
            // and item 4 gets 25 dp on top and 50 dp at the bottom. A single item gets both gaps
            // because it is also the last.
            wordContentView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect rect, View child, RecyclerView parent,
                                           RecyclerView.State state) {
                    super.getItemOffsets(rect, child, parent, state);
                    int pos = parent.getChildAdapterPosition(child);
                    if (PhraseFragment.this.adapter != null &&
                            (pos + 1 == PhraseFragment.this.adapter.getItemCount())) {
                        rect.top = DisplayUtils.dpToPx(25);
                        rect.bottom = DisplayUtils.dpToPx(50);
                    } else if (pos != 0) {
                        rect.top = DisplayUtils.dpToPx(25);
                    }
                }
            });

            // Created only on the first view creation; later views reuse the adapter and its click
            // listener.
            if (adapter == null) {
                adapter = new EventSink();
                this.adapter.setOnItemClickListener((quickAdapter, itemView, position) -> {
                    PhraseFragment.this.onPhraseClicked(position);
                });
            }
            wordContentView.setAdapter(this.adapter);
        }

        final class StateObserver extends Lambda implements Function1 {
            StateObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object outcome) {
                invoke((Outcome) outcome);
                return Unit.INSTANCE;
            }

            public final void invoke(Outcome outcome) {
                handleState(outcome);
            }
        }

        // Observed with this fragment as the lifecycle owner; each emitted Outcome goes through
        // StateObserver to handleState.
        LiveDataExt.observe(this, getViewModel().getState(), new StateObserver());
        getViewModel().loadUsers();
        EventLogger.logEventWithTwoLongs(StringCipher.setExtraData(""), null, null, null, null, null,
                null, null, null, null, null, 2046, null);
    }

    /**
     * 条目点击：类型为 1 时跳转页面，否则弹出激励视频
     */
    public final void onPhraseClicked(int position) {
        // Pending polls are cancelled first, so no queued refresh fires while the click is
        // handled.
        handler.removeCallbacksAndMessages(null);

        // A null adapter or a null item counts as not type 1 and leads to the reward video.
        boolean isChallenged = (adapter != null &&
                adapter.getItem(position) != null &&
                adapter.getItem(position).getItemType() == 1);
        if (isChallenged) {
            EventLogger.logEventWithInteger(StringCipher.setExtraData(""), null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, 131070, null);
            // The clicked position travels to the routed page as an int extra.
            ARouter.getInstance()
                    .build(StringCipher.setExtraData(""))
                    .withInt(StringCipher.setExtraData(""), position)
                    .navigation();
        } else {
            showRewardVideo();
        }
    }

    /**
     * 加载广告页的原生广告
     */
    public final void createOverlay() {
        // Replaces overlayView with a newly created ad view and shows it; later showOverlayView
        // calls pass this new view.
        overlayView = ChannelRegistry.getAdsChannel().createAdView(getContext());
        ChannelRegistry.getAdsChannel().showView(getContext(), getActivity(), overlayView);
    }

    public final PhraseViewModel getViewModel() {
        return (PhraseViewModel) viewModelLazy.getValue();
    }

    public final void schedulePoll() {
        int totalCount = HttpException.INSTANCE.getTotalCount();
        // Uses a strict greater-than, so counts 0 and 1 give 3000 ms and 2 or more give 10000 ms.
        // shouldPoll is not checked.
        long duration = (totalCount > 1) ? (10 * 1000) : (3 * 1000);
        handler.sendEmptyMessageDelayed(1, duration);
    }

    /**
     * Looks in the cache first. On a miss it searches the current root view and caches only
     * non-null results, so a missing id is searched again on the next call. Returns null when
     * there is no root view.
     */
    public View findViewCached(int id) {
        Map<Integer, View> cache = this.viewCache17;
        View view = cache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    /**
     * Static bridges for callers outside the instance; RetryPollAction reaches the handler through
     * getHandler.
     */
    public final static void setNeedsReload(PhraseFragment fragment, boolean needsReload) {
        fragment.needsReload = needsReload;
    }

    public final static void createOverlayFrom(PhraseFragment fragment) {
        fragment.createOverlay();
    }

    public final static void showOverlayFrom(PhraseFragment fragment) {
        fragment.showOverlayView();
    }

    public final static PhraseHandler getHandler(PhraseFragment fragment) {
        return fragment.handler;
    }

    public final static void handleStateOnPost(PhraseFragment fragment, Outcome state) {
        // The cast is unconditional, so passing anything other than an Outcome.Value throws
        // ClassCastException.
        Outcome.Value value = (Outcome.Value) state;
        fragment.scrollToPosition(value.getCode(), value.isEnabled());
    }

    public final static EventSink getAdapterFrom(PhraseFragment fragment) {
        return fragment.adapter;
    }

    public final static void handleStateFrom(PhraseFragment fragment, Outcome state) {
        fragment.handleState(state);
    }

    public final static void schedulePollFrom(PhraseFragment fragment) {
        fragment.schedulePoll();
    }

    public final static void onRetryClickFrom(PhraseFragment fragment, View view) {
        if (fragment.onRetryClick != null) {
            fragment.onRetryClick.invoke();
        }
    }

    public final static void onItemClickFrom(PhraseFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        fragment.onPhraseClicked(position);
    }

    public final static PhraseViewModel getViewModelFrom(PhraseFragment fragment) {
        return fragment.getViewModel();
    }
}
