/*
 * Implements the mine-channel bridge: login checks, account loading, withdrawal submission, token
 * signing, logout and progress queries. A withdrawal is a chain of callbacks. submitWithdraw asks
 * for account info, and loadAccountInfo first runs checkAccount, logging in if no stored account
 * exists. ForceLoginCallback then reuses the AccountStore cache or fetches afresh through
 * AccountLoadCallback. AccountCheckCallback or TaskCheckCallback checks the bindings, and the
 * request sent by submitSignTask or submitNamedSignTask is answered by SignRelationCallback or
 * SignRelationCheck with a dialog or a toast.
 */
package app.mine.coin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.base.context.AppContext;
import account.sdk.core.AccountSdk;
import app.login.core.flow.ErrorCallback;
import app.login.core.flow.LoginConfig;
import app.login.core.flow.LoginRequest;
import account.sdk.session.AccountRecord;
import app.net.util.SignedRequestBuilder;
import account.query.AccountQuery;
import app.account.core.flow.LoginFlow;
import account.sdk.core.ui.LogoutHelper;

import app.bind.phone.state.check.PhoneBindingChecker;
import app.analytics2.ChannelRegistry;
import app.analytics2.EventLogger;
import app.startup.context.provider.impl.AppContextProvider;
import app.ui.res2.Flags;
import app.net.promotion.PromotionInfoRequest;
import app.net.promotion.TaskRelationRequest;
import mine.MineFragment;
import app.startup.init.StringCipher;
import app.core.service.provider.ServiceFactory;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldeza.bridge.coin.ICoinChannel;
import com.weldeza.bridge.mine.IMineChannel;
import com.weldeza.bridge.mine.bean.AccountInfo;

@Route(path = "/mine/IMineChannel")
public final class CoinMineChannel implements IMineChannel {

    /**
     * One instance of each serves every logout call, where both are handed to the account SDK.
     */
    public final ErrorCallback messageHandler = new ToastMessageHandler();
    public final LoginConfig infoProvider = new AppInfoProvider();

    /**
     * Static forwarders let the callback classes in this package reach the instance methods; each
     * passes its arguments through unchanged.
     */
    public static final void showAmountToastFor(CoinMineChannel channel, double amount) {
        channel.showAmountToast(amount);
    }

    public static final void loadAccountInfoFor(CoinMineChannel channel, Function1 callback) {
        channel.loadAccountInfo(callback);
    }

    public static final void submitSignTaskFor(CoinMineChannel channel, Context context, int levelId, int level, double amount, String ritId, AccountInfo accountInfo, Function1 callback) {
        channel.submitSignTask(context, levelId, level, amount, ritId, accountInfo, callback);
    }

    public static final void submitNamedSignTaskFor(CoinMineChannel channel, Context context, int levelId, int level, double amount, String ritId, AccountInfo accountInfo, String taskName, Function1 callback) {
        channel.submitNamedSignTask(context, levelId, level, amount, ritId, accountInfo, taskName, callback);
    }

    /**
     * Queries the binding state afresh on every call; AccountCheckCallback and TaskCheckCallback
     * use it to decide whether to offer the login page.
     */
    public boolean isPhoneBound() {
        return PhoneBindingChecker.check(AppContext.getContext(), StringCipher.setExtraData("")).isBound();
    }

    /**
     * Logs an analytics event for a successful withdrawal amount; no toast is shown here.
     */
    public final void showAmountToast(double amount) {
        String s;
        // Only these amounts have their own event.
        if (amount == 0.3) {
            s = "";
        } else if (amount == 0.5) {
            s = "";
        } else if (amount == 1.0) {
            s = "";
        } else if (amount == 3.0) {
            s = "";
        } else {
            // Any other amount, such as 2.0, returns without logging, because each test above is
            // an exact double equality.
            return;
        }
        EventLogger.logEventExtended$default(StringCipher.setExtraData(s), null, null, null, null, null, null, null, null, null, null, 2046, null);
    }

    /**
     * Fetches account info from the server without consulting the cache; AccountLoadCallback
     * stores the result and passes it on, or passes null on error.
     */
    public final void loadAccountInfo(Function1<? super AccountInfo, Unit> callback) {
        ServiceFactory.INSTANCE.buildConfig(AppContext.getContext())
                .execute(new PromotionInfoRequest(), new AccountLoadCallback(callback));
    }

    /**
     * accountInfo must be non-null because it is dereferenced; both callers pass an account they
     * have already checked. A null ritId, nick name or mobile becomes an empty string, and level
     * is sent as its decimal string, so level 3 becomes "3".
     */
    public final void submitSignTask(Context context, int levelId, int level, double amount, String rituId, AccountInfo accountInfo, Function1<? super Boolean, Unit> callback) {
        ICoinChannel channel = ChannelRegistry.getCoinChannel();
        String ritId = rituId == null ? "" : rituId;
        String nickName = accountInfo.getNickName();
        String safeNickName = nickName == null ? "" : nickName;
        String mobile = accountInfo.getMobile();
        channel.requestSimpleWithdrawRelation(amount, ritId, safeNickName, mobile == null ? "" : mobile, String.valueOf(level), levelId, new SignRelationCallback(context, callback, this, amount));
    }

