/*
 * OAID supplier handed to IdFacade in App.initBasic. It reports itself disabled and returns serial
 * and tag strings produced by StringCipher.
 */
package com.weldeza.stepcount.project;

import app.startup.init.StringCipher;

import app.ids.supplier.OaidSupplier;

public final class AppConfig extends OaidSupplier {
    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public String getSerial() {
        return StringCipher.setExtraData("");
    }

    @Override
    public String getTag() {
        return StringCipher.setExtraData("");
    }

}
