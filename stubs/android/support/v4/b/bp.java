// Stand-in for the support library's notification builder, under its shrunk name: hands on to
// android.app.Notification.Builder.
package android.support.v4.b;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public class bp {
    public Notification F = new Notification();
    public Bitmap g;
    public PendingIntent d;
    private final Notification.Builder builder;

    public bp(Context context) {
        builder = new Notification.Builder(context);
    }

    public bp a(int icon) {
        builder.setSmallIcon(icon);
        return this;
    }

    public bp a(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    public bp b(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    public bp a() {
        builder.setAutoCancel(true);
        return this;
    }

    public bp a(long when) {
        builder.setWhen(when);
        return this;
    }

    public Notification b() {
        builder.setLargeIcon(g).setContentIntent(d).setSound(F.sound, F.audioStreamType).setVibrate(F.vibrate);
        return builder.build();
    }
}
