/*
 * Resolves three identifiers (appKey, channel and source) once per process from a record file and
 * device data, and checks whether a host package with a matching signature hash is installed. The
 * constructor reads the file named by bufferName through FileReader2 and parses it with
 * RecordTable. For each identifier it takes a record field, then a DeviceInfo value, then a
 * constant; DeviceInfo.isDebugMode() decides which record fields and constants are used.
 * getInstance builds that object lazily, and getPrimaryId, getSecondaryId and getFallbackId read
 * its fields. isHostInstalled runs its package lookup at most once and caches the answer in static
 * fields.
 */
package app.analytics.debug;

import app.base.context.AppContext;
import app.files.FileReader2;
import app.preload.DeviceInfo;
import app.support.table.RecordTable;
import app.util2.DeviceFlags;
import app.util2.NibbleSwap;
import app.util2.PackageUtils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.nio.ByteBuffer;

public class ConfigResolver {

    /**
     * Created lazily by getInstance and stays null until the first call to getInstance or to any
     * of the three id getters.
     */
    public static ConfigResolver instance;

    public static final String bufferName;

    public final String channel;
    public final String source;
    public final String appKey;

    /**
     * True until isHostInstalled runs its first real check; it is cleared before the lookup, so a
     * lookup that throws is not retried.
     */
    public static boolean firstCheck;

    /**
     * Cached result of that first check, returned by every later isHostInstalled call.
     */
    public static boolean installed;

    static {
        // Name of the record file that the constructor reads.
        bufferName = NibbleSwap.swapNibblesToString(new byte[]{});
        
        
        firstCheck= true;
    }

    public ConfigResolver(Context context, DeviceInfo deviceInfo) {
        String value = null;
        String name = null;
        String sourceName = null;
        String category = null;
        String url = null;
        String title = null;

        // A null buffer leaves all six record fields null, so every identifier below falls through
        // to device data or a constant.
        ByteBuffer buffer = FileReader2.readBuffer(context, bufferName);
        if (buffer != null) {
            RecordTable record = RecordTable.parse(buffer);
            
            value = record.getValue();
            name = record.getName();
            sourceName = record.getSource();
            category = record.getCategory();
            url = record.getUrl();
            title = record.getTitle();
            
            
        }

        // Seeds appKey with the record value; only the debug branch keeps it, because the other
        // branch overwrites it with category.
        String appKey = value;
        String source = null;
        String channel = null;

        // Debug mode uses the value, name and source fields with the default constants; otherwise
        // it uses category, url and title with the fallback constants. Each identifier tries the
        // record field, then the MAC address, country or serial number, then the constant. For
        // example, an empty name and an empty country in debug mode give channel = defaultRegion.
        if(deviceInfo.isDebugMode()) {
            if (TextUtils.isEmpty(appKey)) {
            	value = deviceInfo.getMacAddress();
                if (!TextUtils.isEmpty(value)) {
                    appKey = value;
                } else {
                    appKey = defaultAppKey;
                }
            }
            channel = name;
            if (TextUtils.isEmpty(channel)) {
                value = deviceInfo.getCountry();
                if (!TextUtils.isEmpty(value)) {
                    channel = value;
                } else {
                    channel = defaultRegion;
                }
            }
            source = sourceName;
            if (!TextUtils.isEmpty(source)) {
                source = sourceName;
            } else {
                value = deviceInfo.getSerialNumber();
                if (!TextUtils.isEmpty(value)) {
                    source = value;
                } else {
                    source = defaultChannel;
                }
            }
        } else {
            appKey = category;
            if (TextUtils.isEmpty(appKey)) {
                value = deviceInfo.getMacAddress();
                if (!TextUtils.isEmpty(value)) {
                    appKey = value;
                } else {
                    appKey = fallbackDeviceId;
                }
            }
            if (TextUtils.isEmpty(url)) {
                channel = deviceInfo.getCountry();
                if (!TextUtils.isEmpty(channel)) {
                } else {
                    channel = fallbackLocale;
                }
            } else {
                channel = url;
            }
            if (!TextUtils.isEmpty(title)) {
                source = title;
            } else {
                value = deviceInfo.getSerialNumber();
                if (!TextUtils.isEmpty(value)) {
                    source = value;
                } else {
                    source = fallbackSource;
                }
            }
        }
        this.appKey = appKey;
        this.channel = channel;
        this.source = source;
    }

