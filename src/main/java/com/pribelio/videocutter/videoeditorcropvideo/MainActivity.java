/*
 * Plays a video in a crop view, lets the user pick a crop ratio and trim a time range, and starts
 * the crop when asked. The video comes from the "path" extra, or from the camera when no path is
 * given. openVideo then wires the player, reads the duration and resets both the trim bar and the
 * selection. trimProgress and trimDuration hold the selection's start and length in milliseconds.
 */
package com.pribelio.videocutter.videoeditorcropvideo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.crust87.a.a_2;
import com.crust87.videocropview.VideoCropView;

/**
 * Crop and trim screen for the video at the extra "path"; without one, the camera records it.
 */
public class MainActivity extends Activity implements View.OnClickListener {
    /**
     * Request code for the camera capture, the only activity this screen starts for a result.
     */
    private static final int CAPTURE_VIDEO = 1;

    a_2 ffmpeg;
    String originalPath;
    // 0 keeps the video's ratio; 1, 4 and 3 crop to 1:1, 4:3 and 3:4
    int cropRatioWidth = 0;
    int trimDuration;
    int trimProgress;
    ProgressDialog progressDialog;
    VideoCropView cropView;
    TextView seekText;
    TextView durationText;
    Handler handler;
    AnchorView anchorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        handler = new StatusHandler(this);
        ffmpeg = new a_2(new ProgressMessageListener(this));

        cropView = (VideoCropView) findViewById(R.id.cropView);
        anchorView = (AnchorView) findViewById(R.id.anchorView);
        seekText = (TextView) findViewById(R.id.seekText);
        durationText = (TextView) findViewById(R.id.durationText);
        findViewById(R.id.ratioOriginal).setOnClickListener(this);
        findViewById(R.id.ratio11).setOnClickListener(this);
        findViewById(R.id.ratio43).setOnClickListener(this);
        findViewById(R.id.ratio34).setOnClickListener(this);
        findViewById(R.id.crop).setOnClickListener(this);

        originalPath = getIntent().getStringExtra("path");
        if (originalPath == null) {
            // With no path the camera records a new video, and the video is opened only in
            // onActivityResult.
            startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), CAPTURE_VIDEO);
        } else {
            openVideo();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled capture, or a result with no video URI, leaves nothing to edit, so the
        // screen closes.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            finish();
            return;
        }
        // Turns the content URI returned by the camera into a file path through its DATA column.
        Cursor cursor = getContentResolver().query(data.getData(),
                new String[]{MediaStore.Video.Media.DATA}, null, null, null);
        if (cursor.moveToFirst()) {
            originalPath = cursor.getString(0);
        }
        cursor.close();
        openVideo();
    }

    private void openVideo() {
        // The listener is set before the path, so it is already in place when the player prepares.
        cropView.setOnPreparedListener(new PlayerPreparedListener(this));
        cropView.setVideoPath(originalPath);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(originalPath);
        // The duration metadata is a string of milliseconds, such as "20000" for a 20 second clip.
        int duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        anchorView.setAnchorListener(new SeekListener(this));
        anchorView.setDuration(duration);
        // Matches the fresh trim bar: the selection starts as the whole video, so cropping without
        // dragging keeps the full length.
        trimProgress = 0;
        trimDuration = duration;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.crop) {
            // Returns here so the crop button is not treated as a ratio choice below.
            new CropVideoTask(this).execute();
            return;
        }
        cropRatioWidth = v.getId() == R.id.ratio11 ? 1 : v.getId() == R.id.ratio43 ? 4 : v.getId() == R.id.ratio34 ? 3 : 0;
        // The second number is the ratio's height: 4 gives 4:3, 3 gives 3:4, 1 gives 1:1, and 0
        // passes 0:0 for the original ratio.
        cropView.setRatio(cropRatioWidth, cropRatioWidth == 4 ? 3 : cropRatioWidth == 3 ? 4 : cropRatioWidth);
    }

    void onCropCompleted() {
        new AlertDialog.Builder(this).setMessage(R.string.saved)
                .setPositiveButton(R.string.ok, new NoOpDialogListener(this)).show();
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this).setMessage(R.string.sure_exit)
                .setPositiveButton(R.string.alert_yes_button, new ExitDialogListener(this))
                .setNegativeButton(R.string.alert_no_button, new CancelDialogListener(this)).show();
    }
}
