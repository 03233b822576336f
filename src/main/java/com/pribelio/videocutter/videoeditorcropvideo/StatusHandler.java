/*
 * Takes progress strings from message objects and shows each in the main activity's progress
 * dialog; messages that arrive while no dialog exists are dropped.
 */
package com.pribelio.videocutter.videoeditorcropvideo;

import android.os.Handler;
import android.os.Message;

final class StatusHandler extends Handler {
    final MainActivity activity;

    StatusHandler(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        String s = (String) msg.obj;
        if (this.activity.progressDialog != null) {
            this.activity.progressDialog.setMessage(s);
        }
    }
}
