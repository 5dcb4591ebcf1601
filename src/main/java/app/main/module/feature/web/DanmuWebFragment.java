/*
 * Hosts a web page in a fragment's WebView and gives its scripts a JsBridge for reading and
 * merging a stored list of strings and for app data that includes a signed query and an encoded
 * sign. onViewCreated runs initWebView, which configures the settings and installs a
 * WebPageListener that shows an overlay while a page loads and hides it when loading ends. It then
 * registers the bridge and asks the mine channel to check the account; the callback sets account
 * cookies when an account record exists and then loads the page. Views are reached through
 * findCachedView and viewCache2, and onDestroyView detaches and destroys the WebView. The list is
 * kept in MmkvStore under storeKey.
 */
package app.main.module.feature.web;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.analytics2.ChannelRegistry;
import ui.fragment.LazyFragment;
import app.cache.MmkvStore;
import app.module.feature.config.MakeMoneyConfigKeys;
import app.ui.tabs.ResIdsTable2;
import app.ui.tabs.ViewIds;
import PQ6.qq96.pp.p9pp.json.JsonCache;
import PQ6.qq96.pp.p9pp.json.JsonUtil;
import app.startup.init.StringCipher;

import account.sdk.core.AccountSdk;
import app.net.util.RequestParams;
import account.query.AccountQuery;
import account.sdk.session.AccountRecord;
import app.base.context.AppContext;
import app.util2.CryptoUtil;
import app.util2.SecureEncoder;
import app.util2.SignHelper;

