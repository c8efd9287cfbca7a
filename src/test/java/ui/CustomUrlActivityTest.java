/*
 * Drives CustomUrlActivity through its page features. It loads the url extra and shows the title
 * extra. A pull-down refresh reloads the page until it finishes loading. The file chooser is
 * answered only once, with the camera file. A permission result with no grant shows a toast. Going
 * back after arriving from a push restarts HomeActivity in a new, cleared task.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import tard.aljin.wasswass.activity.CustomUrlActivity;

import util.ChooserConstants;

@RunWith(RobolectricTestRunner.class)
public class CustomUrlActivityTest {
    @Test
    public void loadsRefreshesAnswersTheChooserOnceAndGoesHomeFromPush() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomUrlActivity.class)
                .putExtra("title", "Page").putExtra("url", "https://example.com/").putExtra("from_push", true);
        CustomUrlActivity page = Screens.start(CustomUrlActivity.class, intent);
        ShadowWebView web = shadowOf(page.webView);
        assertEquals("Page", page.getActionBar().getTitle().toString());
        assertEquals("https://example.com/", web.getLastLoadedUrl());

        long now = SystemClock.uptimeMillis();
        // A down event followed by a move 390 pixels lower (from 10 to 400) is a pull long enough
        // to start the SwipeRefreshLayout's refresh.
        page.swipeRefresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        page.swipeRefresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 400, 0));
        assertEquals(1, web.getReloadInvocations());
        assertTrue(page.swipeRefresh.isRefreshing());
        // Calling the client's onPageFinished directly ends the refresh, because WebClientHandler
        // forwards it.
        web.getWebViewClient().onPageFinished(page.webView, "https://example.com/");
        assertFalse(page.swipeRefresh.isRefreshing());

        List<Uri[]> answers = new ArrayList<>();
        // Every answer the chooser gives is collected here, so a second answer would appear as a
        // second entry.
        ValueCallback<Uri[]> callback = answers::add;
        web.getWebChromeClient().onShowFileChooser(page.webView, callback, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"*/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"); }
        });
        // The chooser is started for a result with request code 554, so onActivityResult has to be
        // called with that code.
        assertEquals(554, shadowOf(page).getNextStartedActivityForResult().requestCode);
        // The result is delivered twice, yet only one answer reaches the page. A result with null
        // data answers with the camera photo path kept in ChooserConstants.
        page.onActivityResult(554, Activity.RESULT_OK, null);
        page.onActivityResult(554, Activity.RESULT_OK, null);
        assertEquals(1, answers.size());
        assertEquals(ChooserConstants.filePath, answers.get(0)[0].getPath());

        // Empty permission arrays count as not granted for request code 1, which is the code
        // WebChromeHandler uses when it asks for location.
        page.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertEquals("Permission not granted", ShadowToast.getTextOfLatestToast());

        // The page was opened from a push, so back starts HomeActivity with CLEAR_TASK and
        // NEW_TASK and finishes this page.
        page.onBackPressed();
        Intent home = shadowOf(page).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
        assertTrue(page.isFinishing());
    }
}
