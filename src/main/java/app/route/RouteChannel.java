/*
 * ARouter service registered at /wp/IWPChannel that tells a bridge module the host's main
 * activity, app name, version and channel. The version code and channel id are read from the MMKV
 * store, which returns 3000 or 5000 when its key is missing.
 */
package app.route;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldeza.bridge.wp.IWPChannel;

import app.activity.WeatherHostActivity;
import app.cache.MmkvStore;
import app.startup.init.StringCipher;

@Route(path = "/wp/IWPChannel")
public final class RouteChannel implements IWPChannel {

    @Override
    public Class<?> getMainActivityClass() {
        return WeatherHostActivity.class;
    }

    @Override
    public void init(Context application) {
        // Setup is handed to the interface's default routine, with this channel passed as itself.
        IWPChannel.WPChannelDefaults.initDefault(this, application);
    }

    @Override
    public  String getAppName() {
        return StringCipher.setExtraData("");
    }

    @Override
    public  String getVersionName() {
        return StringCipher.setExtraData("");
    }

    @Override
    public  int getVersionCode() {
        return MmkvStore.accessor.getInt(StringCipher.setExtraData(""), 3000);
    }

    @Override
    public int getChannelId() {
        return MmkvStore.accessor.getInt(StringCipher.setExtraData(""), 5000);
    }

}
