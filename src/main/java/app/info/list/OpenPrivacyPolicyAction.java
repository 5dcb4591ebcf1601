package app.info.list;

import PPQ66.Q6Q_2;
import PPQ66.Q6PqQP.qp6PpQPp.qqpQp_2;
import PPQ66.Q6PqQP.qpp9Q9QPQ.p696qPP_2;
import PPQ66.Q6PqQP.qpp9Q9QPQ.p9pp_2;

import android.content.Context;
import android.view.View;

import org.brilaria.leblanc.base.AppConfigurationProvider;
import org.brilaria.leblanc.base.WebActivity;

/**
 * Opens the privacy policy URL from AppConfigurationProvider. The URL is looked up on each click,
 * not when the action is made.
 */
public final class OpenPrivacyPolicyAction extends p9pp_2 implements qqpQp_2 {
    public final Context context;

    public OpenPrivacyPolicyAction(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public Object invoke(Object o) {
        // The argument must be a View or the cast throws ClassCastException.
        invoke((View) o);
        return Q6Q_2.QP;
    }

    public final void invoke(View it) {
        p696qPP_2.qp6PpQPp(it, "it");
        WebActivity.Companion.start(context, AppConfigurationProvider.Companion.getInstance().providePrivacyPolicyUrl(context));
    }
}
