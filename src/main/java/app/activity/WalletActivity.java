package app.activity;

import PPQ66.Q6PqQP.qp6PpQPp.QP_2;
import PPQ66.Q6PqQP.qpp9Q9QPQ.p9pp_2;
import PPQ66.Q6Q_2;

import app.analytics2.ChannelRegistry;
import app.ui.base.BaseActivity;
import app.core.ui.wallet.DimenIds;
import app.ui.res2.ItemIds;
import app.ui.res2.ViewIds;
import app.ui.res.item.WithdrawFragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.LinkedHashMap;

@Route(path = "/LIiIl1im/WalletActivity")
public final class WalletActivity extends BaseActivity {

    public WalletActivity() {
        super();
        new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int contentResId = ViewIds.listView;
        setContentView(contentResId);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        int containerId = ItemIds.fragmentContainer;
        WithdrawFragment withdrawFragment = new WithdrawFragment();
        final class BackCallback extends p9pp_2 implements QP_2 {
            public BackCallback() {
                super(0);
            }

            @Override
            public Object invoke() {
                handleBack();
                return Q6Q_2.QP;
            }

            public final void handleBack() {
                WalletActivity.this.onBackPressed();
            }
        }
        BackCallback backCallback = new BackCallback();
        withdrawFragment.setBackCallback(backCallback);
        Q6Q_2 unit = Q6Q_2.QP;
        transaction.replace(containerId, withdrawFragment)
                .setCustomAnimations(DimenIds.enterAnim, DimenIds.exitAnim)
                .commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ChannelRegistry.getAdsChannel().release();
        ChannelRegistry.getAdsChannel().stop();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
}
