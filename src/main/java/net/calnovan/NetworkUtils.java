/*
 * Answers questions about the device's network state through static helpers over
 * ConnectivityManager, TelephonyManager, WifiManager and NetworkInterface, and turns raw network
 * codes into small byte classes. getNetworkClass and getNetworkTypeForAddress pick Wi-Fi first,
 * then fall back to classifyNetworkType, which may call refineNetworkType to read a ServiceState
 * for the default data subscription. Two pieces of static state are shared: the interfaces list,
 * filled once by listMacInterfaces, and the volatile userAgent string. getWebViewUserAgent seeds
 * userAgent from a system property, then starts a UserAgentThread that later replaces it through
 * sanitize and setUserAgent.
 */
package net.calnovan;

import android.content.pm.PackageManager;
import app.startup.init.StringCipher;

import app.util2.ComponentUtil;
import app.util2.DeviceFlags;
import app.util2.PermissionUtils;
import app.util2.ReflectionHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.ServiceState;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.didiglobal.booster.instrument.ShadowThread;

import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

public class NetworkUtils {
    /**
     * Holds null until getWebViewUserAgent first runs; it may then be replaced a second time by
     * UserAgentThread, so two reads can differ.
     */
    public static volatile  String userAgent = null;
    /**
     * Cache filled by listMacInterfaces; the list is returned directly, so callers who change it
     * change the cache.
     */
    public static  ArrayList<InterfaceInfo> interfaces=new ArrayList();


    public static class InterfaceInfo {
        public String name;
        public byte[] macAddress;
        public boolean up;

        @Override
        public String toString() {
            return super.toString();
        }
    }

