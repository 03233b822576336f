/*
 * Volley error listener that shows the request error's message to the user as a long toast on
 * HomeScreen and takes no other action on the failure.
 */
package com.pribelio.videocutter.videoeditorcropvideo.Commonclasses;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class HomeErrorListener implements Response.ErrorListener {
    final HomeScreen homeScreen;

    HomeErrorListener(HomeScreen screen) {
        homeScreen = screen;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Toast.makeText(homeScreen, error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
