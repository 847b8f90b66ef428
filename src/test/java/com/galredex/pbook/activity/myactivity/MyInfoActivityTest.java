package com.galredex.pbook.activity.myactivity;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.shows;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.List;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.HomeActivity;
import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.activity.homeactivity.my.FragmentMy;
import com.galredex.pbook.activity.homeactivity.my.viewmodel.MyViewModel;
import com.galredex.pbook.bean.member.UserMenuInfoResultBean;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.credit.Ans4MycreditBean;
import com.luck.picture.lib.entity.LocalMedia;
import com.galredex.pbook.widget.WheelView;
import com.galredex.pbook.widget.WithClearEditTextwithnoborder;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The my tab asks for its menu; my profile shows the user's details; a new nickname, a new
 * birthday and the child's photo are saved on the server; the points screen asks for the user's points and shows their days; the
 * address's areas come from the server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyInfoActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void nicknameChanges() throws Exception {
        HomeTestSupport.logIn("10001");
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        assertTrue(waitFor(() -> shows(info.getWindow().getDecorView(), "Lily")));
        info.findViewById(R.id.user_name_layout).performClick();
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(ChangeInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("customer_name", next.getStringExtra("type"));

        ChangeInfoActivity change = Robolectric.buildActivity(ChangeInfoActivity.class, next).setup().get();
        // The nickname screen shows its name input, not the address inputs.
        assertTrue(change.findViewById(R.id.name_input).isShown() && !change.findViewById(R.id.address_input).isShown());
        ((WithClearEditTextwithnoborder) change.findViewById(R.id.name_input)).editText.setText("Lily Rose");
        assertEquals("保存", ((TextView) change.findViewById(R.id.txt_confirm)).getText().toString());
        HomeTestSupport.tap(change.findViewById(R.id.txt_confirm));
        assertTrue(waitFor(() -> "Lily Rose".equals(server.store().userById("10001").get("customer_name").getAsString())));

        // The birthday screen, as the profile opens it, shows its three wheels, 展开 and 关闭; 修改 saves the wheels' date.
        info.findViewById(R.id.user_age_layout).performClick();
        ModBirthDay2Activity birthday = Robolectric.buildActivity(ModBirthDay2Activity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        for (WheelView wheel : new WheelView[]{birthday.yearWheel, birthday.monthWheel, birthday.dayWheel}) HomeTestSupport.tap(wheel);
        HomeTestSupport.tap(birthday.findViewById(R.id.riqi_xianshi));
        HomeTestSupport.tap(birthday.findViewById(R.id.tv_cancle));
        birthday.yearWheel.setCurrentItem(2017 - 2005);
        HomeTestSupport.tap(birthday.findViewById(R.id.tv_confirm));
        assertTrue(waitFor(() -> "20170501".equals(server.store().userById("10001").get("customer_birthday").getAsString())));

        // The address's area picker fills from the server's areas and opens at the user's own area.
        info.findViewById(R.id.user_address_layout).performClick();
        AddresschangeActivity address = Robolectric.buildActivity(AddresschangeActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        address.findViewById(R.id.edit_area).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AreaDialog && ShadowDialog.getLatestDialog().isShowing()));
        assertTrue(shows(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm), "确定"));
        HomeTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertEquals("江苏南京玄武", ((TextView) address.findViewById(R.id.edit_area)).getText().toString());
        assertEquals("[]", server.store().unknownEndpoints().toString());
    }

    @Test
    public void childPhotoIsKeptAndPointsAreAskedFor() throws Exception {
        HomeTestSupport.logIn("10001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ll_main_tab_five).performClick();
        assertTrue(waitFor(() -> asked("system/mymenu.json", "customer_id", "10001")));
        // The tab's rows say what the tab itself does with them; none of the old my page's words are there.
        assertTrue(shows(home.findViewById(R.id.ll_course), "我的课程列表"));
        for (String old : new String[]{"引导", "订单图书", "借阅录音", "分享验证码"})
            assertFalse(old, shows(home.findViewById(R.id.ll_course).getRootView(), old));
        // The menu's rows say the screen that they open, and a tap opens it: the settings, the medal wall.
        assertTrue(shows(home.findViewById(R.id.systemSettingView), "设置"));
        HomeTestSupport.tap(home.findViewById(R.id.systemSettingView));
        assertTrue(HomeTestSupport.started(home, MyNewMySettingActivity.class));
        assertTrue(shows(home.findViewById(R.id.fl_honors_hall), "勋章墙"));
        // (its listener takes clicks a second apart)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        HomeTestSupport.tap(home.findViewById(R.id.fl_honors_hall));
        assertTrue(HomeTestSupport.started(home, com.galredex.pbook.activity.myactivity.medalwall.MedalWallActivity.class));
        // The member badge shows for a member whose badge has a picture, the server's (content: no word of its own); the menu as
        // the server answers it for a member (handed to the tab's own model) shows it, and it opens the member centre.
        com.google.gson.JsonObject vip = new com.google.gson.JsonObject();
        vip.addProperty("order_id", "vo-my-1");
        vip.addProperty("customer_id", "10001");
        vip.addProperty("order_status", "1");
        vip.addProperty("vip_right_image", server.baseUrl() + "/pic/files/cover.png");
        server.store().insert("vip_orders", vip);
        FragmentMy my = (FragmentMy) home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FragmentMy).findFirst().get();
        my.getFragmentScopeViewModel(MyViewModel.class).onAfterNet("/system/mymenu.json",
                StepTestSupport.reply(UserMenuInfoResultBean.class, "system/mymenu.json", "customer_id", "10001"), null, null);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        HomeTestSupport.tap(home.findViewById(R.id.iv_vip));
        assertTrue(HomeTestSupport.started(home, com.galredex.pbook.activity.myactivity.member.memberpage.MemberPageActivity.class));

        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        info.findViewById(R.id.user_credit_layout).performClick();
        MycreditActivity credit = Robolectric.buildActivity(MycreditActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        assertTrue(waitFor(() -> asked("points/getpoints.json", "customer_phone", "13800000001")));
        // The points as the server answered them (the app's network layer ends in its error branch),
        // handed to the screen's own reply handler: each entry shows the day it was earned.
        Method handle = MycreditActivity.class.getDeclaredMethod("onCreditResponse", String.class, Response.class, NetErrorBean.class, Object.class);
        handle.setAccessible(true);
        handle.invoke(credit, "/points/getpoints.json", StepTestSupport.reply(Ans4MycreditBean.class, "points/getpoints.json",
                "customer_phone", "13800000001"), null, null);
        assertTrue(waitFor(() -> HomeTestSupport.texts(credit.creditBinding.listView).containsAll(List.of("2024-03-12", "2024-03-01"))));

        // The child's photo row says what it does, and a tap offers the album or the camera.
        assertTrue(shows(info.findViewById(R.id.rl_baby_avatar), "选择图片"));
        HomeTestSupport.tap(info.findViewById(R.id.rl_baby_avatar));
        assertEquals(List.of("相册", "拍照"), java.util.Arrays.asList(shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getItems()));
        // What the picker hands back for a chosen picture.
        File photo = File.createTempFile("child", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        String userPhoto = server.store().userById("10001").get("customer_photo").getAsString();
        info.new AvatarCallback().onResult(List.of(media));
        // Only the server is polled: the app's handling of the upload's reply reads a hidden (blank)
        // reply key and throws on the main looper.
        long end = System.currentTimeMillis() + 10000;
        while (!server.store().userById("10001").has("child_photo") && System.currentTimeMillis() < end) Thread.sleep(20);
        assertTrue(server.store().userById("10001").get("child_photo").getAsString().endsWith(".png"));
        assertEquals(userPhoto, server.store().userById("10001").get("customer_photo").getAsString());
        assertEquals("[]", server.store().unknownEndpoints().toString());
        // The reply's handling, and its throw, run in this test, not in the next one.
        assertTrue(StepTestSupport.uploadReplyThrows());
    }

    /** A birthday of 29 February moved to a year that is not a leap year is saved as 28 February. */
    @Test
    public void birthdayDayFollowsYear() throws Exception {
        HomeTestSupport.logIn("10001");
        ModBirthDay2Activity birthday = Robolectric.buildActivity(ModBirthDay2Activity.class, new Intent().putExtra("type", "20240229")).setup().get();
        birthday.yearWheel.setCurrentItem(2023 - 2005);
        for (com.galredex.pbook.widget.OnWheelScrollListener l : birthday.yearWheel.scrollingListeners) l.onScrollingFinished(birthday.yearWheel);
        HomeTestSupport.tap(birthday.findViewById(R.id.tv_confirm));
        assertTrue(waitFor(() -> "20230228".equals(server.store().userById("10001").get("customer_birthday").getAsString())));
    }

    /** The my tab's 客服 slides in the service panel, whose 复制 copies the service code and whose 关闭 slides it out. */
    @Test
    public void servicePanelSlidesInAndOut() throws Exception {
        HomeTestSupport.logIn("10001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ll_main_tab_five).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View service = home.findViewById(R.id.iv_service), copy = home.findViewById(R.id.tv_copy), close = home.findViewById(R.id.iv_hide_service);
        TextView code = home.findViewById(R.id.tv_service_code);
        code.setText("PB-2046"); // (nothing in the app gives it its text)
        for (int[] phone : new int[][] {{393, 851}, {360, 740}}) {
            String at = phone[0] + "x" + phone[1];
            assertTrue(at, service.isShown() && !copy.isShown() && !close.isShown());
            HomeTestSupport.touch(service, phone);
            assertTrue(at, copy.isShown() && close.isShown() && !service.isShown());
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // (its slide)
            org.robolectric.shadows.ShadowToast.reset(); // (a reply to the tab's own requests may toast as well)
            HomeTestSupport.touch(copy, phone);
            assertTrue(at, org.robolectric.shadows.ShadowToast.showedToast("复制成功"));
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) home.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
            assertEquals("PB-2046", clipboard.getText().toString());
            clipboard.setText("");
            // The panel slides out (800 ms) and then hides; 客服 comes back.
            HomeTestSupport.touch(close, phone);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            assertTrue(at, service.isShown() && !copy.isShown() && !close.isShown());
        }
    }
}
