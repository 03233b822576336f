/*
 * Picasso image-load callback for HomeScreen whose success and error hooks both do nothing, so
 * load results leave the screen unchanged.
 */
package com.pribelio.videocutter.videoeditorcropvideo.Commonclasses;

final class HomeCallbackListener implements com.squareup.picasso.Callback {
    final HomeScreen homeScreen;

    HomeCallbackListener(HomeScreen screen) {
        homeScreen = screen;
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onError() {
    }
}
