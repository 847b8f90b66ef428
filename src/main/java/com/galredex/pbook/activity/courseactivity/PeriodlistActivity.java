/*
 * Lists the periods of one lesson in a pull-to-refresh list, filled from a server request.
 * initContentView reads course, lesson, optional paper id, course name, istry and LESSION_PIC from
 * the intent. It sets AppInfo.needLessonRefresh so the lesson list reloads when it resumes, wires
 * the header and list, then builds an Ask4Periodlist and sends it through handleMessage.
 * handleMessage posts to the trial or normal period-list endpoint and hands the message's mode to
 * PeriodListCallback. onResume sends the request again when AppInfo.needCourseRefresh or
 * needPeriodRefresh is set.
 */
package com.galredex.pbook.activity.courseactivity;

import android.content.Intent;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.adapter.indexapt.PeriodlistAdapter;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.course.Ans4Coursedetails;
import com.galredex.pbook.bean.course.Ans4Periodlist;
import com.galredex.pbook.bean.course.Ask4Coursedetails;
import com.galredex.pbook.bean.course.Ask4Periodlist;
import com.galredex.pbook.bean.course.Periodlistinfo;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.tools.UserSession;
import com.galredex.pbook.widget.PullToRefreshListView;
import app.util2.ApiEndpoints;
import app.util2.StringUtil;
import net.HttpClient;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程课文底下的单元界面
 */
public class PeriodlistActivity extends BaseActivity {

    //Lesson Info 点进来的图片
    String lessonPic;

    //当前页码，默认为1
    private int pageNumber = 1;
    //页尺寸
    private final int PAGE_SIZE = 10;
    //课程详情Request
    Ask4Coursedetails courseDetailRequest;
    //课程Answer
    Ans4Coursedetails courseDetailAnswer;
    //课程ID
    String courseId;
    //课文ID
    String lessonId;
    //课程标题
    String courseName;
    //请求数据
    private Ask4Periodlist periodListRequest;
    //登陆信息
    private LoginBackVo loginInfo;
    //课文列表回来的数据
    Ans4Periodlist periodListAnswer;
    @ViewInject(R.id.right_one_img)
    private ImageView rightOneImage;
    @ViewInject(R.id.right_two_img)
    private ImageView rightTwoImage;
    //returnback
    @ViewInject(R.id.header_left)
    private LinearLayout headerLeft;
    @ViewInject(R.id.header_text)
    TextView headerText;

    PullToRefreshListView pullRefreshList;

    private ListView listView;


    PeriodlistAdapter periodAdapter;
    /**
     * Backing list handed to PeriodlistAdapter in initList; the 5 is only an initial capacity.
     */
    List<Periodlistinfo> periodItems = new ArrayList<>(5);

    /**
     * MODE_REFRESH and MODE_NORMAL are both 0, so PeriodListCallback gets the same mode for the
     * first load and for a resume reload. Only MODE_LOAD_MORE differs.
     */
    private final int MODE_REFRESH = 0;
    private final int MODE_NORMAL = 0;
    final int MODE_LOAD_MORE = 1;

    String paperId;

    boolean isTrial = false;

    @Override
    public void initContentView() {

        setContentView(R.layout.periodlist_layout);

        ViewUtils.inject(this);

        // Set as soon as this screen opens; LessionlistActivity clears it in its onResume and
        // reloads its lessons.
        AppInfo.needLessonRefresh = true;

        Intent intent = getIntent();
        courseId = intent.getStringExtra("courseid");
        lessonId = intent.getStringExtra("lessonid");
        // paperId stays null unless paperid is passed; istry counts by presence only.
        if (intent.hasExtra("paperid")) {
            paperId = intent.getStringExtra("paperid");
        }
        courseName = intent.getStringExtra("coursename");

        //测试开关
        if (intent.hasExtra("istry")) {
            isTrial = true;
        }

        //课文图片
        if (intent.hasExtra("LESSION_PIC")) {
            lessonPic = intent.getStringExtra("LESSION_PIC");
        }

        //bind listener to header
        bindHeaderListeners();
        //init list
        initList();

        loginInfo = UserSession.getLoginInfo();
        //请求元数据
        periodListRequest = new Ask4Periodlist();
        periodListRequest.setOs_type(AppInfo.osType);
        periodListRequest.setVersion(AppInfo.getVersion());
        // The customer id is included only when the session has both a non-empty phone and a
        // non-empty id, the same rule the course-detail request uses.
        if (null != loginInfo && StringUtil.isNotEmpty(loginInfo.getCustomer_phone()) &&
                StringUtil.isNotEmpty(loginInfo.getCustomer_id())) {
            periodListRequest.setCustomer_id(loginInfo.getCustomer_id());
        }
        periodListRequest.setCourse_id(courseId);
        periodListRequest.setLesson_id(lessonId);

        // As with the resume reloads, the first load calls handleMessage directly rather than
        // going through a Handler.
        Message msg = new Message();
        msg.what = 0;
        msg.arg1 = MODE_REFRESH;
        handleMessage(msg);
    }

