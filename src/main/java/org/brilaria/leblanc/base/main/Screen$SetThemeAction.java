/*
 * Function object that applies a captured style resource to the activity through setTheme, built
 * per call by Screen.setTheme and run once by useMainActivity.
 */
package org.brilaria.leblanc.base.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class Screen$SetThemeAction extends Lambda implements Function1 {
    public final int $resid;

    public Screen$SetThemeAction(int i) {
        super(1);
        this.$resid = i;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((LeblancMainActivity) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(LeblancMainActivity leblancMainActivity) {
        leblancMainActivity.setTheme(this.$resid);
    }
}
