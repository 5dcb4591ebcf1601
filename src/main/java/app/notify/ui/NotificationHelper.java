/*
 * Builds Android notifications that can also appear as heads-up alerts. The nested Builder wraps
 * Notification.Builder, sends sound and vibration to the notification channel on Android O and
 * later, and build() returns a NotificationHelper holding the finished Notification and its
 * heads-up RemoteViews. postNotification hands the notification to NotificationManager and, when
 * heads-up was requested, also shows an in-app NotificationDialog on the main thread. The dialog,
 * its dismiss timer and the Handler are state shared by the helper's methods; showDialog replaces
 * any earlier dialog, and each dismissal cancels the pending timer.
 */
package app.notify.ui;

import app.notify.dialog.DialogBase;
import app.notify.dialog.NotificationDialog;
import app.startup.init.StringCipher;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;

public class NotificationHelper {

    /**
     * The heads-up dialog currently shown, or null; showDialog sets it and its dismiss listener
     * clears it.
     */
    public NotificationDialog dialog;

    public Context context;
    public Notification notification;
    public RemoteViews views;
    public NotificationManager notificationManager;
    /**
     * Copied from Builder.useHeadsUp; when true, postNotification also shows the in-app dialog.
     */
    public boolean repeatUpdate = false;

    /**
     * Bound to the main looper, so creating the dialog and running the dismiss timer happen on the
     * UI thread whichever thread calls postNotification.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public NotificationHelper(Context context, Notification notification, RemoteViews views) {
        this.context = context;
        this.notification = notification;
        this.views = views;
        notificationManager = (NotificationManager) context.getSystemService(StringCipher.setExtraData(""));
    }

    // Dismisses the in-app heads-up dialog once its display time has run out.
    public Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            // The field may already be null, because the dismiss listener clears it when the
            // dialog is closed some other way.
            if (dialog != null)
                dialog.dismiss();
        }
    };

    /**
     * Each setter writes straight into the wrapped Notification.Builder and returns this for
     * chaining. Some setters also keep the value in a field because build() and createContentView
     * read it later.
     */
    public static class Builder {

        public Context context;
        public Notification notification;
        public RemoteViews headsUpView;

        public int smallIcon;
        public CharSequence contentTitle;
        public CharSequence contentText;

        public NotificationHelper helper;

        public RemoteViews contentView;

        public RemoteViews bigContentView;
        public final NotificationManager notificationManager;

        public Notification.Builder builder;

        public boolean useCustomContent = false;
        public boolean useBigContent = false;

        public boolean useHeadsUp = false;

        /**
         * Both start at -1, meaning "not set", and build() checks that to decide whether to force
         * heads-up priority and defaults.
         */
        public int defaults = -1;
        public int priority = -1;

        /**
         * Keeps the application context rather than the caller's context. On O and later a
         * Notification.Builder must be bound to a channel: an empty or null channelId falls back
         * to a fixed default channel. A missing channel is created with IMPORTANCE_HIGH, the level
         * heads-up display needs, and its name equals its id.
         */
        public Builder(Context context, @Nullable String channelId) {
            this.context = context.getApplicationContext();
            notificationManager = (NotificationManager) this.context.getSystemService(StringCipher.setExtraData(""));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
                if (TextUtils.isEmpty(channelId)) {
                    if (notificationManager.getNotificationChannel(StringCipher.setExtraData("")) == null)
                        createChannel(StringCipher.setExtraData(""),
                                StringCipher.setExtraData(""), NotificationManager.IMPORTANCE_HIGH);
                    builder = new Notification.Builder(this.context, StringCipher.setExtraData(""));
                } else {
                    if (notificationManager.getNotificationChannel(channelId) == null)
                        createChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
                    builder = new Notification.Builder(this.context, channelId);
                }
            } else
                builder = new Notification.Builder(this.context);
        }

        public Builder setCustomHeadsUpView(RemoteViews headsUpView) {
            this.headsUpView = headsUpView;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                builder.setCustomHeadsUpContentView(this.headsUpView);
            return this;
        }

        @Deprecated
        public Builder setPriority(int priority) {
            this.priority = priority;
            builder.setPriority(this.priority);
            return this;
        }

        public Builder setOngoing(boolean ongoing) {
            builder.setOngoing(ongoing);
            return this;
        }

