/*
 * ARouter provider contract for checking installed apps, launching externally, and reading then
 * clearing a pending tab index.
 */
package com.weldeza.bridge.external;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 外链模块通道接口
 */
public interface IExternalChannel extends IProvider {
    boolean isAppInstalled(String packageName);
    int getChannelType();
    void launchExternal();
    int getPendingTab();
    void clearPendingTab();
}
