/*
 * ARouter provider contract exposing the money-making page as a Fragment that other modules can
 * host.
 */
package com.weldeza.bridge.makemoney;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 赚钱模块通道接口
 * getFragment: 获取赚钱页Fragment实例
 */
public interface IMakeMoneyChannel extends IProvider {
    Fragment getFragment();
}
