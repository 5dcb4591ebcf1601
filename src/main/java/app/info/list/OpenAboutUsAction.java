package app.info.list;

import PPQ66.Q6Q_2;
import PPQ66.Q6PqQP.qp6PpQPp.qqpQp_2;
import PPQ66.Q6PqQP.qpp9Q9QPQ.p696qPP_2;
import PPQ66.Q6PqQP.qpp9Q9QPQ.p9pp_2;

import android.content.Context;
import android.view.View;

import org.brilaria.leblanc.base.me.AboutUsActivity;

/**
 * Opens the About Us screen; the clicked view is only null-checked.
 */
public final class OpenAboutUsAction extends p9pp_2 implements qqpQp_2 {
    public final Context context;

    public OpenAboutUsAction(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public Object invoke(Object o) {
        invoke((View) o);
        return Q6Q_2.QP;
    }

    public final void invoke(View it) {
        p696qPP_2.qp6PpQPp(it, "it");
        AboutUsActivity.Companion.start(context);
    }
}
