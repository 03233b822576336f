/*
 * Dialog button handler that ends the app: it finishes HomeScreen and then kills the current
 * process, so nothing else in this process runs afterwards.
 */
package com.pribelio.videocutter.videoeditorcropvideo.Commonclasses;

import android.content.DialogInterface;
import android.os.Process;

final class ExitConfirmListener implements DialogInterface.OnClickListener {
    final HomeScreen homeScreen;

    ExitConfirmListener(HomeScreen screen) {
        homeScreen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        homeScreen.finish();
        Process.killProcess(Process.myPid());
    }
}
