/*
 * Declares the coin module's channel as an ARouter IProvider. Request calls return nothing and
 * hand their result to a Function1 callback as a SignRelationTaskBean. Dialog calls take Kotlin
 * function listeners, and some of those pass the Dialog itself back. destroy ends the channel.
 */
package com.weldeza.bridge.coin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.coin.withdraw.ad.AdPositionType;

import android.app.Dialog;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 金币模块通道接口: the coin tasks' server requests and the coin and reward dialogs.
 */
public interface ICoinChannel extends IProvider {

    /**
     * The two withdraw requests share their leading arguments; requestSignRelationWithdraw adds a
     * ticket number.
     */
    void requestSimpleWithdrawRelation(double reward, String typeId, String orderNo, String orderNoSec, String errorMsg,
            int taskOrder, Function1<? super SignRelationTaskBean, Unit> callback);

    void requestSignRelationWithdraw(double reward, String typeId, String orderNo, String orderNoSec, String errorMsg,
            int taskOrder, String ticketNo, Function1<? super SignRelationTaskBean, Unit> callback);

    void requestRewardSignRelationTask(String orderNo, int taskOrder, Function1<? super SignRelationTaskBean, Unit> callback);

    void requestSignRelationTask(String orderNo, double reward, String typeId,
            Function1<? super SignRelationTaskBean, Unit> callback);

    void showChoiceDialog(Context context, Function0<Unit> onConfirm, Function1<? super Dialog, Unit> onCancel);

    void showProgressDialog(Context context, double maxValue, Function1<? super Dialog, Unit> onProgress,
            Function0<Unit> onComplete);

    /**
     * SignDialogHelper calls this with SIGN_IN or SIGN_IN_EVERY_DAY once its ad dialog reports
     * back.
     */
    void showSignInDialog(Context context, AdPositionType adPositionType, Function0<Unit> onConfirm,
            Function0<Unit> onCancel);

    void updateSecondRewardDialog(int value);

    void updateSignInDialog(int time);

    void showSecondRewardDialog(Context context, AdPositionType adPositionType, Function0<Unit> onConfirm,
            Function0<Unit> onCancel, Function0<Unit> onDismiss);

    void showRewardDialog(Context context, Function0<Unit> onConfirm);

    void showSignRewardDialog(Context context, Function0<Unit> onDismiss);

    void showCountdownDialog(Context context, boolean success, long coinCount, Function0<Unit> onDismiss);

    void showPromoDialog(Context context, boolean isOpen, long extra, Function0<Unit> onIgnore,
            Function2<? super Dialog, ? super Boolean, Unit> onPositive);

    void destroy();

    /**
     * 按掩码为可选参数填充默认值后再调用对应方法
     */
    final class DefaultImpls {

        /**
         * Each set mask bit swaps a listener for null: 4 for onConfirm, 8 for onCancel, 16 for
         * onDismiss. Lower bits are ignored because context and position have no default. Mask 24
         * keeps onConfirm and nulls the other two, and a non-null marker throws before any call is
         * made.
         */
        public static void showSecondRewardDialog$default(ICoinChannel channel, Context context,
                AdPositionType adPositionType, Function0<Unit> onConfirm, Function0<Unit> onCancel,
                Function0<Unit> onDismiss, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported here");
            }
            channel.showSecondRewardDialog(context, adPositionType, (mask & 4) != 0 ? null : onConfirm,
                    (mask & 8) != 0 ? null : onCancel, (mask & 16) != 0 ? null : onDismiss);
        }
    }
}
