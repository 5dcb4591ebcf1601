/*
 * Callback that stores an ecpm, a ritId and a clicked-button index into three shared references.
 * Code holding the same references can read the latest values after it runs.
 */
package app.coin.home;

import app.startup.init.StringCipher;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class CoinHomeFragment$EcpmClickUpdater extends Lambda implements Function3 {
    public final Ref.IntRef $clickBtn;
    public final Ref.DoubleRef $ecpm;
    public final Ref.ObjectRef<String> $ritId;

    public CoinHomeFragment$EcpmClickUpdater(Ref.DoubleRef doubleRef, Ref.ObjectRef<String> objectRef, Ref.IntRef intRef) {
        super(3);
        this.$ecpm = doubleRef;
        this.$ritId = objectRef;
        this.$clickBtn = intRef;
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Both numeric arguments are unboxed through Number, so any numeric box is accepted. A
        // null or non-numeric argument throws before anything is stored.
        invoke(((Number) obj).doubleValue(), (String) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(double d, String str, int i) {
        // A null ritId throws here, before any reference is written, so the three boxes are never
        // left partly updated.
        Intrinsics.checkNotNullParameter(str, StringCipher.setExtraData(""));
        this.$ecpm.element = d;
        this.$ritId.element = str;
        this.$clickBtn.element = i;
    }
}
