/*
 * Shows the periods of one course in a pull-to-refresh list, in either normal or trial mode.
 * initLayout reads the intent extras; if no course name was passed it first requests the course
 * details, and onSuccessAfterNet then calls loadPeriodList. loadPeriodList builds the detail and
 * download helpers and a NetRefreshListView whose refresh calls netList, which sends the request
 * through askAnsDoer. Replies come back to onSuccessAfterNet and then onPeriodListLoaded, and the
 * adapter binds each row through setAdapterConvert and bindPeriodItem. Opening an unlocked period
 * sets needRefresh, so onResume reloads the list when the user returns.
 */
package com.galredex.pbook.activity.courseactivity.coursedetailist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.coursedetailist.recycler.Lessionlist2Activity;
import com.galredex.pbook.activity.courseactivity.stephome.StepListActivity;
import com.galredex.pbook.bean.Intent2LessonList2Bean;
import com.galredex.pbook.bean.activity.intentbean.Intent2SteplistBean;
import com.galredex.pbook.bean.course.Ans4Coursedetails;
import com.galredex.pbook.bean.course.Ans4Periodlist;
import com.galredex.pbook.bean.course.Periodlistinfo;
import com.galredex.pbook.bean.homeguideview.HomeGuideCacheBean;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.controller.netinfo.INetinfoListener;
import com.galredex.pbook.controller.netinfo.NetAskAnsDoer;
import com.galredex.pbook.controller.util.NetRefreshListView;
import com.galredex.pbook.widget.PullToRefreshListView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import popup.ChangeTimePopup;

import app.adapter.viewholder.CommonViewHolder;
import app.coursedetail.CourseDetailDoer;
import app.coursedetail.CourseDownloadDoer;

import app.user.GxtCacheHelper;

import app.util2.CommonUtils;
import app.util2.StringUtil;

import toast.ToastUtil;

/**
 * 课程列表　activity
 */
