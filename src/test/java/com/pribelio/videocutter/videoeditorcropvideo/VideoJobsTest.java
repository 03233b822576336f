/*
 * Runs MainActivity and FileChooserActivity under Robolectric, while really running the machine's
 * ffmpeg and ffprobe to make input clips and to check the files a crop writes. clip() encodes each
 * clip, registers its size and duration with the shadowed MediaMetadataRetriever and appends it to
 * the list that the fake MediaStore provider answers queries from. crop() presses a ratio button
 * and then the crop button, waits with Loop.until for the activity to clear progressDialog, and
 * then probes and deletes the one VID-*.mp4 in the output folder. setUp registers the provider,
 * empties its list and makes that folder before each test.
 */
package com.pribelio.videocutter.videoeditorcropvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {
    /**
     * The generated clips go here, so they stay out of the output folder that crop() scans.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    /**
     * The folder that crop() lists for VID-*.mp4 results; setUp sets it.
     */
    private File output;

    /** The device's MediaStore: one row per video file given, newest last. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance, so this list is the test's
         * only way to reach it; setUp clears it, since a static list would otherwise keep clips
         * from an earlier test.
         */
        static final List<File> videos = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Columns come from the caller's projection; MatrixCursor ignores a column named in
            // add() that is not in that projection.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Walks the list backwards so the newest clip comes first, and gives each row the id
            // index + 1: with older then newer added, rows come out as newer (id 2), then older
            // (id 1).
            for (int i = videos.size() - 1; i >= 0; i--) {
                // A last segment of "media" is the whole video collection and matches every row; a
                // number matches only the row with that id, so .../media/1 gives the first clip
                // added. Selection, arguments and sort order are ignored.
                if (uri.getLastPathSegment().equals("media") || uri.getLastPathSegment().equals(String.valueOf(i + 1))) {
                    cursor.newRow().add(MediaStore.Video.Media._ID, i + 1)
                            .add(MediaStore.Video.Media.DISPLAY_NAME, videos.get(i).getName())
                            .add(MediaStore.Video.Media.DATA, videos.get(i).getPath());
                }
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        // Routes the app's resolver queries for MediaStore.AUTHORITY to MediaProvider.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        MediaProvider.videos.clear();
        output = new File(Environment.getExternalStorageDirectory(), "Video Crop");
        // Made up front so crop() can list the folder.
        output.mkdirs();
    }

    private static String run(String... command) throws Exception {
        // Merges stderr into stdout so that ffmpeg's error text becomes the assertion message
        // below.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // Reads all output before waitFor, so a process that fills its pipe cannot block while
        // waiting.
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The output is the assertion message, so a failed tool shows why it exited non-zero.
        assertEquals(out, 0, process.waitFor());
        return out;
    }

    /** Makes a test clip with ffmpeg and tells Robolectric's MediaMetadataRetriever about it. */
    private File clip(String name, int width, int height, int rate, int seconds) throws Exception {
        File file = new File(temp.getRoot(), name);
        // Encodes a lavfi test pattern at the given size and frame rate with a sine tone as AAC
        // audio, cut to the given seconds, as H.264 in yuv420p.
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=" + width + "x" + height + ":rate=" + rate,
                "-f", "lavfi", "-i", "sine", "-t", String.valueOf(seconds), "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", file.getPath());
        // Robolectric's retriever does not read the file, so the values the app will ask for are
        // registered against its path.
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(width));
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(height));
        // Duration is in milliseconds: a 4 s clip registers "4000".
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(seconds * 1000));
        // Appended last, so the clip is listed first by the provider and its id equals the list's
        // new size.
        MediaProvider.videos.add(file);
        return file;
    }

    private static Properties probe(File file) throws Exception {
        Properties properties = new Properties();
        // With default=nw=1, ffprobe prints bare key=value lines such as width=320 and
        // duration=4.000000, which Properties parses directly; only the first video stream is
        // read.
        properties.load(new StringReader(run("ffprobe", "-v", "error", "-select_streams", "v:0",
                "-show_entries", "stream=width,height:format=duration", "-of", "default=nw=1", file.getPath())));
        return properties;
    }

    private static void drag(View view, float from, float to) {
        long now = SystemClock.uptimeMillis();
        // All three events share one timestamp and y = 5, and there is a single MOVE, so the view
        // sees one jump from 'from' to 'to'.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, to, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, to, 5, 0));
    }

    /** Chooses the ratio, presses crop, waits for ffmpeg and returns the made file's properties. */
    private Properties crop(MainActivity activity, int ratio) throws Exception {
        activity.findViewById(ratio).performClick();
        // Runs the work the ratio click posted to the main looper before the crop starts.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.crop).performClick();
        // Kept now because the activity sets the field to null when the job ends; the dialog
        // object is still checked afterwards.
        ProgressDialog progress = activity.progressDialog;
        Loop.until(() -> activity.progressDialog == null);
        // By the end the dialog's message must have changed from "execute....".
        assertNotEquals("execute....", shadowOf(progress).getMessage().toString());
        // A finished crop shows an alert with the saved text.
        assertEquals(activity.getString(R.string.saved), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        File[] made = output.listFiles((dir, name) -> name.startsWith("VID-") && name.endsWith(".mp4"));
        // Exactly one result, which is why each result is deleted after probing.
        assertEquals(1, made.length);
        assertFalse(made[0].getName().contains(":"));
        Properties properties = probe(made[0]);
        // Deleting it lets a second crop in the same test again find exactly one file.
        made[0].delete();
        return properties;
    }

    private static MainActivity open(File video) {
        // Passes the clip the way the chooser does, through the "path" extra.
        Intent intent = new Intent().putExtra("path", video.getPath());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void chooserListsTheVideosAndOpensTheTappedOne() throws Exception {
        // Added first, so older has id 1 and is listed second; newer has id 2 and is listed first.
        File older = clip("older.mp4", 64, 48, 5, 1);
        File newer = clip("newer.mp4", 64, 48, 5, 1);
        FileChooserActivity chooser = Robolectric.buildActivity(FileChooserActivity.class).setup().get();
        ListView list = chooser.findViewById(R.id.videoList);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, list.getChildCount());
        assertEquals("newer.mp4", ((TextView) list.getChildAt(0).findViewById(R.id.video_display_name)).getText());
        // Position 1 is the older clip, which the started intent must carry.
        shadowOf(list).performItemClick(1);
        Intent started = shadowOf(chooser).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(older.getPath(), started.getStringExtra("path"));
    }

    @Test
    public void cameraVideoOpensAndCancelledCaptureCloses() throws Exception {
        File recorded = clip("recorded.mp4", 64, 48, 5, 1);
        // With no "path" extra the activity asks the camera to record a video.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        // The returned URI .../media/1 makes the provider give only the recorded clip's row.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "1")));
        assertEquals(recorded.getPath(), shadowOf(activity.cropView).getVideoPath());
        // A 1 s clip gives a selection of 1000 ms, the whole clip.
        assertEquals(1000, activity.trimDuration);

        MainActivity cancelled = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A second activity, so cancelling it can be checked against the first.
        shadowOf(cancelled).receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.isFinishing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void cropsToTheChosenRatioAndTrimsToTheSelection() throws Exception {
        // 320x240 at 25 fps for 4 s, with no trimming yet, so the first crop keeps all 4 s.
        MainActivity activity = open(clip("clip.mp4", 320, 240, 25, 4));
        Properties portrait = crop(activity, R.id.ratio34);
        assertEquals("480", portrait.getProperty("width"));
        assertEquals("640", portrait.getProperty("height"));
        assertEquals(4.0, Double.parseDouble(portrait.getProperty("duration")), 0.1);

        // Drags the left handle from 0 to a quarter of the width and the right handle from the
        // full width to three quarters; on a 4000 ms clip that starts at 1000 ms and lasts 3000 -
        // 1000 = 2000 ms.
        int width = activity.anchorView.getWidth();
        drag(activity.anchorView, 0, width / 4f);
        drag(activity.anchorView, width, width * 3 / 4f);
        assertEquals(1000, activity.trimProgress);
        assertEquals(2000, activity.trimDuration);
        Properties square = crop(activity, R.id.ratio11);
        assertEquals("640", square.getProperty("width"));
        assertEquals("640", square.getProperty("height"));
        // The output follows the 2000 ms selection, within 0.1 s.
        assertEquals(2.0, Double.parseDouble(square.getProperty("duration")), 0.1);
    }

    @Test
    public void mirrorsBothAxesOfAVideoTurned180() throws Exception {
        // Stored as 240x320; the rotation tag added next is 180.
        File turned = clip("turned.mp4", 240, 320, 5, 1);
        ShadowMediaMetadataRetriever.addMetadata(turned.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "180");
        MainActivity activity = open(turned);
        crop(activity, R.id.ratio43);
        // The frame sits at the top left of the shown video, so at the bottom right of the stored one.
        String[] box = activity.ffmpeg.a.get(activity.ffmpeg.a.indexOf("-vf") + 1).toString().split("[=:,]");
        // Splitting on '=', ':' and ',' leaves the filter's first four numbers at box[1] to
        // box[4]; read as width, height, x and y, width + x = 240 and height + y = 320 put the box
        // against the stored frame's right and bottom edges.
        assertEquals(240, Integer.parseInt(box[1]) + Integer.parseInt(box[3]));
        assertEquals(320, Integer.parseInt(box[2]) + Integer.parseInt(box[4]));
    }

    @Test
    public void reportsACropThatFails() throws Exception {
        File gone = clip("gone.mp4", 64, 48, 5, 1);
        MainActivity activity = open(gone);
        // Deleted after opening, so the activity still has the registered metadata but ffmpeg
        // cannot read the input.
        gone.delete();
        activity.findViewById(R.id.crop).performClick();
        Loop.until(() -> activity.progressDialog == null);
        assertEquals(activity.getString(R.string.failed), ShadowToast.getTextOfLatestToast());
        // No saved alert follows a failure: the latest dialog is still the progress dialog.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
    }

    @Test
    public void keepsTheOriginalRatioOverAMinute() throws Exception {
        // 96x64 at 2 fps for 62 s, longer than a minute.
        MainActivity activity = open(clip("long.mp4", 96, 64, 2, 62));
        Properties original = crop(activity, R.id.ratioOriginal);
        // With the original ratio the command has no video filter, so the size is kept.
        assertFalse(activity.ffmpeg.a.contains("-vf"));
        assertEquals("96", original.getProperty("width"));
        // Allows 0.6 s for the whole 62 s to come through.
        assertEquals(62.0, Double.parseDouble(original.getProperty("duration")), 0.6);
    }
}
