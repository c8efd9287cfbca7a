package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import data.FavoriteStore;

/** The web page helper: its WebView, the pending file chooser callback and the page callbacks. */
public class WebHelper {
    public WebView webView;
    public ValueCallback<Uri[]> filePathCallback;
    public FavoriteStore uploadCallback;
    public final Activity activity;

    public WebHelper(WebView webView, Activity activity) {
        this.webView = webView;
        this.activity = activity;
    }

    /** Sets the WebView up for pages with scripts, storage, uploads and location. */
    public void setUpWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setGeolocationEnabled(true);
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }
}