    /**
     * Reports true only when an active NetworkInfo exists; a null manager throws inside the try
     * and is caught, giving false.
     */
    public static boolean isConnected(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) ComponentUtil.getSystemService2(context, StringCipher.setExtraData(""));
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null;
        } catch (/*Security or Runtime*/Throwable e) {
            return false;
        }
    }



    /**
     * Classifies the active network's subtype code; returns 0 when there is no manager or no
     * active network.
     */
    public static byte getActiveNetworkType(Context context) {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringCipher.setExtraData(""));
        if (cm != null) {
            NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                return classifyNetworkType(context, activeNetworkInfo.getSubtype());
            }

        }
        byte n=0;
        return n;
    }

    /**
     * On Wi-Fi, gives 8 when the address passes isLocalIpv4 and 9 otherwise; off Wi-Fi, it returns
     * the telephony class from getMobileNetworkType.
     */
    public static byte getNetworkTypeForAddress(Context context, InetAddress address) {
        if (isWifiConnected(context)) {
            return isLocalIpv4(context, address) ? (byte) 8 : (byte) 9;
        }
        return getMobileNetworkType(context);
    }

    public static String sanitize(String value) {
        return escapeNonPrintable(value);
    }

    /**
     * Collects the hardware addresses of known network interfaces; the result is cached once non-empty.
     */
    public static ArrayList<InterfaceInfo> listMacInterfaces() {
        // The cache is reused only once non-empty, so a scan that matched nothing is repeated on
        // every call.
        if (!interfaces.isEmpty())
            return interfaces;
        Enumeration<NetworkInterface> interfaceEnumeration;
        try {
            interfaceEnumeration = NetworkInterface.getNetworkInterfaces();
            Set<String> setNames = new HashSet<>(7); // initial capacity 7, load factor 0.75 - will not exceed 6
            setNames.add(StringCipher.setExtraData(""));
            setNames.add(StringCipher.setExtraData(""));
            setNames.add(StringCipher.setExtraData(""));
            setNames.add(StringCipher.setExtraData(""));
            setNames.add(StringCipher.setExtraData(""));
            while (interfaceEnumeration.hasMoreElements()) {
                final NetworkInterface nextElement = interfaceEnumeration.nextElement();
                final String displayName = nextElement.getDisplayName();
                if (TextUtils.isEmpty(displayName)) {
                    continue;
                }
                // Display names are lowercased before the lookup, so the set entries must be in
                // lowercase to match.
                final String s = displayName.toLowerCase();

                if (!setNames.contains(s)) {
                    continue;
                }
                // Interfaces with no hardware address are skipped, so only entries with a MAC
                // reach the list.
                byte[] hardwareAddress = nextElement.getHardwareAddress();
                if (hardwareAddress == null) {
                    continue;
                }
                final InterfaceInfo info = new InterfaceInfo();
                info.name = s;
                info.macAddress = hardwareAddress;
                info.up = nextElement.isUp();
                interfaces.add(info);
            }
        } catch (SocketException e) {
            // Cannot collect mac addresses or hw info about the device.
        }
        // After a SocketException, the list keeps any entries added before the failure.
        return (interfaces);
    }

    /**
     * Classifies TelephonyManager.getNetworkType(); returns 0 when the service is unavailable.
     */
    public static byte getMobileNetworkType(Context context) {
        TelephonyManager tm = (TelephonyManager) ComponentUtil.getSystemService2(context, StringCipher.setExtraData(""));
        if (tm != null) {
            return classifyNetworkType(context, tm.getNetworkType());
        }

        return 0;
    }

    /**
     * Given a network-type code, returns 20 when the ServiceState text contains a keyword from
     * containsNetworkKeyword, and otherwise returns the input unchanged. This needs API 29 or
     * later and a granted permission, and any thrown error also leaves the input unchanged.
     */
    @SuppressLint("MissingPermission")
    public static int refineNetworkType(Context context, int networkType) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && context.checkSelfPermission(StringCipher.setExtraData("")) == PackageManager.PERMISSION_GRANTED) {
            try {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(StringCipher.setExtraData(""));
                Object result = null;
                int dataSubscriptionId = getDataSubscriptionId();
                // Without a default data subscription (-1), it falls back to the manager's plain
                // getServiceState().
                if (dataSubscriptionId == -1) {
                    if (manager != null) {
                        result = manager.getServiceState();
                    }
                } else {
                    ServiceState state = null;
                    // Apps targeting API 28 or lower call a declared per-subscription
                    // TelephonyManager method directly by reflection; newer targets go through
                    // ReflectionHelper, and a result that is not a ServiceState is discarded.
                    if (context.getApplicationInfo().targetSdkVersion <= 28) {
                        Method declaredMethod = TelephonyManager.class.getDeclaredMethod(StringCipher.setExtraData(""), Integer.TYPE);
                        declaredMethod.setAccessible(true);
                        result = declaredMethod.invoke(manager, dataSubscriptionId);
                        state = (ServiceState) result;
                    } else {
                        result = ReflectionHelper.invokeMethod(manager, StringCipher.setExtraData(""), StringCipher.setExtraData(""), new Class[]{Integer.TYPE}, Integer.valueOf(dataSubscriptionId));
                        if (!(result instanceof ServiceState)) {
                        } else {
                            state = (ServiceState) result;
                        }
                    }
                    // If the per-subscription lookup produced nothing, it falls back to the
                    // default getServiceState().
                    if (state != null) {
                        result = state;
                    } else if (manager != null) {
                        result = manager.getServiceState();
                    } else {
                        result = null;
                    }
                }
                if (result != null && containsNetworkKeyword(result.toString())) {
                    return 20;
                }
            } catch (/*Security or Runtime*/Throwable e) {
            }

        }
        return networkType;
    }

    /**
     * Maps a network-type code, as returned by TelephonyManager.getNetworkType or
     * NetworkInfo.getSubtype, to a class. 20 gives 5, and 13 gives 5 only if refineNetworkType
     * reports 20, else 4. 19 gives 4; 1, 2, 4, 11 and 16 give 2; the other listed codes give 3;
     * any unknown code gives -2.
     */
    public static byte classifyNetworkType(Context context, int networkType) {
        if (networkType != 20) {
            if (networkType != 13) {
                if (networkType != 19) {
                    switch (networkType) {
                        case 1:
                        case 2:
                        case 4:
                        case 11:
                        case 16:
                            return 2;
                        case 3:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 12:
                        case 14:
                        case 15:
                        case 17:
                        case 18:
                            return 3;
                        default:

                            return (byte) -2;
                    }
                }
            } else if (refineNetworkType(context, networkType) == 20) {
                return 5;
            }
            return 4;
        }
        return 5;
    }

    /**
     * Before API 24 there is no default data subscription query, so -1 stands for none, which
     * refineNetworkType checks for.
     */
    public static int getDataSubscriptionId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return SubscriptionManager.getDefaultDataSubscriptionId();
        }
        return -1;
    }

    public static String setUserAgent(String agent) {
        userAgent = agent;
        return agent;
    }

    /**
     * Despite its name, the result is whether a network has transport type 4 (VPN). On API 23+
     * only the active network is checked. On 21–22 each connected network is checked and the last
     * one wins. Below 21, it tests whether the given or active network's type name starts with a
     * fixed prefix.
     */
    public static boolean isNetworkConnected(Context context, String str) {
        boolean z = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) ComponentUtil.getSystemService2(context, StringCipher.setExtraData(""));
        int i = Build.VERSION.SDK_INT;
        // Transport type 4 is NetworkCapabilities.TRANSPORT_VPN
        if (i >= 23) {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                if (capabilities != null) {
                    z = capabilities.hasTransport(4);
                }
            }
        } else if (i >= 21) {
            Network[] allNetworks = connectivityManager.getAllNetworks();
            if (allNetworks != null) {
                for (Network network : allNetworks) {
                    NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                    if (networkInfo != null && networkInfo.isConnected()) {
                        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                        if (capabilities != null) {
                            z = capabilities.hasTransport(4);
                        }
                    }
                }
            }
        } else {
            // An empty name is filled from the active network's type name only when the permission
            // check passes; otherwise the result stays false.
            if (TextUtils.isEmpty(str)) {
                ConnectivityManager connectivityManager2 = (ConnectivityManager) context.getSystemService(StringCipher.setExtraData(""));
                if (PermissionUtils.checkPermission(context, StringCipher.setExtraData("")) == PackageManager.PERMISSION_GRANTED) {
                    NetworkInfo activeNetworkInfo = connectivityManager2.getActiveNetworkInfo();
                    if (activeNetworkInfo != null) {
                        str = activeNetworkInfo.getTypeName();
                    }
                }
            }
            if (!TextUtils.isEmpty(str)) {
                z = str.startsWith(StringCipher.setExtraData(""));
            }
        }

        return z;
    }

    /**
     * Non-IPv4 addresses never count; IPv4 ones count when their dotted text starts with either of
     * two fixed prefixes.
     */
    public static boolean isLocalIpv4(Context context, InetAddress address) {
        if (!(address instanceof Inet4Address)) {
            return false;
        }
        String hostAddress = ((Inet4Address) address).getHostAddress();
        return hostAddress.startsWith(StringCipher.setExtraData("")) || hostAddress.startsWith(StringCipher.setExtraData(""));
    }

    /**
     * When DeviceFlags.isEmulatorLike() is true, it returns a fixed string without touching the
     * cached userAgent.
     */
    public static String getUserAgent(Context context) {
        if (DeviceFlags.isEmulatorLike()) {
            return StringCipher.setExtraData("");
        }
        return getWebViewUserAgent(context);
    }

    /**
     * Returns whether the TYPE_WIFI network is connected; a null manager or a thrown exception
     * both give false.
     */
    public static boolean isWifiConnected(Context context) {
        NetworkInfo networkInfo = null;
        ConnectivityManager cm = (ConnectivityManager) ComponentUtil.getSystemService2(context, StringCipher.setExtraData(""));
        try {
            networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        } catch (Exception ignored) {

        }
        if (networkInfo != null) {
            return networkInfo.isConnected();
        }
        return false;
    }

    /**
     * Uses double-checked locking on the volatile field so only one caller seeds the value and
     * starts the worker thread. The first callers get the escaped system property (or an empty
     * string); once UserAgentThread finishes, later calls return its WebView-based value.
     */
    public static String getWebViewUserAgent(Context context) {
        String property = null;
        if (userAgent == null) {
            synchronized (NetworkUtils.class) {
                if (userAgent == null) {
                    property = System.getProperty(StringCipher.setExtraData(""));
                    if (TextUtils.isEmpty(property)) {
                        property = "";
                    }
                    userAgent = escapeNonPrintable(property);
                    Thread thread = new UserAgentThread(context);
                    ShadowThread.QP(thread, StringCipher.setExtraData(""));
                    thread.start();
                }
            }
        }
        return userAgent;
    }

    public static boolean isRoaming(Context context) {
        return ((TelephonyManager) ComponentUtil.getSystemService2(context, StringCipher.setExtraData(""))).isNetworkRoaming();
    }

    public static boolean isAnyNetworkConnected(Context context) {
        return isNetworkConnected(context, (String) null);
    }

    public static boolean isProxyEnabled() {
        return !TextUtils.isEmpty(Proxy.getDefaultHost());
    }

    /**
     * Returns the SSID and BSSID joined by a separator. When permission is missing, the manager or
     * connection info is null, or an error is thrown, it returns the default string instead.
     */
    public static String getWifiSsidAndBssid(Context context) {
        String ssid = StringCipher.setExtraData("");
        if (PermissionUtils.checkPermission(context, StringCipher.setExtraData("")) == PackageManager.PERMISSION_GRANTED) {
            try {
                WifiManager wifiManager = (WifiManager) ComponentUtil.getSystemService2(context, StringCipher.setExtraData(""));
                if (wifiManager != null) {
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    return wifiInfo != null ? wifiInfo.getSSID() + StringCipher.setExtraData("") + wifiInfo.getBSSID() : ssid;
                }
            } catch (/*Security or Runtime*/Throwable e) {
            }

        }
        return ssid;
    }


    /**
     * Returns false for null or empty text, and otherwise true if either of two fixed substrings
     * appears.
     */
    public static boolean containsNetworkKeyword(String value) {
        return !TextUtils.isEmpty(value) && (value.contains(StringCipher.setExtraData("")) || value.contains(StringCipher.setExtraData("")));
    }

    /**
     * Characters 0–31 and 127 and above are written through a format pattern with their numeric
     * code, so for "A\t", 'A' (65) stays and the tab (9) becomes the formatted code; printable
     * ASCII is kept as is.
     */
    public static String escapeNonPrintable(String value) {
        StringBuffer sb = new StringBuffer();
        int length = value.length();
        for (int i = 0; i < length; i++) {
            char charAt = value.charAt(i);
            if (charAt <= 31 || charAt >= 127) {
                sb.append(String.format(StringCipher.setExtraData(""), (int) charAt));
            } else {
                sb.append(charAt);
            }
        }
        return sb.toString();
    }

    /**
     * Gives -1 with no active network and 9 on Wi-Fi. Otherwise it classifies the active network's
     * subtype on API 29+ and the telephony network type on older releases.
     */
    public static byte getNetworkClass(Context context) {
        if (!isConnected(context)) {
            return -1;
        }
        if (isWifiConnected(context)) {
            return 9;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return NetworkUtils.getActiveNetworkType(context);
        }

        return NetworkUtils.getMobileNetworkType(context);
    }
}
