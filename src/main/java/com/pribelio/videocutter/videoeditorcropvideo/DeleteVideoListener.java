/*
 * Deletes the file at the stored path when the dialog button is pressed, reports the result in a
 * toast, and then finishes the result activity whatever happened.
 */
package com.pribelio.videocutter.videoeditorcropvideo;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

final class DeleteVideoListener implements DialogInterface.OnClickListener {
    final ResultActivity activity;
    private final String path;

    DeleteVideoListener(final ResultActivity activity, final String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        File file = new File(this.path);
        // A missing file skips both toasts, but the activity still finishes.
        if (file.exists()) {
            if (file.delete()) {
                // Only after a successful delete does the activity's media scan handling run with
                // the removed file.
                this.activity.handleMediaScanRequest(file);
                Toast.makeText(this.activity.getApplicationContext(), "Video has been deleted successfully", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this.activity.getApplicationContext(), "Problem occure in deleting Video", Toast.LENGTH_LONG).show();
            }
        }
        this.activity.finish();
    }
}
