package app.analytics2;

import PPQ66.Q6PqQP.qpp9Q9QPQ.p9pp_2;

import PQ6.Q6.QP.QP.qpp9Q9QPQ.QP_2;
import app.startup.init.StringCipher;

import com.weldeza.bridge.wp.IWPChannel;

public final class WpChannelLoader extends p9pp_2<IWPChannel> implements PPQ66.Q6PqQP.qp6PpQPp.QP_2<IWPChannel> {
    public static final WpChannelLoader INSTANCE = new WpChannelLoader();

    public WpChannelLoader() {
        super(0);
    }

    @Override
    public final IWPChannel invoke() {
        Object service = QP_2.Q6().QP(StringCipher.setExtraData("")).navigation();
        if (service == null) {
            throw new NullPointerException(StringCipher.setExtraData(""));
        } else {
            return (IWPChannel) service;
        }
    }
}
