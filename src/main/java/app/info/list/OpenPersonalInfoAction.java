package app.info.list;

import PPQ66.Q6Q_2;
import PPQ66.Q6PqQP.qp6PpQPp.qqpQp_2;
import PPQ66.Q6PqQP.qpp9Q9QPQ.p696qPP_2;
import PPQ66.Q6PqQP.qpp9Q9QPQ.p9pp_2;

import feature.me.core.ui.list.ItemData;

import android.content.Context;
import android.view.View;

import org.brilaria.leblanc.base.WebActivity;

/**
 * Opens the personal info manifest URL held by the bound row.
 */
public final class OpenPersonalInfoAction extends p9pp_2 implements qqpQp_2 {
    public final Context context;
    public final ItemData itemData;

    public OpenPersonalInfoAction(Context context, ItemData itemData) {
        super(1);
        this.context = context;
        this.itemData = itemData;
    }

    @Override
    public Object invoke(Object o) {
        invoke((View) o);
        return Q6Q_2.QP;
    }

    public final void invoke(View it) {
        p696qPP_2.qp6PpQPp(it, "it");
        // itemData must be an HttpException or this cast throws; the adapter only passes one for
        // that row.
        WebActivity.Companion.start(context, ((HttpException) itemData).getUrl());
    }
}
