/*
 * Connects the coin interface to network requests and dialogs. Each of the four request methods
 * looks up the application context, builds a configured service from it, sends a request object
 * and wraps the caller's function in one of the result-callback classes. The show methods build a
 * dialog and display it at once. Two fields keep the sign-in dialog and the second reward dialog
 * so later update calls can reach them. Showing either one again dismisses the previous one if it
 * is still on screen, and destroy dismisses and clears both.
 */
package app.coin.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.reward.dialog.RewardDialog;
import app.reward.dialog.RewardDialog2;
import app.reward.dialog.SignInDialog;
import app.reward.dialog.SignRewardDialog;
import app.ui.dialog.CountdownDialog;
import app.ui.dialog.PromoDialog;
import app.dialog.ChoiceDialog;
import app.dialog.ProgressDialog;
import app.coin.withdraw.ad.AdPositionType;
import app.startup.init.StringCipher;
import app.startup.context.provider.impl.AppContextProvider;
import app.core.service.provider.ServiceFactory;
import task.signrelation.request.RewardSignRelationTaskRequest;
import task.signrelation.request.SignRelationTaskRequest;
import task.signrelation.request.SignRelationWithdrawRequest;
import task.signrelation.request.SimpleWithdrawRelationRequest;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldeza.bridge.coin.ICoinChannel;
import com.weldeza.bridge.coin.SignRelationTaskBean;

/**
 * 金币通道实现
 */
@Route(path = "/coin/ICoinChannel")
public final class CoinChannelImpl implements ICoinChannel {

    /**
     * Current sign-in dialog, set by showSignInDialog, read by updateSignInDialog and cleared by
     * destroy.
     */
    public SignInDialog firstDialog;
    /**
     * Current second reward dialog, set by showSecondRewardDialog, read by
     * updateSecondRewardDialog and cleared by destroy.
     */
    public RewardDialog2 secondDialog;

    /**
     * Empty because each request looks up its own context and the dialog fields start as null.
     */
    @Override
    public void init(@Nullable Context context) {

    }

    @Override
    public void requestSimpleWithdrawRelation(double reward, @NonNull String typeId, @NonNull String orderNo, @NonNull String orderNoSec,
                   @NonNull String errorMsg, int taskOrder, @NonNull Function1<? super SignRelationTaskBean, Unit> callback) {
        // 获取上下文并调用网络请求（严格回调）
        Context context = AppContextProvider.INSTANCE.getContext();
        // With no context the request is skipped and the callback is never invoked, so a caller
        // waiting on it gets no answer.
        if (context != null) {
            // The strict callback hands over data only when the response code is 1 and null
            // otherwise. The constants 4 and 1 and the extra data built from an empty string match
            // requestSignRelationWithdraw.
            ServiceFactory.INSTANCE.buildConfig(context).request(new SimpleWithdrawRelationRequest(reward, typeId, orderNo, orderNoSec, errorMsg, taskOrder, 4, StringCipher.setExtraData(""), 1), new SignTaskCallbackStrict(callback));
        }
    }

    @Override
    public void requestSignRelationWithdraw(double reward, @NonNull String typeId, @NonNull String orderNo, @NonNull String orderNoSec,
                   @NonNull String errorMsg, int taskOrder, @NonNull String ticketNo,
                   @NonNull Function1<? super SignRelationTaskBean, Unit> callback) {
        // 获取上下文并调用网络请求（严格回调）
        Context context = AppContextProvider.INSTANCE.getContext();
        if (context != null) {
            // Same fixed arguments as requestSimpleWithdrawRelation plus ticketNo. The checked
            // callback gives the caller null for any code other than 1.
            ServiceFactory.INSTANCE.buildConfig(context).request(new SignRelationWithdrawRequest(reward, typeId, orderNo, orderNoSec, errorMsg, taskOrder, ticketNo, 4, StringCipher.setExtraData(""), 1), new SignTaskCallbackChecked(callback));
        }
    }

    @Override
    public void requestRewardSignRelationTask(@NonNull String orderNo, int taskOrder, @NonNull Function1<? super SignRelationTaskBean, Unit> callback) {
        // 获取上下文并调用网络请求
        Context context = AppContextProvider.INSTANCE.getContext();
        if (context != null) {
            // The request takes taskOrder before orderNo, the reverse of this method's parameters.
            // The alt callback forwards the data whenever a response exists, even on a failure
            // code.
            ServiceFactory.INSTANCE.buildConfig(context).request(new RewardSignRelationTaskRequest(taskOrder, orderNo), new SignTaskCallbackAlt(callback));
        }
    }

    @Override
    public void requestSignRelationTask(@NonNull String orderNo, double reward, @NonNull String typeId,
                   @NonNull Function1<? super SignRelationTaskBean, Unit> callback) {
        // 获取上下文并调用网络请求
        Context context = AppContextProvider.INSTANCE.getContext();
        if (context != null) {
            // Arguments are reordered to reward, typeId, orderNo for the request constructor. The
            // plain callback forwards data like the alt one.
            ServiceFactory.INSTANCE.buildConfig(context).request(new SignRelationTaskRequest(reward, typeId, orderNo), new SignTaskCallback(callback));
        }
    }

