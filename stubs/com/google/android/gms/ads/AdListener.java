/* Stand-in for the ad service's listener; with no ad server, onAdLoaded never fires. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
