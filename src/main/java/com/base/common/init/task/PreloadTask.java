package com.base.common.init.task;

import app.preload.EventConfig;

/* The stats module's start task, run by EventConfig.init: opens the default event channel. */
public final class PreloadTask implements Runnable {

    @Override
    public void run() {
        EventConfig.getInstance();
    }
}
