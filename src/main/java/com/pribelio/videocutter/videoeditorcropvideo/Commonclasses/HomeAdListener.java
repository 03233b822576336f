/*
 * Ad listener that shows HomeScreen's interstitial ad as soon as loading completes, so no separate
 * show call is needed.
 */
package com.pribelio.videocutter.videoeditorcropvideo.Commonclasses;

import com.google.android.gms.ads.AdListener;

final class HomeAdListener extends AdListener {
    final HomeScreen homeScreen;

    HomeAdListener(HomeScreen screen) {
        homeScreen = screen;
    }

    @Override
    public final void onAdLoaded() {
        homeScreen.interstitialAd.show();
    }
}
