package app.analytics2;

import PPQ66.Q6PqQP.qpp9Q9QPQ.p9pp_2;

import PQ6.Q6.QP.QP.qpp9Q9QPQ.QP_2;
import app.startup.init.StringCipher;

import com.weldeza.bridge.home.IHomeChannel;

public final class HomeChannelLoader extends p9pp_2<IHomeChannel> implements PPQ66.Q6PqQP.qp6PpQPp.QP_2<IHomeChannel> {
    public static final HomeChannelLoader INSTANCE = new HomeChannelLoader();

    public HomeChannelLoader() {
        super(0);
    }

    @Override
    public final IHomeChannel invoke() {
        Object service = QP_2.Q6().QP(StringCipher.setExtraData("")).navigation();
        if (service == null) {
            throw new NullPointerException(StringCipher.setExtraData(""));
        } else {
            return (IHomeChannel) service;
        }
    }
}
