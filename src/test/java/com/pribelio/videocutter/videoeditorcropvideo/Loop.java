package com.pribelio.videocutter.videoeditorcropvideo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the main looper until work from other threads (network, ffmpeg) has arrived. */
public final class Loop {
    public static void until(BooleanSupplier done) throws InterruptedException {
        // This gives up after 600 rounds: about 30 s of real sleep and 60 s of looper time.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
