/*
 * UploadWorker of type 7; its thread name, upload directory and file path come from StringCipher
 * strings, with the path prefixed by the process name.
 */
package app.upload;

import core.app.main.process.ProcessInfo;
import app.startup.init.StringCipher;

public class TaskUploader extends UploadWorker {

    public static TaskUploader create() {
        return new TaskUploader();
    }

    @Override
    public int getType() {
        return 7;
    }

    @Override
    public String getName() {
        return StringCipher.setExtraData("");
    }

    @Override
    public String getFilePath() {
        // The process prefix keeps processes from sharing one record file.
        return ProcessInfo.INSTANCE.getProcessName() + StringCipher.setExtraData("") + StringCipher.setExtraData("");
    }

    @Override
    public String getDirectory() {
        return StringCipher.setExtraData("");
    }
}
