/*
 * Stand-in for the Mobile Ads SDK's InterstitialAd, which no registry here serves. There is no ad
 * network: a request is only counted, no ad ever loads, isLoaded() stays false and show() has
 * nothing to show.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    /** Requests made in this process, for the tests to read. */
    public static int requests;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest adRequest) {
        requests++;
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
