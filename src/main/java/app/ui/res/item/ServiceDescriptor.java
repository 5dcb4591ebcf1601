/*
 * A fragment for the coin-withdraw screen. onViewCreated wires the click handlers and the list of
 * daily withdraw items, then observes the view model's withdraw state and registers for CoinState
 * events on the event bus. Tapping a list item leads to tryWithdraw. When the balance ratio is too
 * low, it opens a choice dialog. Otherwise the path runs showLevelAd, then a progress dialog,
 * showAdVerify, a reward video, showVideoReward and submitWithdraw, which reloads the data on
 * success. The isRequesting and isWatchingAd flags block re-entry along this path. Flags decide
 * which guide popups appear. Views are cached by id until onDestroyView clears the cache.
 */
package app.ui.res.item;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.DoubleRef;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.Unit;
import kotlin.Lazy;

import app.core.service.provider.ServiceFactory;
import service.livedata.LiveDataExt;
import app.analytics2.ChannelRegistry;
import app.analytics2.EventLogger;
import app.stub.NoopHooks;
import app.stack.ActivityStackManager;
import app.coin.withdraw.CoinState;
import app.coin.withdraw.ad.AdPositionType;
import app.startup.init.StringCipher;
import app.system.util.ToastUtils;
import app.heart.animation.HeartAnimations;
import ui.fragment.BaseFragment;
import app.ui.grid.dialog.BaseDialog;
import ui.grid.dialog.LoadingDialog;
import com.coinapp.ui.base.guide.GuidePopup;
import com.coinapp.ui.base.guide.GuideBuilder;
import app.ui.res2.Flags;
import app.ui.res2.StringIds;
import app.ui.res2.ItemIds;
import app.ui.res2.ViewIds;
import app.withdraw.model.DailyWithdrawItem;
import app.withdraw.model.WithdrawDailyMapper;
import app.withdraw.model.WithdrawResult;
import app.withdraw.ui.dialog.ViewDialogFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weldeza.bridge.coin.ICoinChannel;
import com.weldeza.bridge.home.IHomeChannel;
import com.weldeza.stepcount.mine.bean.WithdrawEntity;
import com.weldeza.stepcount.mine.bean.WithdrawStatus;
import com.weldeza.stepcount.tools.HandlerUtilsKt;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public final class ServiceDescriptor extends BaseFragment {
  /**
   * Holds the ad view from the last loadRewardState call; closeRewardView removes only this latest
   * view.
   */
  public View rootView2;
  /**
   * Set only when the list view exists. It stays null otherwise, which is why the guide and
   * withdraw code check it.
   */
  public PercentAdapter listAdapter;
  /**
   * Written by the adapter's callback. It decides whether back shows an exit ad and is passed to
   * the red-packet page.
   */
  public boolean canAutoClaim;
  /**
   * Blocks a second withdraw submission until the submitWithdraw callback clears it.
   */
  public boolean isWatchingAd;
  /**
   * Set when the guide flag is active but not loaded. bindWithdrawData then shows the item guide
   * once data arrives, and showItemGuide clears the flag when the popup is actually shown.
   */
  public boolean hasPendingTip;
  /**
   * Latest withdraw data from the view model; tryWithdraw does nothing while this is null.
   */
  public WithdrawEntity withdrawEntity;
  /**
   * Blocks showLevelAd from running again; only the progress dialog's second callback clears it.
   */
  public boolean isRequesting;
  /**
   * Created once by showWithdrawLoading and reused; AdVerifyCallback dismisses it on recycle.
   */
  public LoadingDialog loadingDialog;
  /**
   * Created once by watchRewardVideo and reused; that video's recycle callback dismisses it.
   */
  public LoadingDialog pendingDialog;
  /**
   * Run on each back click; set through setOnRetry.
   */
  public Function0<Unit> onRetry;
  public final Lazy viewModel$delegate;
  /**
   * Maps a view id to the view that findCachedViewById found. It is cleared in onDestroyView so
   * that views from a destroyed layout are not reused.
   */
  public Map<Integer, View> viewCache12 = new LinkedHashMap<>();

  /**
   * The view model is built lazily on the first getViewModel call. It uses this fragment's own
   * store, and a factory that calls requireContext, so it must not be resolved before the fragment
   * is attached.
   */
  public ServiceDescriptor() {
    final Function0<ViewModelProvider.Factory> factoryProducer = new Function0<ViewModelProvider.Factory>() {
      @Override
      public final ViewModelProvider.Factory invoke() {
        ServiceFactory factory = ServiceFactory.INSTANCE;
        Context requireContext = ServiceDescriptor.this.requireContext();
        return factory.createClient(requireContext);
      }
    };
    final FragmentOwnerProducer ownerProducer = new FragmentOwnerProducer(this);
    this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WithdrawViewModel.class), new ViewModelStoreProducer(ownerProducer), factoryProducer);
  }

  @Override
  public void initView(Bundle savedInstanceState) {
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    EventLogger.trackShow$default(StringCipher.setExtraData(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
    // Each lookup is null-checked, so a layout that lacks one of these ids just skips that
    // listener.
    ImageView backView = (ImageView) this.findCachedViewById(ItemIds.accountLayout);
    if (backView != null) {
      backView.setOnClickListener(given0 -> onBackClick(this, given0));
    }

    TextView redPacketView = (TextView) this.findCachedViewById(ItemIds.moreView);
    if (redPacketView != null) {
      redPacketView.setOnClickListener(given0 -> onRedPacketClick(this, given0));
    }

    TextView watchVideoView = (TextView) this.findCachedViewById(ItemIds.hintView);
    if (watchVideoView != null) {
      watchVideoView.setOnClickListener(given0 -> onWatchVideoClick(this, given0));
    }

    TextView ruleView = (TextView) this.findCachedViewById(ItemIds.separatorView);
    if (ruleView != null) {
      ruleView.setOnClickListener(given0 -> onRuleClick(this, given0));
    }

    TextView recordView = (TextView) this.findCachedViewById(ItemIds.footerLabel);
    if (recordView != null) {
      recordView.setOnClickListener(ServiceDescriptor::onRecordClick);
    }

    RecyclerView recyclerView = (RecyclerView) this.findCachedViewById(ItemIds.checkView);
    if (recyclerView != null) {
      // The adapter reports a boolean back, which becomes canAutoClaim.
      PercentAdapter adapter = new PercentAdapter(new Function1<Boolean, Unit>() {
        @Override
        public Unit invoke(Boolean it) {
          ServiceDescriptor.this.canAutoClaim = it;
          return Unit.INSTANCE;
        }
      });

      this.listAdapter = adapter;
      adapter.setOnItemChildClickListener((given0, given1, given2) -> onItemChildClick(this, given0, given1, given2));
      recyclerView.setAdapter(adapter);
      recyclerView.addItemDecoration(new WithdrawItemDecoration());
    }

    // If the guide flag is active but not loaded, the item guide waits for data. If the flag is
    // active and loaded, no guide is shown. If the flag is inactive, the withdraw guide starts
    // now.
    if (Flags.DEFAULT.isActive()) {
      if (!Flags.DEFAULT.isLoaded()) {
        this.hasPendingTip = true;
      }
    } else {
      this.showWithdrawGuide();
    }

    // Registration here is paired with unregister in onDestroyView. Both must stay in step so the
    // bus does not keep delivering to a destroyed view.
    org.greenrobot.eventbus.EventBus.getDefault().register(this);
    LiveDataExt.observe(this, this.getViewModel().getWithdrawState(), new Function1<WithdrawResult, Unit>() {
      @Override
      public Unit invoke(WithdrawResult it) {
        ServiceDescriptor.this.handleWithdrawEvent(it);
        return Unit.INSTANCE;
      }
    });
    // The result arrives through the withdrawState observer above, which calls
    // handleWithdrawEvent.
    this.getViewModel().loadWithdrawInfo();
    // After 300 ms the watch-video button starts a looping heart animation; onDestroyView stops
    // it.
    HandlerUtilsKt.runDelayedUntilEvent$default(this, 300L, null, new Function0<Unit>() {
      @Override
      public Unit invoke() {
        TextView watchView = (TextView) ServiceDescriptor.this.findCachedViewById(ItemIds.hintView);
        if (watchView != null) {
          HeartAnimations.playHeartAnimLoop(watchView, 0L, null, 3, null);
        }
        return Unit.INSTANCE;
      }
    }, 2, null);
  }

  @Override
  public int getLayoutRes() {
    return ViewIds.bannerView;
  }

  /**
   * Each call creates a new ad view and overwrites rootView2, so an earlier view is no longer
   * reachable from here.
   */
  public final void loadRewardState() {
    this.rootView2 = ChannelRegistry.getAdsChannel().createAdView(this.getContext());
    ChannelRegistry.getAdsChannel().showView(this.getContext(), this.getActivity(), this.rootView2);
  }

  public final void closeRewardView() {
    ChannelRegistry.getAdsChannel().removeView(this.getActivity(), this.rootView2);
  }

  public final void releaseAds() {
    ChannelRegistry.getAdsChannel().release();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The cache is cleared last because the animation lookup just above still reads from it.
    this.releaseAds();
    TextView watchView = (TextView) this.findCachedViewById(ItemIds.hintView);
    if (watchView != null) {
      HeartAnimations.stopHeartAnim(watchView);
    }

    org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    this.clearViews();
  }

  @Override
  public void clearViews() {
    this.viewCache12.clear();
  }

  @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
  public final void onUserDataUpdate(CoinState event) {
    this.refreshBalanceTexts();
  }

  /**
   * The header shows the percent. The coin view shows the raw value string. The money view shows
   * value divided by maxCoins; for example, "1500" over 10000 gives 0.15. A value that is not
   * numeric makes parseDouble throw, and a maxCoins of 0 gives Infinity, or NaN when the value is
   * also 0.
   */
  public final void refreshBalanceTexts() {
    TextView timesView = (TextView) this.findCachedViewById(ItemIds.tipView);
    if (timesView != null) {
      String format = this.getString(StringIds.headerText);
      String text = String.format(format, Arrays.copyOf(new Object[]{String.valueOf(CoinState.INSTANCE.getPercent())}, 1));
      timesView.setText(text);
    }

    TextView coinView = (TextView) this.findCachedViewById(ItemIds.containerView);
    if (coinView != null) {
      coinView.setText(CoinState.INSTANCE.getValue());
    }

    TextView moneyView = (TextView) this.findCachedViewById(ItemIds.dividerView);
    if (moneyView != null) {
      String format = this.getString(StringIds.confirmText);
      String text = String.format(format, Arrays.copyOf(new Object[]{Double.valueOf(Double.parseDouble(CoinState.INSTANCE.getValue()) / CoinState.INSTANCE.getMaxCoins())}, 1));
      moneyView.setText(text);
    }
  }

  /**
   * The interstitial is skipped only when hasCoin is true and CoinState is finished. For example,
   * hasCoin false with finished true still shows it.
   */
  public final void refreshAdState(boolean hasCoin) {
    if (!hasCoin || !CoinState.INSTANCE.isFinished()) {
      FragmentActivity host = this.getActivity();
      if (host != null) {
        ChannelRegistry.getAdsChannel().showInterstitial(host, null);
      }

    }
  }

  public final WithdrawViewModel getViewModel() {
    return (WithdrawViewModel) this.viewModel$delegate.getValue();
  }

  /**
   * Only Value results change state. Empty, Placeholder, Flag and other results are ignored. A
   * Value whose payload is not a WithdrawEntity sets withdrawEntity to null, which disables
   * tryWithdraw, and bindWithdrawData then does nothing.
   */
  public final void handleWithdrawEvent(WithdrawResult result) {
    if (result instanceof WithdrawResult.EmptyResult) {
    } else if (result instanceof WithdrawResult.Placeholder) {
    } else if (result instanceof WithdrawResult.Flag) {
    } else {
      if (result instanceof WithdrawResult.Value) {
        Object v = ((WithdrawResult.Value) result).getValue();
        this.withdrawEntity = v instanceof WithdrawEntity ? (WithdrawEntity) v : null;
        this.bindWithdrawData(this.withdrawEntity);
      }

    }
  }

  /**
   * A null status gives a null list to setList. Unlike refreshBalanceTexts, the money text here
   * comes from CoinState's amount rather than a computed ratio.
   */
  public final void bindWithdrawData(WithdrawEntity data) {
    if (data != null) {
      TextView timesView = (TextView) this.findCachedViewById(ItemIds.tipView);
      if (timesView != null) {
        String format = this.getString(StringIds.headerText);
        String text = String.format(format, Arrays.copyOf(new Object[]{String.valueOf(CoinState.INSTANCE.getPercent())}, 1));
        timesView.setText(text);
      }

      String coins = CoinState.INSTANCE.getValue();
      WithdrawStatus status = data.getStatus();
      List list = status != null ? WithdrawDailyMapper.buildDailyItems(status) : null;
      PercentAdapter adapter = this.listAdapter;
      if (adapter != null) {
        adapter.setList(list);
      }

      if (this.hasPendingTip) {
        this.showItemGuide();
      }

      TextView coinView = (TextView) this.findCachedViewById(ItemIds.containerView);
      if (coinView != null) {
        coinView.setText(coins);
      }

      TextView moneyView = (TextView) this.findCachedViewById(ItemIds.dividerView);
      if (moneyView != null) {
        String format = this.getString(StringIds.confirmText);
        String text = String.format(format, Arrays.copyOf(new Object[]{CoinState.INSTANCE.getAmount()}, 1));
        moneyView.setText(text);
      }

    }
  }

  /**
   * Compares the balance ratio with the item's level as a fraction. For example, value "3000" over
   * maxCoins 10000 gives 0.3. A level of 50 gives 0.5, so the choice dialog opens. A level of 20
   * gives 0.2, so an interstitial shows and showLevelAd runs with 0.2. Nothing happens when the
   * withdraw data or the context is missing.
   */
  public final void tryWithdraw(DailyWithdrawItem item) {
    if (this.withdrawEntity != null) {
      int maxCoins = CoinState.INSTANCE.getMaxCoins();
      double currentEcpm = Double.parseDouble(CoinState.INSTANCE.getValue()) / maxCoins;
      double requiredEcpm = item.getLevel() / 100.0;
      Context ctx = this.getContext();
      if (ctx != null) {
        if (currentEcpm < requiredEcpm) {
          ChannelRegistry.getAdsChannel().preloadWallet();
          ChannelRegistry.getAdsChannel().preloadRewardVideo();
          EventLogger.trackShow$default(StringCipher.setExtraData(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
          ChannelRegistry.getCoinChannel().showChoiceDialog(ctx, new RetryFunctionRef(this), new DialogActionAdapter(this));
        } else {
          ChannelRegistry.getAdsChannel().showInterstitial();
          this.showLevelAd(item.getLevelId(), item.getLevel(), requiredEcpm);
        }

      }
    }
  }

  /**
   * The body is empty. The progress dialog's second callback calls it just before clearing
   * isRequesting.
   */
  public final void showRewardLevel(int levelType, int index, double requiredEcpm) {
  }

  /**
   * Returns early while a request is in flight. The progress dialog's first callback continues to
   * the verifying video, and its second callback is the only place that releases isRequesting.
   */
  public final void showLevelAd(final int levelType, final int index, final double requiredEcpm) {
    Context ctx = this.getContext();
    if (ctx == null) {
      return;
    }
    if (this.isRequesting) {
      return;
    }

    this.isRequesting = true;
    ChannelRegistry.getCoinChannel().showProgressDialog(ctx, requiredEcpm, new Function1<Dialog, Unit>() {
      @Override
      public Unit invoke(Dialog dialog) {
        ServiceDescriptor.this.showAdVerify(dialog, levelType, index, requiredEcpm);
        return Unit.INSTANCE;
      }
    }, new Function0<Unit>() {
      @Override
      public Unit invoke() {
        ServiceDescriptor.this.showRewardLevel(levelType, index, requiredEcpm);
        ServiceDescriptor.this.isRequesting = false;
        return Unit.INSTANCE;
      }
    });
  }

  /**
   * Starts a reward video with callbacks that take a key/value pair and an end signal. The pair's
   * value is passed as the rit id for the withdraw submission, and the end signal closes the
   * progress dialog that led here.
   */
  public final void showAdVerify(final Dialog dialog, final int levelType, final int index, final double requiredEcpm) {
    FragmentActivity ctx = this.getActivity();
    if (ctx != null) {
      ChannelRegistry.getAdsChannel().showRewardVideo(ctx, new NoopHooks() {
        @Override
        public void onPairStub(String key, String value) {
          super.onPairStub(key, value);
          ServiceDescriptor.this.showVideoReward(levelType, index, requiredEcpm, value);
        }

        @Override
        public void onDestroyStub() {
          super.onDestroyStub();
          dialog.dismiss();
        }
      });
    }
  }

  /**
   * Runs only when the home channel reports tasks enabled and an activity is attached. The loading
   * dialog is shown before the video, and AdVerifyCallback hides it on recycle.
   */
  public final void showWithdrawLoading(Dialog dialog) {
    if (ChannelRegistry.getHomeChannel().isTaskEnabled(this.getContext())) {
      FragmentActivity host = this.getActivity();
      if (host != null) {
        if (this.loadingDialog == null) {
          this.loadingDialog = new LoadingDialog(host, null, null, 6, null);
        }

        LoadingDialog shownDialog = this.loadingDialog;
        if (shownDialog != null) {
          shownDialog.show();
        }

        ChannelRegistry.getAdsChannel().showRewardVideo(host, new AdVerifyCallback(dialog, this));
      }
    }
  }

  /**
   * isWatchingAd is cleared in the callback whether or not the submission succeeded. On success,
   * reloading the data updates the list through the withdrawState observer.
   */
  public final void showVideoReward(final int levelType, final int index, final double requiredEcpm, String ritId) {
    if (!this.isWatchingAd) {
      this.isWatchingAd = true;
      ChannelRegistry.getMineChannel().submitWithdraw(this.getContext(), levelType, index, requiredEcpm, ritId, new Function1<Boolean, Unit>() {
        @Override
        public Unit invoke(Boolean it) {
          ServiceDescriptor.this.isWatchingAd = false;
          if (it) {
            ServiceDescriptor.this.getViewModel().loadWithdrawInfo();
          }

          return Unit.INSTANCE;
        }
      });
    }
  }

  /**
   * The second-reward dialog carries a WatchVideoAction built from the eCPM and rit id strings;
   * mask 20 leaves the other arguments at their defaults.
   */
  public final void reportCoin(Context ctx, String ecpm, String ritId, AdPositionType provider) {
    ICoinChannel.DefaultImpls.showSecondRewardDialog$default(ChannelRegistry.getCoinChannel(), ctx, provider, null, new WatchVideoAction(ecpm, ritId), null, 20, null);
  }

  /**
   * The pending dialog is shown only when a context exists. The video request itself goes ahead
   * once the task check passes, whether or not that context check succeeded.
   */
  public final void watchRewardVideo() {
    if (ChannelRegistry.getHomeChannel().isTaskEnabled(this.getContext())) {
      Context context = this.getContext();
      if (context != null) {
        LoadingDialog dialog = this.pendingDialog;
        if (dialog == null) {
          dialog = new LoadingDialog(context, null, null, 6, null);
        }
        this.pendingDialog = dialog;
        if (dialog != null) {
          dialog.show();
        }
      }

      ChannelRegistry.getAdsChannel().showRewardVideo(this.getActivity(), new NoopHooks() {
        @Override
        public void onCreateStub() {
          super.onCreateStub();
        }

        @Override
        public void onResumeStub() {
          super.onResumeStub();
        }

        @Override
        public void onPauseStub() {
          super.onPauseStub();
        }

        @Override
        public void onPairStub(String key, String value) {
          super.onPairStub(key, value);
          // Reports under the watch-video ad position, then removes the ad view whether or not the
          // report was made.
          Context context = ServiceDescriptor.this.getContext();
          if (context != null) {
            ServiceDescriptor.access$reportCoin(ServiceDescriptor.this, context, key, value, AdPositionType.WALLET_WATCH_VIDEO);
          }

          ServiceDescriptor.access$closeRewardView(ServiceDescriptor.this);
        }

        @Override
        public void onDestroyStub() {
          super.onDestroyStub();
        }

        @Override
        public void onSaveStub() {
          super.onSaveStub();
        }

        @Override
        public void onRestartStub() {
          super.onRestartStub();
        }

        @Override
        public void onStopStub() {
          super.onStopStub();
        }

        @Override
        public void onLoadStub() {
          super.onLoadStub();
        }

        @Override
        public void onRecycleStub() {
          super.onRecycleStub();
          // Hides the pending dialog and loads a fresh ad view for later use.
          BaseDialog dialog = ServiceDescriptor.access$getPendingDialog$p(ServiceDescriptor.this);
          if (dialog != null) {
            dialog.dismiss();
          }

          ServiceDescriptor.access$loadRewardState(ServiceDescriptor.this);
        }
      });
    }
  }

  /**
   * After 200 ms, highlights the adapter's selected view with a guide popup.
   * WatchAdDismissListener logs the show and updates the flag. hasPendingTip is cleared only when
   * an activity is present, so if none is present a later bindWithdrawData retries the guide.
   */
  public final void showItemGuide() {
    HandlerUtilsKt.runDelayedUntilEvent$default(this, 200L, null, new Function0<Unit>() {
      @Override
      public Unit invoke() {
        PercentAdapter adapter = ServiceDescriptor.access$getListAdapter$p(ServiceDescriptor.this);
        if (adapter != null) {
          View view = adapter.getSelectedView();
          if (view != null) {
            final ServiceDescriptor fragment = ServiceDescriptor.this;
            GuideBuilder builder = new GuideBuilder();
            builder.setTargetView(view);
            builder.setAlpha(200);
            builder.setHighlightPadding(20);
            builder.setOutsideTouchable(false);
            builder.setOnVisibilityChangedListener(new WatchAdDismissListener());
            builder.addComponent(new BounceItem());
            final GuidePopup dialog = builder.create();
            dialog.setOnTargetClickListener((confirmView, closeView) -> onItemGuideAction(fragment, dialog, confirmView, closeView));
            dialog.setOnShowCallback(ServiceDescriptor::onItemGuideDismiss);
            FragmentActivity host = fragment.getActivity();
            if (host != null) {
              fragment.hasPendingTip = false;
              dialog.show(host);
            }
          }
        }
        return Unit.INSTANCE;
      }
    }, 2, null);
  }

  public static final void onItemGuideDismiss() {
    EventLogger.trackClick$default(StringCipher.setExtraData(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
  }

  /**
   * On confirm, the click is logged and a withdraw is tried on the first list item unless the
   * adapter's list is known to be empty. On close, the click is only logged. When neither view is
   * set, the method returns without dismissing the popup.
   */
  public static final void onItemGuideAction(ServiceDescriptor fragment, GuidePopup dialog, View confirmView, View closeView) {
    if (confirmView != null) {
      EventLogger.trackClick$default(StringCipher.setExtraData(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
      BaseQuickAdapter adapter = access$getListAdapter$p(fragment);
      List data;
      boolean isEmpty = adapter != null && (data = adapter.getData()) != null && data.size() == 0;
      if (!isEmpty) {
        BaseQuickAdapter firstAdapter = access$getListAdapter$p(fragment);
        access$tryWithdraw(fragment, (DailyWithdrawItem) firstAdapter.getData().get(0));
      }
    } else {
      if (closeView == null) {
        return;
      }
      EventLogger.trackClick$default(StringCipher.setExtraData(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
    }
    dialog.dismiss();
  }

  /**
   * The eCPM and rit id references are shared: RewardResultAction writes them and CoinRewardAction
   * reads them, so a result recorded by the page reaches the sign-relation request. The first
   * callback opens the task dialog only when tasks are enabled. canAutoClaim is passed through,
   * and mask 32 leaves the remaining arguments at their defaults.
   */
  public final void showRedPacket() {
    Context context = this.getContext();
    if (context != null) {
      final DoubleRef requiredEcpm = new DoubleRef();
      final ObjectRef<String> ritId = new ObjectRef<>();
      ritId.element = "";
      IHomeChannel.DefaultArgs.showRewardPageDefault(ChannelRegistry.getHomeChannel(), context, AdPositionType.WALLET_RED_PACKAGE, new Function0<Unit>() {
        @Override
        public Unit invoke() {
          if (ChannelRegistry.getHomeChannel().isTaskEnabled(context)) {
            IHomeChannel.DefaultArgs.showTaskDialogDefault(ChannelRegistry.getHomeChannel(), ServiceDescriptor.access$getHostActivity(ServiceDescriptor.this), null, 2, null);
          }
          return Unit.INSTANCE;
        }
      }, new RewardResultAction(requiredEcpm, ritId), new CoinRewardAction(requiredEcpm, ritId), null, this.canAutoClaim, 32, null);
    }

  }

  /**
   * Building is posted to the view's queue so that the popup targets a view that has already been
   * laid out.
   */
  public final void showWithdrawGuide() {
    final TextView redPacketView = (TextView) this.findCachedViewById(ItemIds.moreView);
    if (redPacketView != null) {
      redPacketView.post(() -> buildWithdrawGuide(redPacketView, this));
    }

  }

  public static final void buildWithdrawGuide(TextView view, final ServiceDescriptor fragment) {
    GuideBuilder builder = new GuideBuilder();
    builder.setTargetView(view);
    builder.setAlpha(200);
    builder.setHighlightPadding(20);
    builder.setOutsideTouchable(false);
    // On show, logs the event, marks the guide flag enabled and preloads an interstitial. That
    // preload is ready for the back-click or withdraw paths.
    builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
      @Override
      public void onShown() {
        EventLogger.trackShow$default(StringCipher.setExtraData(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
        Flags.DEFAULT.markEnabled();
        ChannelRegistry.getAdsChannel().preloadInterstitial();
      }

      @Override
      public void onDismiss() {
      }
    });
    builder.addComponent(new ShakeItem());
    final GuidePopup dialog = builder.create();
    dialog.setOnTargetClickListener((confirmView, closeView) -> onWithdrawGuideAction(dialog, fragment, confirmView, closeView));
    dialog.setOnShowCallback(ServiceDescriptor::onWithdrawGuideDismiss);
    FragmentActivity host = fragment.getActivity();
    if (host != null) {
      dialog.show(host);
    }
  }

  /**
   * Confirm dismisses the popup, then starts the item guide and the red-packet page. Close
   * dismisses it and starts the item guide only when the flag is not loaded. When neither view is
   * set, nothing happens.
   */
  public static final void onWithdrawGuideAction(GuidePopup dialog, ServiceDescriptor fragment, View confirmView, View closeView) {
    if (confirmView != null) {
      EventLogger.trackClick$default(StringCipher.setExtraData(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
      dialog.dismiss();
      fragment.showItemGuide();
      fragment.showRedPacket();
    } else if (closeView != null) {
      EventLogger.trackClick$default(StringCipher.setExtraData(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
      dialog.dismiss();
      if (!Flags.DEFAULT.isLoaded()) {
        fragment.showItemGuide();
      }
    }
  }

  public static final void onWithdrawGuideDismiss() {
    EventLogger.trackClick$default(StringCipher.setExtraData(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
  }

  public final void setOnRetry(Function0<Unit> onRetryAction) {
    this.onRetry = onRetryAction;
  }

  /**
   * Returns null when the fragment has no view or the id is absent. Nulls are not cached, so a
   * later call looks the id up again.
   */
  public View findCachedViewById(int id) {
    Map<Integer, View> cache = this.viewCache12;
    View view = cache.get(id);
    if (view == null) {
      View root = this.getView();
      if (root == null) {
        return null;
      }

      view = root.findViewById(id);
      if (view == null) {
        return null;
      }

      cache.put(id, view);
    }

    return view;
  }

  /**
   * When canAutoClaim is set, the exit ad is shown on the main activity found in the activity
   * stack. The retry callback runs afterward either way.
   */
  public static final void onBackClick(ServiceDescriptor fragment, View view) {
    if (fragment.canAutoClaim) {
      ChannelRegistry.getAdsChannel().showExit(ActivityStackManager.holder.getInstance().getActivity(ChannelRegistry.getHomeChannel().getMainActivityClass()), null);
    }
    Function0<Unit> callback = fragment.onRetry;
    if (callback != null) {
      callback.invoke();
    }
  }

  public static final void onRedPacketClick(ServiceDescriptor fragment, View view) {
    fragment.showRedPacket();
  }

  public static final void onWatchVideoClick(ServiceDescriptor fragment, View view) {
    fragment.watchRewardVideo();
  }

  public static final void onRuleClick(ServiceDescriptor fragment, View view) {
    ViewDialogFragment dialog = new ViewDialogFragment();
    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
    dialog.show(childFragmentManager, StringCipher.setExtraData(""));
  }

  public static final void onRecordClick(View view) {
    com.alibaba.android.arouter.launcher.ARouter.getInstance().build(StringCipher.setExtraData("")).navigation();
  }

  /**
   * A percent of 0 or less shows a tip toast instead of withdrawing. An item that is not a
   * DailyWithdrawItem is ignored.
   */
  public static final void onItemChildClick(ServiceDescriptor fragment, BaseQuickAdapter adapter, View view, int position) {
    if (CoinState.INSTANCE.getPercent() <= 0) {
      Context context = view.getContext();
      String text = fragment.getString(StringIds.tipText);
      ToastUtils.show(context, text, 0);
    } else {
      Object item = adapter.getItem(position);
      DailyWithdrawItem withdrawItem = item instanceof DailyWithdrawItem ? (DailyWithdrawItem) item : null;
      if (withdrawItem != null) {
        fragment.tryWithdraw(withdrawItem);
      }
    }
  }

  /**
   * Bit 1 of the mask means the caller omitted hasCoin, so false is used; for example, mask 1 with
   * hasCoin true still passes false.
   */
  public static void refreshAdState$default(ServiceDescriptor fragment, boolean hasCoin, int mask, Object marker) {
    fragment.refreshAdState((mask & 1) != 0 ? false : hasCoin);
  }

  /**
   * Static accessors that let the separate callback classes reach this fragment's members.
   */
  public static final void access$loadRewardState(ServiceDescriptor fragment) {
    fragment.loadRewardState();
  }

  public static final LoadingDialog access$getPendingDialog$p(ServiceDescriptor fragment) {
    return fragment.pendingDialog;
  }

  public static final void access$setRequesting$p(ServiceDescriptor fragment, boolean value) {
    fragment.isRequesting = value;
  }

  public static final PercentAdapter access$getListAdapter$p(ServiceDescriptor fragment) {
    return fragment.listAdapter;
  }

  public static final void access$showRewardLevel(ServiceDescriptor fragment, int levelType, int index, double requiredEcpm) {
    fragment.showRewardLevel(levelType, index, requiredEcpm);
  }

  public static final void access$showVideoReward(ServiceDescriptor fragment, int levelType, int index, double requiredEcpm, String ritId) {
    fragment.showVideoReward(levelType, index, requiredEcpm, ritId);
  }

  public static final void access$handleWithdrawEvent(ServiceDescriptor fragment, WithdrawResult result) {
    fragment.handleWithdrawEvent(result);
  }

  public static final void access$tryWithdraw(ServiceDescriptor fragment, DailyWithdrawItem item) {
    fragment.tryWithdraw(item);
  }

  public static final void access$showWithdrawLoading(ServiceDescriptor fragment, Dialog dialog) {
    fragment.showWithdrawLoading(dialog);
  }

  public static final void access$showAdVerify(ServiceDescriptor fragment, Dialog dialog, int levelType, int index, double requiredEcpm) {
    fragment.showAdVerify(dialog, levelType, index, requiredEcpm);
  }

  public static final void access$reportCoin(ServiceDescriptor fragment, Context ctx, String ecpm, String ritId, AdPositionType provider) {
    fragment.reportCoin(ctx, ecpm, ritId, provider);
  }

  public static final void access$setCanAutoClaim$p(ServiceDescriptor fragment, boolean value) {
    fragment.canAutoClaim = value;
  }

  public static final void access$closeRewardView(ServiceDescriptor fragment) {
    fragment.closeRewardView();
  }

  public static final WithdrawViewModel access$getViewModel(ServiceDescriptor fragment) {
    return fragment.getViewModel();
  }

  public static final LoadingDialog access$getLoadingDialog$p(ServiceDescriptor fragment) {
    return fragment.loadingDialog;
  }

  public static final void access$setWatchingAd$p(ServiceDescriptor fragment, boolean value) {
    fragment.isWatchingAd = value;
  }

  public static final Activity access$getHostActivity(ServiceDescriptor fragment) {
    return fragment.getHostActivity();
  }
}
