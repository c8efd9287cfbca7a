/*
 * Turns a download that the WebView starts into a DownloadManager request. The file is saved in
 * the public Downloads folder, under a name guessed from the URL, the Content-Disposition header
 * and the MIME type. The completion notification stays visible. The system service is taken from
 * the activity held by the WebHelper.
 */
package web;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import com.google.android.gms.internal.ads.WebHelper;

/** Hands the page's downloads to the system's DownloadManager. */
public class DownloadHandler implements DownloadListener {
    private final WebHelper helper;

    public DownloadHandler(WebHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType(mimeType);
        // Forwards the page's user agent so the server sees the same client for the download as
        // for the page.
        request.addRequestHeader("User-Agent", userAgent);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimeType));
        ((DownloadManager) helper.activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
