package app.analytics2;

import PPQ66.Q6PqQP.qpp9Q9QPQ.p9pp_2;

import PQ6.Q6.QP.QP.qpp9Q9QPQ.QP_2;
import app.startup.init.StringCipher;

import com.weldeza.bridge.phrase.IPhraseChannel;

public final class PhraseChannelLoader extends p9pp_2<IPhraseChannel> implements PPQ66.Q6PqQP.qp6PpQPp.QP_2<IPhraseChannel> {
    public static final PhraseChannelLoader INSTANCE = new PhraseChannelLoader();

    public PhraseChannelLoader() {
        super(0);
    }

    @Override
    public final IPhraseChannel invoke() {
        Object service = QP_2.Q6().QP(StringCipher.setExtraData("")).navigation();
        if (service == null) {
            throw new NullPointerException(StringCipher.setExtraData(""));
        } else {
            return (IPhraseChannel) service;
        }
    }
}
