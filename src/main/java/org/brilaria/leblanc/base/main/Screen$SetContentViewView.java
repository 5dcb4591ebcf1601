/*
 * Function object that installs a captured View as the activity's content, built per call by
 * Screen.setContentView(View).
 */
package org.brilaria.leblanc.base.main;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class Screen$SetContentViewView extends Lambda implements Function1 {
    /**
     * Used by a single invoke, which useMainActivity makes right after construction.
     */
    public final View $view;

    public Screen$SetContentViewView(View view) {
        super(1);
        this.$view = view;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((LeblancMainActivity) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(LeblancMainActivity leblancMainActivity) {
        leblancMainActivity.setContentView(this.$view);
    }
}