    /**
     * bind click listener to header
     */
    private void bindHeaderListeners() {
        //返回
        headerLeft.setOnClickListener(new PeriodHeaderLeftListener(this));
        rightOneImage.setOnClickListener(new PeriodRightOneListener(this));
        rightTwoImage.setOnClickListener(new PeriodRightTwoListener(this));

    }

    /**
     * 获取课程详情数据
     */
    final void requestCourseDetail() {
        // Posts a course-detail request for courseId to /course/coursedetail.json with a
        // PeriodDetailCallback, rebuilding the request from the current session on each call.
        loginInfo = UserSession.getLoginInfo();

        courseDetailRequest = new Ask4Coursedetails();
        courseDetailRequest.setCourse_id(courseId);
        courseDetailRequest.setOs_type(AppInfo.osType);
        courseDetailRequest.setVersion(AppInfo.getVersion());
        if (null != loginInfo && StringUtil.isNotEmpty(loginInfo.getCustomer_phone()) && StringUtil.isNotEmpty(loginInfo.getCustomer_id())) {
            courseDetailRequest.setCustomer_id(loginInfo.getCustomer_id());
        }
        String sendData = JsonManage.getRequestJson(courseDetailRequest);
        String url = ApiEndpoints.buildUrl("/course/coursedetail.json");

        HttpClient.post(url, sendData,new PeriodDetailCallback(this), 1000);
    }
    /**
     * handle message to load period list
     */
    @Override
    public void handleMessage(Message msg) {
        final int mode = msg.arg1;
        // periodListRequest is serialized when this runs, so initContentView must have built it
        // before any call, including the calls from onResume.
        String sendData = JsonManage.getRequestJson(periodListRequest);
        String url = ApiEndpoints.buildUrl(isTrial ? "/course/trialperiodlist.json" : "/course/periodlist.json");

        HttpClient.post(url, sendData, new PeriodListCallback(this,mode),1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each flag is cleared before its reload; if both are set, two identical requests are
        // sent.
        if (AppInfo.needCourseRefresh) {
            AppInfo.needCourseRefresh = false;
            Message msg = new Message();
            msg.what = 0;
            msg.arg1 = MODE_NORMAL;
            handleMessage(msg);
        }
        if (AppInfo.needPeriodRefresh) {
            AppInfo.needPeriodRefresh = false;
            Message msg = new Message();
            msg.what = 0;
            msg.arg1 = MODE_NORMAL;
            handleMessage(msg);
        }
    }

    /**
     * init list view
     */
    private void initList() {
        //init view adapter
        periodAdapter = new PeriodlistAdapter(PeriodlistActivity.this, R.layout.periodlist_item_layout, periodItems);
        //get pull refresh view
        pullRefreshList = (PullToRefreshListView) findViewById(R.id.list_view);
        //set view adapter
        listView = pullRefreshList.getRefreshableView();
        // pullRefreshList is found with findViewById rather than injected, and the adapter goes on
        // the inner ListView that getRefreshableView returns.
        listView.setAdapter(periodAdapter);
        //set item click listener
        listView.setOnItemClickListener(new PeriodItemClickListener(this));
        //set refresh listener
        pullRefreshList.setOnRefreshListener(new PeriodRefreshListener(this));

    }
}
