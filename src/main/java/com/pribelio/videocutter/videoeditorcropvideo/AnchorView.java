/*
 * Keeps a trim selection over a video's length in milliseconds and lets a touch drag either its
 * start or its end anchor. setDuration resets the selection to the whole video, and toX maps times
 * to pixels both for drawing and for choosing which anchor a press grabs. A press picks the anchor
 * once, and each move drags it and reports the selection's start and length to the listener.
 */
package com.pribelio.videocutter.videoeditorcropvideo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Trim bar with a start and an end anchor; the anchor nearest the touch follows the finger.
 */
public class AnchorView extends View {
    private final Paint paint = new Paint();
    private AnchorListener listener;
    private int duration;
    private int start;
    private int end;
    /**
     * Set on each press and read by the moves that follow, so one gesture drags only one anchor.
     */
    private boolean movingStart;

    public AnchorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setAnchorListener(AnchorListener listener) {
        this.listener = listener;
    }

    // Puts the anchors at both ends of a video of the given length in milliseconds
    void setDuration(int duration) {
        this.duration = duration;
        start = 0;
        end = duration;
        invalidate();
    }

    private float toX(int time) {
        // With a width of 1000 px and a duration of 20000 ms, 5000 ms maps to 250 px; a zero
        // duration gives 0 instead of dividing by zero.
        return duration == 0 ? 0 : (float) time * getWidth() / duration;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The touch is clamped to the view before scaling, so dragging past the right edge gives
        // the full duration: with a width of 1000, a duration of 20000 and x at 1200, the result
        // is 20000.
        int time = getWidth() == 0 ? 0 : (int) (Math.max(0, Math.min(getWidth(), event.getX())) * duration / getWidth());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // On a tie the start anchor is chosen.
                movingStart = Math.abs(event.getX() - toX(start)) <= Math.abs(event.getX() - toX(end));
                listener.onAnchorPressed();
                break;
            case MotionEvent.ACTION_MOVE:
                if (movingStart) {
                    // Each anchor is held on its own side of the other, so end - start is never
                    // negative.
                    start = Math.min(time, end);
                } else {
                    end = Math.max(time, start);
                }
                invalidate();
                listener.onAnchorMoved(start, end - start);
                break;
            case MotionEvent.ACTION_UP:
                listener.onAnchorReleased(start, end - start);
                break;
        }
        // Returning true keeps the move and up events of the gesture coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(getResources().getColor(R.color.blue));
        canvas.drawRect(toX(start), 0, toX(end), getHeight(), paint);
    }
}
