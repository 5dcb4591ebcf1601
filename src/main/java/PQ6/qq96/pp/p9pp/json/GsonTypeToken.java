package PQ6.qq96.pp.p9pp.json;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 泛型类型标记
 */
public final class GsonTypeToken extends TypeToken<ArrayList<String>> {}