        // From Android O on, vibration belongs to the notification channel.
        public Builder setVibrate(long[] vibrate) {
            // On O and later the pattern is set on the existing channel, and the call has no
            // effect if that channel is not found. Below O, or with an empty channel id, it goes
            // to the builder instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !TextUtils.isEmpty(getChannelId())) {
                NotificationChannel notificationChannel = notificationManager.getNotificationChannel(getChannelId());
                if (notificationChannel != null)
                    notificationChannel.setVibrationPattern(vibrate);
            } else
                builder.setVibrate(vibrate);
            return this;
        }

        public Builder setDefaults(int defaults) {
            this.defaults = defaults;
            builder.setDefaults(this.defaults);
            return this;
        }

        public Builder setSmallIcon(int smallIcon) {
            this.smallIcon = smallIcon;
            builder.setSmallIcon(this.smallIcon);
            return this;
        }

        public Builder setGroup(String group) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH)
                builder.setGroup(group);
            return this;
        }

        public Builder setOnlyAlertOnce(boolean onlyAlertOnce) {
            builder.setOnlyAlertOnce(onlyAlertOnce);
            return this;
        }

        public Builder setSubText(CharSequence subText) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                builder.setSubText(subText);
            else
                builder.setContentInfo(subText);
            return this;
        }

        public Builder setContentTitle(CharSequence contentTitle) {
            this.contentTitle = contentTitle;
            builder.setContentTitle(this.contentTitle);
            return this;
        }

        public Builder setContentText(CharSequence contentText) {
            this.contentText = contentText;
            builder.setContentText(this.contentText);
            return this;
        }

        public Builder setProgress(int max, int progress, boolean indeterminate) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                builder.setProgress(max, progress, indeterminate);
            return this;
        }

        // From Android O on, the sound belongs to the notification channel.
        public Builder setSound(Uri sound) {
            // Follows the same routing as setVibrate, using the platform's default audio
            // attributes on the channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !TextUtils.isEmpty(getChannelId())) {
                NotificationChannel notificationChannel = notificationManager.getNotificationChannel(getChannelId());
                if (notificationChannel != null)
                    notificationChannel.setSound(sound, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            } else
                builder.setSound(sound);
            return this;
        }

        public Builder setWhen(long when) {
            // On N and later, showWhen is set explicitly so the given time is displayed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                builder.setShowWhen(true);
            builder.setWhen(when);
            return this;
        }

        public Builder setDeleteIntent(PendingIntent deleteIntent) {
            builder.setDeleteIntent(deleteIntent);
            return this;
        }

        public Builder setContentIntent(PendingIntent contentIntent) {
            builder.setContentIntent(contentIntent);
            return this;
        }

        @TargetApi(Build.VERSION_CODES.O)
        public final void createChannel(String channelId, String name, int importance) {
            NotificationChannel channel = new NotificationChannel(channelId, name, importance);
            notificationManager.createNotificationChannel(channel);
        }

        // Builds a default heads-up layout from icon, title and text when none was set.
        public final void createContentView() {
            // Builds the layout only when no custom view was given and a small icon was set;
            // smallIcon 0 means setSmallIcon was never called.
            if (headsUpView == null && smallIcon != 0) {
                RemoteViews views = new RemoteViews(context.getPackageName(), NotificationLayoutIds.layoutId);
                views.setImageViewResource(NotificationViewIds.iconId, smallIcon);
                views.setTextViewText(NotificationViewIds.titleId, contentTitle);
                views.setTextViewText(NotificationViewIds.textId, contentText);
                // Goes through the setter, which on O and later also attaches the view to the
                // builder.
                setCustomHeadsUpView(views);
            }
        }

        public Notification getNotification() {
            return notification;
        }

        public NotificationHelper getHelper() {
            return helper;
        }

        public String getChannelId() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                return (notification != null ? notification : builder.build()).getChannelId();
            return "";
        }

        public NotificationHelper build() {

            // Between Lollipop and O, heads-up needs a high priority and default alerts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // A priority of -1 means setPriority was never called; PRIORITY_HIGH is needed for
                // heads-up on these versions.
                if (priority == -1)
                    builder.setPriority(Notification.PRIORITY_HIGH);
                // -1 equals Notification.DEFAULT_ALL, so an unset value enables all default sound,
                // vibration and lights.
                if (defaults == -1)
                    builder.setDefaults(defaults);
            }

            notification = builder.build();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Lollipop and later show heads-up natively from this field. Earlier versions rely
                // on the in-app dialog, so a default layout is built for it when heads-up is on.
                notification.headsUpContentView = headsUpView;
            } else {
                if (useHeadsUp)
                    createContentView();
            }

            if (useCustomContent)
                notification.contentView = contentView;

            if (useBigContent && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                notification.bigContentView = bigContentView;

            // The helper's views are the heads-up view, which showDialog passes to
            // NotificationDialog.
            helper = new NotificationHelper(context, notification, headsUpView);
            helper.repeatUpdate = useHeadsUp;
            return helper;
        }

    }

    /**
     * Posts the system notification first, then queues the dialog on the main handler. Calling
     * again with the same id updates the notification and replaces the dialog.
     */
    public void postNotification(int notificationId) {
        notificationManager.notify(notificationId, this.notification);
        if (this.repeatUpdate)
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showDialog();
                }
            });
    }

    // Replaces any shown heads-up dialog and hides the new one after 5 seconds without dragging.
    public final void showDialog() {
        if (dialog != null) {
            // Removes the old listener before dismissing, so the old dialog's onDismiss cannot
            // release or clear the new dialog or cancel its timer.
            dialog.setOnDismissListener(null);
            dialog.dismissImmediately();
            dialog = null;
        }
        dialog = new NotificationDialog(context, views, notification);
        dialog.setOnDismissListener(new DialogBase.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Releases the dialog, clears the field and cancels the pending timer so it does
                // not fire after the dialog is gone.
                dialog.release();
                dialog = null;
                handler.removeCallbacks(dismissRunnable);
            }
        });
        dialog.setStateDraggingListener(new NotificationDialog.OnStateDraggingListener() {
            @Override
            public void onStateDragging() {
                // Each drag restarts the 5-second countdown. For example, a drag at 3 s moves the
                // dismissal from 5 s to 8 s.
                handler.removeCallbacks(dismissRunnable);
                handler.postDelayed(dismissRunnable, 5000);
            }
        });
        dialog.show();
        // Scheduled after show(), so the 5 seconds count from when the dialog appears.
        handler.postDelayed(dismissRunnable, 5000);
    }
}
