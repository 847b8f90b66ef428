/*
 * Opens the address editor with name, phone and address extras, changes the name and phone, and
 * saves. It then checks that the server's record for user 10001 holds the new name and phone, with
 * the address unchanged.
 */
package com.galredex.pbook.activity.courseactivity;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The course order's delivery address, edited and saved, is kept by the server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CourseorderchangeaddrTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void editedNameAndPhoneAreSaved() throws Exception {
        HomeTestSupport.logIn("10001");
        // The address is never edited, so customer_address is expected to equal this extra after
        // saving.
        Intent i = new Intent().putExtra("name", "Lily").putExtra("phone", "13800000001").putExtra("address", "1 Road");
        Courseorderchangeaddr a = Robolectric.buildActivity(Courseorderchangeaddr.class, i).setup().get();
        // The text is set straight on the inner edit fields of the two inputs before the save is
        // tapped.
        a.nameInput.editText.setText("Lucy");
        a.phoneInput.editText.setText("13900000002");
        HomeTestSupport.tap(a.saveText);
        // Waiting for the screen to finish gives the save's request time to complete before the
        // server's record is read.
        assertTrue(waitFor(() -> a.isFinishing()));
        JsonObject u = server.store().userById("10001");
        assertEquals("Lucy", u.get("delivery_name").getAsString());
        assertEquals("13900000002", u.get("delivery_phone").getAsString());
        assertEquals("1 Road", u.get("customer_address").getAsString());
    }
}
