/*
 * Function object that sets the activity's content from a layout resource id captured at
 * construction, built per call by Screen.setContentView(int).
 */
package org.brilaria.leblanc.base.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class Screen$SetContentViewLayout extends Lambda implements Function1 {
    public final int $layoutResID;

    public Screen$SetContentViewLayout(int i) {
        super(1);
        this.$layoutResID = i;
    }

    /**
     * Returns Unit.INSTANCE because a Function1 must yield a value even though this action has
     * none.
     */
    @Override
    public Object invoke(Object obj) {
        invoke((LeblancMainActivity) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(LeblancMainActivity leblancMainActivity) {
        leblancMainActivity.setContentView(this.$layoutResID);
    }
}
