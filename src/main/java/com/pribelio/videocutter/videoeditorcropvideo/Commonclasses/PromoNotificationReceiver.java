/*
 * Broadcast receiver that posts a promotional notification unless the day stored in
 * Preferencemanager.getToday equals today's day of month. The message is one of six fixed lines
 * picked at random. The notification uses the app icon and the default notification sound,
 * vibrates, and opens HomeScreen when tapped.
 */
package com.pribelio.videocutter.videoeditorcropvideo.Commonclasses;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.b.bp;

import com.pribelio.videocutter.videoeditorcropvideo.R;

import java.util.Calendar;
import java.util.Random;

public class PromoNotificationReceiver extends BroadcastReceiver {
    /**
     * This is the id for the next notification. It starts at 1 for each receiver object and rises
     * after each post, because a repeated id would replace the notification already shown.
     */
    int notificationCount = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        // Only the day of month is compared, so a stored 14 also skips the post on the 14th of a
        // different month.
        if (Preferencemanager.getToday() != day) {
            String[] messages = {
                    "Convert the best part of your video song!",
                    "Convert song and share with your friends!",
                    "Make your video and Be an Artist!",
                    "Make cutest clip and Share!",
                    "Make your owned focus Video!",
                    "Be Professional Video-Cropping Artist!"

            };
            // nextInt(6) returns 0 to 5, one index per message, so any of the six lines can be
            // chosen.
            int randomIndex = new Random().nextInt(messages.length);

            long when = System.currentTimeMillis();
            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);

            Intent notificationIntent = new Intent(context, HomeScreen.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
            // extras. CLEAR_TOP brings an existing HomeScreen to the front instead of stacking
            // another copy.
            PendingIntent pendingNotificationIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.appicon);
            bp mBuilder = new bp(
                    context).
                    a(R.drawable.appicon);
            mBuilder.g = icon;
            mBuilder = mBuilder.
                    a(context.getResources().getString(R.string.app_name)).
                    b(messages[randomIndex]);
            mBuilder.F.sound = notificationSound;
            mBuilder.F.audioStreamType = Notification.STREAM_DEFAULT;
            mBuilder = mBuilder.a().a(when);
            mBuilder.d = pendingNotificationIntent;

            // Values are milliseconds that alternate off and on: wait 500, vibrate 200, wait 500,
            // vibrate 200.
            mBuilder.F.vibrate = new long[]{500, 200, 500, 200};

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mBuilder.g = icon;
                mBuilder.a(R.drawable.appicon);
            }


            notificationManager.notify(notificationCount, mBuilder.b());
            notificationCount++;
        }
    }
}
