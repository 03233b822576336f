// Stand-in for the crop view library: a VideoView sized to the chosen crop ratio, over which the
// video is laid so that it covers the frame; dragging moves the frame over the video.
package com.crust87.videocropview;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.VideoView;

public class VideoCropView extends VideoView {
    private int videoWidth;
    private int videoHeight;
    private int rotate;
    private int ratioWidth;
    private int ratioHeight;
    private float positionX;
    private float positionY;
    private float touchX;
    private float touchY;

    public VideoCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setVideoPath(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);
        int width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        int height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        rotate = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
        boolean turned = rotate == 90 || rotate == 270;
        videoWidth = turned ? height : width;
        videoHeight = turned ? width : height;
        positionX = 0;
        positionY = 0;
        super.setVideoPath(path);
        requestLayout();
    }

    private static int parse(String value) {
        return value == null ? 0 : Integer.parseInt(value);
    }

    /** Sizes the view to ratioWidth:ratioHeight; 0, 0 takes the video's own ratio. */
    public void setRatio(int ratioWidth, int ratioHeight) {
        this.ratioWidth = ratioWidth;
        this.ratioHeight = ratioHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = ratioWidth == 0 ? videoWidth : ratioWidth;
        int h = ratioWidth == 0 ? videoHeight : ratioHeight;
        if (w == 0 || h == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec);
        if ((long) maxWidth * h <= (long) maxHeight * w) {
            setMeasuredDimension(maxWidth, maxWidth * h / w);
        } else {
            setMeasuredDimension(maxHeight * w / h, maxHeight);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        moveBy(0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            moveBy((event.getX() - touchX) * getScale(), (event.getY() - touchY) * getScale());
        }
        touchX = event.getX();
        touchY = event.getY();
        return true;
    }

    private void moveBy(float dx, float dy) {
        float scale = getScale();
        positionX = Math.max(0, Math.min(videoWidth - getWidth() * scale, positionX + dx));
        positionY = Math.max(0, Math.min(videoHeight - getHeight() * scale, positionY + dy));
    }

    /** Video pixels per view pixel, with the video covering the frame. */
    public float getScale() {
        if (getWidth() == 0 || getHeight() == 0) {
            return 1;
        }
        return Math.min((float) videoWidth / getWidth(), (float) videoHeight / getHeight());
    }

    public float getRealPositionX() {
        return positionX;
    }

    public float getRealPositionY() {
        return positionY;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getRotate() {
        return rotate;
    }
}
