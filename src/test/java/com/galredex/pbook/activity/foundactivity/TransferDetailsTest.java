/*
 * Checks, under Robolectric with a paused main looper, that tapping a pick-up site's location icon
 * starts the map page with that site's coordinates, after a shared test server is started once for
 * the class and a user is logged in.
 */
package com.galredex.pbook.activity.foundactivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.MapLocationActivity;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.bean.Sites;
import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** A pick-up site's details: its location icon opens the map at the site. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TransferDetailsTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void locationIconOpensMapAtSite() throws Exception {
        HomeTestSupport.logIn("10001");
        // The site's coordinates arrive as JSON strings; the test expects the page to pass them on
        // as doubles, latitude 31.8 and longitude 119.95.
        Sites site = new Gson().fromJson("{site_id:'1',s_longitude:'119.95',s_latitude:'31.8'}", Sites.class);
        TransferDetails a = Robolectric.buildActivity(TransferDetails.class, new Intent().putExtra("site", site)).setup().get();
        HomeTestSupport.tap(a.findViewById(R.id.img_location));
        // Returns the intent the tap recorded, or null if nothing was started, which would make
        // the next line throw.
        Intent map = shadowOf(a).getNextStartedActivity();
        assertEquals(new ComponentName(a, MapLocationActivity.class), map.getComponent());
        // The default of -1 makes a missing extra fail, and the 1e-9 delta allows for double
        // rounding.
        assertEquals(31.8, map.getDoubleExtra("latitude", -1), 1e-9);
        assertEquals(119.95, map.getDoubleExtra("longitude", -1), 1e-9);
    }
}
