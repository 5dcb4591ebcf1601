/*
 * Handles the callbacks of a reward video started from the withdraw-loading path. It holds the
 * dialog that led to the video and the fragment that started it. The resume, destroy and save
 * callbacks dismiss that dialog. The key/value pair callback also hands the pair to the fragment's
 * second-reward dialog and removes the ad view. The recycle callback hides the fragment's loading
 * dialog and loads a fresh ad view.
 */
package app.ui.res.item;

import app.stub.NoopHooks;
import app.ui.grid.dialog.BaseDialog;
import app.ui.res2.Provider;

import android.app.Dialog;
import android.content.Context;

public final class AdVerifyCallback extends NoopHooks {
  public final Dialog dialog;
  public final ServiceDescriptor host;

  public AdVerifyCallback(Dialog dialog, ServiceDescriptor host) {
    super();
    this.dialog = dialog;
    this.host = host;
  }

  @Override
  public void onCreateStub() {
    super.onCreateStub();
  }

  @Override
  public void onResumeStub() {
    super.onResumeStub();
    // The dialog is dismissed here and again in several later callbacks, so repeated dismiss calls
    // must be harmless for the dialog type used.
    this.dialog.dismiss();
  }

  @Override
  public void onPauseStub() {
    super.onPauseStub();
  }

  @Override
  public void onPairStub(String key, String value) {
    super.onPairStub(key, value);
    this.dialog.dismiss();
    // The context is null once the fragment is detached; reporting is then skipped, but the ad
    // view is still removed below.
    Context context = this.host.getContext();
    if (context != null) {
      ServiceDescriptor.access$reportCoin(this.host, context, key, value, Provider.DEFAULT.getAccountType());
    }

    ServiceDescriptor.access$closeRewardView(this.host);
  }

  @Override
  public void onDestroyStub() {
    super.onDestroyStub();
    this.dialog.dismiss();
  }

  @Override
  public void onSaveStub() {
    super.onSaveStub();
    this.dialog.dismiss();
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
    // The loading dialog is created lazily by showWithdrawLoading, so it can still be null here.
    BaseDialog loading = ServiceDescriptor.access$getLoadingDialog$p(this.host);
    if (loading != null) {
      loading.dismiss();
    }

    ServiceDescriptor.access$loadRewardState(this.host);
  }
}
