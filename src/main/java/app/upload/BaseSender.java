/*
 * Reporter of type 0 whose file path is the current process name followed by two StringCipher
 * strings, so the path differs per process name.
 */
package app.upload;

import core.app.main.process.ProcessInfo;
import app.startup.init.StringCipher;

public class BaseSender extends BaseReporter {
    public static BaseSender create() {
        return new BaseSender();
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getName() {
        return StringCipher.setExtraData("");
    }

    @Override
    public String getFilePath() {
        return ProcessInfo.INSTANCE.getProcessName() + StringCipher.setExtraData("") + StringCipher.setExtraData("");
    }

}
