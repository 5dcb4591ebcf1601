/*
 * Runs one KeyValueFile write pass on its own thread; KeyValueFile.scheduleFlush starts a new one
 * for each debounced flush.
 */
package app.info;

import app.startup.init.StringCipher;

import com.didiglobal.booster.instrument.ShadowThread;

public class FlushThread extends Thread {

    public final ConfigResolver.KeyValueFile owner;

    public FlushThread(ConfigResolver.KeyValueFile owner, String name) {
        super(ShadowThread.makeThreadName(name, StringCipher.setExtraData("")));
        this.owner = owner;
    }

    @Override
    public void run() {
        ConfigResolver.KeyValueFile.runFlush(owner);
    }
}
