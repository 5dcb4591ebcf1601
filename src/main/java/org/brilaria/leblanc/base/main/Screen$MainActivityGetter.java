/*
 * Identity function shared through INSTANCE; Screen.getMainActivity runs it through
 * useMainActivity, so the activity from the resolver is returned unchanged.
 */
package org.brilaria.leblanc.base.main;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class Screen$MainActivityGetter extends Lambda implements Function1 {
    public static final Screen$MainActivityGetter INSTANCE = new Screen$MainActivityGetter();

    public Screen$MainActivityGetter() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((LeblancMainActivity) obj);
    }

    public final LeblancMainActivity invoke(LeblancMainActivity leblancMainActivity) {
        return leblancMainActivity;
    }
}
