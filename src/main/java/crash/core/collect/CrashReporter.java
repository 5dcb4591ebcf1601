/*
 * Builds the crash report's key/value data in the store's memory store, under cipher-decoded keys.
 * handleCrash records app, stack trace, storage, identity and package facts, then calls
 * collectDeviceInfo, collectPackageInfo and collectRuntimeInfo in that order. Alongside, it builds
 * a short summary of fingerprint, session tag, user id, version code and signature digest, and
 * writes it to the Android error log at the end. Risky steps sit in their own try blocks, so a
 * failure drops only that section's values.
 */
package crash.core.collect;

import app.cache3.SharedPrefs;
import app.filekind.FileUtils;
import app.base.context.AppContext;
import crash.core.CacheStore;
import crash.core.CrashHandler;
import crash.core.CrashUtils;
import app.startup.init.StringCipher;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URLEncoder;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.TimeZone;

public class CrashReporter extends CrashHandler {

    /**
     * Both the normal and the fallback stack branches write under this one key, so the trace, or
     * the error that stopped it, is always found in the same place.
     */
    public static final String STACK_TRACE_KEY = StringCipher.setExtraData("");

    // 上下文环境，用于获取常规信息
    public Context context;
    // 数据提供接口实例
    public CrashInfoProvider infoProvider;

    /**
     * handleCrash calls infoProvider.getUserId outside any try block, so a null provider makes
     * crash handling throw.
     */
    public CrashReporter(Context context, CrashInfoProvider infoProvider) {
        this.context = context;
        this.infoProvider = infoProvider;
    }

    @Override
    public void handleCrash(CacheStore store, Thread thread, Throwable throwable) {

        // Only feeds the final log line; nothing in it goes into the store.
        StringBuilder sb = new StringBuilder(400);

        CacheStore.MemoryStore ms = store.getMemoryStore();
        String packageName = context.getPackageName();

        ms.putValue(StringCipher.setExtraData(""),
                packageName);

        ms.putValue(StringCipher.setExtraData(""),
                CrashUtils.getProviderInfo(infoProvider));

        ms.putValue(StringCipher.setExtraData(""),
                context.getApplicationInfo().dataDir);

        ms.putValue(StringCipher.setExtraData(""),
                TimeZone.getDefault().getDisplayName());

        ms.putValue(StringCipher.setExtraData(""),
                FileUtils.getBuildFingerprint());

        ms.putValue(StringCipher.setExtraData(""),
                StringCipher.setExtraData(""));

        // Joins a string preference, a decoded separator and an int preference read with -1 passed
        // as its default.
        ms.putValue(StringCipher.setExtraData(""),
                SharedPrefs.getStringPref(context, StringCipher.setExtraData("")) + StringCipher.setExtraData("")
                        + SharedPrefs.getIntPref(context, StringCipher.setExtraData(""), -1));

        ms.putValue(StringCipher.setExtraData(""),
                FileUtils.getBuildFingerprint());

        sb.append(StringCipher.setExtraData("") + FileUtils.getBuildFingerprint());

        ms.putValue(StringCipher.setExtraData(""),
                String.valueOf(SharedPrefs.getCounter(context)));

        // Any throwable from the device id lookup is swallowed so the remaining values are still
        // collected.
        try {
            String deviceId = AppContext.getDeviceId();
            ms.putValue(StringCipher.setExtraData(""), deviceId);
        } catch (Throwable ignore) {
        }

        // 收集调用堆栈
        try {
            // 使用Java原生方式收集，能够获取更多附加信息(Cause)
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);

            throwable.printStackTrace(printWriter);

            // The top trace already lists its Caused by chain, and this loop prints every cause
            // again as its own full trace, so causes appear more than once in the stored text.
            Throwable cause = throwable.getCause();
            while (cause != null) {
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            }

            String stack = stringWriter.toString();
            printWriter.close();

            ms.putValue(STACK_TRACE_KEY, stack);
        } catch (Throwable e) {
            // 收集失败时记录该异常自身的堆栈
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);

