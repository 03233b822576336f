/*
 * Ad listener that shows the Setting screen's interstitial ad as soon as it has finished loading.
 */
package com.pribelio.videocutter.videoeditorcropvideo.Commonclasses;

import com.google.android.gms.ads.AdListener;

final class SettingAdListener extends AdListener {
    final Setting settingScreen;

    SettingAdListener(Setting setting) {
        settingScreen = setting;
    }

    @Override
    public final void onAdLoaded() {
        settingScreen.interstitialAd.show();
    }
}
