/*
 * Click handler for a dialog button that calls HomeScreen.rateApp and then dismisses the dialog it
 * was built with, so the dialog closes after the rating step starts.
 */
package com.pribelio.videocutter.videoeditorcropvideo.Commonclasses;

import android.app.Dialog;
import android.view.View;

final class DismissDialogListener implements View.OnClickListener {
    final HomeScreen homeScreen;
    final Dialog dialog;

    DismissDialogListener(HomeScreen screen, Dialog dialog) {
        homeScreen = screen;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        homeScreen.rateApp();
        dialog.dismiss();
    }
}
