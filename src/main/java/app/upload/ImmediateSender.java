/*
 * UploadWorker of type 5 with its own name, upload directory and a file path prefixed by the
 * process name, so records are persisted per process.
 */
package app.upload;

import core.app.main.process.ProcessInfo;
import app.startup.init.StringCipher;

public class ImmediateSender extends UploadWorker {
    public static ImmediateSender create() {
        return new ImmediateSender();
    }

    @Override
    public int getType() {
        // Passed as the type argument to uploadAll by splitIntoBatches.
        return 5;
    }

    @Override
    public String getName() {
        return StringCipher.setExtraData("");
    }

    @Override
    public String getFilePath() {
        return ProcessInfo.INSTANCE.getProcessName() + StringCipher.setExtraData("") + StringCipher.setExtraData("");
    }

    @Override
    public String getDirectory() {
        return StringCipher.setExtraData("");
    }
}
