/*
 * Hosts one ServiceDescriptor fragment in the body container of its layout and routes that
 * fragment's retry callback to the activity's back handling. Leaving the activity skips the exit
 * transition, and destroying it releases the ads channel held by ChannelRegistry.
 */
package app.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import app.analytics2.ChannelRegistry;
import app.ui.base.BaseActivity;
import app.ui.res2.DimenIds;
import app.ui.res2.ItemIds;
import app.ui.res2.ViewIds;
import app.ui.res.item.ServiceDescriptor;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.LinkedHashMap;

/**
 * ARouter registers this path so the activity can be opened by route rather than by class.
 */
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
        int containerId = ItemIds.bodyView;
        ServiceDescriptor withdrawFragment = new ServiceDescriptor();
        // Wraps onBackPressed as a Kotlin Function0 returning Unit, so the fragment can trigger
        // back navigation through setOnRetry.
        final class BackCallback extends Lambda implements Function0 {
            public BackCallback() {
                super(0);
            }

            @Override
            public Object invoke() {
                handleBack();
                return Unit.INSTANCE;
            }

            public final void handleBack() {
                WalletActivity.this.onBackPressed();
            }
        }
        BackCallback backCallback = new BackCallback();
        withdrawFragment.setOnRetry(backCallback);
        Unit unit = Unit.INSTANCE;
        // replace runs on every onCreate, re-creation included, so any restored fragment in the
        // container is swapped for a new one. commitAllowingStateLoss avoids the exception a plain
        // commit raises after state is saved, but the change may then be lost on restore.
        transaction.replace(containerId, withdrawFragment)
                .setCustomAnimations(DimenIds.dimenSmall, DimenIds.dimenLarge)
                .commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ChannelRegistry.getAdsChannel().release();
    }

    @Override
    public void finish() {
        super.finish();
        // Zero for both animation resources makes the close immediate, with no transition.
        overridePendingTransition(0, 0);
    }
}
