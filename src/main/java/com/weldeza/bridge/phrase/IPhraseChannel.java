/*
 * ARouter provider contract exposing the phrase page as a Fragment for another module to host.
 */
package com.weldeza.bridge.phrase;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 话术模块通道接口
 * getFragment: 获取话术页Fragment实例
 */
public interface IPhraseChannel extends IProvider {
    Fragment getFragment();
}
