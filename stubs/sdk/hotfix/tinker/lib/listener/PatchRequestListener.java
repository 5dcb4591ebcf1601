package sdk.hotfix.tinker.lib.listener;

import android.content.Context;

/* Stand-in for Tinker's patch listener (DefaultPatchListener under another name; Tinker is not served): checks nothing, as no patch is ever received. */
public class PatchRequestListener {

    public final Context context;

    public PatchRequestListener(Context context) {
        this.context = context;
    }
}
