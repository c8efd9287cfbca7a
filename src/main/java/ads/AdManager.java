/*
 * Keeps one shared AdManager, made on the first getInstance call, with one interstitial that every
 * screen shows through it; banners load per view.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/** Loads the banners and shows the interstitial of the app's screens. */
public class AdManager {
    private static AdManager instance;
    public final InterstitialAd interstitial = new InterstitialAd();

    public static AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void loadBanner(AdView adView) {
        // A null view is skipped, so a screen without a banner can pass in what findViewById
        // returns.
        if (adView != null) {
            adView.loadAd();
        }
    }

    public void showInterstitial(Activity activity) {
        interstitial.show(activity);
    }
}
