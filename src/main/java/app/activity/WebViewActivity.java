/*
 * Displays a web page whose address and title come from the launching intent, in a layout with a
 * back button, title text, progress bar and web view. onCreate reads both extras and sets the
 * title; only if the address is non-empty does it configure the web view through setupWebView and
 * load it. The attached clients drive the progress bar and turn JavaScript alert and confirm
 * requests into native dialogs. Views are resolved through viewCache, which onDestroy also uses to
 * stop and destroy the web view.
 */
package app.activity;

import app.startup.init.StringCipher;
import app.ui.base.BaseActivity;
import app.ui.tabs.ResIdsTable2;
import app.ui.tabs.ResIdsTable3;
import app.ui.tabs.ViewIds;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * H5详情
 */
@Route(path = "")
public final class WebViewActivity extends BaseActivity {
    /**
     * Kept non-null: a missing extra becomes the empty string, which in turn suppresses all web
     * view setup and loading.
     */
    public String url = "";
    /**
     * Backs findCachedView; only views that were found are stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResIdsTable2.resId15);

        // The layout's own text view shows the title, so the action bar's title is hidden.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // Set click listener
        ImageView backButton = (ImageView) findCachedView(ViewIds.backButton);
        if (backButton != null) {
            // Routes the back button to onBackClick, which runs the normal back-press handling.
            backButton.setOnClickListener(v -> onBackClick(this, v));
        }

        // Get intent data
        Intent intent = getIntent();
        String extraUrl = null;
        if (intent != null) {
            // A null intent or absent extra leaves extraUrl null, replaced by "" on the next line.
            extraUrl = intent.getStringExtra(StringCipher.setExtraData(""));
        }
        url = extraUrl == null ? "" : extraUrl;
        String title = null;
        Intent intent1 = getIntent();
        if (intent1 != null) {
            // The title may stay null and is passed to the text view as is.
            title = intent1.getStringExtra(StringCipher.setExtraData(""));
        }
        TextView titleText = (TextView) findCachedView(ViewIds.titleText);
        if (titleText != null) {
            titleText.setText(title);
        }
        // With an empty address the web view is neither configured nor loaded.
        if (url.length() > 0) {
            setupWebView();
            WebView webView = (WebView) findCachedView(ViewIds.webView);
            webView.loadUrl(url);
        }
    }

    public final void setupWebView() {
        // Settings are applied before any load, so the first page already uses default caching and
        // zoom support.
        WebSettings webSettings = ((WebView) findCachedView(ViewIds.webView)).getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        WebView webView = (WebView) findCachedView(ViewIds.webView);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        ((WebView) findCachedView(ViewIds.webView)).setOnCreateContextMenuListener(this);
        ((WebView) findCachedView(ViewIds.webView)).setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView2, String str) {
                ((ProgressBar) findCachedView(ViewIds.progressBar)).setVisibility(View.GONE);
                super.onPageFinished(webView2, str);
            }

            @Override
            public void onPageStarted(WebView webView2, String str, Bitmap bitmap) {
                ((ProgressBar) findCachedView(ViewIds.progressBar)).setVisibility(View.VISIBLE);
                super.onPageStarted(webView2, str, bitmap);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String str) {
                if (!Intrinsics.areEqual((Object) str, (Object) StringCipher.setExtraData(""))) {
                    WebView webView2 = (WebView) findCachedView(ViewIds.webView);
                    webView2.loadUrl(str);
                }
                return false;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error cancels the load, so such a page is not displayed.
                sslErrorHandler.cancel();
            }
        });
        ((WebView) findCachedView(ViewIds.webView)).setWebChromeClient(new WebChromeClient() {
            // Each JsResult must be settled exactly once, or the page's script stays blocked; both
            // confirm helpers answer yes, and onJsAlert uses confirmJsConfirm while onJsConfirm
            // uses confirmJsAlert.
            public final void confirmJsAlert(JsResult jsResult, DialogInterface dialogInterface, int i) {
                jsResult.confirm();
            }

            public final void confirmJsConfirm(JsResult jsResult, DialogInterface dialogInterface, int i) {
                jsResult.confirm();
            }

            public final void cancelJsConfirm(JsResult jsResult, DialogInterface dialogInterface, int i) {
                jsResult.cancel();
            }

            @Override
            public boolean onJsAlert(WebView webView, String str, String str2, JsResult jsResult) {
                AlertDialog.Builder title = new AlertDialog.Builder(WebViewActivity.this).setTitle(ResIdsTable3.resId25);
                title.setMessage(str2);
                title.setPositiveButton(17039370, (dialogInterface, i) -> confirmJsConfirm(jsResult, dialogInterface, i));
                title.setCancelable(false);
                title.create();
                title.show();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView webView, String str, String str2, JsResult jsResult) {
                AlertDialog.Builder title = new AlertDialog.Builder(WebViewActivity.this).setTitle(ResIdsTable3.resId25);
                title.setMessage(str2);
                title.setPositiveButton(17039370, (dialogInterface, i) -> confirmJsAlert(jsResult, dialogInterface, i));
                title.setNegativeButton(17039360, (dialogInterface, i) -> cancelJsConfirm(jsResult, dialogInterface, i));
                title.setCancelable(false);
                title.create();
                title.show();
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView webView, String str, String str2, String str3, JsPromptResult jsPromptResult) {
                return true;
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                ((ProgressBar) findCachedView(ViewIds.progressBar)).setProgress(i);
                super.onProgressChanged(webView, i);
            }
        });
    }

    @Override
    public void onDestroy() {
        ((WebView) findCachedView(ViewIds.webView)).stopLoading();
        ((WebView) findCachedView(ViewIds.webView)).destroy();
        super.onDestroy();
    }

    public static final void onBackClick(WebViewActivity activity, View view) {
        activity.onBackPressed();
    }

    // Looks up a view by id and caches it after the first hit.
    public View findCachedView(int id) {
        // The int id is boxed as the map key; misses are not stored, so a view absent from the
        // layout is searched for on every call.
        View view = viewCache.get(id);
        if (view == null) {
            View view2 = findViewById(id);
            if (view2 != null) {
                viewCache.put(id, view2);
                view = view2;
            } else {
                view = null;
            }
        }
        return view;
    }

}
