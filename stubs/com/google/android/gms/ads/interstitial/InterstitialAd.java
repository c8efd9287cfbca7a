package com.google.android.gms.ads.interstitial;

import android.app.Activity;

/** Stand-in for Play services' interstitial: no network; it counts the times it was shown. */
public class InterstitialAd {
    public int shown;

    public void show(Activity activity) {
        shown++;
    }
}
