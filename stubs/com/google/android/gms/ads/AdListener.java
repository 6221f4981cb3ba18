/*
 * Stand-in for the Mobile Ads SDK's AdListener, which no registry here serves. The stand-in
 * InterstitialAd never loads an ad, so none of these is called.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }
}
