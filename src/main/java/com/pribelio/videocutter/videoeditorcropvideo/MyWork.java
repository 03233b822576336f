/*
 * Lists the .mp4 files in the app's folder under the storage path, sorted by name. The list is
 * rebuilt on every resume, so videos made or deleted elsewhere show up on return. Names and full
 * paths sit at the same index in two lists; the click listener is given the paths list, and
 * handleVideoPlay opens the player with a path.
 */
package com.pribelio.videocutter.videoeditorcropvideo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.pribelio.videocutter.videoeditorcropvideo.Commonclasses.AppState;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the videos made so far, by name; a tap plays one.
 */
public class MyWork extends Activity {
    public InterstitialAd interstitialAd;
    /**
     * Cleared and refilled in place, never replaced, so the click listener always sees the current
     * paths.
     */
    private final ArrayList paths = new ArrayList();
    private ArrayAdapter names;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_work);
        names = new ArrayAdapter(this, android.R.layout.simple_list_item_1, new ArrayList());
        ListView workList = (ListView) findViewById(R.id.workList);
        workList.setAdapter(names);
        workList.setOnItemClickListener(new ItemClickListener(this, paths));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdLoadListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        paths.clear();
        names.clear();
        // listFiles gives null when the folder is missing, which leaves the list empty.
        File[] files = new File(AppState.storagePath + getString(R.string.app_name)).listFiles();
        if (files != null) {
            // Files sort by path, so "VID-10.mp4" comes before "VID-2.mp4".
            Arrays.sort(files);
            for (File file : files) {
                if (file.getName().endsWith(".mp4")) {
                    paths.add(file.getPath());
                    names.add(file.getName());
                }
            }
        }
    }

    static void handleVideoPlay(MyWork work, String path) {
        Intent intent = new Intent(work, ResultActivity.class);
        intent.putExtra("path", path);
        work.startActivity(intent);
    }
}
