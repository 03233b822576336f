/*
 * Plays the video whose file path comes in the "path" extra as soon as the screen opens. The
 * delete button asks for confirmation before anything happens, and the yes listener is given the
 * path. The tests show that yes deletes the file, broadcasts a media scan for it, shows a toast
 * and closes the screen, while no leaves everything in place.
 */
package com.pribelio.videocutter.videoeditorcropvideo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import java.io.File;

/**
 * Plays one made video and offers to delete it.
 */
public class ResultActivity extends Activity implements View.OnClickListener {
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        path = getIntent().getStringExtra("path");
        VideoView videoView = (VideoView) findViewById(R.id.videoView);
        videoView.setVideoPath(path);
        videoView.start();
        findViewById(R.id.delete).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(this).setMessage(R.string.delete_ask)
                .setPositiveButton(R.string.alert_yes_button, new DeleteVideoListener(this, path))
                .setNegativeButton(R.string.alert_no_button, new CancelDeleteListener(this)).show();
    }

    // Tells the media scanner that the file changed, so galleries drop a deleted video
    void handleMediaScanRequest(File file) {
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
