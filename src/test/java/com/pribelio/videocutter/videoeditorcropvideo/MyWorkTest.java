/*
 * Covers the list of made videos, the player's delete flow and the settings screen. made points
 * AppState.storagePath at a fresh temporary folder and creates an empty file in its "Video Crop"
 * folder. That is the folder name the settings test shows the app uses, so the list reads only the
 * test's files.
 */
package com.pribelio.videocutter.videoeditorcropvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.pribelio.videocutter.videoeditorcropvideo.Commonclasses.AppState;
import com.pribelio.videocutter.videoeditorcropvideo.Commonclasses.Setting;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyWorkTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private File made(String name) throws Exception {
        // The trailing slash matters because MyWork appends the app name directly to this path.
        AppState.storagePath = temp.getRoot().getPath() + "/";
        File file = new File(temp.getRoot(), "Video Crop/" + name);
        file.getParentFile().mkdirs();
        file.createNewFile();
        return file;
    }

    @Test
    public void listsMadeVideosAndPlaysTheTappedOne() throws Exception {
        made("VID-1.mp4");
        File second = made("VID-2.mp4");
        made("notes.txt");
        ActivityController<MyWork> controller = Robolectric.buildActivity(MyWork.class).setup();
        ListView list = controller.get().findViewById(R.id.workList);
        // notes.txt is left out because only .mp4 files are listed.
        assertEquals(2, list.getAdapter().getCount());
        // Files sort by name, which puts VID-2.mp4 at index 1.
        assertEquals("VID-2.mp4", list.getAdapter().getItem(1));

        shadowOf(list).performItemClick(1);
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), started.getComponent().getClassName());
        // The intent carries the full path from the parallel paths list, not just the name shown
        // in the list.
        assertEquals(second.getPath(), started.getStringExtra("path"));

        made("VID-3.mp4");
        // Pausing and then resuming makes MyWork rescan the folder and pick up VID-3.
        controller.pause().resume();
        assertEquals(3, list.getAdapter().getCount());
    }

    /**
     * Taps delete, presses one button of the confirmation dialog and runs the posted work so its
     * effects can be checked.
     */
    private static void answer(ResultActivity result, int button) {
        result.findViewById(R.id.delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deleteAsksFirstThenDeletesScansAndCloses() throws Exception {
        File video = made("VID-1.mp4");
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class,
                new Intent().putExtra("path", video.getPath())).setup().get();
        answer(result, DialogInterface.BUTTON_NEGATIVE);
        // No leaves the file in place and the screen open.
        assertTrue(video.exists());
        assertFalse(result.isFinishing());

        answer(result, DialogInterface.BUTTON_POSITIVE);
        assertFalse(video.exists());
        // The first broadcast is the media scan request for the deleted file's URI.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(video), scan.getData());
        assertEquals("Video has been deleted successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(result.isFinishing());
    }

    @Test
    public void settingsShowTheSaveFolder() {
        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
        // The settings screen shows the external storage path joined to the app's folder name.
        assertEquals(Environment.getExternalStorageDirectory().getPath() + "/Video Crop",
                ((TextView) setting.findViewById(R.id.location)).getText().toString());
    }
}
