/*
 * Dialog button handler whose onClick has an empty body, so pressing the button runs none of the
 * main activity's code.
 */
package com.pribelio.videocutter.videoeditorcropvideo;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    NoOpDialogListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
