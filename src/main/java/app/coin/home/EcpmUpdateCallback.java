/*
 * Writes an eCPM and an ad id into two mutable holders kept by reference, so any code given the
 * same DoubleRef and ObjectRef sees the latest pair after this runs.
 */
package app.coin.home;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.DoubleRef;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.Unit;

public final class EcpmUpdateCallback extends Lambda implements Function2 {

    public final DoubleRef ecpm;
    public final ObjectRef<String> ritId;

    public EcpmUpdateCallback(DoubleRef ecpm, ObjectRef<String> ritId) {
        super(2);
        this.ecpm = ecpm;
        this.ritId = ritId;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // p1 must be a Number and p2 a String or null, or the casts throw ClassCastException; an
        // Integer 5 is stored as 5.0.
        invoke(((Number) p1).doubleValue(), (String) p2);
        return Unit.INSTANCE;
    }

    public final void invoke(double eCPM, String adId) {
        ecpm.element = eCPM;
        ritId.element = adId;
    }
}
