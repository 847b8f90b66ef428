package com.galredex.pbook.activity.myactivity;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.shows;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.activity.homeactivity.paperlist.NewspaperListActivity;
import com.galredex.pbook.bean.intent.NewspaperListActivityIntentBean;
import com.galredex.pbook.fragment.fragmentradio.radiolist.FmRadioListActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/** Job 57: the radio page asks the server for its programmes and opens the featured papers. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FoundActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    /**
     * The radio page asks for its banners, its two programme blocks and its featured papers. The
     * reply helper reads the code under a hidden (blank) key, so each answer takes the error
     * branch (its message as a toast) and the blocks stay empty. The featured title opens the
     * featured column's paper list, the FM title the programme list.
     */
    @Test
    public void asksProgrammesAndOpensFeatured() throws Exception {
        HomeTestSupport.logIn("10001");
        // As FragmentMy opens it: no extras.
        FoundActivity a = Robolectric.buildActivity(FoundActivity.class).setup().get();
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() >= 3));
        for (String endpoint : new String[]{"banner/bannerlist.json", "readingpaper/fm.json", "readingpaper/starpaper.json"})
            assertFalse(endpoint, server.store().served(endpoint).isEmpty());
        assertEquals("success", ShadowToast.getTextOfLatestToast());
        assertFalse(shows(a.findViewById(R.id.fm3), "Bedtime story: the moon"));
        a.findViewById(R.id.title_featured).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(NewspaperListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("5", ((NewspaperListActivityIntentBean) open.getSerializableExtra("GEC_INTENT_KEY")).paper_belong);
        // The FM title opens the programme list, which asks for the radio columns (3 and 4).
        a.findViewById(R.id.title_fm).performClick();
        open = shadowOf(a).getNextStartedActivity();
        assertEquals(FmRadioListActivity.class.getName(), open.getComponent().getClassName());
        Robolectric.buildActivity(FmRadioListActivity.class, open).setup();
        assertTrue(waitFor(() -> !server.store().served("readingpaper/paperclassinfo.json").isEmpty()));
        assertEquals("3,4", server.store().served("readingpaper/paperclassinfo.json").get(0).str("paper_belong"));
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }
}
