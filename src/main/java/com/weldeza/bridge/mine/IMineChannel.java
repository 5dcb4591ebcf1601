/*
 * ARouter provider contract for the personal module covering login state, logout, tokens, the
 * login page, withdrawal submission, account checks and account info loading. Several results come
 * back through Kotlin function callbacks instead of return values.
 */
package com.weldeza.bridge.mine;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.weldeza.bridge.mine.bean.AccountInfo;

/**
 * 个人模块通道接口
 * getFragment: 获取个人页Fragment实例
 */
public interface IMineChannel extends IProvider {
    boolean isLoggedIn();

    void logout();

    String getUserToken(Context context, String type);

    void showLoginPage(Activity context, Function1<? super Boolean, Unit> callback);

    /**
     * Takes the same arguments as submitWithdraw plus a note string, and reports through the same
     * Boolean callback shape.
     */
    void submitWithdrawWithNote(Context context, int cash_id, int page, double amount, String payType, String note, Function1<? super Boolean, Unit> callback);

    void submitWithdraw(Context context, int cash_id, int page, double amount, String payType, Function1<? super Boolean, Unit> callback);

    void checkAccount(Context context, final Function1<? super Boolean, Unit> callback);

    void queryProgress(String appName, Function2<? super Integer, ? super Integer, Unit> msg);

    Fragment getFragment();

    void loadAccountInfo(boolean b, Function1<? super AccountInfo, Unit> callback);
}
