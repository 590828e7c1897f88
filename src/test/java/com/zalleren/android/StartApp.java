/*
 * An outer plain JUnit test starts the local shop server and tries to load each class in NEEDED.
 * It then runs the nested Boot class through a fresh JUnitCore, so Robolectric starts only when
 * the application class loads. Failures of that inner run are printed as stack traces and folded
 * into a single assertion on the outer test. Boot lets Robolectric create the Application, starts
 * the activity the launch intent names, follows at most one activity that it starts, and draws the
 * last activity's decor view into a bitmap.
 */
package com.zalleren.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import shopserver.ShopServer;

/**
 * The start: boots the app in Robolectric as Android does (the manifest's Application, then the
 * launcher activity by the launcher intent, the main looper run, then the activity it hands on to)
 * and writes a PNG of the window to target/start.png, against the local shop server. Run: see README.
 */
public class StartApp {
    /**
     * Class names looked up without initialising them; the first one, the application class,
     * decides whether the boot runs at all.
     */
    static final String[] NEEDED = {
        "com.zalleren.android.application.BoxApplication",
        "com.zalleren.android.ui.activity.SplashActivity",
        "com.zalleren.android.ui.activity.RootActivity",
    };

    @Test
    public void start() {
        // The shop's server stand-in, on this machine; it points the app's settings at itself.
        ShopServer.start();
        List<String> missing = new ArrayList<>();
        for (String name : NEEDED) {
            try {
                // Passing false skips static initialisers, so the lookup only tests whether the
                // class can be found.
                Class.forName(name, false, StartApp.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                missing.add(name);
            }
        }
        if (!missing.isEmpty()) {
            System.out.println("The start waits on classes not in the build yet (pending.txt): " + missing);
        }
        // Only an unloadable application class stops the test, and it returns without failing;
        // unloadable activity classes are just printed.
        if (missing.contains(NEEDED[0])) {
            return;
        }
        // A separate JUnitCore run gives Boot its own Robolectric runner, and its result is
        // inspected instead of letting failures propagate.
        Result result = new JUnitCore().run(Boot.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        assertTrue(result.wasSuccessful());
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Boot {
        @Test
        public void boot() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("Application: " + app.getClass().getName());
            // Asks the package manager, as a launcher would, for the intent that starts the
            // package's launcher activity.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<?> cls;
            // A ClassNotFoundException here ends the boot with a message, after the Application
            // has already been created.
            try {
                cls = Class.forName(launch.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                System.out.println("Booted as far as the Application; the launcher waits on pending.txt: " + e.getMessage());
                return;
            }
            // setup runs create, start, resume and visible, so the layout is attached to a window.
            Activity activity = Robolectric.buildActivity(cls.asSubclass(Activity.class), launch).setup().get();
            System.out.println("Launcher: " + activity.getClass().getName());
            // Advances the main looper's clock by five seconds so that delayed work, such as a
            // timed hand-off, runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            // The first activity started after the launcher, if any; only that one is followed,
            // not a chain of them.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Class<?> nextCls = Class.forName(next.getComponent().getClassName());
                activity = Robolectric.buildActivity(nextCls.asSubclass(Activity.class), next).setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
                System.out.println("Handed on to: " + activity.getClass().getName());
            }
            View root = activity.getWindow().getDecorView();
            // A decor view that has not been laid out reports zero size; 1080 by 1920 is used
            // then, so createBitmap gets positive dimensions.
            int w = root.getWidth() > 0 ? root.getWidth() : 1080;
            int h = root.getHeight() > 0 ? root.getHeight() : 1920;
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            // NATIVE graphics mode makes this draw real pixels into the bitmap.
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory; FileOutputStream throws if the target
            // directory does not exist.
            File out = new File("target/start.png");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                // The quality value of 100 is ignored for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("Screenshot: " + out.getAbsolutePath());
        }
    }
}
