/*
 * ARouter provider contract reporting the app name, version name and code, channel id and main
 * activity class.
 */
package com.weldeza.bridge.wp;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * WP模块通道接口
 */
public interface IWPChannel extends IProvider {
    String getAppName();

    String getVersionName();

    int getVersionCode();

    int getChannelId();

    Class<?> getMainActivityClass();

    final class WPChannelDefaults {

        /**
         * The default init does nothing with either argument.
         */
        public static void initDefault(IWPChannel channel, Context context) {
        }
    }

}
