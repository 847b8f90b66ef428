package com.galredex.pbook.activity.homeactivity;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.shows;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.started;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.StrictMode;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.bg.VersionUpdaterDialogActivity;
import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.courseactivity.stephome.StepListActivity;
import com.galredex.pbook.bean.activity.intentbean.Intent2SteplistBean;
import com.galredex.pbook.bean.activity.scancoursebook.Ans4scancoursebookBean;
import com.galredex.pbook.activity.homeactivity.classmanage.ui.PlanDetailActivity;
import com.galredex.pbook.activity.dictionary.ExitConfirmDialog;
import com.galredex.pbook.activity.dictionary.ExitDialog;
import com.galredex.pbook.activity.homeactivity.classmanage.vm.PlanDetailVM;
import com.galredex.pbook.bean.classmanage.LearnTaskListResultBean;
import com.galredex.pbook.bean.classmanage.SearchClassResultBean;
import com.galredex.pbook.activity.homeactivity.garden.ui.GardenActivity;
import com.galredex.pbook.activity.homeactivity.garden.vm.GardenVM;
import com.galredex.pbook.bean.home.homepage.garden.GetAccountGardenInfoResponse;
import com.galredex.pbook.bean.home.homepage.garden.OpenGiftBoxResponse;
import com.galredex.pbook.activity.homeactivity.homeadvert2.HomeAdvertActivity;
import com.galredex.pbook.activity.homeactivity.homepage.home.FillInStudentInfoActivity;
import com.galredex.pbook.activity.homeactivity.homepage.home.JoinClassActivity;
import com.galredex.pbook.activity.homeactivity.homepage.home.MakingPlansActivity;
import com.galredex.pbook.activity.homeactivity.homepage.home.PurchasePlanConfirmationActivity;
import com.galredex.pbook.activity.homeactivity.homepage.home.ShareDialog;
import com.galredex.pbook.activity.homeactivity.homepage.home.SignUpActivity;
import com.galredex.pbook.activity.homeactivity.homepage.home.vm.JoinClassVM;
import com.galredex.pbook.bean.home.homepage.JoinedClassListResultBean;
import com.galredex.pbook.activity.homeactivity.scan.ScanActivity;
import com.galredex.pbook.activity.homeactivity.search.SearchActivity;
import com.galredex.pbook.bean.home.homeadvert.Ans4advertisementlistBean;
import com.galredex.pbook.service.DownloadService;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import advert.HomeAdvertPresenter;
import install.ApkInstaller;
import app.user.GxtCacheHelper;

