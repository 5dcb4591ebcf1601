/*
 * Shows an app information page with a back button and two underlined link texts, one for a
 * license and one for a privacy page. onCreate sets the layout, fills the info text from
 * AppContext and wires click listeners. Each link opens an ARouter route with two string extras.
 * Views are looked up through findCachedView, which memoizes findViewById results in viewCache.
 */
package app.ui.pages;

import com.alibaba.android.arouter.launcher.ARouter;
import app.ui.base.BaseActivity;
import app.ui.tabs.ResIdsTable2;
import com.app.client.ui.StringIds;
import app.ui.tabs.ViewIds;
import app.startup.init.StringCipher;

import app.base.context.AppContext;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import java.util.LinkedHashMap;
import java.util.Map;

public class InfoActivity extends BaseActivity {
    /**
     * Views already found by findCachedView, keyed by id; entries stay for the activity's
     * lifetime.
     */
    public Map<Integer, View> viewCache;

    public InfoActivity() {
        viewCache = new LinkedHashMap<>();
    }

    /**
     * Builds an ARouter request for a route and adds two string extras, one of them the localized
     * StringIds.licenseArgKey text. navigation() then opens the target.
     */
    public static final void openLicense(InfoActivity activity, View view) {
        ARouter.getInstance().build(StringCipher.setExtraData(""))
                .withString(StringCipher.setExtraData(""), activity.getString(StringIds.licenseArgKey))
                .withString(StringCipher.setExtraData(""),
                        StringCipher.setExtraData(""))
                .navigation();
    }

    public static final void onCloseClick(InfoActivity activity, View view) {
        activity.finish();
    }

    /**
     * Same navigation pattern as openLicense, but the first extra carries the localized
     * StringIds.privacyArgKey text.
     */
    public static final void openPrivacy(InfoActivity activity, View view) {
        ARouter.getInstance().build(StringCipher.setExtraData(""))
                .withString(StringCipher.setExtraData(""), activity.getString(StringIds.privacyArgKey))
                .withString(StringCipher.setExtraData(""),
                        StringCipher.setExtraData(""))
                .navigation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findCachedView call; a lookup made earlier would find
        // nothing.
        setContentView(ResIdsTable2.resId32);
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            // Hides the action bar title; the null check covers themes without an action bar.
            bar.setDisplayShowTitleEnabled(false);
        }
        ((TextView) findCachedView(ViewIds.appInfoText)).setText(AppContext.getInfoText());
        ((ImageView) findCachedView(ViewIds.backButton)).setOnClickListener(v -> onCloseClick(this, v));
        // Underline the first four characters of each link text.
        SpannableString licenseText = new SpannableString(((TextView) findCachedView(ViewIds.licenseLinkText)).getText().toString());
        // setSpan throws if the text has fewer than four characters. SPAN_EXCLUSIVE_EXCLUSIVE
        // stops text inserted at either edge of the range from being underlined.
        licenseText.setSpan(new UnderlineSpan(), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) findCachedView(ViewIds.licenseLinkText)).setText(licenseText);
        ((TextView) findCachedView(ViewIds.licenseLinkText)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findCachedView(ViewIds.licenseLinkText)).setOnClickListener(v -> openLicense(this, v));
        SpannableString privacyText = new SpannableString(((TextView) findCachedView(ViewIds.privacyLinkText)).getText().toString());
        privacyText.setSpan(new UnderlineSpan(), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) findCachedView(ViewIds.privacyLinkText)).setText(privacyText);
        ((TextView) findCachedView(ViewIds.privacyLinkText)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findCachedView(ViewIds.privacyLinkText)).setOnClickListener(v -> openPrivacy(this, v));
    }

    /**
     * Searches the activity's own content rather than a fragment root. Only non-null results are
     * cached, so a missing id is searched again on each call.
     */
    public View findCachedView(int viewId) {
        Map<Integer, View> cache = viewCache;
        View view = cache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            if (view != null) {
                cache.put(viewId, view);
            } else {
                view = null;
            }
        }
        return view;
    }
}
