/*
 * Shows the work's interstitial ad as soon as it finishes loading, so loading leads straight to
 * display.
 */
package com.pribelio.videocutter.videoeditorcropvideo;

import com.google.android.gms.ads.AdListener;

final class AdLoadListener extends AdListener {

    final MyWork work;

    AdLoadListener(final MyWork work) {
        this.work = work;
    }

    @Override
    public final void onAdLoaded() {
        this.work.interstitialAd.show();
    }
}
