package app.startup.channel;

import app.dialog.agreement.ObserverRegistry;
import app.res.SettingsHolder;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldeza.bridge.splash.ISplashChannel;

import java.util.Observer;

/** The splash channel: the agreement state, and the splash's start signals (0, 1) to its observers. */
@Route(path = "/splash/ISplashChannel")
public final class SplashChannelImpl implements ISplashChannel {

    @Override
    public void init(Context context) {
    }

    @Override
    public boolean isPrivacyAccepted() {
        return SettingsHolder.accessor.getFlag();
    }

    @Override
    public boolean isFirstRun() {
        return !isPrivacyAccepted();
    }

    @Override
    public boolean isAdShown() {
        return false;
    }

    @Override
    public boolean isColdStart() {
        return true;
    }

    @Override
    public boolean isAgreeShown() {
        return !isPrivacyAccepted();
    }

    @Override
    public boolean isSplashReady() {
        return isPrivacyAccepted();
    }

    @Override
    public void addObserver(Observer o) {
        ObserverRegistry.addObserver(o);
    }

    @Override
    public boolean isReady() {
        return isPrivacyAccepted();
    }

    @Override
    public boolean isWaiting() {
        return !isPrivacyAccepted();
    }

    @Override
    public boolean isScreenCaptureAllowed() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isPrimaryChannel() {
        return false;
    }

    @Override
    public boolean isSecondaryChannel() {
        return false;
    }

    @Override
    public boolean hasPrimarySource() {
        return false;
    }

    @Override
    public boolean hasSecondarySource() {
        return false;
    }

    @Override
    public boolean isPrimaryMode() {
        return false;
    }

    @Override
    public boolean isSecondaryMode() {
        return false;
    }
}
