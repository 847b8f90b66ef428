/*
 * Runs the repeat-read screen for one course step: it reads a Stepinfo from the launching intent,
 * requests the step's models from the server and pages through them in a ViewPager with one dot
 * indicator per page. The step-model, homework-load, homework-submit and step-complete requests
 * are each built from the step and course ids plus the cached login, and each hands its reply to a
 * separate callback object. onResume binds to the radio playback service and registers
 * RadioReceiver, and onPause undoes both, so the two must stay paired. RadioReceiver and
 * handleProgram turn playback broadcasts into recording state, delayed handler messages and
 * video-player notifications.
 */
package com.galredex.pbook.activity.courseactivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.ActivityCallback;
import app.util2.ApiEndpoints;
import app.util2.StringUtil;

import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.TwolevercmtRadioBtn;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.adapter.indexapt.RepeatreadAdapter;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.course.Ans4Gethomework;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Ans4submithomework;
import com.galredex.pbook.bean.course.Ask4Stepmodel;
import com.galredex.pbook.bean.course.Ask4gethomework;
import com.galredex.pbook.bean.course.Ask4submithomework;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.service.AudioService;
import com.galredex.pbook.service.PlaybackController;
import com.galredex.pbook.service.Program;
import com.galredex.pbook.widget.audiov2.RadioPlayback2Service;
import com.galredex.pbook.tools.HttpRequest2;
import com.galredex.pbook.tools.UserSession;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

import net.HttpClient;

import org.json.JSONObject;

/**
 * 跟读模块
 *
 */