    @Override
    public void showChoiceDialog(@NonNull Context context,
                   @NonNull Function0<Unit> onConfirm,
                   @NonNull Function1<? super Dialog, Unit> onCancel) {
        // The dialog is not stored, so the update methods and destroy cannot reach it.
        ChoiceDialog dialog = new ChoiceDialog(context, onConfirm, onCancel);
        dialog.show();
    }

    @Override
    public void showProgressDialog(@NonNull Context context,
                   double maxValue,
                   @NonNull Function1<? super Dialog, Unit> onProgress,
                   @NonNull Function0<Unit> onComplete) {
        // Not stored either; onProgress and onComplete are passed through unchanged.
        ProgressDialog dialog = new ProgressDialog(context, maxValue, onProgress, onComplete);
        dialog.show();
    }

    @Override
    public void showSignInDialog(@NonNull Context context,
                   @NonNull AdPositionType adPositionType,
                   @Nullable Function0<Unit> onConfirm,
                   @Nullable Function0<Unit> onCancel) {
        // 先关闭已打开的第一个弹窗
        boolean isShowing = firstDialog != null && firstDialog.isShowing();
        // The old dialog is dismissed before its only reference is overwritten, so two sign-in
        // dialogs are not left on screen together.
        if (isShowing) {
            if (firstDialog != null) {
                firstDialog.dismiss();
            }
        }
        firstDialog = null;
        // 创建并显示新的弹窗
        firstDialog = new SignInDialog(context, adPositionType, onConfirm, onCancel);
        // The field is set before show, so updateSignInDialog targets the new dialog from this
        // point on.
        if (firstDialog != null) {
            firstDialog.show();
        }
    }

    @Override
    public void updateSecondRewardDialog(int value) {
        // Checks only for null, not isShowing, so updates still reach a dialog the user has closed
        // until a new show or destroy replaces the field.
        if (secondDialog != null) {
            secondDialog.updateCountdown(value);
        }
    }

    @Override
    public void updateSignInDialog(int time) {
        // Forwards the time to the stored sign-in dialog, or does nothing if none has been shown
        // since creation or destroy.
        if (firstDialog != null) {
            firstDialog.updateCountdownText(time);
        }
    }

    @Override
    public void showSecondRewardDialog(@NonNull Context context,
                   @NonNull AdPositionType adPositionType,
                   @Nullable Function0<Unit> onConfirm,
                   @Nullable Function0<Unit> onCancel,
                   @Nullable Function0<Unit> onDismiss) {
        // 先关闭已打开的第二个弹窗
        boolean isShowing = secondDialog != null && secondDialog.isShowing();
        // Mirrors showSignInDialog: close the old second reward dialog before the field is
        // replaced.
        if (isShowing) {
            if (secondDialog != null) {
                secondDialog.dismiss();
            }
        }
        secondDialog = null;
        // 创建并显示新的弹窗
        secondDialog = new RewardDialog2(context, adPositionType, onConfirm, onCancel, onDismiss);
        // onDismiss is passed in as well, unlike the sign-in dialog, which takes only confirm and
        // cancel.
        if (secondDialog != null) {
            secondDialog.show();
        }
    }

    @Override
    public void showRewardDialog(@NonNull Context context, @Nullable Function0<Unit> onConfirm) {
        // Shown and forgotten, like the other untracked dialogs below.
        RewardDialog dialog = new RewardDialog(context, onConfirm);
        dialog.show();
    }

    @Override
    public void showSignRewardDialog(@NonNull Context context, @Nullable Function0<Unit> onDismiss) {
        SignRewardDialog dialog = new SignRewardDialog(context, onDismiss);
        dialog.show();
    }

    @Override
    public void showCountdownDialog(@NonNull Context context, boolean success, long coinCount, @Nullable Function0<Unit> onDismiss) {
        CountdownDialog dialog = new CountdownDialog(context, success, coinCount, onDismiss);
        dialog.show();
    }

    @Override
    public void showPromoDialog(@NonNull Context context,
                   boolean isOpen,
                   long extra,
                   @Nullable Function0<Unit> onIgnore,
                   @Nullable Function2<? super Dialog, ? super Boolean, Unit> onPositive) {
        // onPositive receives the dialog and a Boolean; isOpen and extra are forwarded as given.
        PromoDialog dialog = new PromoDialog(context, isOpen, extra, onIgnore, onPositive);
        dialog.show();
    }

    @Override
    public void destroy() {
        // Dismisses without checking isShowing, then clears the field so later update calls do
        // nothing and the dialog is no longer referenced.
        if (firstDialog != null) {
            firstDialog.dismiss();
        }
        firstDialog = null;
        if (secondDialog != null) {
            secondDialog.dismiss();
        }
        secondDialog = null;
    }
}
