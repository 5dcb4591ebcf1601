/*
 * Shows a non-modal dialog pinned to the top of the screen, built with the same steps as the
 * centred variant: size and place the window, colour part of one text view, then bind a close
 * image and a clickable ConstraintLayout. Closing goes through scheduleClose, which posts the
 * finish to the submit view's queue. The activity therefore ends after the current main-thread
 * pass rather than at once, and if that view is absent nothing closes it. The submit path logs a
 * click, passes a route extra from the launching intent to HomeLauncher and then schedules the
 * close. Every destroy marks HomeLauncher inactive.
 */
package app.activity;

import kotlin.jvm.internal.Intrinsics;

import app.analytics2.EventLogger;
import app.stack.ActivityStackManager;
import app.ui.base.BaseActivity;
import app.core.ui.popup.ColorIds;
import app.resources.HomeLauncher;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.display.metrics.DisplayUtils;
import app.startup.init.StringCipher;

import app.base.context.AppContext;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TopDialogActivity extends BaseActivity {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.layoutSplashRoot);
        configureWindow();
        setupHighlightText();
        bindClickListeners();

        if (ActivityStackManager.holder.getInstance().isEnabled()) {
            // The close is deferred, so onCreate completes and the event below is logged before
            // the activity ends.
            scheduleClose();
        }

        EventLogger.logEvent(StringCipher.setExtraData(""), null, null, null, null, null, null, null, null, null, null,
                2046, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs however the dialog ends, including the deferred close scheduled in onCreate.
        HomeLauncher.instance.setActive(false);
    }

    public final void configureWindow() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        Intrinsics.checkNotNullExpressionValue(params, StringCipher.setExtraData(""));
        params.gravity = Gravity.TOP;

        params.width = DisplayUtils.Companion.getScreenWidth(this) - app.analytics2.DisplayUtils.dpToPx(12);

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the top gravity set above keeps the window
        // against the upper edge.
        getWindow().setLayout(-1, -2);
        getWindow().setAttributes(params);
        // Touches outside this window reach the windows behind it, so the screen underneath stays
        // usable while the dialog shows.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    }

    public final void setupHighlightText() {
        SpannableString spannableString = new SpannableString(StringCipher.setExtraData(""));
        // Colours only the first four characters, indexes 0 to 3; the text needs at least 4
        // characters, or setSpan throws because the end passes the length.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, ColorIds.dimenSplashMargin)), 0, 4, 33);
        TextView versionView = (TextView) findViewCached(StringIds.stringVersion);
        if (versionView != null) {
            versionView.setText(spannableString);
        }
    }

    public final void bindClickListeners() {
        ImageView closeView = (ImageView) findViewCached(StringIds.stringLoading);
        if (closeView != null) {
            closeView.setOnClickListener(v -> onCloseClicked(TopDialogActivity.this, v));
        }

        ConstraintLayout submitBtn = (ConstraintLayout) findViewCached(StringIds.stringRetry);
        if (submitBtn != null) {
            submitBtn.setOnClickListener(v -> onSubmitClicked(TopDialogActivity.this, v));
        }
    }

    /**
     * post() queues finishDialog on the view's handler, so it runs after the current callback
     * returns. If the submit view is not in the layout, this method closes nothing.
     */
    public final void scheduleClose() {
        ConstraintLayout submitBtn = (ConstraintLayout) findViewCached(StringIds.stringRetry);
        if (submitBtn != null) {
            submitBtn.post(() -> finishDialog(TopDialogActivity.this));
        }
    }

    public static final void onCloseClicked(TopDialogActivity activity, View v) {
        Intrinsics.checkNotNullParameter(activity, StringCipher.setExtraData(""));
        activity.scheduleClose();
    }

    /**
     * The route value defaults to an empty string when the intent or its extra is missing, so
     * launchHomeActivity always gets a non-null route.
     */
    public static final void onSubmitClicked(TopDialogActivity activity, View v) {
        Intrinsics.checkNotNullParameter(activity, StringCipher.setExtraData(""));
        String eventName = StringCipher.setExtraData("");
        EventLogger.logClickEvent(eventName, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, 131070, null);

        HomeLauncher launcher = HomeLauncher.instance;
        Context context = AppContext.getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringCipher.setExtraData(""));

        String targetKey = StringCipher.setExtraData("");
        Intent incomingIntent = activity.getIntent();

        String routeValue = "";
        if (incomingIntent != null) {
            String extracted = incomingIntent.getStringExtra(StringCipher.setExtraData(""));
            if (extracted != null) {
                routeValue = extracted;
            }
        }

        // The launch is made first, and the close is only queued, so this activity is still alive
        // until the posted finish runs.
        launcher.launchHomeActivity(context, targetKey, routeValue);
        activity.scheduleClose();
    }

    /**
     * Target of the posted close; it throws if given null before calling finish.
     */
    public static final void finishDialog(TopDialogActivity activity) {
        Intrinsics.checkNotNullParameter(activity, StringCipher.setExtraData(""));
        activity.finish();
    }

    /**
     * Returns the cached view or looks it up once; null results are not stored, so a missing id is
     * searched again on each call.
     */
    public View findViewCached(int resId) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(resId);
        if (view == null) {
            view = this.findViewById(resId);
            if (view != null) {
                cache.put(resId, view);
                return view;
            }
            return null;
        }
        return view;
    }
}
