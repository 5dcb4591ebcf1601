package com.weldeza.image.loader;

import PQ6.QP699Pp.QP.Ppqpq.Ppqpq.PQ6_2;
import PQ6.QP699Pp.QP.RennoVio.QP_2;
import PQ6.QP699Pp.QP.pp_2;
import PQ6.QP699Pp.QP.qp6PpQPp;

import android.content.Context;

import java.io.InputStream;

/**
 * Glide应用模块，注册自定义模型到InputStream的加载工厂
 */
public final class ImageAppGlideModule extends QP_2 {

    @Override
    public void QP(Context context, qp6PpQPp glide, pp_2 registry) {
        registry.Q6(PQ6_2.class, InputStream.class,
                new PQ6.QP699Pp.QP.PP99qppQ.QP.qp6PpQPp.QP_2());
    }

}
