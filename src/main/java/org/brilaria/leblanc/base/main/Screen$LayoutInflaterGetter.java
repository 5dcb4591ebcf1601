/*
 * Stateless function object, shared through INSTANCE, that returns the activity's LayoutInflater
 * for Screen.getLayoutInflater.
 */
package org.brilaria.leblanc.base.main;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class Screen$LayoutInflaterGetter extends Lambda implements Function1 {
    public static final Screen$LayoutInflaterGetter INSTANCE = new Screen$LayoutInflaterGetter();

    public Screen$LayoutInflaterGetter() {
        super(1);
    }

    public final LayoutInflater invoke(LeblancMainActivity leblancMainActivity) {
        return leblancMainActivity.getLayoutInflater();
    }

    /**
     * Bridge for Function1 callers; an argument that is not a LeblancMainActivity throws
     * ClassCastException.
     */
    @Override
    public Object invoke(Object obj) {
        return invoke((LeblancMainActivity) obj);
    }
}