    /**
     * Same as submitSignTask, but it also forwards taskName through requestSignRelationWithdraw,
     * and SignRelationCheck handles the result.
     */
    public final void submitNamedSignTask(Context context, int levelId, int level, double amount, String rituId, AccountInfo accountInfo, String taskName, Function1<? super Boolean, Unit> callback) {
        ICoinChannel channel = ChannelRegistry.getCoinChannel();
        String ritId = rituId == null ? "" : rituId;
        String nickName = accountInfo.getNickName();
        String safeNickName = nickName == null ? "" : nickName;
        String mobile = accountInfo.getMobile();
        channel.requestSignRelationWithdraw(amount, ritId, safeNickName, mobile == null ? "" : mobile, String.valueOf(level), levelId, taskName, new SignRelationCheck(context, callback, this, amount));
    }

    @Override
    public boolean isLoggedIn() {
        // Reads a global flag only; unlike checkAccount, it makes no account lookup.
        return Flags.DEFAULT.isActive();
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void logout() {
        // The stored session is cleared first. The SDK is then rebuilt with this channel's config,
        // error handler, no-op parser and logger before start() is called.
        LogoutHelper.clearSession(AppContext.getContext(), StringCipher.setExtraData(""));
        try {
            AccountSdk.Builder provider = AccountSdk.getInstance(AppContext.getContext());
            provider.setConfig(infoProvider);
            provider.setExceptionHandler(messageHandler);
            provider.setParser(new EmptyResultListener());
            provider.setLogger(new DefaultAppConfig());
            provider.start();
        } catch (Exception e) {
            // SDK setup failures are ignored.
        }
    }

    @Override
    public MineFragment getFragment() {
        return new MineFragment();
    }

    @Override
    public String getUserToken(Context context, String param) {
        // Returns signed parameters for the stored account, or null when no account is stored or
        // when loading or signing throws.
        String buildSignedParams;
        try {
            AccountRecord contextUser = AccountQuery.loadAccount(context);
            if (contextUser == null) {
                buildSignedParams = null;
            } else {
                buildSignedParams = SignedRequestBuilder.buildSignedParams(context, contextUser, param);
            }
            return buildSignedParams;
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public void showLoginPage(Activity activity, Function1<? super Boolean, Unit> callback) {
        // Login needs an Activity; without one the callback hears false at once and no page opens.
        if (activity != null) {
            new LoginFlow(activity).login(new LoginListener(callback));
        } else if (callback != null) {
            callback.invoke(false);
        }
    }

    @Override
    public void submitWithdraw(Context context, int levelId, int level, double amount, String rituId, Function1<? super Boolean, Unit> callback) {
        // Entry for a plain withdrawal. The account is requested with force false, so
        // loadAccountInfo below reuses a cached account, and AccountCheckCallback continues the
        // flow.
        ChannelRegistry.getMineChannel().loadAccountInfo(false, new AccountCheckCallback(callback, context, this, levelId, level, amount, rituId));
    }

    @Override
    public void submitWithdrawWithNote(Context context, int levelId, int level, double amount, String rituId, String mainNote, Function1<? super Boolean, Unit> callback) {
        // Same entry with a task name, mainNote, routed through TaskCheckCallback to the named
        // submit.
        ChannelRegistry.getMineChannel().loadAccountInfo(false, new TaskCheckCallback(callback, context, this, levelId, level, amount, rituId, mainNote));
    }

    @Override
    public void checkAccount(Context context, Function1<? super Boolean, Unit> callback) {
        try {
            AccountRecord user = AccountQuery.loadAccount(context);
            boolean needsLogin = true;
            // An account counts as present only when one is stored and its supaNo is non-empty; a
            // stored account with an empty supaNo still triggers login.
            if (!(user == null || user.supaNo.length() <= 0)) {
                needsLogin = false;
            }
            if (!needsLogin) {
                // With no callback the check simply ends, and no login is attempted.
                if (callback != null) {
                    callback.invoke(true);
                    return;
                }
                return;
            }
            // Otherwise a login is started, and LoginResultCallback turns its outcome into true or
            // false.
            LoginRequest.LoginRequestFactory.create(context, 11).login(new LoginResultCallback(callback));
        } catch (Exception e) {
            // An exception from loading the account or starting the login is reported as false.
            if (callback != null) {
                callback.invoke(false);
            }
        }
    }

    @Override
    public void queryProgress(String param, Function2<? super Integer, ? super Integer, Unit> callback) {
        Context context = AppContextProvider.INSTANCE.getContext();
        // Without an application context nothing is sent and the callback is never invoked.
        if (context != null) {
            ServiceFactory.INSTANCE.buildConfig(context).execute(new TaskRelationRequest(param), new WithdrawLevelCallback(callback));
        }
    }

    @Override
    public void loadAccountInfo(boolean force, Function1<? super AccountInfo, Unit> callback) {
        Context context = AppContext.getContext();
        // Login is checked first; ForceLoginCallback then chooses cache or network according to
        // force, and passes null when the check fails.
        checkAccount(context, new ForceLoginCallback(force, callback, this));
    }
}
