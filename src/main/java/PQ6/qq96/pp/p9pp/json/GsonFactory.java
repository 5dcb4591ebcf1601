/*
 * Kotlin zero-argument function that builds a Gson whose dates use DateFormat.FULL, which is 0,
 * for both the date style and the time style.
 */
package PQ6.qq96.pp.p9pp.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GsonFactory extends Lambda<Gson> implements Function0<Gson> {
    @Override
    public final Gson invoke() {
        return new GsonBuilder()
                .setDateFormat(0, 0)
                .create();
    }

    public static final GsonFactory INSTANCE = new GsonFactory();
    public GsonFactory() {
        super(0);
    }
}
