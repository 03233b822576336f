package com.pribelio.videocutter.videoeditorcropvideo.Commonclasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Environment;
import android.view.View;

import com.pribelio.videocutter.videoeditorcropvideo.R;

import feedserver.FeedServer;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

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
        notifications.notify(7, new Notification.Builder(app).setSmallIcon(R.drawable.appicon).build());

        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();

        for (View frame : new View[]{home.cameraFrame, home.galleryFrame, home.moreFrame, home.settingFrame,
                home.rateFrame, home.shareFrame, home.myCollectionFrame}) {
            assertTrue(frame.isShown());
        }
        assertTrue(new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name)).isDirectory());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(PromoNotificationReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertEquals(0, shadowOf(notifications).size());
    }
}
