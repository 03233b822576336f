/*
 * Starts playback in the main activity's cropView as soon as the media player has prepared the
 * video.
 */
package com.pribelio.videocutter.videoeditorcropvideo;

import android.media.MediaPlayer;

final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    final MainActivity activity;

    PlayerPreparedListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        this.activity.cropView.start();
    }
}
