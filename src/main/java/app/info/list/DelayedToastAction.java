package app.info.list;

import PPQ66.Q6Q_2;
import PPQ66.Q6PqQP.qp6PpQPp.qqpQp_2;
import PPQ66.Q6PqQP.qpp9Q9QPQ.p696qPP_2;
import PPQ66.Q6PqQP.qpp9Q9QPQ.p9pp_2;

import feature.me.core.ui.Strings;
import feature.me.core.ui.list.ItemHolder;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;

/**
 * Shows a short toast some time after the click, posted on the row's item view.
 */
public final class DelayedToastAction extends p9pp_2 implements qqpQp_2 {
    public final ItemHolder holder;
    public final Context context;

    public DelayedToastAction(ItemHolder holder, Context context) {
        super(1);
        this.holder = holder;
        this.context = context;
    }

    public static final void showToast(Context context) {
        p696qPP_2.qp6PpQPp(context, "$context");
        // The application context means the toast does not need the screen still open when the
        // delay ends; 0 is Toast.LENGTH_SHORT.
        ShadowToast.show(Toast.makeText(context.getApplicationContext(), Strings.toastMessage, 0));
    }

    @Override
    public Object invoke(Object o) {
        invoke((View) o);
        return Q6Q_2.QP;
    }

    public final void invoke(View it) {
        p696qPP_2.qp6PpQPp(it, "it");
        // The toast appears after a random delay between 800 and 1500 ms.
        long delay = PPQ66.Pqqqp66p6.qp6PpQPp.Default.nextLong(800L, 1500L);
        View itemView = holder.itemView;
        Context toastContext = context;
        // Each click posts its own toast, so quick repeated clicks queue several toasts.
        itemView.postDelayed(() -> showToast(toastContext), delay);
    }
}