    /**
     * Double-checked creation under the class lock. deviceInfo matters only for the call that
     * builds the instance; later calls ignore it and return the cached identifiers.
     */
    public static ConfigResolver getInstance(DeviceInfo deviceInfo) {
        if (instance == null) {
            synchronized(ConfigResolver.class) {
                if (instance == null) {
                    instance = new ConfigResolver(AppContext.getContext(), deviceInfo);
                }
            }
        }
        return instance;
    }

    public static String getVersionTag() {
        return versionTag;
    }

    /**
     * Each getter goes through getInstance, so the first one to run fixes the identifiers for the
     * rest of the process.
     */
    public static String getPrimaryId(DeviceInfo info) {
       return getInstance(info).appKey;
    }

    public static String getSecondaryId(DeviceInfo info) {
       return getInstance(info).channel;
    }

    public static String getFallbackId(DeviceInfo info) {
          return getInstance(info).source;
    }

    /**
     * Checks once whether the host package is installed with the expected signature hash.
     */
    public static boolean isHostInstalled(Context context) {
        // Emulator-like devices return false without using up the one-time check or changing
        // installed.
        if (DeviceFlags.isEmulatorLike())
            return false;
        
        if (firstCheck) {
            boolean foundPackage = false;
            
            // Cleared before the lookup so that even an exception ends the first check; later
            // calls return the cached installed value.
            firstCheck = false;
            try {
            	
                // Throws NameNotFoundException when the package is absent, which lands in the
                // first catch with installed set to false.
                context.getPackageManager().getPackageInfo(hostPackageName, 0);
                
                String expectedHash = expectedSignature;
                String actualHash = PackageUtils.getSignatureHashForPackage(context, hostPackageName);
                // Only a hash equal to expectedSignature counts as installed; a null hash from
                // PackageUtils also compares unequal.
                if (expectedHash.equals(actualHash)) {
                    installed = true;
                    foundPackage = installed;
                } else {
                    installed = false;
                }
            } catch (PackageManager.NameNotFoundException e) {
            	
            	
                installed = false;
                foundPackage = installed;
                
            } catch (Exception e) {
                installed = false;
                foundPackage = installed;
            }
            
            // foundPackage mirrors installed on every path, so the first call and later calls give
            // the same answer.
            return foundPackage;
        }

        return installed;
    }

    /**
     * Last-resort identifiers for debug mode, used when both the record field and the device value
     * are empty.
     */
    public static final String defaultAppKey;
    public static final String defaultRegion;
    public static final String defaultChannel;

    /**
     * Same role for the non-debug branch; versionTag is returned as is by getVersionTag.
     */
    public static final String fallbackDeviceId;
    public static final String fallbackLocale;
    public static final String fallbackSource;
    public static final String versionTag;

    /**
     * Package name and signature hash that isHostInstalled checks for.
     */
    public static final String hostPackageName;
    public static final String expectedSignature;

    static {
        defaultAppKey = NibbleSwap.swapNibblesToString(new byte[]{});
        defaultRegion = NibbleSwap.swapNibblesToString(new byte[]{});
        defaultChannel = NibbleSwap.swapNibblesToString(new byte[]{});
        fallbackDeviceId = NibbleSwap.swapNibblesToString(new byte[]{});
        fallbackLocale = NibbleSwap.swapNibblesToString(new byte[]{});
        fallbackSource = NibbleSwap.swapNibblesToString(new byte[]{});
        versionTag = NibbleSwap.swapNibblesToString(new byte[]{});
        hostPackageName = NibbleSwap.swapNibblesToString(new byte[]{});
        expectedSignature = NibbleSwap.swapNibblesToString(new byte[]{});
    }
}
