/*
 * Shows a notification's RemoteViews as a borderless, undimmed pop-up at the top of the window, at
 * full width. The frame's touch listener drives it: each move reports dragging, and on release an
 * upward drag past a third of the view's height closes it, while a nearly still touch opens the
 * content intent. Closing goes through DialogBase.dismiss, so the dismiss listener hears of it.
 * release drops the notification and the dragging listener.
 */
package app.notify.dialog;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

/**
 * The heads-up pop-up of a notification inside the app: its remote views at the top of the screen. Dragging it
 * tells the dragging listener; dragged up far enough it closes; a tap opens the notification's content intent.
 */
public final class NotificationDialog extends DialogBase {

    public interface OnStateDraggingListener {
        void onStateDragging();
    }

    public Notification notification;
    public OnStateDraggingListener draggingListener;
    public float downY;

    public NotificationDialog(Context context, RemoteViews views, Notification notification) {
        super(context);
        this.notification = notification;
        FrameLayout frame = new FrameLayout(context);
        View content = views.apply(context, frame);
        frame.addView(content);
        frame.setOnTouchListener(this::onTouch);
        // The feature must be requested before setContentView adds content, or the Dialog throws.
        window.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setContentView(frame);
        Window w = window.getWindow();
        if (w != null) {
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            w.setGravity(Gravity.TOP);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            w.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    public void setStateDraggingListener(OnStateDraggingListener listener) {
        draggingListener = listener;
    }

    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The raw screen Y is kept, so the distance is measured on the screen even if the
                // view moves under the finger.
                downY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (draggingListener != null) {
                    draggingListener.onStateDragging();
                }
                return true;
            case MotionEvent.ACTION_UP:
                float moved = event.getRawY() - downY;
                // A negative distance means upward: with a 300 px view, a move of -120 passes -100
                // and closes the pop-up, while -50 does neither.
                if (moved < -view.getHeight() / 3f) {
                    dismiss();
                } else if (Math.abs(moved) < 10f) {
                    openContent();
                }
                return true;
            default:
                return false;
        }
    }

    public void openContent() {
        if (notification != null && notification.contentIntent != null) {
            try {
                notification.contentIntent.send();
            } catch (PendingIntent.CanceledException e) {
                e.printStackTrace();
            }
        }
        // The pop-up closes even when there is no intent or sending it failed.
        dismiss();
    }

    public void release() {
        notification = null;
        draggingListener = null;
    }
}
