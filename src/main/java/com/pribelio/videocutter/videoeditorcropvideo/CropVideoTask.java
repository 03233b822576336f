/*
 * Crops and trims a video in the background for the main activity. onPreExecute, on the UI thread,
 * clears the activity's ffmpeg command list, shows a progress dialog and copies the crop geometry
 * and trim times from cropView and the activity into fields. cutVideo then builds the command
 * arguments from those fields and ends with a timestamped output path. onPostExecute reads the
 * failed flag to show a toast or call onCropCompleted, then dismisses and clears the dialog.
 */
package com.pribelio.videocutter.videoeditorcropvideo;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.pribelio.videocutter.videoeditorcropvideo.Commonclasses.AppState;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class CropVideoTask extends AsyncTask {
    int cropHeight;
    int cropWidth;
    /**
     * Multiplier from cropView's getScale; the view size times this gives the crop size.
     */
    float scale;
    String seekTime;
    int videoHeight;
    int viewHeight;
    int videoWidth;
    int viewWidth;
    int rotation;
    int positionX;
    int positionY;
    String durationTime;
    /**
     * Set only when cutVideo catches an IOException; onPostExecute reads it after the background
     * work ends.
     */
    boolean failed;
    private final MainActivity activity;

    CropVideoTask(MainActivity activity) {
        this.activity = activity;
    }

    private Void cutVideo() {
        try {
            com.crust87.a.a_2 executor = this.activity.ffmpeg;
            // Arguments follow ffmpeg command-line order: overwrite flag, input path, H.264
            // baseline video at level 3.1 and 1000k bitrate, then the -ss start and the -t length
            // prepared in onPreExecute.
            executor.a("-y");
            executor = executor.a("-i");
            executor = executor.a(this.activity.originalPath);
            executor = executor.a("-vcodec");
            executor = executor.a("libx264");
            executor = executor.a("-profile:v");
            executor = executor.a("baseline");
            executor = executor.a("-level");
            executor = executor.a("3.1");
            executor = executor.a("-b:v");
            executor = executor.a("1000k");
            // Placed after the input, -ss seeks in the decoded stream, so the start is
            // frame-accurate rather than a fast input seek.
            executor = executor.a("-ss");
            executor = executor.a(this.seekTime);
            executor = executor.a("-t");
            executor = executor.a(this.durationTime);
            // A cropRatioWidth of 0 leaves out the whole -vf argument, so the video is re-encoded
            // without crop or scale.
            if (this.activity.cropRatioWidth != 0) {
                String bestScale = "setsar=1:1";

                // Only 4, 3 and 1 set a fixed output size: 4 gives 640x480, 3 gives 480x640 and 1
                // gives 640x640; any other nonzero value keeps the crop size and only sets a 1:1
                // sample aspect.
                if (this.activity.cropRatioWidth == 4) {
                    bestScale = "scale=640:480, setsar=1:1";
                } else if (this.activity.cropRatioWidth == 3) {
                    bestScale = "scale=480:640, setsar=1:1";
                } else if (this.activity.cropRatioWidth == 1) {
                    bestScale = "scale=640:640, setsar=1:1";
                }

                // Crop values are mapped into the stored frame by rotation. At 90 and 270, width
                // and height swap. At 180, x and y are mirrored: videoWidth 1920, positionX 100 and
                // cropWidth 600 give x 1220. Other angles use the unrotated form.
                String videoFilterArguments =
                        this.rotation == 0 ? "crop=" + this.cropWidth + ":" + this.cropHeight + ":"
                                + this.positionX + ":" + this.positionY + ", " + bestScale
                                :
                                this.rotation == 90 ? "crop=" + this.cropHeight + ":" + this.cropWidth
                                        + ":" + this.positionY + ":" + this.positionX + ", "
                                        + bestScale
                                        :
                                        this.rotation == 180 ? "crop=" + this.cropWidth + ":"
                                                + this.cropHeight + ":"
                                                + (this.videoWidth - this.positionX - this.cropWidth)
                                                + ":" + (this.videoHeight - this.positionY - this.cropHeight)
                                                + ", " + bestScale
                                                :
                                                this.rotation == 270 ? "crop=" + this.cropHeight
                                                        + ":" + this.cropWidth + ":"
                                                        + (this.videoHeight - this.positionY - this.cropHeight)
                                                        + ":" + this.positionX + ", " + bestScale
                                                        :
                                                        "crop=" + this.cropWidth + ":" + this.cropHeight
                                                                + ":" + this.positionX + ":" + this.positionY
                                                                + ", " + bestScale;

                // For rotation 270 the crop x is mirrored from the height: videoHeight 1080,
                // positionY 100 and cropHeight 500 give x 480, while y takes positionX unchanged.
                executor = executor.a("-vf");
                executor = executor.a(videoFilterArguments);
            }
            // The output is VID- plus the local time to the second, in a folder named after the
            // app_name string under external storage; -y lets a second run in the same second
            // overwrite the earlier file.
            @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
            String folderName = this.activity.getResources().getString(R.string.app_name);
            Date date = new Date();
            String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + folderName + "/VID-" + simpleDateFormat.format(date) + ".mp4";
            // -c:a copy passes the audio stream through unchanged, so only the video is
            // re-encoded.
            executor = executor.a("-c:a");
            executor = executor.a("copy");
            // The output path comes after every option, as ffmpeg expects, and the final
            // no-argument call follows it.
            executor.a(filePath).a();


        } catch (IOException e) {
            // Logged, and onPostExecute reports the failure instead of completion.
            e.printStackTrace();
            this.failed = true;
        }
        // Returns null in both outcomes; success or failure travels in failed instead.
        return null;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return cutVideo();
    }

    @Override
    protected final void onPostExecute(Object o) {
        // Runs on the UI thread after cutVideo; exactly one of the failure toast or
        // onCropCompleted runs.
        if (this.failed) {
            Toast.makeText(this.activity, R.string.failed, Toast.LENGTH_LONG).show();
        } else {
            this.activity.onCropCompleted();
        }

        // The dialog is dismissed in both cases and then cleared, so StatusHandler stops writing
        // progress text into it.
        this.activity.progressDialog.dismiss();
        AppState.showRateDialog = 1;
        this.activity.progressDialog = null;
    }

    @Override
    protected final void onPreExecute() {
        // Reset the command list to just the executable path
        com.crust87.a.a_2 executor = this.activity.ffmpeg;
        executor.a.clear();
        executor.a.add(executor.c);
        AppState.showRateDialog = 1;
        // The indeterminate dialog is stored on the activity, where StatusHandler updates its
        // message.
        this.activity.progressDialog = ProgressDialog.show(this.activity, null, "execute....", true);
        // Geometry is read here on the UI thread, before the background step. For example, a
        // 720x405 view at scale 1.5 gives a 1080x607 crop, because the int casts drop the
        // fraction.
        this.scale = this.activity.cropView.getScale();
        this.viewWidth = this.activity.cropView.getWidth();
        this.viewHeight = this.activity.cropView.getHeight();
        this.cropWidth = (int) (this.viewWidth * this.scale);
        this.cropHeight = (int) (this.viewHeight * this.scale);
        this.positionX = (int) this.activity.cropView.getRealPositionX();
        this.positionY = (int) this.activity.cropView.getRealPositionY();
        this.videoWidth = this.activity.cropView.getVideoWidth();
        this.videoHeight = this.activity.cropView.getVideoHeight();
        // Rotation decides which crop string cutVideo builds.
        this.rotation = this.activity.cropView.getRotate();
        // trimProgress is in milliseconds: 75500 gives minutes 1, millis 15500, and seekTime
        // "00:01:15.50".
        int minutes = this.activity.trimProgress / 60000;
        int millis = this.activity.trimProgress - minutes * 60000;
        this.seekTime = String.format(Locale.US, "00:%02d:%02.2f", minutes, millis / 1000f);
        // The whole length is written as seconds, e.g. 12340 ms gives "12.34" and 65000 ms "65.00".
        this.durationTime = String.format(Locale.US, "%.2f", this.activity.trimDuration / 1000.0f);
    }
}
