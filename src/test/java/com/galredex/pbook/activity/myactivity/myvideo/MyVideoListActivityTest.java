package com.galredex.pbook.activity.myactivity.myvideo;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.shows;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.castscreen.CastScreenActivity;
import com.galredex.pbook.activity.castscreen.ScreeningActivity;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.bean.course.Ans4CourseMusicList;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.widget.simpleplay.SpeedDialogV;
import com.google.gson.Gson;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** My videos ask for the video steps of the user's courses, list them by name, play one and cast the rest. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyVideoListActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void asksForCourseVideos() throws Exception {
        HomeTestSupport.logIn("10001");
        MyVideoListActivity a = Robolectric.buildActivity(MyVideoListActivity.class).setup().get();
        assertTrue(waitFor(() -> asked("course/coursemusiclist.json", "customer_id", "10001")));
        // The reply takes the error branch (the app's reply check is blank): the empty list shows.
        assertTrue(waitFor(() -> a.adapter.getEmptyViewCount() == 1));

        // The list as a good reply hands it on: the step titles show.
        a.showCourseMusicList(new Gson().fromJson("{rlt_code:'00',rlt_data:{musicCourseList:[{course_id:'001001',"
                + "course_name:'Farm English',musicStepBean:[{step_id:'s1',step_name:'Hello song'},{step_id:'s2',step_name:'Goodbye song'}]}]}}",
                Ans4CourseMusicList.class));
        assertTrue(waitFor(() -> shows(a.getWindow().getDecorView(), "Hello song") && shows(a.getWindow().getDecorView(), "Goodbye song")));

        // The first step plays (its model as a good reply hands it on); casting passes on the steps from it.
        a.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        MyVideoPlayActivity play = Robolectric.buildActivity(MyVideoPlayActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        String video = HomeTestSupport.server.baseUrl() + "/pic/files/hello.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(60000, 0));
        play.onAfterNet("/course/stepmodel.json", new Gson().fromJson("{rlt_code:'00',rlt_data:[{model_type:'5',model_resources:'"
                + video + "'}]}", Ans4Stepmodel.class), null, null);
        // The cast button takes clicks a second apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A tap on the video shows the portrait bar; its speed (倍速 until one is chosen) opens the speed panel, and 1.25X
        // chosen there shows on the bar.
        HomeTestSupport.tap(play.binding.viewHolder);
        assertEquals("倍速", play.binding.verticalBar.tv_speed.getText().toString());
        HomeTestSupport.tap(play.binding.verticalBar.tv_speed);
        shadowOf(Looper.getMainLooper()).idle();
        SpeedDialogV panel = (SpeedDialogV) play.speedDialog;
        HomeTestSupport.tap(panel.binding.threeLayout);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1.25X", play.binding.verticalBar.tv_speed.getText().toString());
        // Its 返回 (beside 投屏, above the bar) leaves the video.
        HomeTestSupport.tap(play.binding.videoBtnClose);
        assertTrue(play.isFinishing());
        // The portrait bar's play mode says 播放模式.
        android.widget.TextView portraitMode = play.binding.verticalBar.findViewById(R.id.word_iv_play_model);
        assertTrue(portraitMode.isShown() && portraitMode.getWidth() > 0 && "播放模式".equals(portraitMode.getText().toString()));
        // With the controls shown, the orientation's toggle says what it does, and a tap turns the player to landscape.
        play.showControls();
        assertTrue(shows((android.view.View) play.binding.ivOrientation.getParent(), "横竖屏切换"));
        HomeTestSupport.tap(play.binding.ivOrientation);
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, play.getRequestedOrientation());
        // Turned, the landscape bar shows; its play mode says 播放模式 and a tap moves to the next mode.
        android.content.res.Configuration land = new android.content.res.Configuration(play.getResources().getConfiguration());
        land.orientation = android.content.res.Configuration.ORIENTATION_LANDSCAPE;
        play.onConfigurationChanged(land);
        HomeTestSupport.tap(play.binding.horizontalBar.playModelButton);
        android.widget.TextView mode = play.binding.horizontalBar.findViewById(R.id.word_iv_play_model);
        assertTrue(mode.isShown() && mode.getWidth() > 0 && "播放模式".equals(mode.getText().toString()) && play.playMode == 1);
        play.findViewById(R.id.iv_screen).performClick();
        Intent cast = shadowOf(play).getNextStartedActivity();
        CastScreenActivity screen = Robolectric.buildActivity(CastScreenActivity.class, cast).setup().get();
        assertEquals(2, screen.stepInfos.size());
        assertEquals("Goodbye song", screen.stepInfos.get(1).getStep_name());

        // A found device (the cast service's stand-in finds none) opens the screening screen while it connects:
        // its bottom image says 返回 and goes back; once the device plays, the image and its word are gone.
        screen.adapter.setData(new java.util.ArrayList<>(java.util.Collections.singletonList(new com.yanbo.lib_screen.entity.ClingDevice(
                new org.fourthline.cling.model.meta.Device(new org.fourthline.cling.model.meta.DeviceDetails("Living room TV"))))));
        shadowOf(Looper.getMainLooper()).idle();
        HomeTestSupport.tap(screen.binding.lv.getChildAt(0).findViewById(R.id.rl_base));
        Intent screening = shadowOf(screen).getNextStartedActivity();
        ScreeningActivity connecting = Robolectric.buildActivity(ScreeningActivity.class, screening).setup().get();
        android.widget.TextView back = connecting.findViewById(R.id.word_iv_disconnect_bottom);
        HomeTestSupport.tap(connecting.binding.ivDisconnectBottom);
        assertTrue(back.isShown() && back.getWidth() > 0);
        assertEquals("返回", back.getText().toString());
        // Its cast controls (pause, restart) show only once the device plays.
        assertFalse(connecting.binding.rlPause.isShown());
        assertTrue(connecting.isFinishing());
        ScreeningActivity casting = Robolectric.buildActivity(ScreeningActivity.class, screening).setup().get();
        casting.onEventBus(new com.yanbo.lib_screen.event.ControlEvent(new com.yanbo.lib_screen.entity.AVTransportInfo("PLAYING")));
        // (laid out by the tap on the casting screen's own disconnect)
        HomeTestSupport.tap(casting.binding.ivDisconnect);
        assertEquals(0, casting.findViewById(R.id.word_iv_disconnect_bottom).getWidth());
        assertTrue(casting.binding.rlPause.isShown());

        // The list's cache switch says what its tap shows: the cached steps (none here), then all of them again.
        assertTrue(shows(a.binding.tvShowCache, "查看已缓存"));
        HomeTestSupport.tap(a.binding.tvShowCache);
        assertTrue(a.showingCache && shows(a.binding.tvShowCache, "查看全部"));
        assertEquals("[]", server.store().unknownEndpoints().toString());
    }

    /** Opened in landscape, the portrait bar stays shown while the first step's video is still asked for. */
    private static MyVideoPlayActivity openTwoStepsBeforeTheirVideo() {
        HomeTestSupport.logIn("10001");
        com.galredex.pbook.bean.course.MusicStepListBean steps = new com.galredex.pbook.bean.course.MusicStepListBean();
        steps.setStepinfoList(java.util.Arrays.asList(new Gson().fromJson("[{step_id:'s1',step_name:'Hello song'},"
                + "{step_id:'s2',step_name:'Goodbye song'}]", com.galredex.pbook.bean.course.Stepinfo[].class)));
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MyVideoPlayActivity.class).putExtra("stepList", steps);
        return Robolectric.buildActivity(MyVideoPlayActivity.class, open).setup().get();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "land")
    public void nextBeforeTheVideoCameAsksForTheNextStep() throws Exception {
        MyVideoPlayActivity play = openTwoStepsBeforeTheirVideo();
        // Its next moves on to the second step and asks for its video.
        HomeTestSupport.tap(play.binding.verticalBar.findViewById(R.id.iv_next));
        assertTrue(waitFor(() -> asked("course/stepmodel.json", "step_id", "s2")));
        assertEquals("Goodbye song", play.binding.videoTxtTitle.getText().toString());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "land")
    public void speedAndModeChosenBeforeTheVideoCameAreKept() throws Exception {
        MyVideoPlayActivity play = openTwoStepsBeforeTheirVideo();
        HomeTestSupport.tap(play.binding.verticalBar.tv_speed);
        shadowOf(Looper.getMainLooper()).idle();
        HomeTestSupport.tap(((com.galredex.pbook.widget.simpleplay.SpeedDialogH) play.speedDialog).binding.threeLayout);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1.25f, play.playSpeed, 0f);
        HomeTestSupport.tap(play.binding.verticalBar.findViewById(R.id.iv_play_model));
        assertEquals(1, play.playMode);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "land")
    public void castAfterPreviousAtTheFirstStepPassesTheStepsFromIt() throws Exception {
        MyVideoPlayActivity play = openTwoStepsBeforeTheirVideo();
        // Previous at the first step only says so; the step's video comes and the cast passes both steps.
        HomeTestSupport.tap(play.binding.verticalBar.findViewById(R.id.iv_previous));
        String video = server.baseUrl() + "/pic/files/hello.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(60000, 0));
        play.onAfterNet("/course/stepmodel.json", new Gson().fromJson("{rlt_code:'00',rlt_data:[{model_type:'5',model_resources:'"
                + video + "'}]}", Ans4Stepmodel.class), null, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        play.findViewById(R.id.iv_screen).performClick();
        assertEquals(2, ((java.util.List<?>) shadowOf(play).getNextStartedActivity().getSerializableExtra("temp")).size());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "land")
    public void downloadOfTheNextStepReadsItsOwnCache() throws Exception {
        HomeTestSupport.logIn("10001");
        // The Goodbye song's video is downloading already.
        app.videocache.VideoCacheManager cache = new app.videocache.VideoCacheManager();
        com.galredex.pbook.bean.course.Stepinfo step = new com.galredex.pbook.bean.course.Stepinfo();
        step.setCourse_id("001001");
        step.setStep_id("s2");
        String video = server.baseUrl() + "/pic/files/hello.mp4";
        com.galredex.pbook.bean.dbbean.UserCourseProcessBean record = cache.buildProcessBean(step, video, video);
        cache.dbHelper.save(record);
        app.download.DownloadTaskManager.createTask(record.value3, com.lzy.okgo.OkGo.get(video));
        try {
            MyVideoPlayActivity play = openTwoStepsBeforeTheirVideo();
            HomeTestSupport.tap(play.binding.verticalBar.findViewById(R.id.iv_next));
            // Its download starts no second download.
            play.binding.verticalBar.getDownloadView().performClick();
            assertFalse(org.robolectric.shadows.ShadowToast.showedToast("开始缓存"));
        } finally {
            app.download.DownloadTaskManager.getInstance().removeTask(record.value3);
        }
    }

    @Test
    public void aVideoStillDownloadingStaysInTheCache() throws Exception {
        HomeTestSupport.logIn("10001");
        // The Hello song's video is downloading: its record is saved and its task runs.
        app.videocache.VideoCacheManager cache = new app.videocache.VideoCacheManager();
        com.galredex.pbook.bean.course.Stepinfo step = new com.galredex.pbook.bean.course.Stepinfo();
        step.setCourse_id("001001");
        step.setPeriod_id("p101");
        step.setStep_id("s1");
        step.setCourse_name("Farm English");
        String video = server.baseUrl() + "/pic/files/hello.mp4";
        com.galredex.pbook.bean.dbbean.UserCourseProcessBean record = cache.buildProcessBean(step, video, video);
        cache.dbHelper.save(record);
        app.download.DownloadTaskManager.createTask(record.value3, com.lzy.okgo.OkGo.get(video));
        try {
            MyVideoListActivity a = Robolectric.buildActivity(MyVideoListActivity.class).setup().get();
            a.showCourseMusicList(new Gson().fromJson("{rlt_code:'00',rlt_data:{musicCourseList:[{course_id:'001001',"
                    + "course_name:'Farm English',musicStepBean:[{step_id:'s1',step_name:'Hello song'},{step_id:'s2',step_name:'Goodbye song'}]}]}}",
                    Ans4CourseMusicList.class));
            assertEquals("[s1]", a.cachedStepIds.toString());
            assertTrue(cache.dbHelper.findVideoCacheByStepId("s1") != null);
        } finally {
            app.download.DownloadTaskManager.getInstance().removeTask(record.value3);
        }
    }

    @Test
    public void opensOfflineBeforeAnyListWasSaved() throws Exception {
        HomeTestSupport.logIn("10001");
        android.net.ConnectivityManager net = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment
                .getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(net).setActiveNetworkInfo(null);
        MyVideoListActivity a = Robolectric.buildActivity(MyVideoListActivity.class).setup().get();
        assertTrue(a.allItems.isEmpty() && !a.isFinishing());
    }
}
