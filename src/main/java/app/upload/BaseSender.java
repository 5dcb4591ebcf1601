package app.upload;

import app.analytics.storage.ProcessNameProvider;
import app.startup.init.StringCipher;

public class BaseSender extends BackgroundWorker {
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
        return ProcessNameProvider.getProcessName() + StringCipher.setExtraData("") + StringCipher.setExtraData("");
    }

}
