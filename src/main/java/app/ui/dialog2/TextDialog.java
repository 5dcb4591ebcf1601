/*
 * Shows a dialog with scrollable content text, a confirm button and a close button. show2 fills
 * the text and the button label from an AppInfo and then shows the dialog, and onCreate connects
 * both buttons to onClick. Only the confirm action is kept; the dismiss, show and cancel setters
 * ignore what they are given.
 */
package app.ui.dialog2;

import app.event.EventSink;
import app.event.ProcessLevelCache;
import app.packages.info.AppInfo;
import app.ui.res2.ViewIds;
import app.main.module.page.WidgetIds;
import app.ui.grid.dialog.BaseDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class TextDialog extends BaseDialog implements EventSink, View.OnClickListener {

    public ProcessLevelCache<Context> confirmAction;
    /**
     * Wall-clock milliseconds at construction, returned unchanged by getCreatedTime.
     */
    public final long createdTime;

    public TextDialog(Context context) {
        // The layout is inflated with a new FrameLayout as its parent and handed to BaseDialog
        // together with the remaining fixed arguments.
        super(
                context,
                LayoutInflater.from(context).inflate(
                        ViewIds.dialogView,
                        new FrameLayout(context)
                ),
                -1,
                0,
                0,
                24,
                null
        );
        this.createdTime = System.currentTimeMillis();
    }

    @Override
    public void setConfirmAction(final ProcessLevelCache<Context> confirmAction) {
        this.confirmAction = confirmAction;
    }

    @Override
    public void setDismissAction(final ProcessLevelCache<Context> dismissAction) {
    }

    @Override
    public void setShowAction(final ProcessLevelCache<Context> showAction) {
    }

    @Override
    public void setCancelAction(final ProcessLevelCache<Context> cancelAction) {
    }

    @Override
    public long getCreatedTime() {
        return this.createdTime;
    }

    @Override
    public Dialog show2(
            final Activity activity,
            final AppInfo appInfo
    ) {
        // The movement method lets text longer than the view be scrolled inside it.
        final TextView description = this.findViewById(WidgetIds.contentText);
        if (description != null) {
            description.setMovementMethod(ScrollingMovementMethod.getInstance());
        }

        final TextView title = this.findViewById(WidgetIds.contentText);
        if (title != null) {
            title.setText(appInfo.content);
        }

        final TextView confirm = this.findViewById(WidgetIds.confirmButton);
        if (confirm != null) {
            confirm.setText(appInfo.confirmText);
        }

        super.show();
        // Returns the dialog itself after showing it, so the caller keeps a handle to it.
        return this;
    }

    @Override
    public void onClick(View view) {
        // The confirm button runs its action and then closes the dialog like the close button.
        int id = view.getId();
        // The confirm action receives the application context rather than the view's own context.
        // If no action was set, confirm only dismisses the dialog.
        if (id == WidgetIds.confirmButton) {
            if (confirmAction != null) {
                confirmAction.call(view.getContext().getApplicationContext());
            }
        } else if (id != WidgetIds.closeButton) {
            // Clicks from any other view leave the dialog open.
            return;
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside touches and the back key cannot dismiss the dialog, so only the two buttons
        // wired below can close it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        final TextView confirm = this.findViewById(WidgetIds.confirmButton);
        if (confirm != null) {
            confirm.setOnClickListener(this);
        }
        final ImageView close = this.findViewById(WidgetIds.closeButton);
        if (close != null) {
            close.setOnClickListener(this);
        }
    }
}
