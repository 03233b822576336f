/*
 * Shows the save folder as the stored location followed by the app's name, and loads an
 * interstitial ad when the screen opens.
 */
package com.pribelio.videocutter.videoeditorcropvideo.Commonclasses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.pribelio.videocutter.videoeditorcropvideo.R;

/**
 * Shows the folder where made videos are saved.
 */
public class Setting extends Activity {
    public InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        TextView location = (TextView) findViewById(R.id.location);
        // The two parts are joined directly, so the stored location must end with a separator; the
        // tests expect the external storage path plus "/Video Crop".
        location.setText(Preferencemanager.getLocation() + getString(R.string.app_name));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new SettingAdListener(this));
    }
}
