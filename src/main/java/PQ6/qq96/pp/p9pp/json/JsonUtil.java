/*
 * Wraps a single lazily built Gson: toJson2 serializes any object, and fromJson2 parses JSON
 * through GsonTypeToken into an ArrayList of strings.
 */
package PQ6.qq96.pp.p9pp.json;

import app.startup.init.StringCipher;

import com.google.gson.Gson;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * JSON工具类 - 封装Gson解析
 */
public final class JsonUtil {
    static { StringCipher.setExtraData(""); }

    public static final JsonUtil INSTANCE = new JsonUtil();

    // Gson单例实例
    public static final Lazy<Gson> gsonLazy = LazyKt.lazy(GsonFactory.INSTANCE);

    public final Gson getGson() {
        // The first call runs GsonFactory; Kotlin's lazy is synchronized by default, so every
        // later call gets the same Gson.
        return gsonLazy.getValue();
    }

    public static final String toJson2(Object obj) {
        String json = INSTANCE.getGson().toJson(obj);
        return json;
    }

    public final <T> T fromJson2(String json) {
        try {
            T data = getGson().fromJson(
                    json,
                    new GsonTypeToken().getType()
            );

            return data;

        } catch (Exception e) {
            // Any parse failure, such as malformed JSON, yields null instead of propagating the
            // exception.
            return null;
        }
    }
}
