/*
 * Checks that a search result page keeps the searched text after it is recreated. The page opens
 * with content Dinosaurs and is recreated, and the looper is idled. Each fragment's private params
 * is then read by reflection and must have baginfo_label set to Dinosaurs.
 */
package com.galredex.pbook.activity.borrowactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.fragment.SearchFragmentBorrow;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

/** A search's result page asks for the bags that match what was searched. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SearchResultActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void aTurnedPageKeepsItsSearch() throws Exception {
        HomeTestSupport.logIn("10001");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("content", "Dinosaurs");
        ActivityController<SearchResultActivity> page = Robolectric.buildActivity(SearchResultActivity.class, open).setup();
        // Turned, the page is made again, and its result list still asks for the bags labelled Dinosaurs.
        page.recreate();
        // Idling runs the work the recreated page posted, so its fragments exist before they are
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
        // params is private, so it is read by reflection; renaming or retyping that field breaks
        // the test here or at the cast below.
        Field params = SearchFragmentBorrow.class.getDeclaredField("params");
        params.setAccessible(true);
        List<Fragment> lists = page.get().getSupportFragmentManager().getFragments();
        // An empty list would let the loop below pass without checking anything, so that case is
        // ruled out first.
        assertFalse(lists.isEmpty());
        // Field.get throws for an object that is not a SearchFragmentBorrow, so any other kind of
        // fragment on the page fails the test.
        for (Fragment list : lists) assertEquals("Dinosaurs", ((JSONObject) params.get(list)).optString("baginfo_label"));
    }
}
