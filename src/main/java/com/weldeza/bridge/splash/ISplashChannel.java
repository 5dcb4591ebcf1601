/*
 * ARouter provider contract for the startup module: a set of boolean status queries plus
 * registration of a java.util.Observer, so other modules can either poll startup state or
 * subscribe to it.
 */
package com.weldeza.bridge.splash;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Observer;

/**
 * 启动页模块通道接口
 * addObserver: 注册自定义观察者
 */
public interface ISplashChannel extends IProvider {

    boolean isPrivacyAccepted();

    boolean isFirstRun();

    boolean isAdShown();

    boolean isColdStart();

    boolean isAgreeShown();

    boolean isSplashReady();

    void addObserver(Observer o);

    boolean isReady();

    boolean isWaiting();

    boolean isScreenCaptureAllowed();

    boolean isEnabled();

    boolean isPrimaryChannel();

    boolean isSecondaryChannel();

    boolean hasPrimarySource();

    boolean hasSecondarySource();

    boolean isPrimaryMode();

    boolean isSecondaryMode();

}
