/*
 * Runs the app under Robolectric against a local server. The server's URL is published as a system
 * property before the application exists. The launcher activity is then built, and up to four
 * screens it starts are followed in turn, each given a time budget to start the next. The last
 * screen built has its visible view tree printed and its window drawn into a PNG under target. The
 * server is stopped in a finally block, whatever fails.
 */
package com.galredex.pbook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import pbook.server.AppServer;

/**
 * The start command (see README): starts the server replacement on this machine, points the app
 * at it (system property pbook.server), runs the launcher activity under Robolectric, follows the
 * screens it starts, prints the views the last screen shows and writes its screenshot to
 * target/start.png. Not part of the test run: `mvn test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppStart {

    private static AppServer server;

    /** Before Robolectric creates the application, which reads the setting. */
    @BeforeClass
    public static void startServer() throws Exception {
        // Integer.getInteger falls back to 0 when pbook.port is unset or not a number.
        server = AppServer.start(Integer.getInteger("pbook.port", 0));
        System.setProperty("pbook.server", server.baseUrl());
    }

    @Test
    public void start() throws Exception {
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            // Finds the launcher activity declared for the app's package; only the first match is
            // used, and get(0) throws if none is declared.
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
            Intent intent = new Intent(launch).setClassName(app, found.get(0).activityInfo.name);
            Activity activity = null;
            // Each screen gets up to this many seconds (6 unless pbook.seconds is set) to start
            // the next one.
            long seconds = Long.getLong("pbook.seconds", 6);
            // The walk stops after four screens, or as soon as run returns null because a screen
            // started nothing in time; activity keeps the last screen built, which is the one
            // printed and captured.
            for (int screen = 0; screen < 4 && intent != null; screen++) {
                System.out.println("== screen: " + intent.getComponent().getClassName());
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
                activity = controller.get();
                intent = run(app, seconds);
            }
            print(activity.getWindow().getDecorView(), "");
            File png = new File("target/start.png");
            View root = activity.getWindow().getDecorView();
            // Math.max keeps the bitmap at least 1x1, since createBitmap rejects a zero width or
            // height, which a root that was never laid out would report.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== screenshot: " + png.getAbsolutePath());
        } finally {
            // Stopping in finally frees the server even when the launcher lookup or a screen
            // throws.
            server.stop();
        }
    }

    /** Lets the main looper and the app's threads run; returns the next screen started, if any. */
    private static Intent run(Application app, long seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            // Idling the paused main looper runs the work posted so far; threads talking to the
            // server keep running meanwhile.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            // An intent without a component is taken off the queue and not followed; once one is
            // found, the looper is idled again so the current screen finishes the work that
            // follows the start.
            if (next != null && next.getComponent() != null) {
                shadowOf(Looper.getMainLooper()).idle();
                return next;
            }
            // Polls every 50 ms until the time is up; null then ends the walk in start.
            Thread.sleep(50);
        }
        return null;
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // getResourceEntryName throws for an id that names no resource, such as one assigned
            // at runtime, so the raw number is printed instead.
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        // The size in pixels as laid out; a view that was never measured prints 0x0.
        line.append(" [").append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
