package com.pribelio.videocutter.videoeditorcropvideo;

/**
 * Events of the trim bar; times are in milliseconds: the selection's start and its length.
 */
interface AnchorListener {
    void onAnchorPressed();

    /**
     * Sent on every drag step; duration is the selection's length, never negative.
     */
    void onAnchorMoved(int seekTime, int duration);

    void onAnchorReleased(int trimProgress, int trimDuration);
}