import app.activity.OverlayView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.weldeza.bridge.mine.IMineChannel;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class DanmuWebFragment extends LazyFragment {
    public final class JsBridge {
        @JavascriptInterface
        public final String getDanmu() {
            // Gives the page the raw stored JSON string, or the StringCipher default when nothing
            // is stored under storeKey.
            return DanmuWebFragment.getBaseUrlOf(DanmuWebFragment.this);
        }

        @JavascriptInterface
        public final String saveDanmu(String jsonStr) {
            // Throws if script passes null, so mergeDanmu never receives a null string.
            Intrinsics.checkNotNullParameter(jsonStr, StringCipher.setExtraData(""));
            return DanmuWebFragment.mergeDanmu(DanmuWebFragment.this, jsonStr);
        }

        @JavascriptInterface
        public final void backToBanner() {

        }

        @JavascriptInterface
        public final String getAppInfo() {
            // Five entries go in: two constant values, the app id, the encoded sign and the signed
            // query. If any put or computation throws, it is swallowed and the page gets only the
            // entries added before the failure, which may be just {}.
            JSONObject appInfoObj = new JSONObject();
            try {
                appInfoObj.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
                appInfoObj.put(StringCipher.setExtraData(""), AppContext.getAppId());
                appInfoObj.put(StringCipher.setExtraData(""), DanmuWebFragment.getSign(DanmuWebFragment.this));
                appInfoObj.put(StringCipher.setExtraData(""), DanmuWebFragment.getSignedParams(DanmuWebFragment.this));
                appInfoObj.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
            } catch (Throwable ignore) {}
            return appInfoObj.toString();
        }
    }

    /**
     * A static class, so it holds only the overlay and no reference to the fragment. listener is
     * null when the layout has no overlay view, and each callback checks for that first.
     */
    public static final class WebPageListener extends WebViewClient {
        public OverlayView listener;
        public WebPageListener(OverlayView listener) {
            this.listener = listener;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Intrinsics.checkNotNullParameter(view, StringCipher.setExtraData(""));
            Intrinsics.checkNotNullParameter(url, StringCipher.setExtraData(""));
            // The page has the account's bridge: it stays on the host of the page that was loaded.
            String current = view.getUrl();
            // A link to another host returns true, which cancels that navigation inside the
            // WebView. For example, with the current page on host h1, a link to h2 is blocked,
            // while a link to h1 goes on. On the first load getUrl() is null, so nothing is
            // blocked. TextUtils.equals also counts two null hosts as equal.
            if (current != null && !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(current).getHost())) {
                return true;
            }
            // The base WebViewClient returns false, which lets the WebView load the URL itself.
            return super.shouldOverrideUrlLoading(view, url);
        }



        @Override
        public void onPageFinished(WebView view, String url) {
            Intrinsics.checkNotNullParameter(view, StringCipher.setExtraData(""));
            Intrinsics.checkNotNullParameter(url, StringCipher.setExtraData(""));
            super.onPageFinished(view, url);
            if (listener != null) {
                listener.hide();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Intrinsics.checkNotNullParameter(view, StringCipher.setExtraData(""));
            Intrinsics.checkNotNullParameter(url, StringCipher.setExtraData(""));
            super.onPageStarted(view, url, favicon);
            if (listener != null) {
                listener.show();
            }
        }
    }

    /**
     * These static forwarders let JsBridge reach the fragment's instance methods; each one hands
     * its call straight to the matching method.
     */
    public static final String getSign(DanmuWebFragment browserFragment) {
        return browserFragment.buildEncodedSign();
    }

    public static final String getSignedParams(DanmuWebFragment browserFragment) {
        return browserFragment.buildSignedParams();
    }

    public static final String getBaseUrlOf(DanmuWebFragment browserFragment) {
        return browserFragment.buildBaseUrl();
    }

    public static final String mergeDanmu(DanmuWebFragment browserFragment, String baseStr) {
        return browserFragment.mergeDanmuList(baseStr);
    }

    /**
     * Filled lazily by getSessionId and reused as long as it is not empty.
     */
    public String sessionId;
    /**
     * Maps view ids to views already found, so repeated lookups skip findViewById; clearViews
     * empties it.
     */
    public Map<Integer, View> viewCache2;
    /**
     * The MmkvStore key under which the JSON list is read and saved.
     */
    public final String storeKey;

    public DanmuWebFragment() {
        viewCache2 = new LinkedHashMap();
        StringCipher.setExtraData("");
        storeKey = StringCipher.setExtraData("");
    }

    @Override
    public int getLayoutRes() {
        // This layout must contain ViewIds.WEB_VIEW, and optionally OVERLAY_VIEW; without the web
        // view, every web step below finds null and is skipped.
        return ResIdsTable2.resId14;
    }

    // The web view is taken down with the fragment's view (getView() is still set here; the cache is cleared by super)
    @Override
    public void onDestroyView() {
        // Each later step fetches the web view again through findCachedView and checks for null,
        // so with no web view the method does nothing after super.
        super.onDestroyView();
        ViewParent parentView;
        WebView webView = (WebView) findCachedView(ViewIds.WEB_VIEW);
        if(webView != null) {
            parentView = webView.getParent();
        }
        else {
            parentView = null;
        }

        // The view is detached from its parent before destroy(), which WebView needs before it is
        // torn down.
        if(parentView != null) {
            WebView childView = (WebView) this.findCachedView(ViewIds.WEB_VIEW);
            if(childView != null) {
                Intrinsics.checkNotNullExpressionValue(childView, StringCipher.setExtraData(""));
                ((ViewGroup)parentView).removeView(((View)childView));
            }
        }

        WebView webView1 = (WebView) findCachedView(ViewIds.WEB_VIEW);
        if(webView1 != null) {
            webView1.stopLoading();
        }

        WebView webView2 = (WebView) findCachedView(ViewIds.WEB_VIEW);
        WebSettings webSettings = null;
        if(webView2 != null) {
            webSettings = webView2.getSettings();
        }

        if(webSettings != null) {
            // Turning JavaScript off first stops page scripts, and so further bridge calls, while
            // the view is being cleared.
            webSettings.setJavaScriptEnabled(false);
        }

        WebView webView3 = (WebView) findCachedView(ViewIds.WEB_VIEW);
        if(webView3 != null) {
            webView3.clearHistory();
        }

        WebView webView4 = (WebView) findCachedView(ViewIds.WEB_VIEW);
        if(webView4 != null) {
            webView4.clearView();
        }

        WebView webView5 = (WebView) findCachedView(ViewIds.WEB_VIEW);
        if(webView5 != null) {
            webView5.removeAllViews();
        }

        WebView webView6 = (WebView) findCachedView(ViewIds.WEB_VIEW);
        if(webView6 != null) {
            // destroy() comes last, because the WebView cannot be used after it.
            webView6.destroy();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, StringCipher.setExtraData(""));
        super.onViewCreated(view, savedInstanceState);
        // getView() is already set when onViewCreated runs, so findCachedView can find the web
        // view here; initView has nothing in it.
        this.initWebView();
    }

    /**
     * Silences the lint warning for the addJavascriptInterface call below.
     */
    @SuppressLint("JavascriptInterface")
    public final void initWebView() {
        WebView webView = (WebView) findCachedView(ViewIds.WEB_VIEW);
        WebSettings webSettings = null;
        if(webView != null) {
            webSettings = webView.getSettings();
        }

        if(webSettings != null) {
            webSettings.setJavaScriptEnabled(true);
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            webSettings.setGeolocationEnabled(false);
            webSettings.setSupportZoom(false);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setSupportMultipleWindows(true);
            webSettings.supportMultipleWindows();
            webSettings.setAllowFileAccess(true);
            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setAllowContentAccess(true);
            webSettings.setTextZoom(100);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setDatabaseEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setAppCacheEnabled(true);
            // setMediaPlaybackRequiresUserGesture was added in API 17; the check uses >, so it
            // runs only on API 18 and up.
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                webSettings.setMediaPlaybackRequiresUserGesture(true);
            }

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Available from API 21; NEVER_ALLOW blocks http subresources on an https page.
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
        }

        WebView webView3 = (WebView) findCachedView(ViewIds.WEB_VIEW);
        if(webView3 != null) {
            // The overlay is looked up by id and may be null, which the listener allows for.
            webView3.setWebViewClient(new WebPageListener((OverlayView) findCachedView(ViewIds.OVERLAY_VIEW)));
        }

        WebView webView4 = (WebView) findCachedView(ViewIds.WEB_VIEW);
        if(webView4 != null) {
            // Page script reaches the bridge under the name that StringCipher returns.
            webView4.addJavascriptInterface(new JsBridge(), StringCipher.setExtraData(""));
        }

        // The page is loaded only inside the callback below, so nothing loads unless checkAccount
        // invokes it.
        IMineChannel channel = ChannelRegistry.getMineChannel();
        Context context = AppContext.getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringCipher.setExtraData(""));
        // Sets the account cookies when an account is stored, then loads the page
        final class CookieLoginCallback extends Lambda implements Function1 {
            public CookieLoginCallback() {
                // 1 is the arity that Kotlin's Lambda base class expects for a Function1.
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                // Unboxes the Boolean that Kotlin passes as an Object and calls the typed
                // overload.
                this.invoke(((Boolean)value).booleanValue());
                return Unit.INSTANCE;
            }

            public final void invoke(boolean result) {
                AccountRecord account = AccountQuery.loadAccount(AppContext.getContext());
                if (account != null) {
                    // Each cookie string is a constant prefix followed by the account's token or
                    // name.
                    String webUrl = StringCipher.setExtraData("") + account.userToken;
                    String userName = String.valueOf(StringCipher.setExtraData("")) + account.name;
                    CookieSyncManager.createInstance(AppContext.getContext());
                    CookieManager cookieManager = CookieManager.getInstance();
                    // From Lollipop on, third-party cookies are enabled per WebView; earlier
                    // versions only get the global accept flag.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        WebView webView = (WebView) DanmuWebFragment.this.findCachedView(ViewIds.WEB_VIEW);
                        if (webView != null) {
                            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
                        }
                    } else {
                        CookieManager.getInstance().setAcceptCookie(true);
                    }
                    // The value of getSessionToken serves as the cookie URL for both cookies.
                    String url = MakeMoneyConfigKeys.INSTANCE.getSessionToken();
                    cookieManager.setCookie(url, userName);
                    cookieManager.setCookie(url, webUrl);
                }
                // This value is passed to loadUrl as the page address, and it loads whether or not
                // an account record was found.
                String cookieValue = MakeMoneyConfigKeys.INSTANCE.getUserId();
                WebView webView2 = (WebView) DanmuWebFragment.this.findCachedView(ViewIds.WEB_VIEW);
                if (webView2 != null) {
                    webView2.loadUrl(cookieValue);
                }
            }
        }
        channel.checkAccount(context, new CookieLoginCallback());
    }

    /**
     * Returns "" when AccountSdk.getConfig() is null; otherwise it returns the signed query built
     * from the merged bundle.
     */
    public final String buildSignedParams() {
        String appId = "";
        if(AccountSdk.getConfig() != null) {
            Bundle bundle = AccountSdk.getConfig().getBundle();
            Bundle bundle1 = new Bundle();
            if(bundle != null) {
                // When getBundle returns a bundle, that same object receives all the puts below.
                bundle1 = bundle;
            }

            // A JsonCache entry overwrites any config entry with the same key.
            for(Map.Entry<String, String> entry : JsonCache.INSTANCE.getCache().entrySet()) {
                Intrinsics.checkNotNullExpressionValue(entry, StringCipher.setExtraData(""));
                bundle1.putString(entry.getKey(), entry.getValue());
            }

            // Written last, so this key always ends up set to the empty string, whatever the
            // earlier sources held.
            bundle1.putString(StringCipher.setExtraData(""), "");
            String signedQuery = RequestParams.buildSignedQuery(AppContext.getContext(), bundle1);
            Intrinsics.checkNotNullExpressionValue(signedQuery, StringCipher.setExtraData(""));
            appId = signedQuery;
        }

        return appId;
    }

    public final String buildBaseUrl() {
        // Returns the StringCipher default when storeKey holds nothing.
        return MmkvStore.accessor.getString(this.storeKey, StringCipher.setExtraData(""));
    }

    public final String getDeviceId(Context context) {
        String deviceId = "";
        try {
            // Any exception leaves the device id as the empty string.
            deviceId = AppContext.getDeviceId();
        }
        catch(Exception ignore) {
        }

        return deviceId;
    }

    // Adds entries not yet stored to the front of the stored list and saves it
    public final String mergeDanmuList(String jsonStr) {
        String str = this.buildBaseUrl();
        JsonUtil jsonUtil = JsonUtil.INSTANCE;
        // Throws if the stored string is null.
        Intrinsics.checkNotNull(str);
        ArrayList list = (ArrayList)jsonUtil.fromJson2(str);
        ArrayList list2 = (ArrayList)JsonUtil.INSTANCE.fromJson2(jsonStr);
        // An empty or unparsable incoming list returns the stored string unchanged, and so does an
        // unparsable stored list.
        if(list2 != null && !list2.isEmpty()) {
            if(list == null) {
                return str;
            }
            else {
                boolean flag = true;
                // Each new entry goes in at index 0, so new entries end up in reverse order. For
                // example, stored [a,b] and incoming [c,a,d] become [c,a,b] and then [d,c,a,b]. A
                // duplicate within the incoming list is added only once.
                for(Object obj : list2) {
                    if(!list.contains(((String)obj))) {
                        list.add(0, ((String)obj));
                        flag = false;
                    }
                }

                // flag stays true only when nothing was added; in that case nothing is written and
                // the stored string is returned.
                if(!flag) {
                    jsonStr = JsonUtil.toJson2(list);
                    MmkvStore.accessor.putString(this.storeKey, jsonStr);
                    return jsonStr;
                }

                return str;
            }
        }

        return str;
    }

    public final String getSessionId() {
        if(TextUtils.isEmpty(this.sessionId)) {
            // Generated on the first call and regenerated only if the previous result was empty.
            this.sessionId = SignHelper.getInstance().generate(AppContext.getContext(), AppContext.getAppId(), AppContext.getAppSecret(), "");
        }

        return this.sessionId;
    }

    public final String buildEncodedSign() {
        String str = this.getSessionId();
        Context context = AppContext.getContext();
        String fallback = "";
        Intrinsics.checkNotNullExpressionValue(context, StringCipher.setExtraData(""));
        // The plaintext is the session id, the current time in milliseconds and the device id,
        // with separators from StringCipher between them. The timestamp makes each call's result
        // different. It is DES-encrypted with the key from SecureEncoder.
        byte[] encrypted = CryptoUtil.desEncrypt(str + StringCipher.setExtraData("") + System.currentTimeMillis() + StringCipher.setExtraData("") + this.getDeviceId(context), SecureEncoder.getConstantText());
        String str2 = CryptoUtil.toBase64(encrypted);
        try {
            // The Base64 text is URL-encoded with the charset from StringCipher; if encoding
            // throws, the result is "".
            return URLEncoder.encode(str2, StringCipher.setExtraData(""));
        }
        catch(Exception ignore) {
            return fallback;
        }
    }

    @Override
    public void clearViews() {
        // Emptying the cache keeps views from a destroyed view from being returned later.
        this.viewCache2.clear();
    }

    // Returns the cached view for the id, looking it up in the fragment's view on a miss
    public View findCachedView(int id) {
        Map<Integer, View> cache = this.viewCache2;
        Integer key = id;
        // Misses are not cached, so an id that is absent is searched for again on every call, and
        // null is returned before the view exists.
        View view1 = cache.get(((int)key));
        if(view1 == null) {
            View view2 = this.getView();
            if(view2 != null) {
                view1 = view2.findViewById(key);
                if(view1 != null) {
                    cache.put(((int)key), view1);
                }
            }
            else {
                view1 = null;
            }
        }

        return view1;
    }
}
