/* Morning/evening check-in dialog of the step home screen: one check-in per slot, 6-9 and 20-23 o'clock. */
package app.dialog2;

import app.ui.grid.dialog.BaseDialog;
import app.system.util.ToastUtils;
import app.ui.tabs.ResIdsTable2;
import app.ui.tabs.ViewIds;
import app.usage.UsageLimiter;
import app.startup.init.StringCipher;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import java.util.Calendar;

public final class PromptDialog extends BaseDialog {

    public PromptDialog(Context context) {
        super(context, View.inflate(context, ResIdsTable2.resId30, new FrameLayout(context)), -1, 0, 0, 24, null);
    }

    /**
     * The hour is recorded only inside a slot and only when the daily window does not already
     * hold. The toast and the dismiss happen on every click.
     */
    public static final void onConfirmClick(PromptDialog dialogInstance, View clickedView) {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // The slots are hours 6, 7 and 8 and hours 20, 21 and 22, with the upper bounds excluded,
        // so a click at 9:15 (hour 9) is outside both.
        boolean inSlot = (hour >= 6 && hour < 9) || (hour >= 20 && hour < 23);
        // Once a check-in has been recorded and the daily window holds, further clicks record
        // nothing.
        if (inSlot && !UsageLimiter.INSTANCE.isWithinDailyWindow()) {
            UsageLimiter.INSTANCE.recordHourOfDay();
        }
        ToastUtils.show(clickedView.getContext(), StringCipher.setExtraData(""), Toast.LENGTH_SHORT);
        dialogInstance.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View closeIcon = findViewById(ViewIds.closeButton);
        if (closeIcon != null) {
            closeIcon.setOnClickListener(clicked -> dismiss());
        }
        View confirmButton = findViewById(ViewIds.confirmButton);
        if (confirmButton != null) {
            confirmButton.setOnClickListener(clicked -> onConfirmClick(this, clicked));
        }
    }
}
