/*
 * Installs a process-wide uncaught exception handler and turns crashes and caught exceptions into
 * reports. init runs once on the main thread, builds the single instance and calls start. start
 * captures the previous default handler, installs this one (wrapped when crash reporting is
 * enabled) and posts startup work: a recovery check, native reporter loading and delayed log
 * cleanup. On a crash, uncaughtException calls handleCrash, which measures the gap since the last
 * stored crash and lets the pluggable reporters vote on the outcome; for a non-rapid crash it
 * collects, sends and saves a report before the process is killed. Static fields hold the instance
 * and the startup state shared with the posted tasks.
 */
package app.cache3;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import app.appinfo.AppInfo;
import app.crashdialog.UploadRecord;
import app.filekind.FileUtils;
import app.handlers.ExceptionHandlerFactory;
import app.startup.init.StringCipher;
import bolts.Continuation;
import crash.core.CrashUtils;
import org.crashrecovery.service.CrashRecoveryService;
import org.crashrecovery.service.CrashUploadActivity;
import bolts.Task;
import app.analytics2.ActivityResultDispatcherA;

/**
 * Default uncaught exception handler.
 *
 * This handler:
 * - Registers itself as the default uncaught exception handler
 * - Collects crash reports via pluggable CrashReporter implementations
 * - Persists reports to disk via ReportFactory
 * - Hands reports to CrashRecoveryService or CrashUploadActivity
 *
 * Also provides:
 * - Exception reporting (non-fatal) for caught exceptions via reportThrowable()
 * - Counting of crashes that follow each other within ten seconds
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /* ========== Constants ========== */

    private static final int REPORT_LIMIT_MS = 10000;
    /**
     * Delay passed to scheduleCheck from start when recoveryPending is false; the constant above
     * is the window in milliseconds within which handleCrash treats a crash as rapid.
     */
    private static final long INITIAL_CHECK_DELAY_MS = 5 * 1000;

    /* ========== Static State ========== */

    @VisibleForTesting
    public static CrashHandler instance;
    /**
     * Set by init on the first main-thread call so later calls return early; only main-thread
     * callers reach this check.
     */
    public static boolean initialized;
    /**
     * Wall-clock time and uptime at start, both in whole seconds (milliseconds divided by 1000).
     */
    public static long lastCrashTime = -1;
    public static long lastUptime = -1;
    /**
     * Result of SharedPrefs.updateIfChanged in the startup task; the delayed cleanup reads it
     * later to decide whether to clear all log directories.
     */
    public static boolean recoveryPending = false;

    /* ========== Instance Fields ========== */

    public final Context context;
    public AppInfo config;
    /**
     * Pluggable reporters taken from config at construction; each one is called in list order to
     * vote on the crash action, fill the report and finish activities, and its exceptions are
     * swallowed.
     */
    public List<crash.core.CrashHandler> reporters;
    public CrashRecoveryScheduler recovery;
    /**
     * Handler that was the default before start installed this one; handleCrash delegates repeated
     * rapid crashes to it unless it is itself a CrashHandler.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Crashes counted in this process since start, incremented only after runReporters did not
     * return SKIP; while it equals 1, a rapid or null-throwable crash exits without delegating.
     */
    @VisibleForTesting
    public int crashCount = 0;

    public CrashHandler(Context context, AppInfo config) {
        this.context = context;
        this.config = config;
        this.reporters = config.getExtraLogs();
    }

    /* ========== Public API ========== */

    public static void initIfMainProcess(AppInfo config) {
        String procName = config.getProcessName();
        if (isMainProcess(procName)) {
            return;
        }
        init(config);
    }

    /**
     * Requires init to have run, since instance stays null until then.
     */
    public static void reportThrowable(Throwable throwable) {
        instance.reportException(throwable);
    }

    /**
     * Discards the throwable; loadNativeCrashLib routes the errors it drops here.
     */
    public static void ignore(Throwable throwable) {
    }

    /* ========== Helpers ========== */

    public static void wrapDefaultHandler() {
        // Rewraps whatever handler is the default right now, using the instance's config. With no
        // default handler, or with no instance or config, it only logs; in the latter case it
        // throws AssertionError when isMainProcess(null) is false.
        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (defaultHandler == null) {
            Log.w(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
            return;
        }
        if (instance == null || instance.config == null) {
            Log.w(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
            if (!isMainProcess(null)) {
                throw new AssertionError(StringCipher.setExtraData(""));
            }
            return;
        }
        AppInfo config = instance.config;
        String defaultClass = defaultHandler.getClass().getName();
        if (defaultClass.contains(StringCipher.setExtraData(""))) {
            Log.w(StringCipher.setExtraData(""), StringCipher.setExtraData("") + defaultClass);
        } else {
            Log.w(StringCipher.setExtraData(""), StringCipher.setExtraData("") + defaultClass);
        }
        Thread.UncaughtExceptionHandler wrapped = ExceptionHandlerFactory.wrap(defaultHandler, config);
        Thread.setDefaultUncaughtExceptionHandler(wrapped);
    }

    public static void init(AppInfo config) {
        // Calls from other threads return without setting initialized, so a later main-thread call
        // can still initialize.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            return;
        }
        if (initialized) {
            return;
        }
        initialized = true;
        CrashHandler instance_ = new CrashHandler(config.getApplication(), config);
        // Published before start so the background task that start schedules, which reads the
        // static instance, can see it.
        instance = instance_;
        instance_.start();
    }

    public static boolean isMainProcess(@Nullable String procName) {
        if (procName == null) {
            // Falls back to the current process name when none is given.
            procName = FileUtils.getProcessName();
        }
        return !TextUtils.isEmpty(procName) && StringCipher.setExtraData("").equals(procName);
    }

    public static void initNativeReporter(CrashHandler handler) {
        handler.loadNativeCrashLib();
    }

    public static void sendReport(CrashHandler handler, ArchiveCache report, FileUtils.FileKind fileKind) {
        handler.sendReportToService(report, fileKind);
    }

    public static void putReportExtra(Intent intentData,
                                      FileUtils.FileKind fileKind,
                                      ArchiveCache report,
                                      AppInfo config) {
        UploadRecord reportParams = buildReportParams(fileKind, report, config);
        intentData.putExtra(StringCipher.setExtraData(""), reportParams);
        // Writes the intent into a parcel; the resulting size is not used
        Parcel probeParcel = Parcel.obtain();
        intentData.writeToParcel(probeParcel, 0);
        probeParcel.dataSize();
    }

    public static UploadRecord buildReportParams(FileUtils.FileKind fileKind,
                                                 ArchiveCache report,
                                                 AppInfo config) {
        UploadRecord params = new UploadRecord();
        params.endpoint = config.getVersionName();
        params.appKey = config.getProcessSuffix();
        params.fileName = FileUtils.buildFileName(config.getAppPackageName(), fileKind);
        params.deviceId = config.getDeviceId();
        // The version code is stored as a decimal string.
        params.versionName = String.valueOf(config.getVersionCode());
        params.channel = CrashUtils.getChannel(config);
        params.token = CrashUtils.getToken(config);
        params.source = report;
        return params;
    }

    public static Context getContext(CrashHandler handler) {
        return handler.context;
    }

    public static CrashRecoveryScheduler getRecovery(CrashHandler handler) {
        return handler.recovery;
    }

    public static AppInfo getConfig(CrashHandler handler) {
        return handler.config;
    }

    /* ========== Crash Handling ========== */

    @VisibleForTesting
    public ArchiveCache collectReport(Thread thread, Throwable throwable) {
        // Creates the report on fresh disk paths, then lets every reporter add data; a failing
        // reporter is skipped so the others still run.
        ArchiveCache report = ReportFactory.createReport(context, throwable);
        for (crash.core.CrashHandler reporter : reporters) {
            try {
                reporter.handleCrash(report, thread, throwable);
            } catch (Throwable ignored) {
            }
        }
        return report;
    }

    public final void start() {
        lastCrashTime = System.currentTimeMillis() / 1000;
        lastUptime = SystemClock.uptimeMillis() / 1000;

        // Must be read before the setDefaultUncaughtExceptionHandler call below, otherwise
        // defaultHandler would point at this handler itself.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

        Thread.UncaughtExceptionHandler wrapped;
        // With crash reporting enabled the handler is wrapped using the storage config; otherwise
        // this handler is installed directly.
        if (config.isCrashReportEnabled()) {
            wrapped = ExceptionHandlerFactory.wrap(this, config.getStorage());
        } else {
            wrapped = this;
        }
        Thread.setDefaultUncaughtExceptionHandler(wrapped);

        recovery = new CrashRecoveryScheduler(context, config);

        // Deferred to a later main-loop message, so the recovery and cleanup work runs after init
        // returns.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                int currentVersionCode = getConfig(CrashHandler.this).getVersionCode();
                recoveryPending = SharedPrefs.updateIfChanged(
                        getContext(CrashHandler.this),
                        getConfig(CrashHandler.this).getDeviceId(),
                        currentVersionCode);
                // When updateIfChanged returns false, the first recovery check runs after
                // INITIAL_CHECK_DELAY_MS; otherwise only the current time is stored.
                if (!recoveryPending) {
                    getRecovery(CrashHandler.this).scheduleCheck(INITIAL_CHECK_DELAY_MS);
                } else {
                    SharedPrefs.putLongSync(getContext(CrashHandler.this), System.currentTimeMillis());
                }

                Task.callInBackground(new Callable() {
                    @Override
                    public Object call() {
                        // The reflective native setup runs off the main thread and uses the static
                        // instance set by init.
                        initNativeReporter(instance);
                        return null;
                    }
                });

                // Cleanup old logs after delay
                Task.delay(TimeUnit.SECONDS.toMillis(30)).continueWith(new Continuation() {
                    @Override
                    public Object then(Task task) {
                        // Runs 30 s after the posted task; stale logs are purged, every log
                        // directory is also cleared when recoveryPending was set, and any error is
                        // swallowed.
                        try {
                            LogDirectories.purgeStaleLogs(getContext(CrashHandler.this));
                            if (recoveryPending) {
                                LogDirectories.clearAllDirs(getContext(CrashHandler.this));
                            }
                        } catch (Throwable ignored) {
                        }
                        return null;
                    }
                });
            }
        });
    }

    @VisibleForTesting
    public crash.core.CrashHandler.CrashAction handleCrash(Thread thread, Throwable throwable) {
        // Reads the previous crash time before overwriting it with now, so the gap is measured
        // against the prior crash. The 0L default on a first crash gives a huge interval, which is
        // never rapid.
        long now = System.currentTimeMillis();
        long lastCrash = SharedPrefs.getLongPref(context, StringCipher.setExtraData(""), 0L);
        SharedPrefs.saveLongSync(context, now);

        long interval = now - lastCrash;
        // Example: a previous crash at 1,000,000 ms and now at 1,006,500 ms give an interval of
        // 6,500, which is within 10,000, so the crash is rapid and no report is collected.
        boolean rapidCrash = interval <= REPORT_LIMIT_MS;

        recordCrashStat(interval, rapidCrash);

        // SKIP from any reporter ends handling here, before crashCount is incremented, so
        // uncaughtException returns without killing the process.
        crash.core.CrashHandler.CrashAction action = runReporters(thread, throwable);
        if (action == crash.core.CrashHandler.CrashAction.SKIP) {
            return crash.core.CrashHandler.CrashAction.SKIP;
        }

        crashCount++;

        // A full report is made only for a non-null throwable that is not rapid. The order is
        // send, then save, then finishReporters, so the report is handed off before activities are
        // finished.
        if (throwable != null && !rapidCrash) {
            ArchiveCache report = collectReport(thread, throwable);
            sendReportToService(report, FileUtils.FileKind.CRASH);
            saveReport(report);
            finishReporters();
            return crash.core.CrashHandler.CrashAction.CONTINUE;
        }

        // On the first crash of this process, a rapid or null-throwable crash goes straight to
        // EXIT; from the second crash on, the earlier default handler receives it instead.
        if (crashCount == 1) {
            return crash.core.CrashHandler.CrashAction.EXIT;
        }

        if (defaultHandler != null && !(defaultHandler instanceof CrashHandler)) {
            defaultHandler.uncaughtException(thread, throwable);
        }

        return crash.core.CrashHandler.CrashAction.SKIP;
    }

    public final void loadNativeCrashLib() {
        try {
            // Class and method names are resolved at run time; a missing class means there is no
            // native reporter and is ignored silently.
            Class<?> reporterClass = Class.forName(StringCipher.setExtraData(""));
            Method initMethod = reporterClass.getDeclaredMethod(
                    StringCipher.setExtraData(""),
                    Context.class,
                    String.class,
                    String.class);
            // The class object is passed as the receiver, which reflection ignores for a static
            // method. The arguments are the context, the crash directory path and the process
            // name.
            initMethod.invoke(reporterClass, context,
                    LogDirectories.getCrashDir(context).getAbsolutePath(),
                    FileUtils.getProcessName());
        } catch (ClassNotFoundException notFound) {
        } catch (Throwable error) {
            ignore(error);
        }
    }

    @VisibleForTesting
    public void recordCrashStat(long interval, boolean rapidCrash) {
        String procName = FileUtils.getProcessName();
        // The key includes the process name, so each process keeps its own streak.
        String statKey = StringCipher.setExtraData("") + procName;
        int count = SharedPrefs.getIntPref(context, statKey, 0);
        // Counts consecutive rapid crashes: each rapid crash adds one and any non-rapid crash
        // resets to 0. Example: a stored 3 with a rapid crash gives 4; a stored 3 with a non-rapid
        // crash gives 0.
        int newCount = rapidCrash ? count + 1 : 0;
        SharedPrefs.putIntPref(context, statKey, newCount);

        // Events are dispatched only while the streak is at most 10, so the eleventh and later
        // consecutive rapid crashes send nothing.
        if (newCount <= 10) {
            try {
                Bundle payload = new Bundle();
                payload.putString(StringCipher.setExtraData(""), procName);
                payload.putLong(StringCipher.setExtraData(""), interval);
                ActivityResultDispatcherA.instance.dispatch(67301749, payload);
            } catch (Throwable ignored) {
            }
        }
    }

    public final void reportException(final Throwable throwable) {
        // Throwables whose class name has the configured prefix are reported synchronously as
        // NATIVE and bypass the isEnabled gate below.
        if (throwable.getClass().getName().startsWith(StringCipher.setExtraData(""))) {
            ArchiveCache report = collectReport(Thread.currentThread(), throwable);
            sendReportToService(report, FileUtils.FileKind.NATIVE);
            return;
        }

        if (!SharedPrefs.isEnabled(context)) {
            return;
        }

        // Other exceptions are collected off the calling thread with no thread attached and sent
        // as EXCEPTION, and a recovery check is scheduled 20 s later.
        Task.callInBackground(new Callable() {
            @Override
            public Object call() {
                ArchiveCache report = collectReport(null, throwable);
                sendReport(CrashHandler.this, report, FileUtils.FileKind.EXCEPTION);
                getRecovery(CrashHandler.this).scheduleCheck(20 * 1000);
                return null;
            }
        });
    }

    public final void saveReport(ArchiveCache report) {
        try {
            String dirName = report.getDirectory().getName();
            // Mirrors the report directory name under the named files directory; if the directory
            // is missing and cannot be created, the report is not saved.
            File target = new File(LogDirectories.getNamedFilesDir(context, true), dirName);
            if (!target.exists() && !target.mkdir()) {
                return;
            }
            try {
                // The optional payload is copied when present, and its failure is isolated so the
                // index is still written.
                byte[] payload = report.getMemoryStore().getFile(StringCipher.setExtraData(""));
                if (payload != null) {
                    FileUtils.writeBytes(payload, new File(target, StringCipher.setExtraData("")));
                }
            } catch (Throwable ignored) {
            }
            // Casts the memory store to InMemoryStore; a ClassCastException or a write failure
            // falls into the outer catch and nothing more is written.
            byte[] indexData = ((ArchiveCache.InMemoryStore) report.getMemoryStore()).buildIndex();
            File indexFile = new File(target, StringCipher.setExtraData(""));
            FileUtils.writeBytes(indexData, indexFile);
        } catch (Throwable ignored) {
        }
    }

    public final void sendReportToService(ArchiveCache report, FileUtils.FileKind fileKind) {
        Intent startIntent;
        // Non-debuggable builds, and EXCEPTION reports in any build, go to the background service;
        // other kinds in a debuggable build open the upload activity.
        if (!config.isDebuggable() || fileKind == FileUtils.FileKind.EXCEPTION) {
            startIntent = new Intent(context, CrashRecoveryService.class);
            putReportExtra(startIntent, fileKind, report, config);
            try {
                context.startService(startIntent);
            } catch (Throwable ignored) {
                return;
            }
        } else {
            Intent uploadIntent = new Intent(context, CrashUploadActivity.class);
            // NEW_TASK is required because context is not necessarily an Activity when the
            // activity is started.
            uploadIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            putReportExtra(uploadIntent, fileKind, report, config);
            try {
                context.startActivity(uploadIntent);
            } catch (Throwable ignored) {
                return;
            }
        }
        // Reached only when starting the service or activity did not throw, so the last-check time
        // is updated only after a successful hand-off.
        try {
            recovery.updateLastCheck();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Asks each reporter for an action and treats a throwing reporter as CONTINUE. Any EXIT kills
     * the process once all reporters have been asked; any SKIP makes the combined result SKIP,
     * otherwise it is CONTINUE.
     */
    public final crash.core.CrashHandler.CrashAction runReporters(Thread thread, Throwable throwable) {
        boolean killProcess = false;
        boolean skipDefault = false;
        for (crash.core.CrashHandler reporter : reporters) {
            crash.core.CrashHandler.CrashAction action = crash.core.CrashHandler.CrashAction.CONTINUE;
            try {
                action = reporter.resolveAction(thread, throwable);
            } catch (Throwable ignored) {
            }
            switch (action) {
                case EXIT:
                    killProcess = true;
                    break;
                case SKIP:
                    skipDefault = true;
                    break;
                default:
                    break;
            }
        }
        if (killProcess) {
            Process.killProcess(Process.myPid());
        }
        return skipDefault ? crash.core.CrashHandler.CrashAction.SKIP : crash.core.CrashHandler.CrashAction.CONTINUE;
    }

    public final void finishReporters() {
        // Lets each reporter finish its current activity after the report was handed off; failures
        // are swallowed per reporter.
        for (crash.core.CrashHandler reporter : reporters) {
            try {
                reporter.finishCurrentActivity();
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        Log.e(StringCipher.setExtraData(""),
                thread != null ? StringCipher.setExtraData("") + thread.getId() : StringCipher.setExtraData(""),
                throwable);

        // EXIT is the fallback, so the process is killed if handleCrash itself throws; when the
        // app is in the foreground, the class of that error is also dispatched as an event.
        crash.core.CrashHandler.CrashAction action = crash.core.CrashHandler.CrashAction.EXIT;
        try {
            action = handleCrash(thread, throwable);
        } catch (Throwable handlerError) {
            if (config.isInForeground()) {
                try {
                    Bundle payload = new Bundle();
                    payload.putString(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
                    payload.putString(StringCipher.setExtraData(""), FileUtils.getProcessName());
                    payload.putString(StringCipher.setExtraData(""), handlerError.getClass().getName());
                    ActivityResultDispatcherA.instance.dispatch(67247477, payload);
                } catch (Throwable ignored) {
                }
            }
        }

        Log.e(StringCipher.setExtraData(""), StringCipher.setExtraData(""));

        // EXIT kills at once, and CONTINUE waits three seconds after the report hand-off before
        // killing. SKIP returns without killing the process here.
        switch (action) {
            case EXIT:
                break;
            case CONTINUE:
                try {
                    Thread.sleep(3000);
                } catch (Throwable ignored) {
                }
                break;
            default:
                return;
        }
        Process.killProcess(Process.myPid());
    }
}
