/*
 * Handles any rating change, from the user or from code. It shows the button, saves is_rated as
 * true through HomeScreen's preference editor and records the rating in the shared array.
 */
package com.pribelio.videocutter.videoeditorcropvideo.Commonclasses;

import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;

final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    final HomeScreen homeScreen;
    final Button ratingButton;
    final float[] ratingValues;

    RatingChangeListener(HomeScreen screen, Button button, float[] values) {
        homeScreen = screen;
        ratingButton = button;
        ratingValues = values;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean isUserInput) {
        ratingButton.setVisibility(View.VISIBLE);
        homeScreen.prefsEditor.putBoolean("is_rated", true);
        homeScreen.prefsEditor.commit();
        // Slot 0 of the array passed in lets the code that created this listener read the latest
        // rating after the callback returns.
        ratingValues[0] = rating;
        ratingButton.setText("Show your love on Playstore");
    }
}
