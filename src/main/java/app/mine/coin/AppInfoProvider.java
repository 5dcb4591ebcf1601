/*
 * Supplies the configuration the account SDK receives in CoinMineChannel.logout. Type, debug flag,
 * scopes, package name and the empty extras bundle are fixed, app id and host come from
 * StringCipher, and app name, channel id and token are read from AppContext.
 */
package app.mine.coin;

import app.base.context.AppContext;
import app.login.core.flow.LoginConfig;

import app.startup.init.StringCipher;

import android.os.Bundle;

public final class AppInfoProvider implements LoginConfig {

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public String getAppId() {
        return StringCipher.setExtraData("");
    }

    @Override
    public String getPackageName() {
        return null;
    }

    @Override
    public String getAppName() {
        // A failure in AppContext becomes null here; getChannelId does the same but also prints
        // the stack trace, while getToken lets an exception propagate.
        try {
            return AppContext.getAppName();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String getChannelId() {
        try {
            return AppContext.getChannelId();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String getToken() {
        return AppContext.getAppToken();
    }

    @Override
    public String getHost() {
        return StringCipher.setExtraData("");
    }

    @Override
    public int[] getScopes() {
        return new int[]{9, 11};
    }

    @Override
    public Bundle getExtras() {
        return new Bundle();
    }
}
