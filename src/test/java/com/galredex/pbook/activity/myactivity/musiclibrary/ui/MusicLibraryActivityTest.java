package com.galredex.pbook.activity.myactivity.musiclibrary.ui;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 40-41: the music library asks for the song lists; a new song list made in its dialog is kept on the server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MusicLibraryActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void createSongList() throws Exception {
        HomeTestSupport.logIn("10001");
        MusicLibraryActivity a = Robolectric.buildActivity(MusicLibraryActivity.class).setup().get();
        assertTrue(waitFor(() -> HomeTestSupport.asked("coursemusic/getallplaylist.json", "customer_id", "10001")));
        a.findViewById(R.id.cl_new_create).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("Bedtime");
        // SingleClickListener drops clicks within a second of boot (Robolectric's clock starts at 0).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(waitFor(() -> server.store().find("playlists", "playlist_name", "Bedtime") != null));
        assertTrue("10001".equals(server.store().find("playlists", "playlist_name", "Bedtime").get("customer_id").getAsString()));
        // The reply ends in the error branch: a toast, the dialog stays.
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null));
        assertEquals("[]", server.store().unknownEndpoints().toString());
    }

    /** Job 41: the manage button opens the song list manager, which asks for the user's own lists. */
    @Test
    public void manageSongLists() throws Exception {
        HomeTestSupport.logIn("10001");
        MusicLibraryActivity a = Robolectric.buildActivity(MusicLibraryActivity.class).setup().get();
        a.findViewById(R.id.iv_song_list_manage).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CustomSongListManageActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(CustomSongListManageActivity.class, next).setup();
        assertTrue(waitFor(() -> HomeTestSupport.asked("coursemusic/getcustomplaylist.json", "customer_id", "10001")));
        assertEquals("[]", server.store().unknownEndpoints().toString());
    }
}
