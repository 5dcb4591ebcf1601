/*
 * Android log adapter registered by App.initLogger, which prints through whatever FormatStrategy
 * it is given.
 */
package com.weldeza.stepcount.project;

import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.AndroidLogAdapter;

public final class AppLogger extends AndroidLogAdapter {
    public AppLogger(FormatStrategy sink) {
        super(sink);
    }
}
