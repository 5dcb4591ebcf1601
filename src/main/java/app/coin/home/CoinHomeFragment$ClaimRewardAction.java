/*
 * Deferred request that, when invoked, asks the coin channel for the sign-relation task using the
 * ecpm and ritId held in two shared references. ClaimRewardValue handles the result.
 */
package app.coin.home;

import app.analytics2.ChannelRegistry;
import app.startup.init.StringCipher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class CoinHomeFragment$ClaimRewardAction extends Lambda implements Function0 {
    /**
     * Both are mutable boxes read only at invoke time. Values written into them after
     * construction, for example by a setter lambda holding the same boxes, are the ones sent.
     */
    public final Ref.DoubleRef $ecpm;
    public final Ref.ObjectRef<String> $ritId;

    public CoinHomeFragment$ClaimRewardAction(Ref.DoubleRef doubleRef, Ref.ObjectRef<String> objectRef) {
        super(0);
        this.$ecpm = doubleRef;
        this.$ritId = objectRef;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        doInvoke();
        return Unit.INSTANCE;
    }

    public final void doInvoke() {
        ChannelRegistry.getCoinChannel().requestSignRelationTask(StringCipher.setExtraData(""), this.$ecpm.element, this.$ritId.element, CoinHomeFragment$ClaimRewardAction$ClaimRewardValue.INSTANCE);
    }
}