public class CourseDetaiListActivity extends BaseActivity
        implements
        INetinfoListener,
        NetRefreshListView.INetRefreshListListener,
        CourseDetailDoer.CourseDetailHost,
        CourseDownloadDoer.DownloadHost,
        NetRefreshListView.IAdapterRefrshListener,
        ChangeTimePopup.OnTimeChangedListener
{
    public View topView;
    public LinearLayout emptyLayout;
    public PullToRefreshListView listView;

    public String courseId;
    public String paperId;
    public String courseName;
    public String showLesson;
    public String lessonPic;
    public NetAskAnsDoer askAnsDoer;
    public NetRefreshListView refreshList;
    public Ans4Periodlist periodList;
    public boolean tryMode = false;
    public CourseDetailDoer detailPresenter;
    public CourseDownloadDoer downloadManager;
    public boolean needRefresh = false;
    public String lessonId = "";
    public int lessonListPos = -1;

    /**
     * Opens the two-level lesson list when showLesson is "1" and this list otherwise, both with
     * request code 22; any non-null isTry, even false, turns on trial mode, because the bean
     * always gets true and initLayout only checks that the "istry" extra is present.
     */
    public static void start(Activity a, String courseId, String courseName, Boolean isTry, String showLesson) {

        if (StringUtil.isNotEmpty(showLesson) && showLesson.equals("1")) {
            Intent2LessonList2Bean i2LessonList2Bean=new Intent2LessonList2Bean();
            i2LessonList2Bean.courseId=courseId;
            i2LessonList2Bean.courseName=courseName;
            if (isTry!=null){
                i2LessonList2Bean.istry=true;
            }

            Intent intent = new Intent(a, Lessionlist2Activity.class);
            intent.putExtra("GEC_INTENT_KEY", i2LessonList2Bean);
            a.startActivityForResult(intent, 22);
        } else {
            Intent intent = new Intent(a, CourseDetaiListActivity.class);
            intent.putExtra("courseid", courseId);
            intent.putExtra("coursename", courseName);
            if (isTry != null) {
                intent.putExtra("istry", isTry);
            }
            a.startActivityForResult(intent, 22);
        }

    }

    @Override
    public void drawUIWithEmptyList(String type) {

        // Called by the list helper when a load returns no rows: the empty placeholder replaces
        // the list.
        emptyLayout.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);

    }

    @Override
    public void drawUIWithList(String type) {

        emptyLayout.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);

    }

    @Override
    public int getDataTotalSize(String type) {
        // Counts only the rows of the latest response, e.g. 8 periods gives 8; before any load, or
        // with no rlt_data, it is 0.
        int totalSize = 0;
        if (periodList != null && periodList.getRlt_data() != null) {
            totalSize = Integer.valueOf(periodList.getRlt_data().getList().size());
        }
        return totalSize;
    }

    public final void sendDownloadGuideBroadcast(Ans4Periodlist periodList) {
        HomeGuideCacheBean homeGuideCacheBean = GxtCacheHelper.getHomeGuideCache();
        // The guide broadcast goes out unless both the download and open guide flags are already
        // set in the cache; with no cache it always goes out.
        if (homeGuideCacheBean == null
                || !homeGuideCacheBean.getCourseDetailistDownload()
                || !homeGuideCacheBean.getCourseDetailistOpen()) {
            Intent intent = new Intent();
            intent.setAction("com.galredex.pbook.intent.INTENT_TYPE_BGM_GUIDEVIEW");
            // The download marker is added only when the course allows downloads ("1").
            if (periodList.getRlt_data() != null && periodList.getRlt_data().getIsdownload().equals("1"))
                intent.putExtra("HOMEGUIDEVIEW_INTENT_TYPE_DOWNLOAD",
                        "HOMEGUIDEVIEW_INTENT_TYPE_DOWNLOAD");
            sendBroadcast(intent);
        }
    }

    public final void loadPeriodList() {

        Intent i = getIntent();
        if (i.hasExtra("LESSION_PIC")) {
            lessonPic = i.getStringExtra("LESSION_PIC");
        }

        detailPresenter = new CourseDetailDoer(this);
        detailPresenter.init();

        downloadManager = new CourseDownloadDoer(this);
        // Must be the same endpoint that netList requests, so the trial and normal lists stay
        // consistent.
        final String url = tryMode ? "/course/trialperiodlist.json" : "/course/periodlist.json";
        refreshList = new NetRefreshListView<Periodlistinfo>(url, R.layout.activity_coursedetailist_item_layout, this);
        refreshList.initeAdapterListener(this);
        // The progress bar is hidden again in onPeriodListLoaded or onFailuerAfterNet.
        showProgressBar();
        refreshList.refresh();
        // Registered here and unregistered in onDestroy, so this receiver belongs to the
        // activity's lifetime after the first list load.
        downloadManager.registerReceiver();
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_coursedetailist_layout);
        initView();

        askAnsDoer = new NetAskAnsDoer(this);

        Intent i = getIntent();
        courseId = i.getStringExtra("courseid");
        // Records the course id through the shared file helper as soon as the screen opens.
        CommonUtils.fileHelper.setResultCourseId(getThis(), courseId);

        // Only the presence of the extra counts, not its boolean value.
        if (i.hasExtra("istry")) {
            tryMode = true;
        }

        if (i.hasExtra("paperid")) {
            paperId = i.getStringExtra("paperid");
        }
        if (i.hasExtra("lessonid")) {
            lessonId = i.getStringExtra("lessonid");
        }
        if (i.hasExtra("lessionlistpos")) {
            lessonListPos = i.getIntExtra("lessionlistpos", -1);
        }
        // Opening with a lesson id hides the header and share button; the same condition also
        // suppresses the guide broadcast after loading.
        if (StringUtil.isNotEmpty(lessonId)) {
            findViewById(R.id.cdl_header).setVisibility(View.GONE);
            findViewById(R.id.share).setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.cdl_header).setVisibility(View.VISIBLE);
            findViewById(R.id.share).setVisibility(View.VISIBLE);
        }

        courseName = i.getStringExtra("coursename");
        // Without a name the course detail request comes first, and its reply fills courseName and
        // showLesson before the period list is loaded.
        if (StringUtil.isEmpty(courseName)) {
            List<Object> data = new ArrayList<>();
            data.add(courseId);
            askAnsDoer.netInfo(data, "/course/coursedetail.json");
        } else {
            loadPeriodList();
        }

    }

    @Override
    public void initHandler(Message msg) {

    }

    public final void initView() {

        topView = findViewById(R.id.avv);
        emptyLayout = (LinearLayout) findViewById(R.id.nonelay);
        listView = (PullToRefreshListView) findViewById(R.id.list_view);

        statusBarView(topView);
    }

    public final void onPeriodListLoaded(Object info) {
        hideProgressBar();
        periodList = (Ans4Periodlist) info;

        if (periodList != null && periodList.getRlt_data() != null) {
            // The paper id from the response overrides any "paperid" extra and is what
            // getCourseSubtitle returns.
            paperId = periodList.getRlt_data().getPaper_id();
        }
        final List<Periodlistinfo> list = periodList.getRlt_data().getList();
        // Each period is tagged with the trial flag and course id/name before binding, so rows and
        // the step screen opened from them carry the course context.
        for (Periodlistinfo item : list) {
            item.istry = tryMode;
            item.courseid = courseId;
            item.coursename = courseName;
        }

        //加载下载状态
        downloadManager.loadDownloadStatus();
        refreshList.doUIAfternet(periodList != null && periodList.getRlt_data() != null ? periodList.getRlt_data().getList() : null);

        detailPresenter.bindView(tryMode);
        if (StringUtil.isEmpty(lessonId)) {
            sendDownloadGuideBroadcast(periodList);
        }
    }

    /**
     * Binds one period row: the change-time link, name and description, progress, lock state,
     * download state, and the expand arrow.
     */
    public final void bindPeriodItem(final Object infoObj, final CommonViewHolder holder) throws ParseException {

        final Periodlistinfo info = (Periodlistinfo) infoObj;

        TextView gotoDoHoemwork = (TextView) holder.getView(R.id.txt_changetime);
        if (!tryMode) {
            // In normal mode the link shows only on the first row, and only when lessonListPos is
            // 0 or the default -1; for example, lessonListPos 2 hides it on every row.
            if ( (lessonListPos == 0 && holder.getPosition() == 0)){
                gotoDoHoemwork.setVisibility(View.VISIBLE);
            }else  if (lessonListPos == -1 && holder.getPosition() == 0) {
                gotoDoHoemwork.setVisibility(View.VISIBLE);
            } else {
                gotoDoHoemwork.setVisibility(View.GONE);
            }
        }
        else {
            gotoDoHoemwork.setVisibility(View.GONE);
        }
        gotoDoHoemwork.setOnClickListener(this::onChangeTimeClicked);

        holder.setTextViewText(R.id.name, info.getPeriod_name());
        holder.setTextViewText(R.id.desc, info.getPeriod_desc());
        // An empty percent hides the label; "40%" shows as "已完成40%".
        if (StringUtil.isEmpty(info.getPeriod_percent())) {
            holder.getView(R.id.finishrate).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.finishrate).setVisibility(View.VISIBLE);
            holder.setTextViewText(R.id.finishrate, "已完成" + info.getPeriod_percent());
        }
        // A locked period ("1") shows the lock icon and greys its text instead of loading the
        // period picture.
        if (info.getPeriod_lock().equals("1")) {
            holder.setImageResource2(R.id.img, R.drawable.coursedetailslist_lock);
            ((TextView) holder.getView(R.id.name)).setTextColor(Color.parseColor("#BEBEBE"));
            ((TextView) holder.getView(R.id.desc)).setTextColor(Color.parseColor("#BEBEBE"));
        } else {
            CommonUtils.loadDefaultCircle(getThis(), ((ImageView) holder.getView(R.id.img)), info.getPeriod_pic());
            ((TextView) holder.getView(R.id.name)).setTextColor(Color.parseColor("#585858"));
            ((TextView) holder.getView(R.id.desc)).setTextColor(Color.parseColor("#8d8d8d"));
        }

        // Download controls are shown only for downloadable courses; otherwise both download views
        // are hidden.
        if (periodList.getRlt_data().getIsdownload().equals("1")) {
            downloadManager.updateItemView(holder, info);
        } else {
            ((ImageView) holder.getView(R.id.downloadstatus)).setVisibility(View.GONE);
            ((RelativeLayout) holder.getView(R.id.downinglay)).setVisibility(View.GONE);
        }

        //小箭头处理
        final TextView name = (TextView) holder.getView(R.id.name);
        final TextView desc = (TextView) holder.getView(R.id.desc);
        final ImageView iv_arrow = (ImageView) holder.getView(R.id.iv_arrow);

        // The arrow appears when either text's full single-line width reaches its max width,
        // meaning it would be cut off.
        double name_maxwidth = name.getMaxWidth();
        double name_measureWidth = name.getPaint().measureText(name.getText().toString());
        double desc_maxwidth = desc.getMaxWidth();
        double desc_measureWidth = desc.getPaint().measureText(desc.getText().toString());
        boolean isTwoRow = (name_measureWidth >= name_maxwidth || desc_measureWidth >= desc_maxwidth);

        if (isTwoRow) {
            iv_arrow.setVisibility(View.VISIBLE);
        } else {
            iv_arrow.setVisibility(View.GONE);
        }

        // The expanded state is kept on the data item rather than the view, so it survives row
        // recycling; the arrow points up (-90) when expanded and down (90) when collapsed.
        if (info.isShowAll()) {
            name.setSingleLine(false);
            desc.setSingleLine(false);
            iv_arrow.setRotation(-90);
        } else {
            name.setSingleLine(true);
            desc.setSingleLine(true);
            iv_arrow.setRotation(90);
        }

        iv_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles and rebinds only this row through onUpdateView, without reloading the
                // list.
                info.setShowAll(!info.isShowAll());
                getListAdapter().updateView(holder.getConvertView(), holder.getPosition());
            }
        });
    }

    @Override
    public String getCoursePic() {
        // Returns null unless the response holds a non-empty detail picture.
        if (periodList != null && periodList.getRlt_data() != null && StringUtil.isNotEmpty(periodList.getRlt_data().getCourse_detail_pic())) {
            return periodList.getRlt_data().getCourse_detail_pic();
        }
        return null;
    }

    @Override
    public String getCourseSubtitle() {
        // The subtitle given to the detail helper is the paper id.
        return paperId;
    }

    @Override
    public Ans4Periodlist getPeriodList() {
        return periodList;
    }

    @Override
    public String getCourseId() {
        return courseId;
    }

    @Override
    public String getCourseName() {
        return courseName;
    }

    @Override
    public View findViewById2(int id) {
        return findViewById(id);
    }

    @Override
    public AdapterView getListView() {
        // Hands the helper the inner list view wrapped by the refresh widget.
        return (AdapterView) refreshList.listView.refreshableView;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity onGetContext() {
        return this;
    }

    @Override
    public PullToRefreshListView onGetPullToRefreshListView(String typeString) {
        return listView;
    }

    @Override
    public void netList(int flag, String type) {
        // Request parameters are ordered: course id, then the lesson id only when one was passed
        // in.
        final List<Object> requestParam = new ArrayList<>();
        requestParam.add(courseId);
        if (StringUtil.isNotEmpty(lessonId)) {
            requestParam.add(lessonId);
        }
        askAnsDoer.netInfo(requestParam, tryMode ? "/course/trialperiodlist.json" :
                "/course/periodlist.json");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        downloadManager.unregisterReceiver();
    }

    @Override
    public void onFailuerAfterNet(String requestUrl, String rltCode, String msg, Object info) {
        hideProgressBar();
        // Shows the server message if there is one, otherwise a generic network error.
        if (StringUtil.isNotEmpty(msg)) {
            ToastUtil.show(this, msg);
        } else {
            ToastUtil.show(this, "网络异常，请稍后再试");
        }
    }

    @Override
    public void onItemClickListener(final int position, String type) {

        // position indexes the adapter's current list.
        final Periodlistinfo pInfo = (Periodlistinfo) refreshList.getAdapterList().get(position);
        if (periodList.getRlt_data().getIsdownload().equals("1")) {
            // For downloadable courses the download helper can stop the click, for example while
            // content is missing or still downloading, before any navigation.
            boolean goon = downloadManager.checkAndStartDownload(pInfo);
            if (!goon) {
                return;
            }
        }
        if (!pInfo.getPeriod_lock().equals("1")) {
            final Intent i = new Intent(this, StepListActivity.class);

            final Intent2SteplistBean bundle = new Intent2SteplistBean();
            bundle.courseid = courseId;
            bundle.lessonid = lessonId;
            bundle.periodname = pInfo.getPeriod_name();
            bundle.coursename = courseName;
            bundle.period_pic = pInfo.getPeriod_pic();
            bundle.periodid = pInfo.getPeriod_id();
            bundle.downLoadType = periodList.getRlt_data().getIsdownload();
            if (StringUtil.isNotEmpty(pInfo.getTraining_id())) {
                bundle.training_id = pInfo.getTraining_id();
            }
            if (StringUtil.isNotEmpty(pInfo.getTraining_name())) {
                bundle.training_name = pInfo.getTraining_name();
            }
            if (StringUtil.isNotEmpty(lessonPic)) {
                bundle.lessonpic = lessonPic;
            }
            // The share marker is passed only when progress is exactly "100%".
            if (StringUtil.isNotEmpty(pInfo.getPeriod_percent()) && pInfo.getPeriod_percent().equals("100%")) {
                bundle.periodlistshare = "PERIODLIST4SHARE";
            }
            if (tryMode) {
                bundle.istry = "true";
            }

            i.putExtra("GEC_INTENT_KEY", bundle);
            // Flags a reload, so progress made on the step screen shows when this screen resumes.
            needRefresh = true;
            startActivity(i);
        } else {
            ToastUtil.show(this, tryMode ? "您还未购买正式课程哦" : "您还没有学到这里，请先完成前面的课程哦");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            // Cleared first, so one return triggers only one reload.
            needRefresh = false;
            showProgressBar();
            refreshList.refresh();
        }
    }


    @Override
    public void onSuccessAfterNet(String requestUrl, Object info, Object extraInfo) {
        // Only the course detail reply is handled separately; every other URL is treated as a
        // period list reply.
        switch (requestUrl) {
            case "/course/coursedetail.json":
                Ans4Coursedetails coursedetails = (Ans4Coursedetails) info;
                if (coursedetails != null && coursedetails.getRlt_data() != null) {
                    courseName = coursedetails.getRlt_data().getCourse_name();
                    showLesson = coursedetails.getRlt_data().getShow_lesson();
                    loadPeriodList();
                }
                break;
            default:
                onPeriodListLoaded(info);
                break;
        }

    }

    @Override
    public void onUpdateView(View convertView, int position) {
        try {
            final CommonViewHolder holder = (CommonViewHolder) convertView.getTag();
            // Rebinds a single visible row from its tag holder, for example after the arrow
            // toggle.
            bindPeriodItem(refreshList.adapter.getList().get(position), holder);
        } catch (Exception e){
            // Binding errors are only logged, so one bad row does not break the list.
            CommonUtils.logInfo("GXT",e.toString());
        }

    }


    @Override
    public void isEnd(String type) {
        ToastUtil.show(this, "没有更多了");
    }


    private void onChangeTimeClicked(View v) {
        try {
            ChangeTimePopup popWindow = new ChangeTimePopup(getThis(), courseId,this);
            // The popup anchors at the bottom centre of the list view and reports back through
            // onTimeChanged.
            popWindow.showAtLocation((View) findViewById(R.id.list_view), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        } catch (Exception e){
            CommonUtils.logException(e);
        }

    }

    @Override
    public NetRefreshListView.ListAdapter getListAdapter() {

        return refreshList.adapter;

    }

    @Override
    public void setAdapterConvert(CommonViewHolder holder, Object info, String type) {

        try {
            bindPeriodItem(info, holder);
        } catch (Exception e){
            CommonUtils.logInfo("GXT", e.toString());
        }
    }

    /**
     * 刷新课程列表
     */
    @Override
    public void onTimeChanged() {
        // Reloads the list after the popup changes the time; unlike onResume, this does not show
        // the progress bar.
        refreshList.refresh();
    }
}
