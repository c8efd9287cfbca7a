package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;

import data.FavoriteStore;

/** The web page helper: its WebView (q), the pending file chooser callback (v) and the page callbacks (w). */
public class nq {
    public Object q;
    public Object v;
    public FavoriteStore w;
    public final Activity activity;

    public nq(WebView webView, Activity activity) {
        this.q = webView;
        this.activity = activity;
    }

    /** Sets the WebView up for pages with scripts, storage, uploads and location. */
    public void k() {
        WebSettings settings = ((WebView) q).getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setGeolocationEnabled(true);
    }

    public void m(String url) {
        ((WebView) q).loadUrl(url);
    }
}
