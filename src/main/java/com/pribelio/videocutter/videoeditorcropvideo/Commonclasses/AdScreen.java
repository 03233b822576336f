/*
 * Full-screen activity that fetches a JSON list of apps with Volley, shows their images in a
 * three-column grid, and offers yes and no buttons. loadAds parses a response body, skips this
 * app's own package and fills three parallel lists that the grid adapter reads. Pressing yes posts
 * a message to HomeScreen's static handler, when one is set, and closes the screen; no just closes
 * it. The request queue made in onCreate is stopped in onDestroy.
 */
package com.pribelio.videocutter.videoeditorcropvideo.Commonclasses;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.cl;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pribelio.videocutter.videoeditorcropvideo.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdScreen extends Activity implements View.OnClickListener {

    /**
     * imageUrls, names and urls are parallel: index i in each describes the same app, because
     * loadAds adds to all three together.
     */
    ArrayList imageUrls = new ArrayList<>();
    ArrayList names = new ArrayList<>();
    ArrayList urls = new ArrayList<>();
    TextView yesButton, noButton;
    CardView trendingCard;
    RequestQueue requestQueue;

    private String categoryUrl = "http://www.apps.example/Adminpanel/CategoryJson.php?category";
    private String productUrlPrefix = "http://www.apps.example/Adminpanel/CategoryJson.php?product&id=";

    String imageBaseUrl = "http://www.apps.example/Adminpanel/image/";
    private String adzUrl = "http://www.apps.example/Adminpanel/CategoryJson.php?adz";
    private String playStorePrefix = "https://play.google.com/store/apps/details?id=";
    /**
     * Column count passed into the grid setup in loadAds.
     */
    int columnCount = 3;
    String categoryKey = "category";
    String categoryIdKey = "categoryid";

    // Fills the ad grid with every listed app except this one
    void loadAds(String response) {
        // A malformed body or a missing name, image or url key throws JSONException, which is only
        // logged; items added before the error stay in the lists, but the grid is not set up.
        try {
            JSONArray array = new JSONArray(response);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                // The url field is compared as a package name, so the entry for this app never
                // reaches the lists.
                if (!jsonObject.getString("url").equals(getPackageName())) {
                    names.add(jsonObject.getString("name"));
                    imageUrls.add(imageBaseUrl + jsonObject.getString("image"));
                    urls.add(jsonObject.getString("url"));
                }
            }
            // The grid is built only after the loop, so the adapter sees the complete filtered
            // list; it receives this activity twice along with imageUrls.
            cl layoutManager = new cl(columnCount);
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyler_grid_ads);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(new AdsGridAdapter(this, this, imageUrls));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Opens the store page of the given package, falling back to the web page
    void openPlayStore(String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store out of the back stack once left, and MULTIPLE_TASK with
        // NEW_DOCUMENT opens it as a separate task; the fallback intent carries none of these
        // flags.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    @Override
    public void onClick(View v) {
        // Yes acts only when HomeScreen has set its static handler; otherwise the screen stays
        // open. The message carries only its what code.
        if (v == yesButton && HomeScreen.handler != null) {
            Message msg = new Message();
            msg.what = 111;
            HomeScreen.handler.sendMessage(msg);
            finish();
        }

        // No closes the screen without sending any message.
        if (v == noButton) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before setContentView, so it comes first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.adscreen);

        // The display size in pixels is stored in shared static AppState fields.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        AppState.screenWidth = displaymetrics.widthPixels;
        AppState.screenHeight = displaymetrics.heightPixels;

        yesButton = (TextView) findViewById(R.id.yes);
        noButton = (TextView) findViewById(R.id.no);

        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);

        trendingCard = (CardView) findViewById(R.id.card_view_ads_item_trending);


        // Volley delivers the body on the main thread; an error shows its message in a toast.
        StringRequest stringRequest = new StringRequest(adzUrl, new AdScreenResponseListener(this),
                new AdScreenErrorListener(this));
        // Each onCreate creates a new request queue for this single request; onDestroy stops it.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);


    }

    @Override
    protected void onDestroy() {
        // Stops the queue made in onCreate, halting its dispatch threads before the activity goes
        // away.
        requestQueue.stop();
        super.onDestroy();
    }


}
