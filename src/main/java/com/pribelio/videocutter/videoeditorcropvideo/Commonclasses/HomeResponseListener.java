/*
 * Volley success listener that casts the response to a string and hands it, with the screen, to
 * HomeScreen.showPromotedApps. A response that is not a string fails the cast.
 */
package com.pribelio.videocutter.videoeditorcropvideo.Commonclasses;

import com.android.volley.Response;

final class HomeResponseListener implements Response.Listener {
    final HomeScreen homeScreen;

    HomeResponseListener(HomeScreen screen) {
        homeScreen = screen;
    }

    @Override
    public final void onResponse(Object response) {
        String responseText = (String) response;
        HomeScreen.showPromotedApps(homeScreen, responseText);
    }
}