/** One short test a feature of the home area, each on the server replacement. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeScreensTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @After
    public void everyRequestIsServed() {
        assertEquals("[]", server.store().unknownEndpoints().toString());
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Whether v is shown with a size, the screen laid out at 393x851 dp. */
    private static boolean shown(View v) {
        float d = v.getResources().getDisplayMetrics().density;
        View root = v.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(Math.round(393 * d), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.round(851 * d), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        return v.isShown() && v.getWidth() > 0;
    }

    private static List<JsonObject> members(String customerId, String classId) {
        return server.store().where("class_members", m -> customerId.equals(m.get("customer_id").getAsString())
                && classId.equals(m.get("class_id").getAsString()));
    }

    /**
     * The home screen asks for the adverts. The reply ends in the helper's error branch (its
     * reply keys are hidden strings kept blank), so no pop-up opens.
     */
    @Test
    public void advertIsAskedFor() throws Exception {
        HomeTestSupport.logIn("10001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Once per process: an earlier test's home screen may have asked already.
        HomeAdvertPresenter.canRequest = true;
        HomeAdvertPresenter presenter = new HomeAdvertPresenter(() -> home);
        presenter.scheduleRequest();
        // The request is sent 200 ms later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(waitFor(() -> HomeTestSupport.asked("advertisement/advertisementlist.json")));
        assertFalse(started(home, HomeAdvertActivity.class));
        // A good reply's update notice for a patch above the installed version opens the pop-up.
        presenter.handleAdvertList(new Gson().fromJson("{rlt_code:'00',rlt_data:{advertisement_id:'up1',"
                + "advertisement_type:'100',advertisement_url:'1.0.1',show_limits:'0'}}", Ans4advertisementlistBean.class));
        Intent popUp = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeAdvertActivity.class.getName(), popUp.getComponent().getClassName());
        // The pop-up's close shows its picture and word, and closes it.
        HomeAdvertActivity advert = Robolectric.buildActivity(HomeAdvertActivity.class, popUp).setup().get();
        assertTrue(shows((View) advert.findViewById(R.id.close).getParent(), "返回"));
        HomeTestSupport.tap(advert.findViewById(R.id.close));
        assertTrue(advert.isFinishing());
    }

    /** The update prompt shows its log and starts the download from the server. */
    @Test
    public void updateDownloads() throws Exception {
        Intent i = new Intent().putExtra("INTENTYPE_UPDATE_LASTVERSION", "9.9.9")
                .putExtra("INTENTYPE_UPDATE_UPDATELOG", "New garden flowers");
        VersionUpdaterDialogActivity a = Robolectric.buildActivity(VersionUpdaterDialogActivity.class, i).setup().get();
        assertTrue(shows(root(a), "New garden flowers"));
        // The system's side of the bind that the screen asks for: the service, bound with the
        // package's address on the server replacement, queues its download and hands back its binder.
        Intent bind = new Intent(a, DownloadService.class).putExtra("download_url", VersionUpdaterDialogActivity.APK_URL);
        DownloadService service = Robolectric.buildService(DownloadService.class, bind).create().get();
        shadowOf(a.getApplication()).setComponentNameAndServiceForBindService(bind.getComponent(), service.onBind(bind));
        HomeTestSupport.tap(a.binding.confirmBtn);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.bound);
        // During the download neither button is there to press.
        assertFalse(a.binding.cancelBtn.isShown() || a.binding.confirmBtn.isShown());
        assertTrue(VersionUpdaterDialogActivity.APK_URL.startsWith(server.baseUrl()));
        DownloadManager dm = (DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(dm).getRequestCount());
        assertEquals(VersionUpdaterDialogActivity.APK_URL, shadowOf(shadowOf(dm).getRequest(service.downloadId)).getUri().toString());
    }

    /** A change notice from the downloads after the download has completed is ignored. */
    @Test
    public void updateNoticeAfterDownload() throws Exception {
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class)
                .putExtra("download_url", VersionUpdaterDialogActivity.APK_URL);
        DownloadService service = Robolectric.buildService(DownloadService.class, bind).create().get();
        service.onBind(bind);
        service.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, service.downloadId));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.scheduler.isShutdown());
        service.getContentResolver().notifyChange(Uri.parse("content://downloads/my_downloads"), null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The downloaded package goes to the installer as the app's content: from Android 7 a file address throws. */
    @Test
    public void updateHandsThePackageToTheInstaller() throws Exception {
        // where the downloads put it on a phone (there the public Download folder is in the external storage)
        File apk = new File(Environment.getExternalStorageDirectory(), "Download/com.galredex.pbook/temp/apktemp/galredex.apk");
        apk.getParentFile().mkdirs();
        apk.createNewFile();
        StrictMode.enableDeathOnFileUriExposure();
        try {
            ApkInstaller.installApk(RuntimeEnvironment.getApplication(), apk.getPath());
        } finally {
            StrictMode.disableDeathOnFileUriExposure();
        }
        assertEquals("content", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().getScheme());
    }

    /** A search asks for plans and resources by the keyword and keeps it in the history. */
    @Test
    public void searchAsksForPlansAndResources() throws Exception {
        HomeTestSupport.logIn("10001");
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.editText)).setText("sing");
        assertTrue(shows(a.findViewById(R.id.search_txt), "搜索"));
        assertTrue(a.findViewById(R.id.word_iv_clear).isShown());
        HomeTestSupport.tap(a.findViewById(R.id.search_txt));
        assertTrue(waitFor(() -> asked("org/user/classpagesearch.json", "class_name", "sing", "customer_id", "10001")
                && asked("course/courselistsearch.json", "course_name", "sing")));
        // The result tabs replace the history; the replies end in the error branch (a toast).
        assertEquals(View.VISIBLE, a.binding.searchTab.getVisibility());
        assertEquals(View.GONE, a.binding.llHistory.getVisibility());
        assertFalse(a.findViewById(R.id.word_iv_clear).isShown());  // (the history's 清空 with it)
        assertTrue(GxtCacheHelper.getCourseSearchHistory().contains("sing"));
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null));
    }

    /** A scanned coupon QR code, confirmed, orders its course, which the server counts as one use of the coupon. */
    @Test
    public void scanOrdersCourse() throws Exception {
        HomeTestSupport.logIn("10002");
        ScanActivity a = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // What the camera's decoder hands over for a QR code.
        a.onCodeScanned("http://example.invalid/qrcode.jsp?qrcode=PB2024A", BarcodeFormat.QR_CODE);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即开通")));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), a.getString(R.string.confirm));
        assertTrue(waitFor(() -> "1".equals(server.store().find("coupon_codes", "coupon_code_str", "PB2024A").get("coupon_code_count").getAsString())));
    }

    /** A scanned book code of a lesson opens the lesson's step list with the course's name. */
    @Test
    public void scannedLessonBookOpensStepListWithCourseName() throws Exception {
        HomeTestSupport.logIn("10001");
        ScanActivity a = Robolectric.buildActivity(ScanActivity.class).setup().get();
        a.onCodeScanned("BK001001P101", BarcodeFormat.CODE_128);
        assertTrue(waitFor(() -> !server.store().served("course/getcoursebookforscan.json").isEmpty()));
        // The book as the server answered it (the app's reply check is blank).
        a.scanPresenter.onSuccessAfterNet("/course/getcoursebookforscan.json",
                StepTestSupport.reply(Ans4scancoursebookBean.class, "course/getcoursebookforscan.json", "book_code", "BK001001P101"), null);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(StepListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Phonics One", ((Intent2SteplistBean) open.getSerializableExtra("GEC_INTENT_KEY")).coursename);
    }

    /** Clicks the first view under root that shows exactly this text. */
    private static boolean click(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root.performClick();
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) if (click(((ViewGroup) root).getChildAt(i), text)) return true;
        return false;
    }

    /**
     * With no student info on the server the class screen asks for it first (a join code is
     * not sent); the info filled in and confirmed is kept on the server.
     */
    @Test
    public void joinClassAsksForStudentInfo() throws Exception {
        HomeTestSupport.logIn("10002");
        JoinClassActivity a = Robolectric.buildActivity(JoinClassActivity.class).setup().get();
        assertTrue(waitFor(() -> asked("org/classform/getclasscustomer.json", "customer_id", "10002")
                && asked("org/group/getgrouporder.json", "customer_id", "10002")));
        assertTrue(waitFor(() -> shows(root(a), "学员信息：暂未填写")));
        ((EditText) a.findViewById(R.id.class_code_input)).setText("2002");
        assertEquals("加入", ((TextView) a.findViewById(R.id.join_button)).getText().toString());
        a.findViewById(R.id.join_button).performClick();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.store().served("org/group/joingroup.json").isEmpty());
        assertTrue(members("10002", "c2").isEmpty());

        a.findViewById(R.id.fill_in_button).performClick();
        assertTrue(started(a, FillInStudentInfoActivity.class));
        FillInStudentInfoActivity f = Robolectric.buildActivity(FillInStudentInfoActivity.class).setup().get();
        ((EditText) f.findViewById(R.id.et_wechat)).setText("tom_wx");
        // The listening grade picked from its list, then the form submitted, as the user taps them.
        TextView chooser = f.findViewById(R.id.tv_grade_english);
        assertEquals("选择", chooser.getHint().toString());
        // Its label, right above it, names the field (the request's 听力年级).
        ViewGroup fields = (ViewGroup) chooser.getParent();
        assertEquals("听力年级", ((TextView) fields.getChildAt(fields.indexOfChild(chooser) - 1)).getText().toString());
        // Its list (in the card its tap opens) is shown only once it is tapped.
        RecyclerView grades = f.findViewById(R.id.recyclerView3);
        assertFalse(grades.isShown());
        HomeTestSupport.tap(f.findViewById(R.id.tv_grade_english));
        assertTrue(waitFor(() -> grades.getChildCount() > 0));
        TextView firstGrade = grades.getChildAt(0).findViewById(R.id.tv_name);
        String picked = firstGrade.getText().toString();
        HomeTestSupport.tap(firstGrade);
        HomeTestSupport.tap(f.findViewById(R.id.sl_complete));
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        // The confirm dialog asks its question above its buttons.
        assertTrue(shows(ShadowDialog.getLatestDialog().findViewById(R.id.tv_message), "微信号"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(waitFor(() -> server.store().find("class_forms", "customer_id", "10002") != null
                && "tom_wx".equals(server.store().find("class_forms", "customer_id", "10002").get("wxcode").getAsString())));
        // Only what was filled in is kept: the listening grade picked, no grade or level.
        JsonObject form = server.store().find("class_forms", "customer_id", "10002");
        assertFalse(picked.isEmpty());
        assertEquals(picked, form.get("listening_grade").getAsString());
        for (String n : new String[]{"grade", "reading_booktype"}) assertEquals(n, "", form.get(n).getAsString());
    }

    /** A joined class is left as a user leaves it: 编辑, the class's 删除, then 确定 in the ask. */
    @Test
    public void leaveClassThroughEditAndAsk() throws Exception {
        // Tom in class c3, as a joining leaves him (the class's other tests keep Lily's class c1).
        server.store().insert("class_members", new Gson().fromJson("{\"order_id\": \"o9101\", \"class_id\": \"c3\", "
                + "\"customer_id\": \"10002\", \"order_date\": \"2024-03-11\", \"order_status\": \"1\"}", JsonObject.class));
        HomeTestSupport.logIn("10002");
        JoinClassActivity a = Robolectric.buildActivity(JoinClassActivity.class).setup().get();
        GridView classes = a.findViewById(R.id.gv);
        JoinClassVM vm = new ViewModelProvider(a).get(JoinClassVM.class);
        int[] answers = {0};
        vm.getJoinedClasses().observe(a, list -> answers[0]++);
        assertTrue(waitFor(() -> answers[0] > 0 && asked("org/group/getgrouporder.json", "customer_id", "10002")));
        // Then the server's list, handed on as the network layer hands a good reply (its own check reads a hidden key).
        vm.onAfterNet("org/group/getgrouporder.json", StepTestSupport.reply(JoinedClassListResultBean.class,
                "org/group/getgrouporder.json", "customer_id", "10002"), null, null);
        assertEquals(1, classes.getAdapter().getCount());
        TextView edit = a.findViewById(R.id.edit_button);
        assertEquals("编辑", edit.getText().toString());
        HomeTestSupport.tap(edit);
        shadowOf(Looper.getMainLooper()).idle();
        // The list makes its rows anew at each size: the row's delete is looked at on a phone's screen (360x740 dp), then tapped.
        View root = a.getWindow().getDecorView();
        float dp = a.getResources().getDisplayMetrics().density;
        root.measure(View.MeasureSpec.makeMeasureSpec(Math.round(360 * dp), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.round(740 * dp), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        View delete = classes.getChildAt(0).findViewById(R.id.iv_delete);
        assertTrue(delete.isShown() && delete.getWidth() > 0 && delete.getHeight() > 0);
        assertEquals("删除", ((TextView) classes.getChildAt(0).findViewById(R.id.word_iv_delete)).getText().toString());
        delete.performClick();
        // (the question is looked for among the shown dialogs: the student-info prompt may come in later)
        android.app.Dialog[] asking = {null};
        assertTrue(waitFor(() -> (asking[0] = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                && HomeTestSupport.texts(d.getWindow().getDecorView()).contains("取消")).findFirst().orElse(null)) != null));
        View ask = asking[0].getWindow().getDecorView();
        assertEquals(List.of("取消", "确定"), HomeTestSupport.texts(ask));
        int[] left = {0};
        vm.getLeaveResult().observe(a, msg -> left[0]++);
        int listed = answers[0];
        HomeTestSupport.tap(ask.findViewById(R.id.ll_confirm));
        assertTrue(waitFor(() -> members("10002", "c3").isEmpty()));
        // The app's own answers, to the leave and to the list it then asks again, are let in within this test.
        assertTrue(waitFor(() -> left[0] > 0 && answers[0] > listed));
        assertTrue(asked("org/group/leavegroup.json", "group_id", "c3", "customer_id", "10002"));
    }

    /** The sign-up page asks the server for the plan it was opened with. */
    @Test
    public void signUpAsksForPlan() throws Exception {
        HomeTestSupport.logIn("10002");
        Intent i = new Intent().putExtra("classId", "c2").putExtra("className", "Sing Along").putExtra("classification", "2");
        SignUpActivity a = Robolectric.buildActivity(SignUpActivity.class, i).setup().get();
        assertTrue(waitFor(() -> asked("org/user/classsearch.json", "class_id", "c2", "customer_id", "10002")));
        // The reply ends in the error branch: a toast, and no plan to order.
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null));
        assertNull(a.classInfo);
        // No plan yet: no share image, nor its word.
        assertFalse(shown(a.findViewById(R.id.word_iv_share)));
        // The seed's paid plan, not joined, as the presenter hands a good reply on: its buy button says that it joins
        // the plan, and opens the plan's purchase.
        a.showSearchResult(new Gson().fromJson("{\"rlt_data\": {\"class_id\": \"c3\", \"class_name\": \"Word Builders\", "
                + "\"class_classification\": \"3\", \"order_status\": \"0\", \"order_condition\": \"0\", \"course_price\": \"1990\"}}",
                SearchClassResultBean.class));
        TextView buy = a.findViewById(R.id.tv_buy);
        assertEquals("加入计划", buy.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));  // (its listener takes no tap within a second of the last)
        HomeTestSupport.tap(buy);
        assertTrue(started(a, PurchasePlanConfirmationActivity.class));
        // A plan (not a course) shows its share image, which says 分享 and opens the plan's share dialog.
        assertEquals("分享", ((TextView) a.findViewById(R.id.word_iv_share)).getText().toString());
        HomeTestSupport.tap(a.findViewById(R.id.iv_share));
        assertTrue(shown(a.findViewById(R.id.word_iv_share)));
        assertTrue(waitFor(() -> a.getSupportFragmentManager().findFragmentByTag(ShareDialog.TAG) instanceof ShareDialog));
        // Its choice of the formal plan says so, and picks it.
        ShareDialog share = (ShareDialog) a.getSupportFragmentManager().findFragmentByTag(ShareDialog.TAG);
        assertEquals(List.of("正式计划"), HomeTestSupport.texts(share.binding.buyLayout));
        HomeTestSupport.tap(share.binding.buyLayout);
        assertFalse(share.isTrial);
        // A course (classification 1) is entered by 进入计划 alone: the buy panel hides, and its buy button with it.
        a.showSearchResult(new Gson().fromJson("{\"rlt_data\": {\"class_id\": \"c3\", \"class_classification\": \"1\", \"order_status\": \"1\"}}",
                SearchClassResultBean.class));
        assertFalse(shown(buy));
        // The purchase of a plan that posts a box, for a user with no address yet: the empty address row says where it
        // leads, and the tap opens the address picker.
        PurchasePlanConfirmationActivity buyPlan = Robolectric.buildActivity(PurchasePlanConfirmationActivity.class,
                new Intent().putExtra("classId", "c3")).setup().get();
        buyPlan.onClassInfoLoaded(new Gson().fromJson("{\"rlt_data\": {\"class_id\": \"c3\", \"class_name\": \"Word Builders\", "
                + "\"course_price\": \"1990\", \"package_delivery_status\": \"1\"}}", SearchClassResultBean.class));
        View address = buyPlan.findViewById(R.id.layout_address_empty);
        assertTrue(shows(address, "地址修改"));
        HomeTestSupport.tap(address);
        assertTrue(started(buyPlan, com.galredex.pbook.activity.myactivity.AddresschangeActivity.class));
    }

    /** The purchase page, once its plan is bound, takes its loading view away. */
    @Test
    public void purchasePlanHidesLoadingOnceBound() throws Exception {
        HomeTestSupport.logIn("10002");
        PurchasePlanConfirmationActivity buyPlan = Robolectric.buildActivity(PurchasePlanConfirmationActivity.class,
                new Intent().putExtra("classId", "c3")).setup().get();
        buyPlan.onClassInfoLoaded(new Gson().fromJson("{\"rlt_data\": {\"class_id\": \"c3\", \"class_name\": \"Word Builders\", "
                + "\"course_price\": \"1990\"}}", SearchClassResultBean.class));
        assertFalse(shown(buyPlan.findViewById(R.id.loading_view)));
    }

    /**
     * A plan set to every other day is kept on the server for the user's class; a plan made
     * on joining a class keeps its interval with the new order.
     */
    @Test
    public void makePlanKeepsInterval() throws Exception {
        HomeTestSupport.logIn("10001");
        Intent m = new Intent().putExtra("classId", "c1").putExtra("isModify", true).putExtra("classification", "3");
        MakingPlansActivity plans = Robolectric.buildActivity(MakingPlansActivity.class, m).setup().get();
        assertTrue(waitFor(() -> asked("org/common/gettaskpage.json", "class_id", "c1")));
        // The interval choices show in interval mode only; the teacher's QR block (its save button) only with its order.
        assertFalse(plans.findViewById(R.id.ll_two).isShown() || plans.findViewById(R.id.tv_save_qr).isShown());
        // Weekly mode: each day's cell picks or drops it (周一-周五 start picked), 每天 picks all seven; the hint names them.
        GridView days = plans.findViewById(R.id.gv);
        TextView hint = plans.findViewById(R.id.tv_hint);
        for (int i = 0; i < 7; i++) {
            shadowOf(Looper.getMainLooper()).idle(); // (a pick redraws the days)
            HomeTestSupport.tap(days.getChildAt(i));
        }
        assertEquals("每周周六、周日开始一次学习", hint.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        HomeTestSupport.tap(days.getChildAt(7));
        assertEquals("每周周一、周二、周三、周四、周五、周六、周日开始一次学习", hint.getText().toString());
        plans.findViewById(R.id.tv_interval).performClick();
        HomeTestSupport.tap(plans.findViewById(R.id.ll_two));
        plans.findViewById(R.id.tv_confirm).performClick();
        assertTrue(waitFor(() -> members("10001", "c1").get(0).has("plan_interval")
                && "2".equals(members("10001", "c1").get(0).get("plan_interval").getAsString())));
        // The back image says 返回 and leaves the screen.
        assertEquals("返回", ((TextView) plans.findViewById(R.id.word_iv_back)).getText().toString());
        HomeTestSupport.tap(plans.findViewById(R.id.iv_back));
        assertTrue(plans.isFinishing());

        HomeTestSupport.logIn("10002");
        Intent join = new Intent().putExtra("classId", "c2").putExtra("classification", "2");
        MakingPlansActivity joining = Robolectric.buildActivity(MakingPlansActivity.class, join).setup().get();
        assertTrue(waitFor(() -> asked("org/common/gettaskpage.json", "class_id", "c2")));
        joining.findViewById(R.id.tv_interval).performClick();
        joining.findViewById(R.id.ll_two).performClick();
        joining.findViewById(R.id.tv_confirm).performClick();
        assertTrue(waitFor(() -> asked("org/user/classorder.json", "class_id", "c2", "plan_interval", "2")));
        assertEquals("2", members("10002", "c2").get(0).get("plan_interval").getAsString());
        assertEquals("1", members("10002", "c2").get(0).get("order_status").getAsString());
    }

    /** A plan's page asks for its tasks and the plan; a task before the one the plan begins with, not done, fills the not-studied block. */
    @Test
    public void planDetailAsksForTasks() throws Exception {
        HomeTestSupport.logIn("10001");
        members("10001", "c1").get(0).addProperty("begin_task_id", "t2");
        PlanDetailActivity a = Robolectric.buildActivity(PlanDetailActivity.class, new Intent().putExtra("classId", "c1")).setup().get();
        assertTrue(waitFor(() -> asked("org/user/gettaskpage.json", "class_id", "c1", "customer_id", "10001")
                && asked("org/user/classsearch.json", "class_id", "c1")));
        // The tasks as the server answered them (the app's network layer ends in its error branch).
        new ViewModelProvider(a).get(PlanDetailVM.class).getTaskList()
                .setValue(StepTestSupport.reply(LearnTaskListResultBean.class, "org/user/gettaskpage.json", "customer_id", "10001", "class_id", "c1"));
        shadowOf(Looper.getMainLooper()).idle();
        View block = a.findViewById(R.id.no_study);
        assertTrue(block.isShown());
        assertEquals("Read one page aloud", ((TextView) block.getRootView().findViewById(R.id.tv_name_first)).getText().toString());
        // While the header's list is folded, as at the start, the block's card opens that task.
        HomeTestSupport.tap(a.findViewById(R.id.v_bg));
        assertEquals("Read one page aloud", shadowOf(a).getNextStartedActivity().getStringExtra("taskName"));
        // A task's card in the list (t2, open to the plan's member), touched at its middle, opens that task.
        RecyclerView list = a.findViewById(R.id.recycler_view);
        list.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        View card = list.findViewHolderForAdapterPosition(1).itemView;
        HomeTestSupport.tap(card.findViewById(R.id.bgView));
        assertEquals("Phonics lesson 1", shadowOf(a).getNextStartedActivity().getStringExtra("taskName"));
        View window = a.getWindow().getDecorView();
        float dp = a.getResources().getDisplayMetrics().density;
        for (int[] phone : new int[][] {{393, 851}, {360, 740}}) {
            window.measure(View.MeasureSpec.makeMeasureSpec(Math.round(phone[0] * dp), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(Math.round(phone[1] * dp), View.MeasureSpec.EXACTLY));
            window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
            int[] at = new int[2];
            card.getLocationInWindow(at);
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
                window.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + card.getWidth() / 2f, at[1] + card.getHeight() / 2f, 0));
            shadowOf(Looper.getMainLooper()).idle();
            Intent opened = shadowOf(a).getNextStartedActivity();
            assertEquals(phone[0] + "x" + phone[1], "Phonics lesson 1", opened == null ? "nothing opened" : opened.getStringExtra("taskName"));
        }
        // The header's toggle says 展开 and shows the header's task list, then says 收起.
        View toggle = a.findViewById(R.id.ll_expansion);
        assertTrue(shows(toggle, "展开"));
        HomeTestSupport.tap(toggle);
        assertTrue(a.findViewById(R.id.lv).isShown());
        assertTrue(shows(toggle, "收起"));
        // Leaving the plan asks how: its two buttons name the ways that its message tells of; clearing the records asks again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        HomeTestSupport.tap(a.findViewById(R.id.tv_exit));
        shadowOf(Looper.getMainLooper()).idle();
        View ask = ((ExitDialog) a.getSupportFragmentManager().findFragmentByTag("ExitDialog")).getDialog().getWindow().getDecorView();
        assertEquals("保留记录退出", ((TextView) ask.findViewById(R.id.tv_exit)).getText().toString());
        assertEquals("清除记录退出", ((TextView) ask.findViewById(R.id.tv_clear_exit)).getText().toString());
        HomeTestSupport.tap(ask.findViewById(R.id.tv_clear_exit));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((ExitConfirmDialog) a.getSupportFragmentManager().findFragmentByTag("ExitConfirmDialog")).getDialog().isShowing());
        assertTrue(server.store().served("org/user/cancelclassorder_logic.json").isEmpty());
        // To a user outside the plan's class, a task the seed doesn't mark as trial stays locked.
        new ViewModelProvider(a).get(PlanDetailVM.class).getTaskList()
                .setValue(StepTestSupport.reply(LearnTaskListResultBean.class, "org/user/gettaskpage.json", "customer_id", "10002", "class_id", "c1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bgView).isEnabled());
    }

    /** A plan's page kept open and handed another class's plan loads that class. */
    @Test
    public void planDetailNewIntentLoadsItsClass() throws Exception {
        HomeTestSupport.logIn("10001");
        ActivityController<PlanDetailActivity> c = Robolectric.buildActivity(PlanDetailActivity.class, new Intent().putExtra("classId", "c1")).setup();
        assertTrue(waitFor(() -> asked("org/user/gettaskpage.json", "class_id", "c1", "customer_id", "10001")));
        c.newIntent(new Intent().putExtra("classId", "c2"));
        assertTrue(waitFor(() -> asked("org/user/gettaskpage.json", "class_id", "c2", "customer_id", "10001")));
    }

    /**
     * The garden asks for the user's account, which the server opens. A full-grown plant not
     * yet bloomed shows its gift; the gift's card says 解锁 and its tap blooms the plant into a flower.
     */
    @Test
    public void gardenOpensAccount() throws Exception {
        HomeTestSupport.logIn("10001");
        JsonObject grown = server.store().find("garden_orders", "order_id", "go1").deepCopy();
        grown.addProperty("order_id", "go9");
        grown.addProperty("plant_lv", "3");
        grown.addProperty("claimed", "1");
        server.store().insert("garden_orders", grown);
        // The garden's music plays through MediaPlayer, which has nothing to decode here.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        GardenActivity a = Robolectric.buildActivity(GardenActivity.class).setup().get();
        assertTrue(waitFor(() -> asked("garden/getGardenAccount.json", "customer_id", "10001")));
        assertTrue(waitFor(() -> server.store().find("garden_accounts", "customer_id", "10001") != null));
        // The server's garden, handed on as the network layer hands a good reply (its own check reads a hidden key).
        GardenVM vm = new ViewModelProvider(a).get(GardenVM.class);
        vm.onAfterNet("garden/getGardenAccount.json", StepTestSupport.reply(GetAccountGardenInfoResponse.class,
                "garden/getGardenAccount.json", "customer_id", "10001"), null, null);
        // The bloomed plant's gift says 解锁 (its word shows and hides with it).
        View gift = a.findViewById(R.id.iv_gift);
        TextView giftWord = ((View) gift.getParent()).findViewById(R.id.word_iv_gift);
        assertTrue(giftWord.isShown() && "解锁".contentEquals(giftWord.getText()));
        HomeTestSupport.tap(gift);
        View card = a.findViewById(R.id.efv);
        assertEquals("[解锁]", HomeTestSupport.texts(card).toString());
        HomeTestSupport.tap(card);
        assertTrue(waitFor(() -> asked("garden/bloom.json", "order_id", "go9")));
        assertEquals("fl1", server.store().find("garden_orders", "order_id", "go9").get("flower_id").getAsString());
        vm.onAfterNet("garden/bloom.json", StepTestSupport.reply(OpenGiftBoxResponse.class, "garden/bloom.json",
                "customer_id", "10001", "order_id", "go9"), null, null);
        assertEquals("Daisy", ((TextView) a.findViewById(R.id.tv_flower_name)).getText().toString());
        HomeTestSupport.tap(a.findViewById(R.id.iv_close));
        // A tap on the garden off its lands shows the back image, which says 返回 and leaves the garden.
        assertFalse(a.findViewById(R.id.iv_back).isShown());
        HomeTestSupport.tap(a.findViewById(R.id.rl));
        assertEquals("返回", ((TextView) a.findViewById(R.id.word_iv_back)).getText().toString());
        HomeTestSupport.tap(a.findViewById(R.id.iv_back));
        assertTrue(a.isFinishing());
    }
}
