/*
 * Dialog button handler for the result screen that only cancels the dialog, so the activity stays
 * open and no file is deleted.
 */
package com.pribelio.videocutter.videoeditorcropvideo;

import android.content.DialogInterface;

final class CancelDeleteListener implements DialogInterface.OnClickListener {

    final ResultActivity activity;

    CancelDeleteListener(final ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
