/*
 * Runs patch checks on a dedicated handler thread. Messages 2, 3 and 4 call checkAndApplyPatch,
 * which reads a URL and MD5 for the current process from app config, reports them, then installs a
 * valid cached file or downloads it with this object as listener. onFinish allows at most one
 * scheduled check per ten minutes and posts message 2 after five seconds; onDownloaded posts 4 so
 * the new file goes through the same check. Message 1 records identity for reporting and, when
 * online, starts AppStateMonitor's thread and a first check. Because handleMessage runs on one
 * thread, checks never overlap.
 */
package patch.monitor;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didiglobal.booster.instrument.ShadowHandlerThread;
import com.didiglobal.booster.instrument.ShadowThread;
import com.tencent.tinker.entry.ApplicationLike;

import java.io.File;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import sdk.hotfix.tinker.lib.loader.PatchInstaller;
import sdk.hotfix.tinker.lib.loader.PatchLoaderHelper;
import app.startup.init.StringCipher;
import app.base.context.AppContext;
import app.util2.SecureEncoder;
import patch.download.PatchListener;

public final class PatchManager
        implements Handler.Callback, PatchListener<ApplicationLike> {

    /**
     * INSTANCE, and with it the handler thread, is created on the first getInstance call.
     */
    public static final class InstanceHolder {
        public static final PatchManager INSTANCE = new PatchManager((byte) 0);
    }

    public static final class PatchInfo implements patch.download.PatchInfo {
        public final String url;
        public final String md5;
        /**
         * Example: url set, md5 "a1", installed "a0", patchId null gives true; installed or
         * patchId equal to "a1" gives false.
         */
        public final boolean needsUpdate;
        public final String installedMd5;
        public String patchId;

        public PatchInfo(ApplicationLike appLike, String url, String md5, String patchId) {
            this.url = url;
            this.md5 = md5;
            // Read once here; a later install does not change an existing PatchInfo.
            this.installedMd5 = PatchLoaderHelper.getCurrentVersion(appLike);
            this.patchId = patchId;

            // A patch is only needed when neither the installed nor the known patch already matches
            this.needsUpdate = !TextUtils.isEmpty(url) && !TextUtils.isEmpty(md5) &&
                    (TextUtils.isEmpty(installedMd5) || !installedMd5.equals(md5)) &&
                    (TextUtils.isEmpty(patchId) || !patchId.equals(md5));
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public String getMd5() {
            return md5;
        }

        @Override
        public String toString() {
            return "";
        }
    }

    public ApplicationLike appLike;
    public final Handler handler;
    /**
     * elapsedRealtime of the last scheduled check; 0 means none yet, or reset by onPatchFileReady
     * so the next onFinish is not throttled.
     */
    public long lastCheckTime;
    public String processName;
    /**
     * Passed to PatchInfo, where a value equal to the remote MD5 suppresses the update.
     */
    public String patchId;
    /**
     * Filled on the first message 1 and reused afterwards.
     */
    public String patchVersion;

    public PatchManager() {
        final ShadowHandlerThread thread = new ShadowHandlerThread(StringCipher.setExtraData(""),
                StringCipher.setExtraData(""));
        ShadowThread.setThreadName(thread, StringCipher.setExtraData(""));
        thread.start();
        // This object is the callback, so every message is handled on the new thread.
        handler = new Handler(thread.getLooper(), this);
    }

    // Used by the instance holder
    public PatchManager(byte unused) {
        this();
    }

    @NonNull
    public static File getPatchDirectory(@NonNull Context context) {
        final File directory = new File(context.getFilesDir(), StringCipher.setExtraData(""));
        // A failed mkdirs is only reported; the directory is returned anyway.
        if (!directory.exists() && !directory.mkdirs()) {
            StatReporter.reportEvent(StringCipher.setExtraData(""), null);
        }
        return directory;
    }

    public static void registerListener() {
        AppContext.registerResolver(new CompletionReceiver(), StringCipher.setExtraData(""));
    }

    public static void startMonitor() {
        AppStateMonitor.registerLifecycle();
    }

    public static PatchManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void checkAndApplyPatch() {
        final PatchInfo info = buildPatchInfo();
        if (info != null) {
            // Reported even when no update is needed, with the flag and all four values joined
            // into one string.
            StatReporter.reportWithExtras(StringCipher.setExtraData(""),
                    String.valueOf(info.needsUpdate),
                    info.url + StringCipher.setExtraData("")
                            + info.md5 + StringCipher.setExtraData("")
                            + info.installedMd5 + StringCipher.setExtraData("")
                            + info.patchId);
        }
        if (info != null && info.needsUpdate) {
            final Context context = AppContext.getContext();
            final File directory = getPatchDirectory(context);
            // The name comes from the URL, so one URL always maps to the same cached file and a
            // new URL gets a new one.
            final File target = new File(directory, SecureEncoder.encodeString(info.url));
            if (PatchUtils.isPatchValid(target, info)) {
                onPatchFileReady(target);
            } else {
                // This object is the listener; its onDownloaded posts message 4 to re-run the
                // check.
                PatchDownloader.download(info, target, this);
                StatReporter.reportEvent(StringCipher.setExtraData(""), info.md5);
            }
        }
    }

    @Nullable
    public PatchInfo buildPatchInfo() {
        // Config keys are prefixed with the process name, so each process reads its own URL and
        // MD5.
        final String scope = getProcessName();
        final String patchUrl = AppContext.getString(StringCipher.setExtraData(""),
                scope + StringCipher.setExtraData(""), null);
        final String md5 = AppContext.getString(StringCipher.setExtraData(""),
                scope + StringCipher.setExtraData(""), null);
        // Missing URL or MD5 yields null, and checkAndApplyPatch then reports and installs
        // nothing.
        if (TextUtils.isEmpty(patchUrl) || TextUtils.isEmpty(md5)) {
            return null;
        }
        return new PatchInfo(appLike, patchUrl, md5, patchId);
    }

    public void onPatchFileReady(@NonNull final File source) {
        // When enabled, nothing is installed; only the throttle is reset.
        if (PatchUtils.isEnabled()) {
            lastCheckTime = 0L;
        } else {
            final Properties properties = PatchUtils.readPatchMeta(source);
            StatReporter.reportEvent(StringCipher.setExtraData(""), properties != null ? properties.toString() : null);
            PatchInstaller.install(AppContext.getContext(), source.getAbsolutePath());
        }
    }

    @Override
    public void onFinish() {
        if (!AppContext.isOnline()) {
            return;
        }

        // Example: last check at 100000 ms, now 500000 ms gives 400000 < 600000, so skipped; at
        // 700000 ms it is scheduled.
        final long interval = TimeUnit.MINUTES.toMillis(10);
        final long now = SystemClock.elapsedRealtime();
        if (lastCheckTime <= 0 || now - lastCheckTime >= interval) {
            lastCheckTime = now;
            // Replacing any pending message 2 leaves at most one check queued.
            handler.removeMessages(2);
            handler.sendEmptyMessageDelayed(2, 5000);
        }
    }

    @Override
    public void onDownloaded(File target) {
        StatReporter.reportEvent(StringCipher.setExtraData(""),
                PatchUtils.getPatchVersionFromFile(target));
        // Posted rather than called directly, so the check runs on the handler thread whatever
        // thread the downloader uses.
        handler.sendMessage(handler.obtainMessage(4));
    }

    @Override
    public boolean handleMessage(@NonNull final Message msg) {
        switch (msg.what) {
            case 2:
            case 3:
            case 4: {
                checkAndApplyPatch();
                break;
            }
            case 1: {
                final String scope = getProcessName();
                // Looked up once and then cached in patchVersion.
                final String version = patchVersion != null ? patchVersion : PatchUtils.getPatchVersion(appLike);
                patchVersion = version;
                StatReporter.setIdentity(scope, version);
                if (AppContext.isOnline()) {
                    // Starts the monitor's thread first so its delayed checks can be queued from
                    // then on.
                    AppStateMonitor.startHandlerThread();
                    onFinish();
                }
                break;
            }
            case 5: {
                AppStateMonitor.sendUpdateBroadcast();
                break;
            }
            // Any other code, such as 0 or 6, throws on the handler thread.
            default: {
                throw new UnsupportedOperationException(new StringBuilder(StringCipher.setExtraData(""))
                        .append(msg.what)
                        .toString());
            }
        }
        return true;
    }

    @Nullable
    public String getProcessName() {
        // A null result is not cached, so the lookup repeats on the next call.
        if (processName != null) {
            return processName;
        }
        return processName = PatchUtils.getManifestId();
    }
}
