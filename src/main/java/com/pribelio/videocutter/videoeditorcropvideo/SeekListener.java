/*
 * Links trim anchor gestures to the main activity: pressing pauses cropView, moving updates
 * trimProgress, trimDuration and their labels, and releasing seeks to the new start and resumes
 * playback.
 */
package com.pribelio.videocutter.videoeditorcropvideo;

final class SeekListener implements AnchorListener {
    final MainActivity activity;

    SeekListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnchorPressed() {
        this.activity.cropView.pause();
    }

    @Override
    public final void onAnchorMoved(int seekTime, int duration) {
        this.activity.trimProgress = seekTime;
        // The selected length in milliseconds; CropVideoTask turns it into the -t duration.
        this.activity.trimDuration = duration;
        // Labels show seconds; for example, 15500 ms is shown as 15.5.
        this.activity.seekText.setText("seek: " + (this.activity.trimProgress / 1000.0f));
        this.activity.durationText.setText("duration: " + (this.activity.trimDuration / 1000.0f));
    }

    @Override
    public final void onAnchorReleased(int trimProgress, int trimDuration) {
        this.activity.trimProgress = trimProgress;
        this.activity.trimDuration = trimDuration;
        // Seeking happens only on release, so the video is not sought again on every drag step.
        this.activity.cropView.seekTo(this.activity.trimProgress);
        this.activity.cropView.start();
    }
}
