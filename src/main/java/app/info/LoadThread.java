/*
 * Runs one KeyValueFile parse pass on its own thread; scheduleLoad starts a new one for the first
 * load and for each reload after a file change.
 */
package app.info;

import app.startup.init.StringCipher;

import com.didiglobal.booster.instrument.ShadowThread;

public class LoadThread extends Thread {

    public final ConfigResolver.KeyValueFile owner;

    public LoadThread(ConfigResolver.KeyValueFile owner, String name) {
        super(ShadowThread.makeThreadName(name, StringCipher.setExtraData("")));
        this.owner = owner;
    }

    @Override
    public void run() {
        ConfigResolver.KeyValueFile.runLoad(owner);
    }
}
