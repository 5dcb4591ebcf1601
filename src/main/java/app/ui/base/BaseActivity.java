/*
 * Base activity that, before normal creation, marks its window secure to block screenshots and
 * screen recording when the splash channel disallows capture and the secure-screen setting is on.
 */
package app.ui.base;

import app.analytics2.ChannelRegistry;
import app.base.context.AppContext;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedHashMap;

public class BaseActivity extends AppCompatActivity {

    public BaseActivity() {
        new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (!ChannelRegistry.getSplashChannel().isScreenCaptureAllowed() && AppContext.isSecureScreenEnabled()) {
            getWindow().addFlags(1 << 13); //8192  FLAG_SECURE 不可截屏
        }
        super.onCreate(bundle);
    }
}
