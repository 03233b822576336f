// Stand-in for the ad service's listener: the ad service is not rebuilt, so no ad ever loads.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
