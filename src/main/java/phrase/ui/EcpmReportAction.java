/*
 * Reports an ad price and its id to the coin channel when invoked. The price string becomes a
 * double, and the reply goes to RelationTaskCallback, which updates the second reward dialog.
 */
package phrase.ui;

import app.analytics2.ChannelRegistry;
import app.startup.init.StringCipher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EcpmReportAction extends Lambda implements Function0 {

    public final String ecpm;
    public final String ritId;

    public EcpmReportAction(String ecpm, String ritId) {
        super(0);
        this.ecpm = ecpm;
        this.ritId = ritId;
    }

    @Override
    public Object invoke() {
        reportEcpm();
        return Unit.INSTANCE;
    }

    public final void reportEcpm() {
        // A null price counts as 0.0. A non-numeric string makes Double.parseDouble throw
        // NumberFormatException.
        double ecpmValue = ecpm != null ? Double.parseDouble(ecpm) : 0.0D;
        String rit = ritId;
        if (rit == null){
            rit = "";
        }
        ChannelRegistry.getCoinChannel().requestSignRelationTask(StringCipher.setExtraData(""), ecpmValue, rit, RelationTaskCallback.INSTANCE);
    }
}
