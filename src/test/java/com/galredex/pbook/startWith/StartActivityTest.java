/*
 * Starts a local server replacement, points the app at it through the "pbook.server" system
 * property, then launches the splash screen and checks what the start-up requests leave in
 * UserSession. The server must be up before any activity is built, so it is started in
 * @BeforeClass and stopped with its property in @AfterClass. Expected values are read from the
 * server's own store rather than written as constants, so the assertions follow whatever seed data
 * it holds. Because the looper is paused, both waiting loops idle the main looper by hand so that
 * callbacks posted from background work get to run.
 */
package com.galredex.pbook.startWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.HomeActivity;
import com.galredex.pbook.bean.area.Ans4AreaRltData;
import com.galredex.pbook.entity.TypeBean;
import com.galredex.pbook.tools.UserSession;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import pbook.server.AppServer;

/**
 * The launcher against the server replacement: the splash shows its picture, and the start-up
 * requests' answers (the areas and the book types of the server's seed data) end up in the
 * app's session.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartActivityTest {

    /**
     * Shared by the whole class: set in startServer, read by the test and by bookType.
     */
    private static AppServer server;

    /** Before the application is made: ApplicationController.onCreate reads the setting. */
    @BeforeClass
    public static void startServer() {
        // baseUrl is the address the app is told to use for this server.
        server = AppServer.start(0);
        System.setProperty("pbook.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        // Clearing the property keeps later test classes in the same JVM from reaching a server
        // that has been stopped.
        System.clearProperty("pbook.server");
        server.stop();
    }

    @Test
    public void splashStoresStartUpAnswersAndHandsOverToHome() throws Exception {
        // setup() takes the activity through create, start and resume, so the splash view exists
        // and the start-up requests have been sent.
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();

        ImageView splash = activity.findViewById(R.id.mainimg);
        assertNotNull(splash);
        assertEquals(View.VISIBLE, splash.getVisibility());
        assertTrue(splash.getDrawable() instanceof BitmapDrawable);

        // Waits up to 20 s for both the areas and the first book type to be stored; only the first
        // type is in the condition, and the loop below checks the rest.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end
                && (UserSession.getCountryAreaInfo() == null || UserSession.getTypeBean(bookType(0, "type_name")) == null)) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        Ans4AreaRltData areas = UserSession.getCountryAreaInfo();
        assertNotNull("areas stored", areas);
        assertEquals(server.store().settings().get("area_version").getAsString(), areas.getArea_version());
        List<JsonObject> provinces = server.store().table("areas");
        // Each province row in the server's "areas" table must come back as one list entry.
        assertEquals(provinces.size(), areas.getList().size());
        assertEquals(provinces.get(0).get("short_name").getAsString(), areas.getList().get(0).getShort_name());
        assertEquals(provinces.get(0).getAsJsonArray("arealist").size(), areas.getList().get(0).getArealist().size());

        // Every row of "booktypes" must be findable in the session by its type_name, with the same
        // type_desc.
        for (int i = 0; i < server.store().table("booktypes").size(); i++) {
            TypeBean type = UserSession.getTypeBean(bookType(i, "type_name"));
            assertNotNull("book type " + bookType(i, "type_name"), type);
            assertEquals(bookType(i, "type_desc"), type.getType_desc());
        }
        // The server must have recorded no unknown endpoints during start-up.
        assertTrue(server.store().unknownEndpoints().isEmpty());

        // When the splash time (a background thread's sleep) is over, the splash hands over to the
        // home screen and closes.
        Intent next = null;
        // getNextStartedActivity removes the intent it returns, so the loop stops at the first
        // screen started, or gives up after 10 s.
        end = System.currentTimeMillis() + 10000;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull("a screen after the splash", next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Reads one field of the index-th row of the "booktypes" table as a string; it throws if the
     * row or field is absent.
     */
    private static String bookType(int index, String field) {
        return server.store().table("booktypes").get(index).get(field).getAsString();
    }
}
