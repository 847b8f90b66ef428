/*
 * Checks that the category list's adapter clears a row's picture when that row is reused for a
 * category without one. The class starts the replacement server before its test and stops it
 * after. The test logs in a seed user, builds the screen, swaps in two categories parsed from
 * JSON, binds the first into a new row and waits on the main looper for its picture, then binds
 * the second into the same row.
 */
package com.galredex.pbook.activity.homeactivity;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.Paperclassinfo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The paper categories list each category with its count, name and picture. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NewspaperClassifyActivityTest {

    @BeforeClass
    public static void start() {
        // Must come before the activity is built, because the server's address is handed over
        // through a system property.
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        // Waits for network calls still running, then clears the property and stops the server.
        HomeTestSupport.stopServer();
    }

    @Test
    public void aCategoryWithoutPictureShowsNoneInAUsedRow() throws Exception {
        HomeTestSupport.logIn("10001");
        NewspaperClassifyActivity a = Robolectric.buildActivity(NewspaperClassifyActivity.class).setup().get();
        Gson gson = new Gson();
        // Only the first category points its picture at the test server; the second has no basedir
        // or basepic.
        a.classifyAdapter.setList(new ArrayList<>(Arrays.asList(
                gson.fromJson("{paper_type_name:'Farm',paper_type_count:'3',basedir:'" + server.baseUrl() + "/pic/files/',basepic:'cover.png'}", Paperclassinfo.class),
                gson.fromJson("{paper_type_name:'Sea',paper_type_count:'2'}", Paperclassinfo.class))));
        // The first category's row shows its picture; the row, used again for the second, shows none.
        View row = a.classifyAdapter.getView(0, null, a.listView);
        ImageView photo = row.findViewById(R.id.img_life_photo);
        // waitFor idles the main looper for up to 20 s, so the picture must load within that.
        assertTrue(waitFor(() -> photo.getDrawable() != null));
        // Passing the row back as the old view must return that same row, so photo is still the
        // reused image view.
        assertSame(row, a.classifyAdapter.getView(1, row, a.listView));
        assertNull(photo.getDrawable());
    }
}
