/*
 * Robolectric tests of loadBitmap, which fills an ImageView from a file path or an http URL. Each
 * test writes PNGs of known size, calls loadBitmap, then sleeps and idles the main looper in
 * bounded rounds. This is needed because decoding runs off the main thread and its result reaches
 * the view only when the main looper runs. The pictures differ in width, so reading the shown
 * bitmap's width tells which load reached the view.
 */
package com.zalleren.android.common.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Product images: loadBitmap shows the colour placeholder, then the picture decoded off the main thread. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageLoaderKtxTest {
    @Test
    public void showsThePlaceholderThenTheLoadedPicture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File picture = new File(app.getCacheDir(), "product.png");
        // A 40 by 30 bitmap gives a size that can only come from this file.
        Bitmap red = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView view = new ImageView(app);

        ImageLoaderKtxKt.loadBitmap(view, picture.getAbsolutePath());
        // Before any idle, the view already holds the colour placeholder, so the placeholder is
        // set within the call itself.
        assertTrue(view.getDrawable() instanceof ColorDrawable);

        Drawable shown = view.getDrawable();
        // The loop gives up after 250 rounds of 20 ms, about five seconds. Each idle lets a posted
        // result reach the view.
        for (int i = 0; i < 250 && !(shown instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            shown = view.getDrawable();
        }
        assertTrue(shown instanceof BitmapDrawable);
        assertEquals(40, ((BitmapDrawable) shown).getBitmap().getWidth());
        assertEquals(30, ((BitmapDrawable) shown).getBitmap().getHeight());
        // The loaded picture is shown with FIT_CENTER scaling.
        assertEquals(ImageView.ScaleType.FIT_CENTER, view.getScaleType());
    }

    /** A recycled view: the picture of its earlier item, arriving late, doesn't replace the one it now shows. */
    @Test
    public void aLoadIntoTheSameViewCancelsTheOneBefore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File picture = new File(app.getCacheDir(), "now.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ByteArrayOutputStream earlier = new ByteArrayOutputStream();
        // The local file is 20 wide and the server's picture is 40 wide, so the width shows which
        // of the two loads reached the view.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, earlier);
        CountDownLatch release = new CountDownLatch(1);
        // release holds back the server's answer until the local load has shown; served marks that
        // the handler has finished, whether or not it answered.
        CountDownLatch served = new CountDownLatch(1);
        // Port 0 lets the system choose a free port, which is read back from getAddress below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/earlier.png", exchange -> {
            try {
                // The handler waits up to ten seconds for release and then answers 200 with the
                // earlier PNG. An interrupt skips the answer but still counts down served.
                release.await(10, TimeUnit.SECONDS);
                exchange.sendResponseHeaders(200, earlier.size());
                try (OutputStream body = exchange.getResponseBody()) {
                    earlier.writeTo(body);
                }
            } catch (InterruptedException ignored) {
            } finally {
                served.countDown();
            }
        });
        server.start();
        try {
            ImageView view = new ImageView(app);
            ImageLoaderKtxKt.loadBitmap(view, "http://127.0.0.1:" + server.getAddress().getPort() + "/earlier.png");
            // The network load goes in first and the file load second, into the same view, as a
            // recycled row would receive them.
            ImageLoaderKtxKt.loadBitmap(view, picture.getAbsolutePath());
            for (int i = 0; i < 250 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The file's 20-wide bitmap is showing while the server is still held back.
            assertEquals(20, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());

            // a load cancelled before it ran asks the server nothing
            release.countDown();
            // The wait is bounded: if the handler never runs, the test moves on after two seconds.
            served.await(2, TimeUnit.SECONDS);
            // Another half second of idling gives a late earlier picture time to arrive, and the
            // width must still be 20.
            for (int i = 0; i < 25; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(20, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
        } finally {
            // Stopping the server in finally, with no delay, frees the port even when an assertion
            // fails.
            server.stop(0);
        }
    }
}
