/*
 * Implements the home channel service registered under the ARouter path. Most methods are thin
 * reads and writes over AppPrefs and MmkvStore, or hand off to dialog launchers. Several boolean
 * getters return the negation of a stored flag, so their result is the inverse of the preference
 * they read. showTaskList is the one asynchronous path: it fetches promotion data through
 * ServiceFactory and passes it to RewardCalculator. It then hands the data, or null on error, to
 * the caller's callback.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.activity.MainActivity;
import app.cache.MmkvStore;
import app.coin.home.AppPrefs;
import app.coin.home.MiscIds;
import app.coin.withdraw.CoinState;
import app.coin.withdraw.RewardCalculator;
import app.coin.withdraw.ad.AdPositionType;
import app.startup.context.provider.impl.AppContextProvider;
import app.http.call.ResultCallback;
import app.promotion.PromotionHomeCall;
import app.core.data.remote.model.ApiResponse;
import app.startup.init.StringCipher;
import app.system.util.ToastUtils;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldeza.bridge.coin.TaskInfoEntity;
import com.weldeza.bridge.home.IHomeChannel;

import redpacket.ads.dialog.AdDialogLauncher;

import app.core.service.provider.ServiceFactory;

import app.ui.dialog.actionsheet.SheetLauncher;

/**
 * HomeChannel interface implementation — provides home-level operations
 * (sign-in, tasks, rewards, page state).
 */
@Route(path = "/home/IHomeChannel")
public final class HomeChannelImpl implements IHomeChannel {

    public HomeChannelImpl() {
        StringCipher.setExtraData("");
    }


    @Override
    public void init(Context context) {

    }


    @Override
    public boolean isTaskCompleted() {
        return !AppPrefs.prefsEditor.isTaskDone();
    }


    @Override
    public boolean isRewardAvailable() {
        return !AppPrefs.prefsEditor.isRewardClaimed();
    }


    @Override
    public void setTabIndex(int index) {
        AppPrefs.prefsEditor.setTabIndex(index);
    }


    @Override
    public Class<?> getMainActivityClass() {
        return MainActivity.class;
    }


    @Override
    public boolean isNewUser() {
        return !AppPrefs.prefsEditor.hasUsedApp();
    }


    @Override
    public boolean isSignedIn() {
        // Signed in holds only when stored sign-in days exceed the coin percent by at least 5. For
        // example, 12 days with percent 7 gives 5, which is true, while percent 8 gives 4, which
        // is false.
        return AppPrefs.prefsEditor.getSignInDays() - CoinState.INSTANCE.getPercent() >= 5;
    }


    @Override
    public long getTodayCoins() {
        // The key is decoded by StringCipher, and 0 is returned when no value is stored under it.
        return MmkvStore.accessor.getLong(StringCipher.setExtraData(""), 0L);
    }


    @Override
    public void setLastRewardTime(long time) {
        // Writes under a StringCipher-decoded key, which is read by no other method here.
        MmkvStore.accessor.putLong(StringCipher.setExtraData(""), time);
    }


    @Override
    public boolean isTaskEnabled(Context context) {
        // A percent of zero or below blocks the task and shows MiscIds.successMessage as a toast
        // before returning false.
        if (CoinState.INSTANCE.getPercent() <= 0) {
            ToastUtils.showToast$default(context, MiscIds.successMessage, 0, 2, null);
            return false;
        }
        return true;
    }


    @Override
    public void showRewardPage(
            Context context,
            AdPositionType positionType,
            Function0<Unit> closeCallback,
            Function2<? super Double, ? super String, Unit> progressCallback,
            Function0<Unit> rewardedCallback,
            Function0<Unit> dismissCallback,
            boolean forceShow) {

        // Forwards every argument unchanged; this method adds no checks of its own.
        AdDialogLauncher.instance.showAdDialog(
                context,
                positionType,
                closeCallback,
                progressCallback,
                rewardedCallback,
                dismissCallback,
                forceShow
        );
    }


    @Override
    public void showTaskDialog(Context context, Function0<Unit> callback) {
        // Once the popup flag is set, nothing is shown and the callback is never invoked.
        if (!AppPrefs.prefsEditor.isPopupShown()) {
            SheetLauncher.instance.show3(context, callback);
        }
    }


    @Override
    public void showTaskList(final Function1<? super TaskInfoEntity, Unit> callback) {
        // Without an application context no request is made and the callback is never called.
        Context ctx = AppContextProvider.INSTANCE.getContext();
        if (ctx == null)
            return;

        ServiceFactory.INSTANCE.buildConfig(ctx)
                .execute(new PromotionHomeCall(), new ResultCallback<ApiResponse<TaskInfoEntity>>() {
                    @Override
                    public void onResult(ApiResponse<TaskInfoEntity> response) {
                        if (response != null) {
                            TaskInfoEntity data = response.getData();
                            if (data != null) {
                                // RewardCalculator receives the data before the caller's callback
                                // does.
                                RewardCalculator.computeReward(data);
                            }
                        }

                        if (callback != null) {
                            // A null response or null data reaches the callback as null, the same
                            // value that onError passes.
                            TaskInfoEntity data = response != null ? response.getData() : null;
                            callback.invoke(data);
                        }
                    }


                    @Override
                    public void onError(ApiResponse<TaskInfoEntity> response, int code, String message) {
                        if (callback != null) {
                            // The error code and message are not passed on; the callback only sees
                            // null.
                            callback.invoke(null);
                        }
                    }
                });
    }
}
