/*
 * Registers a channel under an ARouter path; init does nothing, and each getFragment call returns
 * a new PhraseFragment.
 */
package app.core.phrase.channel;

import phrase.ui.PhraseFragment;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldeza.bridge.phrase.IPhraseChannel;

@Route(
        path = "/LIiIl1ip/PhraseChannel"
)
public final class PhraseChannelProvider implements IPhraseChannel {
    @Override
    public void init(Context context) {
    }

    @Override
    public PhraseFragment getFragment() {
        return new PhraseFragment();
    }
}
