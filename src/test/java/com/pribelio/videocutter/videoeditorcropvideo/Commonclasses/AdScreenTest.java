/*
 * Checks the ad screen against the feed, which is started once for the class. The grid should show
 * four apps in feed order, and a tap should open the store, falling back to the web page when no
 * store app can take the intent. It also checks that No closes only this screen while Yes closes
 * the home screen too, and that an unreachable feed shows an error toast.
 */
package com.pribelio.videocutter.videoeditorcropvideo.Commonclasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.pribelio.videocutter.videoeditorcropvideo.Loop;
import com.pribelio.videocutter.videoeditorcropvideo.R;

import feedserver.FeedServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdScreenTest {

    @BeforeClass
    public static void startFeed() throws Exception {
        FeedServer.start();
    }

    @Test
    public void gridShowsOtherAppsAndCellsOpenTheirStorePage() throws Exception {
        AdScreen screen = Robolectric.buildActivity(AdScreen.class).setup().get();
        GridView grid = screen.findViewById(R.id.recyler_grid_ads);
        // The feed loads off the main thread, so the test pumps the looper until all four cells
        // exist.
        Loop.until(() -> grid.getChildCount() == 4);

        String[] names = {"Photo Frames", "Music Player", "Voice Memo", "Flashlight"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) grid.getChildAt(i).findViewById(R.id.appname_gridview_ads)).getText());
        }
        grid.getChildAt(0).performClick();
        assertEquals("market://details?id=com.example.photoframes", shadowOf(screen).getNextStartedActivity().getDataString());

        // With no store app, the web page opens instead.
        String web = "http://play.google.com/store/apps/details?id=com.example.musicplayer";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With activity checking on, Robolectric throws for intents that nothing resolves, so the
        // market link fails and only the web link, resolved by the browser entry, can start.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        grid.getChildAt(1).performClick();
        assertEquals(web, shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void yesClosesHomeAndNoClosesOnlyThisScreen() {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        AdScreen first = Robolectric.buildActivity(AdScreen.class).setup().get();
        first.noButton.performClick();
        // Runs the work posted by the click before the finishing states are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.isFinishing());
        assertFalse(home.isFinishing());

        AdScreen second = Robolectric.buildActivity(AdScreen.class).setup().get();
        second.yesButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(second.isFinishing());
        // Yes reaches back to the home screen created earlier, so both activities end up
        // finishing.
        assertTrue(home.isFinishing());
    }

    @Test
    public void unreachableFeedShowsTheError() throws Exception {
        String port = System.getProperty("http.proxyPort");
        // Port 1 makes requests through the configured HTTP proxy fail; the old value is restored
        // afterwards so later tests can still reach the feed.
        System.setProperty("http.proxyPort", "1");
        try {
            Robolectric.buildActivity(AdScreen.class).setup();
            // The error comes from a background attempt, so the test pumps the looper until a
            // toast exists.
            Loop.until(() -> ShadowToast.getTextOfLatestToast() != null);
            assertTrue(ShadowToast.getTextOfLatestToast().contains("Connect"));
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }
}
