/*
 * Handler callback that finishes HomeScreen when a message with what equal to 111 arrives. It
 * returns false, so the Handler still passes every message on to its own handleMessage.
 */
package com.pribelio.videocutter.videoeditorcropvideo.Commonclasses;

import android.os.Handler;
import android.os.Message;

final class ExitMessageHandler implements Handler.Callback {
    final HomeScreen homeScreen;

    ExitMessageHandler(HomeScreen screen) {
        homeScreen = screen;
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what == 111) {
            homeScreen.finish();
        }
        return false;
    }
}
