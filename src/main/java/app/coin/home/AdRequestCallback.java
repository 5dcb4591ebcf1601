/*
 * Sends a sign-relation task request to the coin channel built from the ecpm and ritId strings
 * captured at construction, and hands the response to the shared RewardValueCallback, which passes
 * the first incentive value to the second reward dialog.
 */
package app.coin.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import app.analytics2.ChannelRegistry;
import app.startup.init.StringCipher;

import com.weldeza.bridge.coin.ICoinChannel;

public final class AdRequestCallback extends Lambda implements Function0 {

    public final String ecpm;
    public final String ritId;

    public AdRequestCallback(String ecpm, String ritId) {
        super(0);
        this.ecpm = ecpm;
        this.ritId = ritId;
    }

    @Override
    public Object invoke() {
        invokeInternal();
        return Unit.INSTANCE;
    }

    public final void invokeInternal() {
        ICoinChannel channel = ChannelRegistry.getCoinChannel();
        String adId = StringCipher.setExtraData("");
        // A null ecpm is sent as 0.0, but a non-numeric one such as "abc" makes parseDouble throw
        // NumberFormatException, so no request is sent.
        double ecpmValue = 0.0;
        if (ecpm != null) {
            ecpmValue = Double.parseDouble(ecpm);
        }
        String ritIdStr = "";
        if (ritId != null) {
            ritIdStr = ritId;
        }
        channel.requestSignRelationTask(adId, ecpmValue, ritIdStr, RewardValueCallback.INSTANCE);
    }
}
