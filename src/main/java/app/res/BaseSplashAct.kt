/*
 * Runs the launch screen: it goes fullscreen, asks for consent when no consent flag is stored,
 * waits for a cloud readiness check, then shows a splash ad and a timed progress bar before
 * opening one of two main screens. Control goes from onCreate to showAgreementDialog or straight
 * to startSplash, which polls in waitWPCloud on a coroutine and stores the outcome in useCloud.
 * Once readyToNavigate is set, directly or through the permission callbacks and finishOnce,
 * navigateIfReady starts the ad load and the progress bar. Either an ad callback or a full
 * progress bar leads to navigate and navigateToMain. Flags such as loadStarted, adRequested,
 * navigated and finishing stop each of those stages from running twice.
 */
package app.res

import app.permission.PermissionCallback
import app.permission.PermissionChecker2
import app.permission.PermissionGroups
import com.alibaba.android.arouter.launcher.ARouter
import app.module.feature.config.MakeMoneyConfigKeys
import app.base.context.AppContext
import app.activity.AnimatedProgressBar
import app.analytics2.AppScope
import app.analytics2.ChannelRegistry
import app.analytics2.EventLogger
import app.cache.MmkvStore
import app.dialog.agreement.AgreementDialog
import app.dialog.agreement.AgreementWindowDialog
import app.dialog.agreement.ObserverRegistry
import app.splash.state.SplashState
import app.stack.ActivityStackManager
import app.startup.init.StringCipher
import app.stub.NoopHooks
import app.system.util.ActivityStateChecker
import app.system.util.ManufacturerCheck
import app.ui.base.BaseActivity
import app.usertag.UserTagManager
import app.util2.EventReporter
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.weldeza.stepcount.tools.HandlerUtilsKt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Open hooks (shouldSkipSplash, isAdTimeoutEnabled, isSplashAdEnabled, currentNavigator,
 * isSplashBlocked, prepareAd, findCachedView) let subclasses steer the flow; the base versions
 * return false or null, or do nothing.
 */
open class BaseSplashAct : BaseActivity() {

    /**
     * Set by the ad's onRecycleStub callback; while true, onProgressFull stops without navigating,
     * and navigateToMain logs a different value.
     */
    private var pendingAgreement = false
    /**
     * Guards loadSplash so showAd runs once; volatile because waitWPCloud reads it from
     * Dispatchers.Default.
     */
    @Volatile private var loadStarted = false
    /**
     * True once permissions are answered or not needed; the cloud wait only calls loadSplash after
     * this is set.
     */
    private var readyToNavigate = false
    /**
     * Lets finishOnce pass a single time even if the permission checker reports more than once.
     */
    @Volatile private var finishing = false

    private var adGroup: Group? = null
    private var adContainer: FrameLayout? = null
    /**
     * Makes requestAd run once; onProgressFull also checks it before calling.
     */
    private var adRequested = false

    /**
     * Set when loadSplash starts; navigateToMain logs the time elapsed since then.
     */
    private var loadStartTime: Long = 0L

    /**
     * Set in startSplash; the cloud wait logs durations measured from it.
     */
    private var startTime: Long = 0L

    /**
     * Private and not assigned in this class, so the base currentNavigator returns null and
     * navigate falls back to navigateToMain.
     */
    private var navigator: FlagListener? = null

    /**
     * Set by showAdIfNeeded; together with useCloud it makes loadSplash ask for an immediate show.
     */
    private var adShown = false
    /**
     * navigate can be reached from two ad callbacks and from the progress bar, so this keeps the
     * screen switch to one.
     */
    private var navigated = false
    /**
     * True only on the first launch read from storage; drives resolveMode and which log values are
     * sent.
     */
    private var showAgreement = false
    private var skipText: TextView? = null
    /**
     * Set once the cloud outcome is known; navigateIfReady loads the splash only after that.
     */
    private var agreed = false


    private var contentGroup: Group? = null
    private var progressBar: AnimatedProgressBar? = null

    private var splashHelper: ForegroundTracker? = null
    /**
     * findCachedView stores hits by id; ids with no view are not stored and are looked up again
     * next time.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Recomputed from isFinishOnExit in onCreate and onNewIntent, and logged by bindViews.
     */
    protected var statusText = StringCipher.setExtraData("")


    // 是否使用云端广告进入主入口
    @Volatile private var useCloud = true

