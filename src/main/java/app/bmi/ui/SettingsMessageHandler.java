/*
 * Main-thread Handler that writes int values received in messages into the shared MMKV store.
 */
package app.bmi.ui;

import app.cache.MmkvStore;
import app.startup.init.StringCipher;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class SettingsMessageHandler extends Handler {
    public SettingsMessageHandler() {
        // Binding to the main looper makes handleMessage run on the UI thread, whichever thread
        // creates the handler.
        super(Looper.getMainLooper());
    }

    // Stores the value carried in arg1 under the key selected by the message code.
    @Override
    public void handleMessage(Message msg) {
        int value = msg.arg1;
        // Message codes other than 10000, 10001 and 10002 fall through without storing anything.
        switch (msg.what) {
            case 10000:
                MmkvStore.accessor.putInt(StringCipher.setExtraData(""), value);
                break;
            case 10001:
                MmkvStore.accessor.putInt(StringCipher.setExtraData(""), value);
                break;
            case 10002:
                MmkvStore.accessor.putInt(StringCipher.setExtraData(""), value);
                break;
        }
    }
}