@SuppressWarnings("deprecation")
public class RepeatreadActivity extends FragmentActivity implements
        ActivityCallback, ViewPager.OnPageChangeListener {

    @ViewInject(R.id.header_left)
    private LinearLayout headerLeft;
    @ViewInject(R.id.right_one_img)
    private ImageView rightOneImg;
    @ViewInject(R.id.right_two_img)
    private ImageView rightTwoImg;
    @ViewInject(R.id.header_text)
    private TextView headerText;
    @ViewInject(R.id.homeworkstatus)
    TextView homeworkStatusText;
    @ViewInject(R.id.radio)
    TwolevercmtRadioBtn radioBtn;
    @ViewInject(R.id.lay_teacher)
    LinearLayout teacherLayout;
    @ViewInject(R.id.teachername)
    TextView teacherName;
    @ViewInject(R.id.teacherdesc)
    TextView teacherDesc;
    @ViewInject(R.id.teachertime)
    TextView teacherTime;
    @ViewInject(R.id.pager)
    ViewPager pager;
    @ViewInject(R.id.img_homeworkstatus)
    ImageView homeworkStatusImg;

    /**
     * Required launch data; onCreate reads it before anything else, and loadHomeworkForStep takes
     * its ids from it.
     */
    public Stepinfo stepInfo;

    /**
     * Checked by handleProgram and stopRecordingIfNeeded; both treat null as having no playback
     * controller.
     */
    AudioService playbackController;
    RadioReceiver radioReceiver;
    TwolevercmtRadioBtn cmtRadioBtn;
    RepeatreadAdapter adapter;

    LinearLayout dotLayout;

    LoginBackVo loginInfo;

    private Ask4Stepmodel stepModelAsk;
    Ans4Stepmodel stepModelResult;
    private Ask4submithomework submitAsk;
    Ans4submithomework submitResult;
    Ans4Gethomework gethomeworkResult;

    /**
     * This list is passed to the adapter, and onPageSelected reads models back through
     * adapter.stepModels, so both must refer to the same pages.
     */
    List<Stepmodelinfo> stepModels = new ArrayList<Stepmodelinfo>(5);
    /**
     * Indexed by page number, so it needs an entry for every page that can be selected.
     */
    List<ImageView> dotImages = new ArrayList<ImageView>(4);

    UMImage shareImage = new UMImage(RepeatreadActivity.this,
            R.drawable.ic_launcher);
    String shareTitle = "示例应用";
    String loginKey = AppInfo.getLoginKey();
    String tag = "";

    String homeworkStatus;

    /**
     * Set only by RadioReceiver: true when the last RECSTATUS broadcast carried "1".
     */
    boolean recording = false;

    /**
     * lastPage holds the dot that is currently highlighted, so the next page change can clear it.
     */
    private int lastPage = 0;
    int currentPage = 0;

    ServiceConnection playbackConnection = new LoginHandler(this);

    public Handler handler = new RepeatreadHandler(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback as the activity is destroyed, but only when the controller reports state
        // 5.
        stopRecordingIfNeeded();
        System.gc();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repeatread_layout);
        ViewUtils.inject(this);
        radioReceiver = new RadioReceiver();

        Intent intent = getIntent();
        // The stepinfo extra is required: with no extra, stepInfo is null and the next line throws
        // NullPointerException.
        stepInfo = (Stepinfo) intent.getSerializableExtra("stepinfo");
        final String step_id = stepInfo.getStep_id();
        final String course_id = stepInfo.getCourse_id();
        String step_name = stepInfo.getStep_name();
        if (StringUtil.isNotEmpty(step_name)) {
            // Long names are shortened to keep the header to one line: a 10-character name becomes
            // its first 7 characters plus "...", while an 8-character name is shown whole.
            if (step_name.length() >= 9) {
                step_name = step_name.substring(0, 7) + "...";
                headerText.setText(step_name);
            } else {
                headerText.setText(step_name);
            }
        }

        // The homework status is optional and stays null when the launcher does not pass it.
        if (intent.hasExtra("myhomeworkstatus")) {
            homeworkStatus = intent.getStringExtra("myhomeworkstatus");
        }

        dotLayout = (LinearLayout) findViewById(R.id.dot_lays);

        headerLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithTransition();
            }
        });

        rightOneImg.setOnClickListener(new ShareClickListener(this, step_id, course_id));

        // The adapter is created over the still-empty list, and StepModelCallback is left to fill
        // it once the request below answers.
        adapter = new RepeatreadAdapter(stepModels, getSupportFragmentManager());
        pager.setAdapter(adapter);
        pager.setOnPageChangeListener(this);
        rightTwoImg.setOnClickListener(new SignupRefreshListener(this));

        // Loading starts here, and the other requests follow from the step-model reply via its
        // callback.
        loadStepModel(step_id, course_id);
    }

    /**
     * Finishes through the application's activity manager rather than finish() directly, and then
     * sets the slide-to-right exit animation for this transition.
     */
    public synchronized void finishWithTransition() {
        if (this != null) {
            ApplicationController app = (ApplicationController) getApplication();
            app.getActivityManager().finishActivity(this);
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
        }
    }

    /**
     * Refreshes loginInfo before building the request, so the submission uses the current session.
     */
    final void submitHomework(final String step_id, final String course_id) {
        loginInfo = UserSession.getLoginInfo();
        submitAsk = new Ask4submithomework();
        submitAsk.setStep_id(step_id);
        submitAsk.setOs_type(AppInfo.osType);
        submitAsk.setVersion(AppInfo.getVersion());
        submitAsk.setCourse_id(course_id);
        // customer_id is added only when the login has both a non-empty phone and a non-empty id,
        // so an anonymous or partial session sends the request without it.
        if (loginInfo != null && StringUtil.isNotEmpty(loginInfo.getCustomer_phone())
                && StringUtil.isNotEmpty(loginInfo.getCustomer_id())) {
            submitAsk.setCustomer_id(loginInfo.getCustomer_id());
        }
        final String json = JsonManage.getRequestJson(submitAsk);
        HttpClient.post(ApiEndpoints.buildUrl("/course/submithomework.json"), json,
                new SignupItemClickListener(
                        RepeatreadActivity.this), 1000L);
    }

    /**
     * Reuses the loginInfo cached by an earlier request; when it is null, customer_id is left out.
     */
    final void completeStep(String course_id, String step_id) {
        try {
            JSONObject param = new JSONObject();
            param.put("course_id", course_id);
            param.put("step_id", step_id);
            if (loginInfo != null)
                param.put("customer_id", loginInfo.getCustomer_id());
            param.put("version", AppInfo.getVersion());
            param.put("os_type", AppInfo.osType);
            // Removes the quotes around nested object values and strips every backslash, so a
            // value that was stored as a JSON string goes out as a plain object: "{\"a\":1}"
            // becomes {"a":1}.
            String requestStr = param.toString().replace("\"{", "{")
                    .replace("}\"", "}").replace("\\", "").replace("}\"", "}");
            HttpRequest2.post("/course/stepcomplete.json", requestStr,
                    new StepCompleteCallback(this), null, 10000);
        } catch (Exception ex) {
            // When building the body fails, nothing is sent and the error is only printed.
            ex.printStackTrace();
        }
    }

    /**
     * Uses the loginInfo already cached rather than reading the session again, and passes the ids
     * on to StoreRefreshListener.
     */
    final void loadHomework(final String step_id, final String course_id) {
        Ask4gethomework ask = new Ask4gethomework();
        ask.setOs_type(AppInfo.osType);
        ask.setVersion(AppInfo.getVersion());
        if (loginInfo != null && StringUtil.isNotEmpty(loginInfo.getCustomer_phone())
                && StringUtil.isNotEmpty(loginInfo.getCustomer_id())) {
            ask.setCustomer_id(loginInfo.getCustomer_id());
        }
        ask.setCourse_id(course_id);
        ask.setStep_id(step_id);
        String json = JsonManage.getRequestJson(ask);
        HttpClient.post(ApiEndpoints.buildUrl("/course/gethomework.json"), json,
                new StoreRefreshListener(
                        RepeatreadActivity.this, step_id,
                        course_id), 1000L);
    }

    /**
     * Stores the session's login in loginInfo, which the homework and step-complete requests later
     * reuse.
     */
    private void loadStepModel(String step_id, String course_id) {
        loginInfo = UserSession.getLoginInfo();

        // This request carries only the step id, and course_id goes to the callback rather than
        // into the body.
        stepModelAsk = new Ask4Stepmodel();
        stepModelAsk.setStep_id(step_id);
        stepModelAsk.setOs_type(AppInfo.osType);
        stepModelAsk.setVersion(AppInfo.getVersion());
        if (loginInfo != null && StringUtil.isNotEmpty(loginInfo.getCustomer_phone())
                && StringUtil.isNotEmpty(loginInfo.getCustomer_id())) {
            stepModelAsk.setCustomer_id(loginInfo.getCustomer_id());
        }

        final String json = JsonManage.getRequestJson(stepModelAsk);
        HttpClient.post(ApiEndpoints.buildUrl("/course/stepmodel.json"), json,
                new StepModelCallback(
                        RepeatreadActivity.this, step_id, course_id), 1000L);
    }

    final void loadHomeworkForStep(final String step_id, final String course_id) {
        Ask4gethomework ask = new Ask4gethomework();
        ask.setOs_type(AppInfo.osType);
        ask.setVersion(AppInfo.getVersion());
        if (loginInfo != null && StringUtil.isNotEmpty(loginInfo.getCustomer_phone())
                && StringUtil.isNotEmpty(loginInfo.getCustomer_id())) {
            ask.setCustomer_id(loginInfo.getCustomer_id());
        }
        // The ids come from stepInfo, so the arguments passed to this method do not change the
        // request.
        ask.setCourse_id(stepInfo.getCourse_id());
        ask.setStep_id(stepInfo.getStep_id());
        String json = JsonManage.getRequestJson(ask);

        HttpClient.post(ApiEndpoints.buildUrl("/course/gethomework.json"), json,
                new HomeworkCallback(
                        RepeatreadActivity.this), 1000L);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    /**
     * 页面切换时更新圆点指示，并停止视频播放与跟读录音
     */
    @Override
    public void onPageSelected(int index) {

        // Guards against an index past the loaded models, because dotImages and adapter.stepModels
        // are both indexed by page.
        if (index < stepModels.size()) {
            currentPage = index;
            // Moving from page 0 to page 2 clears dot 0, highlights dot 2 and records 2 as
            // lastPage.
            dotImages.get(lastPage).setImageResource(R.drawable.repeatread_unselect);
            dotImages.get(currentPage).setImageResource(R.drawable.repeatread_select);
            lastPage = currentPage;
            //视频暂停播放
            Intent intent = new Intent();
            intent.setAction("com.galredex.pbook.intent.action3.videoplayer.STOP");
            sendBroadcast(intent);
            // Sends REC_STOP with the new page's model_id.
            Intent intent2 = new Intent();
            intent2.putExtra("model_id", adapter.stepModels.get(index)
                    .getModel_id());
            intent2.setAction("REC_STOP");
            sendBroadcast(intent2);
        }


    }

    @Override
    public void onPageScrollStateChanged(int arg0) {


    }

    @Override
    public void onPause() {
        super.onPause();
        // The same page name is used in onResume, so each analytics session is paired with its
        // end.
        MobclickAgent.onPageEnd("PAGE-Found");
        // Undoes registerPlayback; onResume registers again, so the receiver is registered
        // whenever it is removed here.
        unregisterPlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("PAGE-Found");
        registerPlayback();
    }

    private void handleProgram(Program program) {
        if (program != null) {
            try {
                // Sends message 322 when no controller is set yet.
                if (playbackController == null) {
                    handler.sendEmptyMessage(322);
                }
                // For intentype 5, any pending 323 message is dropped before reposting, so a burst
                // of events yields one message, 500 ms after the last.
                if (program.info.intentype == 5) {
                    handler.removeMessages(323);
                    handler.sendEmptyMessageDelayed(323, 500L);
                }
            } catch (Exception e) {
                // Errors here are only logged, so one bad program event does not end the
                // receiver's handling.
                Log.e("GXT", e.getMessage());
            }
        }
    }

    private void registerPlayback() {
        Intent service = new Intent(this, RadioPlayback2Service.class);
        // Flags of 0 do not create the service. The connection only succeeds if
        // RadioPlayback2Service is already running.
        bindService(service, playbackConnection, 0);
        // These four actions are the ones RadioReceiver distinguishes; any other action is not
        // delivered.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.galredex.pbook.intent.action.PROGRAM_CHANGED");
        filter.addAction("com.galredex.pbook.intent.action.RECSTATUS");
        filter.addAction("com.galredex.pbook.intent.action.PLAYING_STATUS_CHANGED");
        filter.addAction("com.galredex.pbook.intent.action.COMPLETE");
        registerReceiver(radioReceiver, filter);
    }

    private void unregisterPlayback() {
        // unregisterReceiver throws IllegalArgumentException if the receiver is not registered, so
        // this relies on onResume having run registerPlayback first.
        unregisterReceiver(radioReceiver);
        unbindService(playbackConnection);
    }

    private void stopRecordingIfNeeded() {
        if (playbackController != null) {
            try {
                // Only state 5 leads to a stop; in any other state the service is left running.
                if (playbackController.getState() == 5) {
                    PlaybackController.stop(this);
                }
            } catch (Exception e) {
                Log.e("gxt", e.getMessage());
            }
        }

    }

    /**
     * Inner class, so it can update recording and call the activity's handler and helpers
     * directly.
     */
    public class RadioReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("GXT", "接收到音乐广播信息: %s" + intent.getAction());

            // RECSTATUS carries the recording flag in an extra named after the action itself, and
            // it has no program.
            if (intent.getAction().equals("com.galredex.pbook.intent.action.RECSTATUS")) {
                String status = intent.getStringExtra("com.galredex.pbook.intent.action.RECSTATUS");
                // A missing, empty or other value counts as not recording; only the exact string
                // "1" sets the flag.
                recording = StringUtil.isNotEmpty(status) && status.equals("1");
            } else {
                Program program = (Program) intent
                        .getSerializableExtra("program");
                if (intent.getAction().equals("com.galredex.pbook.intent.action.PROGRAM_CHANGED")
                        || intent.getAction().equals(
                        "com.galredex.pbook.intent.action.PLAYING_STATUS_CHANGED")) {
                    // handleProgram runs only for programs with info, because it reads
                    // info.intentype.
                    if (program.info != null) {
                        handleProgram(program);
                    }
                    if (intent.getAction().equals("com.galredex.pbook.intent.action.PROGRAM_CHANGED")) {
                        // 通知视频播放器有新节目
                        Intent intent2 = new Intent();
                        intent2.setAction("com.galredex.pbook.intent.action3.videoplayer.newprogram");
                        intent2.putExtra("INTENT_KEY_NEWPROGRAM", program.url);
                        sendBroadcast(intent2);
                        // A program with no info while the button is animating means the audio has
                        // ended, so the pending 323 message and the animation are both stopped.
                        if (cmtRadioBtn != null && cmtRadioBtn.isPlaying
                                && program.info == null) {
                            handler.removeMessages(323);
                            cmtRadioBtn.stopAnimation();
                        }
                    }
                }
                if (intent.getAction().equals("com.galredex.pbook.intent.action.COMPLETE")) {
                    // Playback is stopped on every completion, and the button animation is stopped
                    // only for intentype 5 programs.
                    PlaybackController.stop(RepeatreadActivity.this);
                    if (program.info != null && program.info.intentype == 5
                            && cmtRadioBtn != null) {
                        handler.removeMessages(323);
                        cmtRadioBtn.stopAnimation();
                    }
                }
            }
        }
    }
}
