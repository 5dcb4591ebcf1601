package com.base.privacy.check;

import core.app.main.process.ProcessInfo;

import android.app.Application;

/** Gate of the start once privacy is agreed: it holds back the set-up in any process but the main one. */
public final class PrivacyGate {

    public static final PrivacyGate INSTANCE = new PrivacyGate();

    public boolean secondaryProcess;

    public void init(Application application) {
        String processName = ProcessInfo.INSTANCE.getProcessName();
        secondaryProcess = processName != null && !processName.equals(application.getPackageName());
    }

    public boolean isAgreed() {
        return secondaryProcess;
    }
}
