/*
 * Function object that formats a string resource with arguments captured at construction, built
 * per call by Screen.getString(int, Object...).
 */
package org.brilaria.leblanc.base.main;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class Screen$GetStringWithArgs extends Lambda implements Function1 {
    public final Object[] $formatArgs;
    public final int $resId;

    public Screen$GetStringWithArgs(int i, Object[] objArr) {
        super(1);
        this.$resId = i;
        this.$formatArgs = objArr;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((LeblancMainActivity) obj);
    }

    public final String invoke(LeblancMainActivity leblancMainActivity) {
        // Passes a copy of the argument array, so a null array fails here with
        // NullPointerException; for example, a resource "%1$d items" with {3} gives "3 items".
        return leblancMainActivity.getResources().getString(this.$resId, Arrays.copyOf(this.$formatArgs, this.$formatArgs.length));
    }
}
