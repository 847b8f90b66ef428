package com.galredex.pbook.activity.myactivity.musiclibrary.ui;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.activity.myactivity.musiclibrary.adapter.SongListAdapter;
import com.galredex.pbook.bean.activity.musiclibrary.GetAllSongListResponse;
import com.galredex.pbook.bean.activity.musiclibrary.GetCustomSongListResponse;
import com.galredex.pbook.bean.activity.musiclibrary.GetMusicListResponse;
import com.galredex.pbook.service.music.MusicInfo;
import com.galredex.pbook.service.music.MusicPlayer;
import com.galredex.pbook.service.music.MusicService;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The music library asks for the song lists; a new song list made in its dialog is kept on the server; a song's row plays or picks it; the player shows the song's length. */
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
        // The user's own lists, as the server answers the reload of a good reply, show in the library's header.
        a.onAfterNet("coursemusic/getcustomplaylist.json", StepTestSupport.reply(GetCustomSongListResponse.class, "coursemusic/getcustomplaylist.json", "customer_id", "10001"), null, null);
        shadowOf(Looper.getMainLooper()).idle();
        View own = ((GridView) a.findViewById(R.id.gv)).getChildAt(0);
        assertTrue(HomeTestSupport.shows(own, "Bedtime"));
        assertTrue("the user's own list is not on the screen", own.isShown() && own.getGlobalVisibleRect(new Rect()));
        assertEquals("[]", server.store().unknownEndpoints().toString());
    }

    /**
     * The manage button opens the song list manager, which asks for the user's own lists; a
     * list's cover picked on the device is kept on the server, at an address that serves it.
     */
    @Test
    public void manageSongLists() throws Exception {
        HomeTestSupport.logIn("10001");
        server.store().insert("playlists", JsonParser.parseString("{playlist_id:'pl9',customer_id:'10001',is_sys:'0',playlist_name:'Road trip',music_ids:[]}").getAsJsonObject());
        MusicLibraryActivity a = Robolectric.buildActivity(MusicLibraryActivity.class).setup().get();
        assertTrue(waitFor(() -> HomeTestSupport.asked("coursemusic/getallplaylist.json", "customer_id", "10001")));
        a.onAfterNet("coursemusic/getallplaylist.json", StepTestSupport.reply(GetAllSongListResponse.class, "coursemusic/getallplaylist.json", "customer_id", "10001"), null, null);
        // A finger's tap at 自定义歌单管理's middle, sent to the window at both phone sizes, opens the manager.
        Intent next = null;
        for (int[] phone : new int[][] {{393, 851}, {360, 740}}) {
            View root = a.getWindow().getDecorView(), manage = a.findViewById(R.id.iv_song_list_manage);
            float dp = a.getResources().getDisplayMetrics().density;
            root.measure(View.MeasureSpec.makeMeasureSpec(Math.round(phone[0] * dp), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(Math.round(phone[1] * dp), View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            int[] at = new int[2];
            manage.getLocationInWindow(at);
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
                root.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + manage.getWidth() / 2f, at[1] + manage.getHeight() / 2f, 0));
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(a).getNextStartedActivity();
            assertEquals(phone[0] + "x" + phone[1], CustomSongListManageActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        }
        Robolectric.buildActivity(CustomSongListManageActivity.class, next).setup();
        assertTrue(waitFor(() -> HomeTestSupport.asked("coursemusic/getcustomplaylist.json", "customer_id", "10001")));

        // The user's list "Road trip" in its editor (as SongListActivity opens it), and a picture on the device.
        File pic = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "road.png");
        pic.getParentFile().mkdirs();
        Files.write(pic.toPath(), new byte[]{4, 5, 6});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EditSongListActivity edit = Robolectric.buildActivity(EditSongListActivity.class, new Intent().putExtra("playlist_id", "pl9")).setup().get();
        // The cover's place says that its tap picks a picture: it asks where from.
        assertTrue(HomeTestSupport.shows(edit.findViewById(R.id.add_pic_layout), "选择图片"));
        HomeTestSupport.tap(edit.findViewById(R.id.add_pic_layout));
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertTrue(waitFor(() -> Arrays.asList(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()).contains("Pictures/road.png")));
        ShadowAlertDialog picker = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        picker.clickOnItem(Arrays.asList(picker.getItems()).indexOf("Pictures/road.png"));
        ((EditText) edit.findViewById(R.id.name_input)).setText("Road trip");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The save says 确定 (it checks the name, 请输入歌单名), not the 操作 of its 操作成功.
        assertTrue(HomeTestSupport.shows(edit.findViewById(R.id.submit_button), "确定"));
        HomeTestSupport.tap(edit.findViewById(R.id.submit_button));
        assertTrue(waitFor(() -> server.store().find("playlists", "playlist_id", "pl9").has("custom_cover_pic")));
        String cover = server.store().find("playlists", "playlist_id", "pl9").get("custom_cover_pic").getAsString().replace("{base}", server.baseUrl());
        try (InputStream in = new URL(cover).openStream()) {
            assertArrayEquals(new byte[]{4, 5, 6}, in.readAllBytes());
        }
        assertEquals("[]", server.store().unknownEndpoints().toString());
    }

    /**
     * A song list's row, tapped where it shows, opens the player on that song, and in the manage mode picks it;
     * a row of the playing list's operate screen picks its song (已选1首).
     */
    @Test
    public void songRowsPlayOrPick() throws Exception {
        HomeTestSupport.logIn("10001");
        Intent open = new Intent().putExtra("is_sys", "1").putExtra("playlist_id", "sys1").putExtra("music_count", "2");
        SongListActivity a = Robolectric.buildActivity(SongListActivity.class, open).setup().get();
        // The reply's error branch empties the list (共0首) before the server's songs are handed on.
        assertTrue(waitFor(() -> "共0首".equals(((TextView) a.findViewById(R.id.tv_song_count)).getText().toString())));
        a.onAfterNet("coursemusic/getmusic.json", songs(), null, null);
        RecyclerView list = a.findViewById(R.id.rv);
        assertTrue(waitFor(() -> list.findViewHolderForAdapterPosition(1) != null));
        View second = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_base);
        assertTrue(HomeTestSupport.shows(second, "Twinkle star"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // (SingleClickListener drops clicks in the first second)
        HomeTestSupport.tap(second);
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(MusicPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(1, play.getIntExtra("position", -1));
        // The manage mode of a list of the user's own, which shows its delete and edit controls too: a row, shown whole below them, picks its song.
        server.store().insert("playlists", JsonParser.parseString("{playlist_id:'pl8',customer_id:'10001',is_sys:'0',playlist_name:'Car songs',music_ids:['g1','g2']}").getAsJsonObject());
        SongListActivity own = Robolectric.buildActivity(SongListActivity.class, new Intent().putExtra("is_sys", "0").putExtra("playlist_id", "pl8").putExtra("music_count", "2")).setup().get();
        assertTrue(waitFor(() -> "共0首".equals(((TextView) own.findViewById(R.id.tv_song_count)).getText().toString())));
        own.onAfterNet("coursemusic/getmusic.json", StepTestSupport.reply(GetMusicListResponse.class, "coursemusic/getmusic.json", "customer_id", "10001", "playlist_id", "pl8", "is_sys", "0"), null, null);
        own.findViewById(R.id.tv_song_list_manage).performClick();
        RecyclerView ownList = own.findViewById(R.id.rv);
        assertTrue(waitFor(() -> ownList.findViewHolderForAdapterPosition(0) != null));
        View ownRow = ownList.findViewHolderForAdapterPosition(0).itemView;
        HomeTestSupport.tap(ownRow.findViewById(R.id.cl_base));
        assertTrue(((SongListAdapter) ownList.getAdapter()).getData().get(0).isSelect());
        assertEquals(null, shadowOf(own).getNextStartedActivity());
        assertTrue("a whole row shows at 360x740", ownList.getHeight() >= ownRow.getHeight());

        PlayingSongListOperateActivity pick = Robolectric.buildActivity(PlayingSongListOperateActivity.class, open).setup().get();
        pick.onAfterNet("coursemusic/getmusic.json", songs(), null, null);
        RecyclerView rows = pick.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> rows.findViewHolderForAdapterPosition(1) != null));
        View row = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_base);
        assertTrue(HomeTestSupport.shows(row, "Twinkle star"));
        HomeTestSupport.tap(row);
        assertEquals("已选1首", ((TextView) pick.findViewById(R.id.count_text)).getText().toString());
    }

    /** The player opened on a one-minute song shows the song's length at the end of its bar. */
    @Test
    public void playerShowsSongLength() throws Exception {
        String url = server.baseUrl() + "/pic/files/tone.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The music service runs and is bound, as an earlier screen left it.
        ServiceController<MusicService> service = Robolectric.buildService(MusicService.class).create();
        new MusicPlayer(RuntimeEnvironment.getApplication()).serviceConnection.onServiceConnected(
                new ComponentName(RuntimeEnvironment.getApplication(), MusicService.class), service.get().onBind(new Intent()));
        MusicInfo song = new MusicInfo();
        // A plan's music task (Robolectric's MediaPlayer has no playback speed, which library songs set).
        song.setTag("taskId_t8");
        song.setStatus("1");
        song.setSongName("Twinkle star");
        song.setPlayPath(url);
        ArrayList<MusicInfo> songs = new ArrayList<>(Arrays.asList(song));
        MusicPlayActivity player = Robolectric.buildActivity(MusicPlayActivity.class,
                new Intent().putParcelableArrayListExtra("musicList", songs).putExtra("is_sys", "1")).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:01:00", ((TextView) player.findViewById(R.id.tv_end_time)).getText().toString());
        service.destroy();
        MusicPlayer.musicService = null;
    }

    /** The songs of the list sys1 as the server answers them. */
    private static GetMusicListResponse songs() throws Exception {
        return StepTestSupport.reply(GetMusicListResponse.class, "coursemusic/getmusic.json", "customer_id", "10001", "playlist_id", "sys1", "is_sys", "1");
    }
}