    // 等待云端配置超时时间（毫秒）
    private var waitTimeoutMs = 18000L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        window?.decorView?.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_IMMERSIVE
                )

        splashHelper = ForegroundTracker(this)

        val preferences = MmkvStore.accessor
        // The stored flag defaults to true and is cleared at once, so only the first onCreate ever
        // sees true.
        showAgreement = preferences.getBoolean(StringCipher.setExtraData(""), true)
        if (showAgreement) {
            preferences.putBoolean(StringCipher.setExtraData(""), false)
        }

        ARouter.init(application)

        // The layout must be set before bindViews, and the views bound before startSplash, because
        // showContentAndCheck and the ad calls use them.
        setContentView(ResourceIdsSetB.login_logo)

        val isFinish = ActivityStackManager.holder.getInstance().isFinishOnExit

        statusText = StringCipher.setExtraData(if (isFinish) { "" } else { "" })

        bindViews()

        // Without a stored consent flag the dialog decides whether startSplash runs at all.
        if (!SettingsHolder.accessor.getFlag()) {
            showAgreementDialog()
        } else {
            startSplash(true)
        }
    }

    /**
     * Back is swallowed here and in onKeyDown/onKeyUp, so the splash cannot be left with the back
     * key.
     */
    override fun onBackPressed() {}

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        val isFinish = ActivityStackManager.holder.getInstance().isFinishOnExit

        // A relaunch into the same instance refreshes statusText for the new exit state.
        statusText = StringCipher.setExtraData(if (isFinish) { "" } else { "" })
    }

    override fun onPause() {
        super.onPause()
        // The progress bar is paused and resumed along with the activity.
        progressBar?.pause()
    }

    override fun onResume() {
        super.onResume()
        progressBar?.resume()
    }

    override fun onStop() {
        super.onStop()
        // Reports the splash duration with the stored flag and the current exit state.
        splashHelper?.reportDuration(MmkvStore.accessor.getBoolean(StringCipher.setExtraData(""), true), ActivityStackManager.holder.getInstance().isFinishOnExit)
    }

    override fun onDestroy() {
        super.onDestroy()
        splashHelper?.unregister()

        (findCachedView(ResourceIdsSetC.application_icon_badge) as FrameLayout?)?.removeAllViews()

        // Resetting the exit flag keeps the next launch from being handled as the exit path
        // (resolveMode 2, early returns).
        ActivityStackManager.holder.getInstance().isFinishOnExit = false
        ChannelRegistry.getAdsChannel().release()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // Immersive flags are applied again each time the window regains focus.
        if (hasFocus) {
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            window?.decorView?.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_IMMERSIVE
                    )
        }
    }

    open fun shouldSkipSplash(): Boolean = false

    open fun isAdTimeoutEnabled(): Boolean = false

    open fun isSplashAdEnabled(): Boolean = false

    open fun currentNavigator(): FlagListener? = navigator

    /**
     * First launch: code 0 gives 0, any other gives 3; otherwise exit mode gives 2, code 0 gives
     * 1, else 3. Example: not first launch, not exiting, code 1 gives 3.
     */
    private fun resolveMode(resultFlag: Int): Int = when {
        showAgreement -> if (resultFlag == 0) 0 else 3
        ActivityStackManager.holder.getInstance().isFinishOnExit -> 2
        resultFlag == 0 -> 1
        else -> 3
    }

    open fun isSplashBlocked(resultFlag: Int): Boolean = false

    open fun prepareAd() {}

    private fun showAd(immediate: Boolean) {
        val mode = resolveMode(UserTagManager.getCachedCode())
        // With mode 3 and a subclass skip, no ad is shown and no callback fires, so only the
        // progress bar can lead on to navigate.
        if (mode == 3 && shouldSkipSplash()) return
        
        ChannelRegistry.getAdsChannel().showByType(mode, immediate, findCachedView(ResourceIdsSetC.application_icon_badge) as FrameLayout?, 1, object : NoopHooks() {
            // Two ad callbacks end the splash through navigate; onRecycleStub instead marks
            // pendingAgreement and requests the follow-up ads.
            override fun onPairStub(stubVariant: String?, requestId: String?) {
                super.onPairStub(stubVariant, requestId)
                navigate()
            }
            override fun onDestroyStub() {
                super.onDestroyStub()
                navigate()
            }
            override fun onRecycleStub() {
                super.onRecycleStub()
                pendingAgreement = true
                requestAd()
            }
        })
    }

    private fun loadSplash(immediate: Boolean = false) {
        // Returning while backgrounded leaves loadStarted false, so a later call can still start
        // the load.
        if (!ActivityStateChecker.isForeground(this)) return
        if (loadStarted) return

        loadStarted = true
        loadStartTime = System.currentTimeMillis()

        showAd(immediate)

        // The preloads below run only on the non-cloud path and never while exiting.
        if (useCloud || ActivityStackManager.holder.getInstance().isFinishOnExit) return

        if (ChannelRegistry.getHomeChannel().isNewUser) {
            ChannelRegistry.getAdsChannel().loadHome(1)
            ChannelRegistry.getAdsChannel().preloadNewUser()
        }

        if (ChannelRegistry.getHomeChannel().isRewardAvailable && !ChannelRegistry.getHomeChannel().isTaskCompleted) {
            ChannelRegistry.getAdsChannel().preloadInterstitial()
            ChannelRegistry.getAdsChannel().loadPopup()
        }
    }

    private fun requestAd() {
        // Skipped on the cloud path or while exiting; the preload inside also needs reward
        // available and the task completed.
        if (adRequested || useCloud || ActivityStackManager.holder.getInstance().isFinishOnExit) return
        adRequested = true
        if (ChannelRegistry.getHomeChannel().isRewardAvailable && ChannelRegistry.getHomeChannel().isTaskCompleted) {
            ChannelRegistry.getAdsChannel().preloadRewardVideo()
            ChannelRegistry.getAdsChannel().loadFloat()
        }
    }

    private fun navigateIfReady() {
        // The ad load waits for agreed, but the content and progress bar are shown on every call.
        if (agreed) loadSplash()
        showContentAndCheck()
    }

    private fun navigate() {
        if (navigated) return
        navigated = true
        // A navigator receives the cloud outcome and does the switch itself; without one,
        // navigateToMain starts an activity.
        if (currentNavigator() != null) {
            currentNavigator()?.onFlagChanged(useCloud)
        } else {
            navigateToMain()
        }
    }

    private fun showAdIfNeeded() {
        if (ActivityStackManager.holder.getInstance().isFinishOnExit) return

        val resultFlag = UserTagManager.getCachedCode()
        // Unlike showAd, this attaches the ad to the container rather than showing it, and it
        // records adShown for later.
        if (isSplashBlocked(resultFlag)) return

        val mode = resolveMode(resultFlag)
        if (mode == 3 && shouldSkipSplash()) return

        adShown = true
        ChannelRegistry.getAdsChannel().attachByType(mode, findCachedView(ResourceIdsSetC.application_icon_badge) as FrameLayout?, 1)
    }

    open fun findCachedView(id: Int): View? {
        // The return inside the lambda leaves findCachedView with null, so getOrPut stores nothing
        // for a missing id.
        return viewCache.getOrPut(id) { findViewById(id) ?: return null }
    }

    /**
     * 权限申请回调
     */
    private fun requestPermissions() {
        val checker = PermissionChecker2.with(this)

        // On Android 9 and below for the two checked manufacturers an extra permission is
        // requested before the storage group; otherwise only storage is.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && (ManufacturerCheck.INSTANCE.isPrimaryManufacturer() || ManufacturerCheck.INSTANCE.isAlternateManufacturer())) {
            checker.permission(StringCipher.setExtraData(""))
            checker.permission(PermissionGroups.Storage.group)
        } else {
            checker.permission(PermissionGroups.Storage.group)
        }

        checker.request(object : PermissionCallback {
            // Grant and denial are handled alike: either way the flow continues through
            // finishOnce.
            override fun onGranted(deniedPermissions: List<String>, doNotAskAgain: Boolean) {
                readyToNavigate = true
                finishOnce()
            }

            override fun onDenied(deniedPermissions: List<String>, doNotAskAgain: Boolean) {
                readyToNavigate = true
                finishOnce()
            }
        })

    }

    /**
     * Synchronized with the finishing flag, so navigateIfReady is reached once from the permission
     * path.
     */
    @Synchronized
    private fun finishOnce() {
        if (finishing) return
        finishing = true
        navigateIfReady()
    }

    private fun showAgreementDialog() {
        // Accepting the first dialog stores consent and starts the splash; declining opens a
        // second dialog, where accepting does the same and declining clears consent and finishes
        // all activities.
        AgreementWindowDialog(this@BaseSplashAct) { accepted: Boolean ->
            if (accepted) {
                SettingsHolder.accessor.setFlag(true)
                startSplash()
                EventReporter.reportEventB()
                EventLogger.logEventWithInteger(StringCipher.setExtraData(""))
            } else {
                EventLogger.logEventWithInteger(StringCipher.setExtraData(""))

                AgreementDialog(this@BaseSplashAct) { reasonAccepted: Boolean ->
                    if (reasonAccepted) {
                        SettingsHolder.accessor.setFlag(true)
                        startSplash()
                        EventReporter.reportEventB()
                        EventLogger.logEventWithInteger(StringCipher.setExtraData(""))
                    } else {
                        SettingsHolder.accessor.setFlag(false)
                        ActivityStackManager.holder.getInstance().finishAllSafely()
                        EventReporter.reportEventA()
                        EventLogger.logEventWithInteger(StringCipher.setExtraData(""))
                    }
                }.show()
                EventLogger.logEventWithTwoLongs(StringCipher.setExtraData(""))
            }
        }.show()
        EventReporter.reportEventC()
        EventLogger.logEventWithTwoLongs(StringCipher.setExtraData(""))
    }

    /**
     * 等待云端流量判断初始化是否完成(协程实现)
     */
    private suspend fun waitWPCloud(totalMs: Long): Boolean {
        val stepMs = 500L
        // Polls every 500 ms for up to totalMs; the loop ends when the splash channel is not
        // ready, when the cached code is 0 or 1, or when time runs out, and on timeout the last
        // readiness value is returned.
        var flag = true
        withContext(Dispatchers.Default) {
            var remain = totalMs
            while (flag && remain > 0L) {
                flag = ChannelRegistry.getSplashChannel().isReady()
                val resultFlag = UserTagManager.getCachedCode()
                // A cached code decides at once: 1 returns true, 0 returns false, and the splash
                // is marked skipped so startSplash does not log again.
                if (resultFlag == 0 || resultFlag == 1) {
                    flag = resultFlag == 1
                    SplashState.instance.splashSkipped = true
                    val logData1 = if (showAgreement) StringCipher.setExtraData("") else StringCipher.setExtraData("")
                    val logData2 = resultFlag.toString()
                    val durTime = System.currentTimeMillis() - startTime
                    EventLogger.logEventWithLong(StringCipher.setExtraData(""), null, null, null, null, null, logData2, null, null, logData1, StringCipher.setExtraData(""), null, null, null, durTime)
                    // This leaves only the withContext block; the function then returns the flag
                    // just set.
                    return@withContext
                }
                delay(stepMs)
                remain -= stepMs

                // Lets the ad load start before the wait ends. With isSplashAdEnabled the timeout
                // is 5000 ms, so after the first 500 ms step remain is 4500 and this already
                // applies.
                if (remain <= 5000L && !loadStarted && isSplashAdEnabled()) {
                    withContext(Dispatchers.Main) {
                        if (readyToNavigate) {
                            loadSplash(immediate = adShown && useCloud)
                        }
                    }
                }
            }
        }
        return flag
    }

    /**
     * The readiness check chooses the path: when ready, the ad is attached and the cloud wait runs
     * on a coroutine; when not, the non-cloud path is taken at once.
     */
    private fun startSplash(immediate: Boolean = false) {
        ObserverRegistry.notifyObservers(0)

        prepareAd()

        val splashChannel = ChannelRegistry.getSplashChannel()
        var flag = splashChannel.isReady()

        startTime = System.currentTimeMillis()

        // Example: with the splash ad enabled the wait is 5000 ms; otherwise the configured delay
        // is used.
        waitTimeoutMs = if (isSplashAdEnabled()) 5000L else MakeMoneyConfigKeys.INSTANCE.getDelayMillis()

        if (showAgreement) {
            EventLogger.logEventWithTwoLongs(StringCipher.setExtraData(""), null, null, null, null, null, waitTimeoutMs, null, null, null, null, 0, null)
        }

        if (flag) {
            showAdIfNeeded()

            AppScope.createScope(StringCipher.setExtraData("")).launch{
                // The result can be overridden: a subclass enabling the ad timeout forces the
                // non-cloud path.
                flag = waitWPCloud(waitTimeoutMs)
                //记录请求结果
                useCloud = flag
                if (useCloud && isAdTimeoutEnabled()) {
                    useCloud = false
                }

                val durTime = System.currentTimeMillis() - startTime
                if (SplashState.instance.splashSkipped != true) {
                    val logData1 = if (showAgreement) StringCipher.setExtraData("") else StringCipher.setExtraData("")
                    EventLogger.logEventWithLong(StringCipher.setExtraData(""), null, null, null, null, null, null, null, null, logData1, StringCipher.setExtraData(""), null, null, null, durTime)
                }

                ChannelRegistry.getAdsChannel().updatePrivacyConfig()

                // UI state and loadSplash must run on the main thread, so the outcome is handed
                // back there.
                withContext(Dispatchers.Main) {
                    agreed = true
                    if (!useCloud) {
                        val preferences = MmkvStore.accessor
                        preferences.putBoolean(StringCipher.setExtraData(""), true)

                        ObserverRegistry.notifyObservers(1)
                    }
                    if (readyToNavigate) {
                        loadSplash(immediate = adShown && useCloud)
                    }
                }
            }

        } else {
            val preferences = MmkvStore.accessor
            preferences.putBoolean(StringCipher.setExtraData(""), true)

            EventLogger.logEventWithLong(StringCipher.setExtraData(""), null, null, null, null, null, null, null, StringCipher.setExtraData(""), null, StringCipher.setExtraData(""))

            // Not ready means useCloud is false, so requestAd and the preloads in loadSplash are
            // allowed.
            useCloud = flag
            agreed = true

            ObserverRegistry.notifyObservers(1)
        }

        // In the ready branch this reads useCloud as it stands when the coroutine is launched, not
        // necessarily its outcome.
        if (AppContext.shouldRequestPermissions() && !useCloud) {
            requestPermissions()
        } else {
            readyToNavigate = true
            navigateIfReady()
        }
    }

    private fun showContentAndCheck() {
        adGroup?.visibility = View.VISIBLE

        // When backgrounded, the content group is shown after 5000 ms and the progress bar is
        // reset instead of started.
        if (!ActivityStateChecker.isForeground(this)) {
            HandlerUtilsKt.`runDelayedUntilEvent$default`(this, 5000L, null, {
                contentGroup?.visibility = View.VISIBLE
                Unit
            }, 2, null)
            progressBar?.reset()
            return
        }

        contentGroup?.visibility = View.GONE

        splashHelper?.markStart()

        EventLogger.logEventWithTwoLongs(StringCipher.setExtraData(""))

        // Example: a configured delay of 3000 ms runs the bar for 4000 ms before onProgressFull.
        waitTimeoutMs = MakeMoneyConfigKeys.INSTANCE.getDelayMillis()
        progressBar?.start(waitTimeoutMs + 1000L) {
            onProgressFull()
        }
    }

    private fun onProgressFull() {
        // Ignores the callback until progress reaches 100.
        if ((progressBar?.progress ?: 0) < 100) return
        progressBar?.stop()
        // After onRecycleStub only the ad callbacks can navigate; otherwise the follow-up ads are
        // requested once and the splash ends.
        if (!pendingAgreement) {
            if (!adRequested) requestAd()
            navigate()
        }
    }

    fun navigateToMain() {
        // While exiting, the splash just closes without opening a main screen.
        if (ActivityStackManager.holder.getInstance().isFinishOnExit) {
            finish()
            return
        }

        if (!useCloud) {
            val durTime = System.currentTimeMillis() - loadStartTime
            val logEvent2 = if (pendingAgreement) StringCipher.setExtraData("") else StringCipher.setExtraData("")

            EventLogger.logEventWithLong(StringCipher.setExtraData(""), null, null, null, null, null, logEvent2, null, null, null, StringCipher.setExtraData(""), null, null, null, durTime)
        }

        val intent = Intent()
        // The cloud outcome picks which channel supplies the main activity class.
        val targetClass = if (useCloud) ChannelRegistry.getWpChannel().getMainActivityClass() else ChannelRegistry.getHomeChannel().getMainActivityClass()

        intent.component = ComponentName(packageName, targetClass.name)

        // If the activity cannot be resolved, the method returns without finishing, so the splash
        // stays open.
        if (intent.resolveActivity(packageManager) == null) return

        startActivity(intent)
        finish()
    }

    private fun bindViews() {

        EventLogger.logEventWithTwoLongs(StringCipher.setExtraData(""), null, null, null, null, null, null, statusText, null, null, null, 0, null)

        adGroup = findViewById(ResourceIdsSetC.header_background)
        contentGroup = findViewById(ResourceIdsSetC.onboarding_icon)
        progressBar = findViewById(ResourceIdsSetC.application_icon)
        skipText = findViewById(ResourceIdsSetC.onboarding_welcome)
        adContainer = findViewById(ResourceIdsSetC.application_icon_badge)
        // Tapping skip does not navigate directly; it goes through navigateIfReady, which may
        // start the load and restarts the content and progress display.
        skipText?.setOnClickListener { navigateIfReady() }
    }
}
