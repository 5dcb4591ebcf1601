/*
 * ARouter provider contract through which other modules reach the home module: switching tabs,
 * showing the task list, task dialog and reward page with Kotlin callbacks, and reading sign-in,
 * coin, reward and new-user state. The nested helpers take a bitmask of omitted optional
 * arguments, and each set bit swaps that argument for its default before the interface method is
 * called.
 */
package com.weldeza.bridge.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.coin.withdraw.ad.AdPositionType;

import app.startup.init.StringCipher;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.weldeza.bridge.coin.TaskInfoEntity;

/**
 * 首页模块通道接口
 */
public interface IHomeChannel extends IProvider {

    void setTabIndex(int index);

    Class<?> getMainActivityClass();

    void showTaskList(Function1<? super TaskInfoEntity, Unit> onClickTask);

    void showTaskDialog(Context activity, Function0<Unit> onClickWithdraw);

    void showRewardPage(Context activity, AdPositionType rewardInfo, Function0<Unit> onClickCoin, Function2<? super Double, ? super String, Unit> onClickSignin, Function0<Unit> onReceiveReward, Function0<Unit> onHide, boolean autoSubmit);

    boolean isTaskEnabled(Context context);

    boolean isSignedIn();

    long getTodayCoins();

    boolean isRewardAvailable();

    boolean isNewUser();

    boolean isTaskCompleted();

    void setLastRewardTime(long time);

    /**
     * 按掩码为可选参数填充默认值后再调用对应方法
     */
    final class DefaultArgs {

        /**
         * Bit 1 of defs replaces onClickTask with null. A non-null marker is refused with
         * UnsupportedOperationException before the channel is touched, so only the plain form of
         * the call goes through.
         */
        public static void showTaskListDefault(IHomeChannel channel, Function1<? super TaskInfoEntity, Unit> onClickTask, int defs, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException(StringCipher.setExtraData(""));
            }
            channel.showTaskList((((defs & 1) != 0) ? null : onClickTask));
        }

        /**
         * Only bit 2 of defs matters here: when it is set, onClickWithdraw becomes null, while
         * activity is always passed through.
         */
        public static void showTaskDialogDefault(IHomeChannel channel, Context activity, Function0<Unit> onClickWithdraw, int defs, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException(StringCipher.setExtraData(""));
            }
            channel.showTaskDialog(activity, (((defs & 2) != 0) ? null : onClickWithdraw));
        }

        public static void showRewardPageDefault(IHomeChannel channel, Context activity, AdPositionType rewardInfo, Function0<Unit> onClickCoin, Function2<? super Double, ? super String, Unit> onClickSignin, Function0<Unit> onReceiveReward, Function0<Unit> onHide, boolean autoSubmit, int defs, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException(StringCipher.setExtraData(""));
            }
            // Bits 4, 8, 16 and 32 null out the four callbacks in order, and bit 64 forces
            // autoSubmit to false. For example, defs = 36 (4 + 32) drops onClickCoin and onHide
            // but keeps onClickSignin, onReceiveReward and autoSubmit as given.
            channel.showRewardPage(activity, rewardInfo, (((defs & 4) != 0) ? null : onClickCoin), (((defs & 8) != 0) ? null : onClickSignin), (((defs & 16) != 0) ? null : onReceiveReward), (((defs & 32) != 0) ? null : onHide), (((defs & 64) != 0) ? false : autoSubmit));
        }
    }
}
