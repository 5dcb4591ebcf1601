package app.analytics2;

import PPQ66.Q6PqQP.qpp9Q9QPQ.p9pp_2;

import PQ6.Q6.QP.QP.qpp9Q9QPQ.QP_2;
import app.startup.init.StringCipher;

import com.weldeza.bridge.mine.IMineChannel;

public final class MineChannelLoader extends p9pp_2<IMineChannel> implements PPQ66.Q6PqQP.qp6PpQPp.QP_2<IMineChannel> {
    public static final MineChannelLoader INSTANCE = new MineChannelLoader();

    public MineChannelLoader() {
        super(0);
    }

    @Override
    public final IMineChannel invoke() {
        Object service = QP_2.Q6().QP(StringCipher.setExtraData("")).navigation();
        if (service == null) {
            throw new NullPointerException(StringCipher.setExtraData(""));
        } else {
            return (IMineChannel) service;
        }
    }
}
