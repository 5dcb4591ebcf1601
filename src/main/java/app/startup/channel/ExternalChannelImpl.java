package app.startup.channel;

import android.content.Context;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldeza.bridge.external.IExternalChannel;

/** The external-link channel: no outside pages are built in, so no tab waits to be opened from outside. */
@Route(path = "/external/IExternalChannel")
public final class ExternalChannelImpl implements IExternalChannel {

    public Context context;
    public int pendingTab = -1;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public boolean isAppInstalled(String packageName) {
        if (context == null || packageName == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public int getChannelType() {
        return 0;
    }

    @Override
    public void launchExternal() {
    }

    @Override
    public int getPendingTab() {
        return pendingTab;
    }

    @Override
    public void clearPendingTab() {
        pendingTab = -1;
    }
}
