package com.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import unnamed.ApiServerProcess;
import unnamed.FontLoadCallback;

/**
 * The program's start (README: mvn -B test -Dtest=StartApp -Dstart=true): the stand-in API server
 * if it is there, then the app under Robolectric from the manifest's launcher activity with its
 * real Application. It lets the timers run, follows each screen the app opens, walks the intro by
 * its own buttons, and saves each screen it reaches as a PNG under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private final File screens = new File(System.getProperty("screens.dir", "target/screens"));
    private int shot;

    private static boolean server;

    /** Runs before the Application is created, so its native config already answers the server's address. */
    @BeforeClass
    public static void startServer() throws Exception {
        Assume.assumeTrue("run with -Dstart=true", Boolean.getBoolean("start"));
        server = new File("stubs/server/api_server.py").exists();
        if (server) {
            ApiServerProcess.start();
            System.out.println("stand-in API server: " + System.getProperty("SERVER_CONFIG_HOST"));
        }
    }

    @AfterClass
    public static void stopServer() throws Exception {
        if (server) {
            ApiServerProcess.stop();
        }
    }

    @Test
    public void start() throws Exception {
        run();
    }

    private void run() throws Exception {
        screens.mkdirs();
        // Frames are drawn only as the clock moves, so an endless animation (the splash ripple)
        // can't run the clock ahead of the app's timers.
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName() + ", API base: " + FontLoadCallback.serviceUrl);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        Activity current = open(launch);
        // Follows the screens the app opens by itself; on the intro it presses next, next and start.
        for (int step = 0; step < 12 && current != null; step++) {
            Intent next = waitForNextScreen(current, 15000);
            if (next == null && current.getClass().getSimpleName().equals("IntroActivity")) {
                next = walkIntro(current);
            }
            if (next == null) {
                break;
            }
            if (next.getComponent().getClassName().endsWith("DexterActivity")) {
                // The runtime-permission prompt (Dexter's own screen) is not followed: the main screen
                // goes on loading behind it.
                System.out.println("permission prompt: " + next.getComponent().getClassName());
                idle(3000);
                save(current, "loaded");
                break;
            }
            current = open(next);
        }
    }

    private Activity open(Intent intent) throws Exception {
        Class<?> cls = Class.forName(intent.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity((Class<? extends Activity>) cls, intent).setup();
        Activity activity = controller.get();
        idle(600);
        save(activity, "");
        return activity;
    }

    /** Runs the main looper (and so the app's timers and network replies) until a new screen is asked for. */
    private Intent waitForNextScreen(Activity activity, long maxMillis) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        boolean halfway = false;
        for (long t = 0; t < maxMillis; t += 100) {
            idle(100);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
            if (!halfway && t >= 2500) {
                halfway = true;
                save(activity, "running");
            }
        }
        return null;
    }

    private Intent walkIntro(Activity intro) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int[] buttons = {id(app, "introOne"), id(app, "introTwo"), id(app, "btnGetStart")};
        for (int i = 0; i < buttons.length; i++) {
            View button = intro.findViewById(buttons[i]);
            if (button == null) {
                return null;
            }
            button.performClick();
            idle(800);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            save(intro, "page" + (i + 2));
        }
        return null;
    }

    private static int id(Application app, String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    private static void idle(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void save(Activity activity, String suffix) throws Exception {
        View decor = activity.getWindow().getDecorView();
        if (decor.getWidth() == 0 || decor.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        String name = String.format("%02d-%s%s.png", ++shot, activity.getClass().getSimpleName(),
                suffix.isEmpty() ? "" : "-" + suffix);
        File file = new File(screens, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file.getPath());
    }
}
