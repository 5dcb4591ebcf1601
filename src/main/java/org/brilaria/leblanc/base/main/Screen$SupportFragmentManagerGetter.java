/*
 * Stateless function object, shared through INSTANCE, that returns the activity's support
 * FragmentManager; Screen.getSupportFragmentManager casts the Object result back.
 */
package org.brilaria.leblanc.base.main;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class Screen$SupportFragmentManagerGetter extends Lambda implements Function1 {
    public static final Screen$SupportFragmentManagerGetter INSTANCE = new Screen$SupportFragmentManagerGetter();

    public Screen$SupportFragmentManagerGetter() {
        super(1);
    }

    public final FragmentManager invoke(LeblancMainActivity leblancMainActivity) {
        return leblancMainActivity.getSupportFragmentManager();
    }

    /**
     * An argument that is not a LeblancMainActivity throws ClassCastException here.
     */
    @Override
    public Object invoke(Object obj) {
        return invoke((LeblancMainActivity) obj);
    }
}
