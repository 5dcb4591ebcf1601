/*
 * Fills a Validator store from an asset stream once in the constructor and again each time
 * ConfigFacade delivers a value to the registered callback. Subclasses supply the rest of AppInfo,
 * while getStorage always returns this one store.
 */
package app.appinfo;

import app.startup.init.StringCipher;

import app.broadcast.status.ConfigFacade;
import crash.util.io.stream.StreamCloser;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import app.validate.Validator;
import app.validate.ValidatorFactory;

public abstract class AssetBackedAppInfo implements AppInfo {

    public static final String inst = StringCipher.setExtraData("");
    public final Validator storage;

    public AssetBackedAppInfo() {
        this.storage = ValidatorFactory.create();
        // The first load runs before the callback is registered, so the store is filled even if no
        // value is ever dispatched.
        this.writeAssetTo(StringCipher.setExtraData(""));
        ConfigFacade.dispatch(new ConfigFacade.StringCallback() {
            @Override
            public void onValue(String value) {
                writeAssetTo(StringCipher.setExtraData(""));
            }
        }, StringCipher.setExtraData(""));
    }

    @Override
    public Validator getStorage() {
        return this.storage;
    }

    public final void writeAssetTo(String version) {
        InputStream stream = ConfigFacade.openStream(inst);
        // A missing stream only logs a warning and leaves the store as it was.
        if (null == stream) {
            Log.w(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        } else {
            try {
                this.storage.validateStream(stream, version);
            } catch (IOException e) {
                // Read failures become unchecked, so a failed first load aborts construction.
                throw new RuntimeException(e);
            } finally {
                StreamCloser.close(stream);
            }
        }
    }
}
