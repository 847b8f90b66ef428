/*
 * Shows the lessons of one course in a pull-to-refresh grid. initContentView reads courseid,
 * coursename and the istry flag, then sets up the presenter, header and grid. It then builds an
 * Ask4Lessonlist request and sends it through handleMessage, which posts it with a
 * LessonListCallback to the trial or normal lesson-list endpoint. onResume sends the request again
 * when AppInfo.needLessonRefresh is set, a flag PeriodlistActivity sets when it opens. Download
 * state changes arrive through onLessonStateChanged, which updates one lesson's state and redraws
 * only its on-screen cell.
 */
package com.galredex.pbook.activity.courseactivity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.adapter.indexapt.LessionlistAdapter;
import com.galredex.pbook.bean.GXTDevice;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.course.Ans4Coursedetails;
import com.galredex.pbook.bean.course.Ans4Lessonlist;
import com.galredex.pbook.bean.course.Ask4Coursedetails;
import com.galredex.pbook.bean.course.Ask4Lessonlist;
import com.galredex.pbook.bean.course.Lessonlistinfo;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.tools.UserSession;
import com.galredex.pbook.widget.pulltorefresh.gridview.PullToRefreshGridView;
import presenter.LessonListPresenter;
import app.util2.ApiEndpoints;
import app.util2.StringUtil;
import net.HttpClient;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程课文 lesson界面
 *
 */
public class LessionlistActivity extends BaseActivity implements LessonListPresenter.ViewCallback {

    @ViewInject(R.id.header_left)
    private LinearLayout headerLeft;                    //头部返回出口
    @ViewInject(R.id.header_text)
    private TextView headerText;                        //头部显示标题
    @ViewInject(R.id.right_one_img)
    private ImageView rightOneImage;
    @ViewInject(R.id.right_two_img)
    private ImageView rightTwoImage;
    GridView gridView;
    private LoginBackVo loginInfo;                      //current user info
    private Ask4Lessonlist lessonListRequest;           //request info of lesson list
    String courseId;                                    //course id from intent
    String courseName;                                  //course name from intent
    String courseExtra;
    private String coursePic;
    Ask4Coursedetails courseDetailRequest;              //request info of course detail
    Ans4Coursedetails courseDetailAnswer;               //course detail result info from server
    Ans4Lessonlist lessonListAnswer;                    //answer after lesson request
    /**
     * Backing list handed to LessionlistAdapter in initGrid.
     */
    List<Lessonlistinfo> lessonList = new ArrayList<>();//bean info of lesson list respond info
    LessonListPresenter presenter;
    /**
     * MODE_NORMAL and MODE_LOAD_MORE are both 0. handleMessage reads the mode, but the request it
     * sends does not depend on it.
     */
    private final int MODE_NORMAL = 0;
    private final int MODE_REFRESH = 1;
    @ViewInject(R.id.pull_refresh_grid)
    PullToRefreshGridView refreshGridView;                     //gridView to show lesson content
    LessionlistAdapter lessonAdapter;
    private final int MODE_LOAD_MORE = 0;
    boolean isTrial = false;                            //if user open trial page as trial

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void initContentView() {

        setContentView(R.layout.lessonlist_layout);

        ViewUtils.inject(this);

        //getIntent
        Intent intent = getIntent();
        // Either value is null when its extra is missing. courseName is tested for emptiness in
        // initHeader, while courseId goes into the request as it is.
        courseId = intent.getStringExtra("courseid");
        courseName = intent.getStringExtra("coursename");

        // Only the presence of istry matters here; its value is not read.
        if (intent.hasExtra("istry")) {
            isTrial = true;
        }

        presenter = new LessonListPresenter(LessionlistActivity.this, this);

        presenter.init();

        // init header view
        initHeader();

        initGrid();

        // Sent last, once the header and the grid are in place.
        prepareLessonRequest();

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("PAGE-Found");

        // The flag is cleared before the reload, so one set flag causes one reload.
        if (AppInfo.needLessonRefresh) {
            AppInfo.needLessonRefresh = false;
            prepareLessonRequest();
        }
    }

    /**
     * Rebuilds the lesson-list request from the current session on each call, so a login change
     * between resumes is picked up, then sends it at once.
     */
    private void prepareLessonRequest() {
        //Get current user's Info
        loginInfo = UserSession.getLoginInfo();
        //get lesson list request params
        lessonListRequest = new Ask4Lessonlist();
        //set OS type
        lessonListRequest.setOs_type(AppInfo.osType);
        //set version code
        lessonListRequest.setVersion(AppInfo.getVersion());

        // The customer id is sent only when the session has both a non-empty phone and a non-empty
        // id; otherwise the request goes without one.
        if (null != loginInfo
                && StringUtil.isNotEmpty(loginInfo.getCustomer_phone())
                && StringUtil.isNotEmpty(loginInfo.getCustomer_id())) {
            lessonListRequest.setCustomer_id(loginInfo.getCustomer_id());
        }
        //set course id
        lessonListRequest.setCourse_id(courseId);

        // Sets the refresh listener again on every call, replacing the one from the previous call.
        refreshGridView.setOnRefreshListener(new LessonRefreshListener(this));

        // handleMessage is called directly rather than through a Handler, so it runs before
        // prepareLessonRequest returns.
        Message msg = new Message();
        msg.what = 0;
        msg.arg1 = MODE_NORMAL;
        handleMessage(msg);
    }

    /**
     * init grid view to show lesson content
     */
    private void initGrid() {
        //get gridView
        gridView = refreshGridView.getRefreshableView();
        // A transparent selector removes the default pressed highlight on grid cells.
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        lessonAdapter = new LessionlistAdapter(
                LessionlistActivity.this, R.layout.lesson_item_layout, lessonList);
        gridView.setAdapter(lessonAdapter);
        gridView.setOnItemClickListener(new LessonItemClickListener(this));
    }

