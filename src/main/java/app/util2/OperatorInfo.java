package app.util2;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.startup.init.StringCipher;

import java.util.HashMap;
import java.util.Locale;

public class OperatorInfo {
  // Maps the three-digit prefix (MCC) of an operator code to its entry
  public static final HashMap<String, String> mccCountryMap = new HashMap<>();
  public static final String homeOperatorPrefix = StringCipher.setExtraData("");
  public static String simOperator = "";
  public static String networkOperator = "";


  public static String getSimOperatorId(Context context) {
    return getSimOperator(context);
  }

  public static String getSimOperator(Context context) {
    if (simOperator == null) {
      return "";
    }
    if (!TextUtils.isEmpty(simOperator)) {
      return simOperator;
    }
    loadOperators(context);
    return simOperator;
  }

  public static String getCachedSimOperator() {
    if (!TextUtils.isEmpty(simOperator)) return simOperator;
    else return "";
  }

  public static String getNetworkOperatorName(Context context) {
    return getNetworkOperator(context);
  }

  public static String getNetworkOperator(Context context) {
    if (networkOperator == null) {
      return "";
    }
    if (!TextUtils.isEmpty(networkOperator)) {
      return networkOperator;
    }
    loadOperators(context);
    return networkOperator;
  }

  public static String getCachedNetworkOperator() {
    if (!TextUtils.isEmpty(networkOperator)) return networkOperator;
    else return "";
  }

  public static String lookupCountry(Context context, String s) {
    String s2 = "";
    if (TextUtils.isEmpty(s)) {
      return s2;
    }
    if (s.length() >= 3) {
      s = s.substring(0, 3);
    } else {
      return s2;
    }
    return mccCountryMap.get(s);
  }

  public static String getSimCountry(Context context) {
    return lookupCountry(context, getSimOperatorId(context));
  }

  public static String getCachedSimCountry(Context context) {
    return lookupCountry(context, getCachedSimOperator());
  }

  public static String getNetworkCountry(Context context) {
    return lookupCountry(context, getNetworkOperatorName(context));
  }

  public static String getCachedNetworkCountry(Context context) {
    return lookupCountry(context, getCachedNetworkOperator());
  }

  public static void loadOperators(Context context) {
    TelephonyManager telephonyManager =
      (TelephonyManager) ComponentUtil.getSystemService2(context, StringCipher.setExtraData(""));
    try {
      simOperator = telephonyManager.getSimOperator();
      networkOperator = telephonyManager.getNetworkOperator();
      // Empty values become null so later lookups return "" without querying again
      if (TextUtils.isEmpty(simOperator)) simOperator = null;
      if (TextUtils.isEmpty(networkOperator)) networkOperator = null;
    } catch (Exception e) {
    }
  }

  public static boolean isBlankOperator(String operator) {
    if (operator == null) {
      return true;
    }
    if (operator.equals("")) {
      return true;
    }
    return operator.toLowerCase(Locale.US).contains(StringCipher.setExtraData(""));
  }

  public static boolean isHomeOperator(Context context) {
    String simOperatorId = getSimOperator(context);
    if (isBlankOperator(simOperatorId)) {
      return false;
    }
    return simOperatorId.startsWith(homeOperatorPrefix);
  }

  public OperatorInfo() {
  }

  public static boolean hasSimCard(Context context) {
    TelephonyManager telephonyManager =
      (TelephonyManager) context.getSystemService(StringCipher.setExtraData(""));
    boolean result = true;
    try {
      result = telephonyManager.getSimState() != TelephonyManager.SIM_STATE_ABSENT;
    } catch (IllegalStateException ex) {
    }
    return result;
  }

  static {
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
    mccCountryMap.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
  }
}
