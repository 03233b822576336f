/*
 * Dialog button handler that ends the main activity; it does not cancel the dialog first.
 */
package com.pribelio.videocutter.videoeditorcropvideo;

import android.content.DialogInterface;

final class ExitDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitDialogListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
