package app.help;

import app.activity.WebViewActivity;
import app.startup.init.StringCipher;

import android.app.Activity;
import android.content.Intent;

/* Opens the help page: the help URL in the web page activity. */
public final class HelpPage {

    public static void open(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        activity.startActivity(intent);
    }
}