            e.printStackTrace(printWriter);
            // The fallback value is a decoded marker followed by the trace of the error raised
            // while collecting.
            ms.putValue(STACK_TRACE_KEY,
                    StringCipher.setExtraData("")
                            + stringWriter.toString());
            printWriter.close();
        }

        // 收集剩余空间
        ms.putValue(StringCipher.setExtraData(""),
                String.valueOf(FileUtils.getFreeSpace(context)));

        String sessionTag = CrashUtils.getSessionTag(infoProvider);
        // The tag is stored only when non-empty, yet the summary appends it either way, so a null
        // tag shows there as the text null.
        if (!TextUtils.isEmpty(sessionTag)) {
            ms.putValue(StringCipher.setExtraData(""), sessionTag);
        }
        ms.putValue(StringCipher.setExtraData(""), infoProvider.getUserId());

        sb.append(StringCipher.setExtraData("") + sessionTag);
        sb.append(StringCipher.setExtraData("") + infoProvider.getUserId());

        try {
            PackageManager pm = context.getPackageManager();
            // GET_SIGNATURES fills packageInfo.signatures, which both the digest step and the
            // issuer step read.
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);

            // 获取安装应用的包名
            String installPkg = pm.getInstallerPackageName(packageName);
            // The installer name is stored as returned, which can be null for an app not installed
            // through a store.
            ms.putValue(StringCipher.setExtraData(""), installPkg);

            if (null != packageInfo) {
                // 版本号
                ms.putValue(StringCipher.setExtraData(""),
                        String.valueOf(packageInfo.versionCode));
                sb.append(StringCipher.setExtraData("") + packageInfo.versionCode);

                // 判断是否系统应用
                boolean isSystem = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM;
                ms.putValue(StringCipher.setExtraData(""), String.valueOf(isSystem));

                // 摘要
                try {
                    // Each signature step has its own try, so a failed digest still lets the
                    // issuer step run.
                    String sig = FileUtils.toHexDigest(FileUtils.signaturesToString(packageInfo.signatures));

                    ms.putValue(StringCipher.setExtraData(""),
                            sig);
                    sb.append(StringCipher.setExtraData("") + sig);
                } catch (Throwable ignore) {
                }

                // 签名发行者
                try {
                    // If getSignatureIssuers returns null, String.valueOf turns it into the text
                    // null, and that text is URL-encoded and stored.
                    ms.putValue(StringCipher.setExtraData(""),
                            URLEncoder.encode(String.valueOf(getSignatureIssuers(packageInfo.signatures)), StringCipher.setExtraData("")));
                } catch (Throwable ignore) {
                }

                // 记录checksum
                if (TextUtils.isEmpty(packageInfo.applicationInfo.publicSourceDir)) {
                    // An empty APK path or an unreadable file stores a fixed decoded value; only a
                    // readable regular file gets its checksum computed.
                    ms.putValue(StringCipher.setExtraData(""),
                            StringCipher.setExtraData(""));
                } else {
                    File apk = new File(packageInfo.applicationInfo.publicSourceDir);
                    if (apk.isFile() && apk.canRead()) {
                        // 收集checksum
                        ms.putValue(StringCipher.setExtraData(""),
                                String.valueOf(FileUtils.fileChecksum(apk)));
                    } else {
                        ms.putValue(StringCipher.setExtraData(""),
                                StringCipher.setExtraData(""));
                    }
                }
            }
        } catch (Throwable ignore) {
        }

        // These run outside the package try block, so a failed package lookup does not skip them.
        collectDeviceInfo(store);
        collectPackageInfo(store.getMemoryStore());
        collectRuntimeInfo(store);

        Log.e(StringCipher.setExtraData(""), sb.toString());
    }

    /**
     * One try covers all four Build values, so a failure drops the ones after it.
     */
    public final void collectDeviceInfo(CacheStore store) {
        try {
            CacheStore.MemoryStore ms = store.getMemoryStore();
            ms.putValue(StringCipher.setExtraData(""), String.valueOf(Build.VERSION.SDK_INT));
            ms.putValue(StringCipher.setExtraData(""), Build.MODEL);
            ms.putValue(StringCipher.setExtraData(""), String.valueOf(Build.MANUFACTURER));
            ms.putValue(StringCipher.setExtraData(""), Build.CPU_ABI);
        } catch (Throwable ignore) {
        }
    }

    /**
     * Parses each signature's bytes as a certificate and joins the issuer names with a decoded
     * separator, trimming outer whitespace. A null array or any parse failure returns null for the
     * whole set, not a partial list.
     */
    public final String getSignatureIssuers(Signature[] signatures) {
        try {
            CertificateFactory cf = CertificateFactory.getInstance(StringCipher.setExtraData(""));
            StringBuilder sb = new StringBuilder();

            for (Signature s : signatures) {
                X509Certificate c = (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(s.toByteArray()));
                sb.append(c.getIssuerDN().toString()).append(StringCipher.setExtraData(""));
            }

            return sb.toString().trim();
        } catch (Throwable ignore) {
        }

        return null;
    }

    /**
     * Stores versionName, a decoded separator and versionCode for two packages looked up by
     * decoded names; a null versionName becomes the text null. The first lookup has its own try,
     * so a missing first package does not stop the second.
     */
    public final void collectPackageInfo(CacheStore.MemoryStore ms) {
        try {
            PackageManager pm = context.getPackageManager();

            try {
                PackageInfo pi = pm.getPackageInfo(StringCipher.setExtraData
                        (""), 0);
                String[] version = {String.valueOf(pi.versionName), String.valueOf(pi.versionCode)};
                String info = version[0] + StringCipher.setExtraData("") + version[1];
                ms.putValue(StringCipher.setExtraData(""), info);
            } catch (Throwable ignore) {
            }

            PackageInfo pi = pm.getPackageInfo(StringCipher.setExtraData(""), 0);
            String[] version = {String.valueOf(pi.versionName), String.valueOf(pi.versionCode)};
            String info = version[0] + StringCipher.setExtraData("") + version[1];
            ms.putValue(StringCipher.setExtraData(""), info);
        } catch (Throwable ignore) {
        }
    }

    public final void collectRuntimeInfo(CacheStore store) {
        try {
            CacheStore.MemoryStore ms = store.getMemoryStore();

            // The provider's session id is used as the current time and is parsed as a long below.
            String currentTime = infoProvider.getSessionId();
            ms.putValue(StringCipher.setExtraData(""), currentTime);
            ms.putValue(StringCipher.setExtraData(""), String.valueOf(app.cache3.CrashHandler.lastCrashTime));
            ms.putValue(StringCipher.setExtraData(""), String.valueOf(app.cache3.CrashHandler.lastUptime));
            ms.putValue(StringCipher.setExtraData(""), String.valueOf(StringCipher.setExtraData(app.cache3.CrashHandler.recoveryPending ?
                    "" : "")));
            // Integer division drops the remainder, e.g. 12345 becomes 12.
            ms.putValue(StringCipher.setExtraData(""),
                    String.valueOf(SharedPrefs.getStoredLong(context) / 1000L));

            // 解析失败记为 -2，时间无效记为 -1
            long runtime = -2L;

            try {
                // A null or non-numeric id throws here and keeps -2. For example, id 5000 with
                // lastCrashTime 2000 gives 3000, while either value at 1 or below gives -1.
                long nowTime = Long.parseLong(currentTime);
                if (nowTime > 1 && app.cache3.CrashHandler.lastCrashTime > 1) {
                    runtime = nowTime - app.cache3.CrashHandler.lastCrashTime;
                } else {
                    runtime = -1L;
                }
            } catch (NumberFormatException ignore) {
            }

            // Stored even when parsing failed, because the parse has its own try.
            ms.putValue(StringCipher.setExtraData(""),
                    String.valueOf(runtime));
        } catch (Throwable ignore) {
        }
    }

    /**
     * handleCrash and collectRuntimeInfo call getUserId and getSessionId directly, and the whole
     * provider is also handed to CrashUtils.
     */
    public interface CrashInfoProvider {

        String getAppId();

        String getChannelId();

        String getUserId();

        String getSessionId();
    }
}
