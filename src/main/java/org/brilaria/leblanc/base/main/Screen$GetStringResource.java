/*
 * Function object that resolves a string resource id, captured at construction, through the
 * activity's Resources; Screen.getString(int) builds one per call.
 */
package org.brilaria.leblanc.base.main;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class Screen$GetStringResource extends Lambda implements Function1 {
    public final int $resId;

    public Screen$GetStringResource(int i) {
        super(1);
        this.$resId = i;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((LeblancMainActivity) obj);
    }

    public final String invoke(LeblancMainActivity leblancMainActivity) {
        return leblancMainActivity.getResources().getString(this.$resId);
    }
}
