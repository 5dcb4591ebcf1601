/*
 * Single shared entry point that shows an AdDialog and chains its revenue result into a second
 * reward dialog from the coin channel. showAdDialog builds the dialog with closeListener as its
 * success callback and a revenue callback that forwards to ecpmListener and then calls showAd.
 * showAd hands the position and the remaining listeners to the coin channel. showAdDialog$default
 * fills omitted optional arguments from a bit mask.
 */
package redpacket.ads.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.analytics2.ChannelRegistry;
import app.coin.withdraw.ad.AdPositionType;
import app.startup.init.StringCipher;

import android.content.Context;

/**
 * 广告弹窗
 */
public final class AdDialogLauncher {
    public static final AdDialogLauncher instance = new AdDialogLauncher();

    /**
     * Mask bits 4, 8, 0x10, 0x20 and 0x40 map to closeListener, ecpmListener, requestCoinListener,
     * onCompleteListener and autoCharge; for example mask 0x48 nulls ecpmListener and sets
     * autoCharge to false.
     */
    public static void showAdDialog$default(AdDialogLauncher adDialogLauncher, Context context,
                                            AdPositionType adPositionType, Function0 closeListener,
                                            Function2 ecpmListener, Function0 requestCoinListener,
                                            Function0 onCompleteListener, boolean autoCharge, int mask,
                                            Object marker) {
        adDialogLauncher.showAdDialog(context, adPositionType, (mask & 4) != 0 ? null : closeListener,
                (mask & 8) != 0 ? null : ecpmListener, (mask & 0x10) != 0 ? null : requestCoinListener,
                (mask & 0x20) != 0 ? null : onCompleteListener, (mask & 0x40) != 0 ? false : autoCharge);
    }

    /**
     * 显示广告弹窗
     *
     * @param context             上下文
     * @param adPositionType      广告位枚举
     * @param closeListener       弹窗关闭时的回调
     * @param ecpmListener        广告收益回调
     * @param requestCoinListener 请求广告奖励
     * @param onCompleteListener  广告奖励成功回调
     * @param autoCharge          是否自动广告
     */
    public final void showAdDialog(final Context context,
                            final AdPositionType adPositionType,
                            final Function0<Unit> closeListener,
                            final Function2<? super Double, ? super String, Unit> ecpmListener,
                            final Function0<Unit> requestCoinListener,
                            final Function0<Unit> onCompleteListener,
                                   final boolean autoCharge) {
        Intrinsics.checkNotNullParameter(context, StringCipher.setExtraData(""));
        Intrinsics.checkNotNullParameter(adPositionType, StringCipher.setExtraData(""));
        // closeListener becomes the dialog's success callback, so it runs when the user taps close
        // rather than after an ad.
        new AdDialog(context, adPositionType, closeListener, new Function2<Double, String, Unit>() {

            @Override
            public Unit invoke(Double ecpm, String currency) {
                // 调用广告收益回调
                if (ecpmListener != null) ecpmListener.invoke(ecpm,currency);
                // The second reward dialog opens only after ad revenue has been reported, never
                // after a plain close.
                showAdFrom(instance, context, adPositionType, closeListener, requestCoinListener, onCompleteListener);
                return Unit.INSTANCE;
            }
        },autoCharge).show();
    }

    /**
     * Tears down coin channel ad state through its destroy call.
     */
    public final void destroyAd() {
        ChannelRegistry.getCoinChannel().destroy();
    }

    /**
     * Static bridge that forwards every argument unchanged to showAd on the given instance.
     */
    public static final void showAdFrom(AdDialogLauncher adDialogLauncher,
               final Context context,
               final AdPositionType adPositionType,
               final Function0<Unit> closeListener,
               final Function0<Unit> requestCoinListener,
               final Function0<Unit> onCompleteListener) {
        adDialogLauncher.showAd(context, adPositionType, closeListener, requestCoinListener, onCompleteListener);
    }

    /**
     * 显示广告
     */
    public final void showAd(final Context context,
               final AdPositionType adPositionType,
               final Function0<Unit> closeListener,
               final Function0<Unit> requestCoinListener,
               final Function0<Unit> onCompleteListener) {
        ChannelRegistry.getCoinChannel().showSecondRewardDialog(context, adPositionType, closeListener, requestCoinListener, onCompleteListener);
    }

    public final void onReset() {
    }
}
