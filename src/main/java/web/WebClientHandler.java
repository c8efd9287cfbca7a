/*
 * Forwards every finished page load from the WebView to the FavoriteStore callback's
 * onPageFinished, which is what ends the swipe refresh.
 */
package web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.internal.ads.WebHelper;

import data.FavoriteStore;

/** Ends the refresh when a page has loaded. */
public class WebClientHandler extends WebViewClient {
    private final FavoriteStore callback;

    public WebClientHandler(WebHelper helper, FavoriteStore callback) {
        this.callback = callback;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        callback.onPageFinished();
    }
}
