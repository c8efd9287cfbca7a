package web;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.WebHelper;

import java.io.File;

import data.FavoriteStore;

import util.ChooserConstants;

/**
 * The page's file chooser: a file or a new photo, answered in the activity's onActivityResult.
 * The page's location: asks for the permission, and the page reloads once it is granted.
 */
public class WebChromeHandler extends WebChromeClient {
    private final WebHelper helper;
    private final FavoriteStore callback;

    public WebChromeHandler(WebHelper helper, FavoriteStore callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        // A chooser still waiting is answered with nothing before the new one takes its place.
        ValueCallback<Uri[]> pending = helper.filePathCallback;
        if (pending != null) pending.onReceiveValue(null);
        helper.filePathCallback = filePathCallback;

        File photo = new File(helper.activity.getExternalCacheDir(), "upload.jpg");
        ChooserConstants.filePath = photo.getPath();
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
        Intent chooser = Intent.createChooser(params.createIntent(), null);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        callback.chooseFile(chooser);
        return true;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback permission) {
        String location = Manifest.permission.ACCESS_FINE_LOCATION;
        boolean granted = helper.activity.checkSelfPermission(location) == PackageManager.PERMISSION_GRANTED;
        if (!granted) helper.activity.requestPermissions(new String[]{location}, 1);
        permission.invoke(origin, granted, false);
    }
}
