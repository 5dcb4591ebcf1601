/*
 * Callback that records the ecpm and ritId it is given in two shared reference boxes, overwriting
 * the previous pair for every holder of those boxes.
 */
package app.coin.home;

import app.startup.init.StringCipher;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class CoinHomeFragment$EcpmRitSetterC extends Lambda implements Function2 {
    public final Ref.DoubleRef $ecpm;
    public final Ref.ObjectRef<String> $ritId;

    public CoinHomeFragment$EcpmRitSetterC(Ref.DoubleRef doubleRef, Ref.ObjectRef<String> objectRef) {
        super(2);
        this.$ecpm = doubleRef;
        this.$ritId = objectRef;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object d, Object rit) {
        // The ecpm is unboxed via Number, so integer and floating boxes are both accepted.
        invoke(((Number)d).doubleValue(), (String)rit);
        return Unit.INSTANCE;
    }

    public final void invoke(double d, String str) {
        // Throws on a null ritId before writing, so the ecpm and ritId always change together.
        Intrinsics.checkNotNullParameter(str, StringCipher.setExtraData(""));
        this.$ecpm.element = d;
        this.$ritId.element = str;
    }
}
