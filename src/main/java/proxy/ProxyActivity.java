/*
 * Receives callbacks from the WeChat SDK: onCreate creates an IWXAPI, registers the app and hands
 * it the launch intent, while onNewIntent and onActivityResult hand over later intents. The SDK
 * answers through onReq, which only logs, or onResp, which for type 1 responses broadcasts the
 * returned code within this app's package. The activity finishes after any response, or at once
 * when the launch intent is not handled.
 */
package proxy;

import kotlin.jvm.internal.Intrinsics;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.startup.init.StringCipher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.LinkedHashMap;

public class ProxyActivity
extends Activity
implements IWXAPIEventHandler {
    /**
     * Null until onCreate sets it; each use is null-checked.
     */
    public IWXAPI router;
    public final String tag = StringCipher.setExtraData("");

    public ProxyActivity() {
        new LinkedHashMap<>();
    }

    public final void handleIntent() {
        Log.d(this.tag, StringCipher.setExtraData(""));
        try {
            IWXAPI api = this.router;
            // Finishes only when the API exists and reports the intent as not handled; a null API
            // leaves the activity open.
            boolean bl = api != null ? !api.handleIntent(this.getIntent(), this) : false;
            if (bl) {
                Log.i(this.tag, StringCipher.setExtraData(""));
                this.finish();
            }
            return;
        }
        catch (Exception exception) {
            // Exceptions from the SDK are logged and swallowed, leaving the activity running.
            exception.printStackTrace();
            return;
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Intrinsics.checkNotNullParameter(baseResp, StringCipher.setExtraData(""));
        Log.d(this.tag, StringCipher.setExtraData("") + baseResp.getType() + StringCipher.setExtraData("") + baseResp.errCode + StringCipher.setExtraData("") + baseResp.errStr);
        if (baseResp.getType() == 1) {
            // Defaults to empty, so an error, a response of another class or a null code still
            // broadcasts an empty string.
            String result = "";
            if (baseResp.errCode == 0) {
                SendAuth.Resp typedResp = baseResp instanceof SendAuth.Resp ? (SendAuth.Resp) baseResp : null;
                String value = typedResp != null ? typedResp.code : null;
                if (value != null) {
                    result = value;
                }
            }
            Log.d(this.tag, StringCipher.setExtraData("") + result);
            Intent intent = new Intent(StringCipher.setExtraData(""));
            // Limits delivery to receivers in this app's package.
            intent.setPackage(this.getPackageName());
            intent.putExtra(StringCipher.setExtraData(""), result);
            this.sendBroadcast(intent);
        }
        // Runs for every response, so the activity closes whether or not anything was broadcast.
        this.finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Intrinsics.checkNotNullParameter(baseReq, StringCipher.setExtraData(""));
        Log.d(this.tag, StringCipher.setExtraData(""));
    }

    @Override
    public void onActivityResult(int n, int n2, Intent intent) {
        Log.d(this.tag, StringCipher.setExtraData("") + intent);
        super.onActivityResult(n, n2, intent);
        IWXAPI api = this.router;
        if (api != null) {
            api.handleIntent(intent, this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before handleIntent, which does nothing useful while router is null.
        this.router = WXAPIFactory.createWXAPI(this, StringCipher.setExtraData(""));
        IWXAPI api = this.router;
        if (api != null) {
            api.registerApp(StringCipher.setExtraData(""));
        }
        this.handleIntent();
        Log.d(this.tag, StringCipher.setExtraData(""));
    }

    @Override
    public void onNewIntent(Intent intent) {
        Log.d(this.tag, StringCipher.setExtraData(""));
        super.onNewIntent(intent);
        // Makes getIntent return this new intent instead of the launch intent.
        this.setIntent(intent);
        IWXAPI api = this.router;
        if (api != null) {
            api.handleIntent(intent, this);
        }
    }
}
