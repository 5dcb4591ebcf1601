/*
 * ARouter service registered under the route path below that exposes CoinTaskFragment. init does
 * nothing, and getFragment builds a new fragment on every call.
 */
package app.module.feature.ui.channel;

import app.coin.task.ui.CoinTaskFragment;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldeza.bridge.makemoney.IMakeMoneyChannel;

@Route(path = "/LIiIl1imm/IMakeMoneyChannel")
public final class MakeMoneyChannel implements IMakeMoneyChannel {

    @Override
    public void init(Context context) {
    }

    @Override
    public Fragment getFragment() {
        return new CoinTaskFragment();
    }
}
