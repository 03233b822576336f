/*
 * Dialog button handler for the main screen that only cancels the dialog, unlike
 * ExitDialogListener, which finishes the activity.
 */
package com.pribelio.videocutter.videoeditorcropvideo;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    CancelDialogListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
