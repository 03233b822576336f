/*
 * Drives the home screen against the feed, which is started once for the class. Each test launches
 * a fresh HomeScreen and checks one area: launch side effects, where each menu frame leads, how
 * the promoted-app slots fill, when the rate dialog appears, and what back does online and
 * offline. The clicked helper taps a view and returns the activity that tap started.
 */
package com.pribelio.videocutter.videoeditorcropvideo.Commonclasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.pribelio.videocutter.videoeditorcropvideo.FileChooserActivity;
import com.pribelio.videocutter.videoeditorcropvideo.Loop;
import com.pribelio.videocutter.videoeditorcropvideo.MainActivity;
import com.pribelio.videocutter.videoeditorcropvideo.MyWork;
import com.pribelio.videocutter.videoeditorcropvideo.R;

import feedserver.FeedServer;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @BeforeClass
    public static void startFeed() throws Exception {
        FeedServer.start();
    }

    @Test
    public void launchShowsMenuMakesFolderSetsDailyAlarmAndClearsNotifications() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // A notification posted before launch lets the test see that launching clears it.
        notifications.notify(7, new Notification.Builder(app).setSmallIcon(R.drawable.appicon).build());

        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();

        for (View frame : new View[]{home.cameraFrame, home.galleryFrame, home.moreFrame, home.settingFrame,
                home.rateFrame, home.shareFrame, home.myCollectionFrame}) {
            assertTrue(frame.isShown());
        }
        // Launching creates the save folder, named after the app, under external storage.
        assertTrue(new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name)).isDirectory());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        // The next alarm repeats daily and targets the promo notification receiver.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(PromoNotificationReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertEquals(0, shadowOf(notifications).size());
    }

    private static Intent clicked(HomeScreen home, View frame) {
        frame.performClick();
        // getNextStartedActivity removes the intent it returns, so successive calls read
        // successive starts.
        return shadowOf(home).getNextStartedActivity();
    }

    private static String market(String id) {
        return "market://details?id=" + id;
    }

    @Test
    public void menuFramesStartTheirScreens() {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();

        // Share starts a chooser, and the real send intent sits inside it as EXTRA_INTENT.
        Intent send = clicked(home, home.shareFrame).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains(home.getString(R.string.app_name)));
        // The shared text ends with the store page link for this app's package.
        assertTrue(text.endsWith("play.google.com/store/apps/details?id=" + home.getPackageName()));
        assertEquals(FileChooserActivity.class.getName(), clicked(home, home.galleryFrame).getComponent().getClassName());
        // Camera opens the crop screen without a path extra, which makes that screen record first.
        assertEquals(MainActivity.class.getName(), clicked(home, home.cameraFrame).getComponent().getClassName());
        // More opens the developer's store page on the web rather than through the market scheme.
        assertEquals("https://play.google.com/store/apps/developer?id=" + home.getString(R.string.developerName),
                clicked(home, home.moreFrame).getDataString());
        assertEquals(MyWork.class.getName(), clicked(home, home.myCollectionFrame).getComponent().getClassName());
        assertEquals(market(home.getPackageName()), clicked(home, home.rateFrame).getDataString());
        assertEquals(Setting.class.getName(), clicked(home, home.settingFrame).getComponent().getClassName());
    }

    @Test
    public void feedFillsSlotsWithUninstalledAppsOfTheSlotAndTapOpensStore() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.musicplayer";
        // Installing Music Player rules it out, so Voice Memo moves up into the second slot.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        // The slots fill from a background request, so the test waits for the first name to
        // appear.
        Loop.until(() -> home.text11View.getText().length() > 0);

        assertEquals("Photo Frames", home.text11View.getText().toString());
        assertEquals("Voice Memo", home.text12View.getText().toString());
        for (TextView empty : new TextView[]{home.text13View, home.text21View, home.text22View, home.text23View}) {
            // Slots left with no app to show are hidden, text and image alike.
            assertEquals(View.INVISIBLE, empty.getVisibility());
        }
        assertEquals(View.INVISIBLE, home.image13View.getVisibility());
        assertEquals(market("com.example.photoframes"), clicked(home, home.app11Frame).getDataString());
    }

    @Test
    public void rateDialogOnSecondLaunchAndAfterACrop() {
        // A stored count of 1 makes this launch count as the second, which shows the rate dialog.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
                .edit().putLong("num_of_times_app_opened", 1).commit();
        ActivityController<HomeScreen> controller = Robolectric.buildActivity(HomeScreen.class).setup();
        HomeScreen home = controller.get();

        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Button button = dialog.findViewById(R.id.button);
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(4);
        // A rating of 4 reveals the button and records is_rated in the preferences.
        assertEquals(View.VISIBLE, button.getVisibility());
        assertTrue(home.prefs.getBoolean("is_rated", false));
        assertEquals(market(home.getPackageName()), clicked(home, button).getDataString());
        // Tapping the button opens the app's market page and dismisses the dialog.
        assertFalse(dialog.isShowing());

        // Setting this flag makes the next resume show a new rate dialog, even though the app is
        // already rated.
        AppState.showRateDialog = 1;
        controller.pause().resume();
        assertTrue(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backOpensExitScreenOnlineAndAsksOffline() {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        home.onBackPressed();
        // With a network available, back starts the exit ad screen instead of asking.
        assertEquals(AdScreen.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Clearing the active network makes back ask in a dialog instead.
        shadowOf(home.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        // The dialog's button handlers are posted, so the looper is idled before the finishing
        // state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }
}
