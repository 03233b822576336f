/*
 * Wraps each string passed to a in a Message addressed to the main activity's handler, so the
 * string is handled on that handler's thread rather than the caller's.
 */
package com.pribelio.videocutter.videoeditorcropvideo;

import android.os.Message;

final class ProgressMessageListener implements com.crust87.a.b {
    final MainActivity activity;

    ProgressMessageListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(String msg) {
        Message message = Message.obtain();
        message.obj = msg;
        message.setTarget(this.activity.handler);
        message.sendToTarget();
    }
}
