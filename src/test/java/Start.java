/*
 * Launches the home screen under Robolectric with native graphics and waits for the promoted-app
 * slots to get images. It then draws the whole window into a PNG and prints where the file went
 * and which app names showed. Nothing is asserted; the output is for a person to look at.
 */
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribelio.videocutter.videoeditorcropvideo.Commonclasses.HomeScreen;
import com.pribelio.videocutter.videoeditorcropvideo.R;

import feedserver.FeedServer;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app: HomeScreen as Android launches it, fed by the feed stand-in; saves what it shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        FeedServer.start();
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        int[] images = {R.id.image11, R.id.image12, R.id.image13, R.id.image21, R.id.image22, R.id.image23};
        int[] texts = {R.id.text11, R.id.text12, R.id.text13, R.id.text21, R.id.text22, R.id.text23};
        StringBuilder names = new StringBuilder();
        // Polls up to 100 times, about ten seconds of sleep in all, and stops at the first round
        // that finds any slot with an image; only the names of those slots are collected.
        for (int i = 0; i < 100 && names.length() == 0; i++) {
            // The sleep gives background threads time to post their results, and idling then runs
            // those results on the main looper.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (int i2 = 0; i2 < images.length; i2++) {
                if (((ImageView) home.findViewById(images[i2])).getDrawable() != null) {
                    names.append(((TextView) home.findViewById(texts[i2])).getText()).append("; ");
                }
            }
        }
        // One more second of looper time lets pending UI work settle before drawing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View decor = home.getWindow().getDecorView();
        // Native graphics mode is what makes this draw put real pixels into the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the test's working directory.
        File out = new File("target/start/home.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Home screen saved to " + out.getAbsolutePath());
        System.out.println("Promoted apps: " + names);
    }
}
