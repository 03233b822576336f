/*
 * Dialog button handler that cancels the dialog it belongs to and leaves HomeScreen open, whatever
 * button index it receives.
 */
package com.pribelio.videocutter.videoeditorcropvideo.Commonclasses;

import android.content.DialogInterface;

final class CancelExitListener implements DialogInterface.OnClickListener {
    final HomeScreen homeScreen;

    CancelExitListener(HomeScreen screen) {
        homeScreen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
