/*
 * Checks that the receiver posts a reminder only when the stored day differs from today. Such a
 * reminder is titled with the app name, has one of three exclaimed messages and opens the home
 * screen; storing today's day makes the receiver post nothing.
 */
package com.pribelio.videocutter.videoeditorcropvideo.Commonclasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.pribelio.videocutter.videoeditorcropvideo.R;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PromoNotificationReceiverTest {

    @Test
    public void postsOneReminderADay() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // today % 28 + 1 lies between 1 and 28 and never equals today: 5 gives 6, 28 gives 1 and
        // 31 gives 4.
        Preferencemanager.setToday(today % 28 + 1);

        new PromoNotificationReceiver().onReceive(app, new Intent());
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(notification.extras.getString(Notification.EXTRA_TEXT).matches("(Convert|Make|Be) .*!"));
        assertEquals(HomeScreen.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // Clears the first notification, so the zero count below can only come from the second
        // call.
        manager.cancelAll();
        Preferencemanager.setToday(today);
        new PromoNotificationReceiver().onReceive(app, new Intent());
        assertEquals(0, shadowOf(manager).size());
    }
}