    private void initHeader() {
        // Default title, kept when courseName is empty.
        String showName = "\u006c\u0065\u0073\u0073\u006f\u006e\u8bfe\u7a0b";//初始化lesson课程
        String changedName;
        if (StringUtil.isNotEmpty(courseName)) {
            //get device's params
            GXTDevice device = UserSession.getGxtDevice();
            // Long names are shortened. On a 320 by 480 dp device, a name of 10 or more characters
            // becomes its first 9 plus "...". On other devices, a name of 13 or more becomes its
            // first 11 plus "...". So a 12-character name is cut to 9 on the small device and
            // shown whole elsewhere.
            if (null != device
                    && device.width4dp == 320
                    && device.height4dp == 480
                    && courseName.length() >= 10) {
                changedName = courseName.substring(0, 9) + "...";
            } else if (courseName.length() >= 13) {
                changedName = courseName.substring(0, 11) + "...";
            } else {
                changedName = courseName;
            }
            //set course name
            showName = changedName;
        }
        headerText.setText(showName);
        //set header left side click listener
        headerLeft.setOnClickListener(new LessonHeaderLeftListener(this));
        rightOneImage.setOnClickListener(new LessonRightOneListener(this));
        rightTwoImage.setOnClickListener(new LessonRightTwoListener(this));
    }

    /**
     * 获取课程详情数据
     */
    final void requestCourseDetail() {
        // Builds a course-detail request the same way as the lesson request, with the same
        // customer-id rule. It posts the request to /course/coursedetail.json with a
        // LessonDetailCallback, and the 1000 is passed to HttpClient.post as it is.
        loginInfo = UserSession.getLoginInfo();

        courseDetailRequest = new Ask4Coursedetails();
        courseDetailRequest.setCourse_id(courseId);
        courseDetailRequest.setOs_type(AppInfo.osType);
        courseDetailRequest.setVersion(AppInfo.getVersion());
        if (null != loginInfo
                && StringUtil.isNotEmpty(loginInfo.getCustomer_phone())
                && StringUtil.isNotEmpty(loginInfo.getCustomer_id())) {
            courseDetailRequest.setCustomer_id(loginInfo.getCustomer_id());
        }
        String sendData = JsonManage.getRequestJson(courseDetailRequest);

        String url = ApiEndpoints.buildUrl("/course/coursedetail.json");

        HttpClient.post(url, sendData, new LessonDetailCallback(this),1000);
    }

    @Override
    public void handleMessage(Message msg) {

        final int mode = msg.arg1;

        // lessonListRequest is serialized when this runs, so prepareLessonRequest must have built
        // it first; isTrial picks the trial endpoint.
        String sendData = JsonManage.getRequestJson(lessonListRequest);

        String url = ApiEndpoints.buildUrl(isTrial ? "/course/triallessonlist.json" : "/course/lessonlist.json");

        HttpClient.post(url, sendData, new LessonListCallback(this), 1000);
    }

    @Override
    public void onLessonStateChanged(String lessonId, String action) {
        updateLessonState(lessonId, action);
    }

    /**
     * 更新下载状态
     */
    private void updateLessonState(String lessionId, String action) {
        // Finds the first lesson whose id equals lessionId and sets its restate from the action:
        // pause 2, finished 1, downloading and progress 3, waiting 4, removed 0. An unlisted
        // action leaves restate unchanged, but the cell is still redrawn.
        int i = 0;
        for (i = 0; i <= lessonAdapter.getList().size() - 1; i++) {
            if (lessonAdapter.getList().get(i).getLesson_id().equals(lessionId)) {
                switch (action) {
                    case "com.galredex.pbook.intent.action.courseres.DOWNLOADPAUSE"://下载暂停
                        lessonAdapter.getList().get(i).setRestate(2);
                        break;
                    case "com.galredex.pbook.intent.action.courseres.DOWNLOADFINISH"://下载完成
                        lessonAdapter.getList().get(i).setRestate(1);
                        break;
                    case "com.galredex.pbook.intent.action.courseres.DOWNLOADING"://正在下载
                        lessonAdapter.getList().get(i).setRestate(3);
                        break;
                    case "com.galredex.pbook.intent.action.courseres.DOWNLOADPERCENTREFRESH"://下载进度
                        lessonAdapter.getList().get(i).setRestate(3);
                        break;
                    case "com.galredex.pbook.intent.action.courseres.DOWNLOADWAIT"://下载等待
                        lessonAdapter.getList().get(i).setRestate(4);
                        break;
                    case "com.galredex.pbook.intent.action.courseres.DOWNLOADREMOVE"://删除
                        lessonAdapter.getList().get(i).setRestate(0);
                        break;
                }
                // Stops at the first match, so i holds that lesson's position.
                break;
            }
        }
        //未找到对应课文
        if (i > lessonAdapter.getList().size() - 1) {
            // With no match, the loop ends with i equal to the list size, one past the last index.
            // An empty list gives i = 0 against a bound of -1. Both cases become -1, and nothing
            // is redrawn.
            i = -1;
        }
        if (i != -1) {
            final int index = i;
            // The grid's children are numbered from the first visible position, so lesson 7 with
            // position 4 first on screen is child 3. A lesson above the visible range gives a
            // negative offset and is skipped.
            int option = index - gridView.getFirstVisiblePosition();
            if (option >= 0) {
                View view = gridView.getChildAt(option);
                lessonAdapter.updateView(view, index);
            }
        }
    }
}
