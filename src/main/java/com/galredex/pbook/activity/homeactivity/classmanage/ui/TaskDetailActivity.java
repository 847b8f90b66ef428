/*
 * Shows one learning task: a header with the task's name, description and content blocks parsed
 * from JSON, completion and answer buttons, and a paged list of feedback entries below it.
 * initData reads the task identifiers from the launching intent, attaches observers to the
 * TaskDetailVM LiveData, and reloadData requests the detail. onTaskDetailLoaded then fills the
 * header and calls requestTaskList, whose pages arrive in onTaskListLoaded or onTaskListError.
 * pageIndex and totalCount are shared by refresh, load-more and those callbacks. Play status
 * changes update whichever AudioButton or long-audio view PlayHandler or a click last recorded,
 * and EventBus events keep the completion state in step with other screens.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.ui;

import image.ImageLoader2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util2.FormatUtils;
import app.util2.ScreenUtils;
import app.util2.SingleClickListener;
import app.util2.ViewKt;

import audio.player.OnPlayStatusListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.common.ui.ImageViewActivity;
import com.galredex.pbook.activity.courseactivity.steppage.ParentVerificationDialog;
import com.galredex.pbook.activity.courseactivity.steppage.ShowAnswerActivity;
import com.galredex.pbook.activity.homeactivity.classmanage.adapter.ClockInOptionAdapter;
import com.galredex.pbook.activity.homeactivity.classmanage.adapter.TaskDetailListAdapter;
import com.galredex.pbook.activity.homeactivity.classmanage.customer.TaskLongAudioView;
import com.galredex.pbook.activity.homeactivity.classmanage.customer.TaskVideoView;
import com.galredex.pbook.activity.homeactivity.classmanage.vm.TaskDetailVM;
import com.galredex.pbook.bean.classmanage.LearnTaskDetailResultBean;
import com.galredex.pbook.bean.classmanage.LearnTaskDetailResultInfo;
import com.galredex.pbook.bean.classmanage.PlanCompletedDeleteIdEvent;
import com.galredex.pbook.bean.classmanage.PlanCompletedMessageEvent;
import com.galredex.pbook.bean.classmanage.TaskListResultBean;
import com.galredex.pbook.bean.classmanage.TaskListResultInfo;
import com.galredex.pbook.bean.home.studyplan.CourseAnswerInfo;
import com.galredex.pbook.bean.wiki.CreateQuestionOrReplyUploadBean;
import com.galredex.pbook.bean.wiki.QuestionOrReplyUploadInfo;
import com.galredex.pbook.common.base.ShortAudioBaseActivity;
import com.galredex.pbook.common.manage.audiomanage.ShortAudioPlayStatus;
import com.galredex.pbook.customer.AudioButton;
import com.galredex.pbook.databinding.ActivityTaskDetailBinding;
import com.galredex.pbook.databinding.LayoutTaskDetailHeaderBinding;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own pull-to-refresh, load-more and play-status listener; onClick handles the back,
 * copy and go-complete views registered in initView.
 */
public class TaskDetailActivity extends ShortAudioBaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, OnPlayStatusListener {

    public ActivityTaskDetailBinding binding;
    public LayoutTaskDetailHeaderBinding headerBinding;
    public TaskDetailListAdapter adapter;
    public PlayHandler handler;
    public String classId;
    public String taskId;
    public String taskName;
    /**
     * Screen width minus two dp_15 margins, the width images are scaled to fit.
     */
    public int contentWidth;
    /**
     * One-based page of the feedback list; raised before a load-more request and lowered again if
     * that page fails.
     */
    public int pageIndex = 1;
    /**
     * Total reported with each list page, compared with the loaded item count to decide when
     * paging ends.
     */
    public int totalCount;
    /**
     * When "0", the feedback list and completion count are hidden and no list request is made.
     */
    public String canReply;
    public Gson gson;
    public TaskVideoView videoView;
    public TaskDetailVM viewModel;
    public String leaderId;
    public LearnTaskDetailResultInfo taskDetail;
    public boolean isClockIn;
    public boolean isCompleted;
    public ClockInOptionAdapter clockInAdapter;
    /**
     * Short-audio button currently showing playback state; set through PlayHandler and cleared
     * when a long-audio view is clicked.
     */
    public AudioButton playingButton;
    public TaskLongAudioView longAudioView;
    /**
     * Answer images from the intent; when non-null, an answer button is shown.
     */
    public ArrayList<CourseAnswerInfo> answerList;
    /**
     * True whenever the "isTeacher" extra is present, whatever its value.
     */
    public boolean isTeacher;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTaskDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        registerEvent(this);
        addStateListener(this);
        // Must exist before initView, which hands it to the list adapter.
        handler = new PlayHandler();
        gson = new Gson();
        // initView runs first because initData uses headerBinding and reloadData's results feed
        // the adapter created there.
        initView();
        initData();
    }

    public final void initView() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // For example, a 1080 px wide display with dp_15 at 45 px gives 1080 - 90 = 990.
        contentWidth = width - 2 * ScreenUtils.getDimenPixelSize(this, R.dimen.dp_15);
        statusBarView(binding.view);
        // Inflated without a parent because it is added below as the adapter's header view, so it
        // scrolls with the list.
        headerBinding = LayoutTaskDetailHeaderBinding.inflate(getLayoutInflater(), null, false);
        binding.refreshLayout.setColorSchemeColors(Color.GREEN);
        binding.refreshLayout.setOnRefreshListener(this);

        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) binding.rv.getItemAnimator();
        // Item updates then redraw in place instead of cross-fading.
        itemAnimator.setSupportsChangeAnimations(false);

        adapter = new TaskDetailListAdapter(this, audioPlayer);
        adapter.handler = handler;
        adapter.isFirstOnly(false);
        // BaseQuickAdapter asks for the next page when 10 items remain before the end.
        adapter.setPreLoadNumber(10);
        adapter.setOnLoadMoreListener(this, binding.rv);
        adapter.addHeaderView(headerBinding.getRoot());
        binding.rv.setAdapter(adapter);
        adapter.setDeleteListener(id -> onPlanDeleted(id));

        // Confirming only posts PlanCompletedMessageEvent with this task's id; this screen changes
        // its own state when the "CompletedPlan" string event arrives in onRefreshEvent.
        headerBinding.tvComplete.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                TaskCompleteConfirmDialog dialog = new TaskCompleteConfirmDialog();
                dialog.setOnConfirmListener(() -> {
                    postActivityEvent(TaskDetailActivity.this, new PlanCompletedMessageEvent(getTaskId(TaskDetailActivity.this)));
                    // The listener is a Kotlin function returning Unit, so null is returned.
                    return null;
                });
                dialog.show(getSupportFragmentManager(), dialog.getName());
            }
        });

        binding.ivBack.setOnClickListener(this);
        binding.tvCopy.setOnClickListener(this);
        binding.tvGoComplete.setOnClickListener(this);

        // Both answer buttons go through parent verification; onTaskDetailLoaded shows at most one
        // of them, chosen by canReply.
        binding.tvShowAnswer.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                showParentVerificationFor(TaskDetailActivity.this);
            }
        });
        headerBinding.tvShowAnswer.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                showParentVerificationFor(TaskDetailActivity.this);
            }
        });
    }

    /**
     * The answer screen opens only after the verification dialog calls its listener.
     */
    public final void showParentVerification() {
        ParentVerificationDialog dialog = new ParentVerificationDialog();
        dialog.show(getSupportFragmentManager(), dialog.getName());
        dialog.setListener(() -> {
            return openAnswers();
        });
    }

    /**
     * Reached only from answer buttons, which are made visible only when answerList is non-null;
     * each image's resource path goes into the "picUrl" extra.
     */
    private Unit openAnswers() {
        ArrayList<String> docUrls = new ArrayList<>(answerList.size());
        for (CourseAnswerInfo imageInfo : answerList) {
            docUrls.add(imageInfo.getResource_path());
        }
        Intent intent = new Intent(this, ShowAnswerActivity.class);
        intent.putStringArrayListExtra("picUrl", docUrls);
        startActivity(intent);
        return null;
    }

    public final void initData() {
        if (getIntent() != null) {
            classId = getIntent().getStringExtra("classId");
            taskId = getIntent().getStringExtra("taskId");
            taskName = getIntent().getStringExtra("taskName");
            isClockIn = getIntent().getBooleanExtra("isClockIn", false);
            isCompleted = getIntent().getBooleanExtra("isCompleted", false);
            // hasExtra, so an extra sent as false still marks the user as a teacher.
            isTeacher = getIntent().hasExtra("isTeacher");
            answerList = getIntent().getParcelableArrayListExtra("answerList");
        }

        binding.tvTitle.setText("学习任务");
        if (isTeacher) {
            binding.tvCopy.setVisibility(View.VISIBLE);
        }

        // clockInAdapter stays null for other tasks, which onRefreshEvent and onPlanDeleted check
        // before using it.
        if (isClockIn) {
            headerBinding.gv.setVisibility(View.VISIBLE);
            clockInAdapter = new ClockInOptionAdapter(this, taskId);
            clockInAdapter.setCompleted(isCompleted);
            headerBinding.gv.setAdapter(clockInAdapter);
        }

        // The observers are attached before reloadData sends the first request.
        viewModel = getActivityScopeViewModel(TaskDetailVM.class);
        viewModel.getTaskDetail().observe(this, it -> onTaskDetailLoaded(it));
        viewModel.getDetailError().observe(this, it -> showError(it));
        viewModel.getFeedbackPage().observe(this, it -> onTaskListLoaded(it));
        viewModel.getFeedbackError().observe(this, it -> onTaskListError(it));

        reloadData();
    }

    /**
     * A null or empty message falls back to the generic network error string.
     */
    public final void showError(String error) {
        if (TextUtils.isEmpty(error)) {
            showToast(getString(R.string.net_error));
        } else {
            showToast(error);
        }
    }

    /**
     * Fills the header from the detail and then always asks for the first feedback page, even when
     * the detail is null.
     */
    public final void onTaskDetailLoaded(LearnTaskDetailResultBean learnTaskDetailResultBean) {
        setLoading(false);
        taskDetail = learnTaskDetailResultBean.getRlt_data();
        if (taskDetail != null) {
            headerBinding.tvName.setText(taskDetail.getTask_name());
            headerBinding.tvDesc.setText(taskDetail.getTask_desc());
            leaderId = taskDetail.getLeader_id();
            canReply = taskDetail.getCan_reply();
            // Tasks that take no reply use the header's complete button and header answer button;
            // other tasks use the bottom go-complete and bottom answer buttons.
            if ("0".equals(canReply)) {
                headerBinding.llCount.setVisibility(View.GONE);
                binding.slGoComplete.setVisibility(View.GONE);
                binding.slShowAnswer.setVisibility(View.GONE);
                headerBinding.slComplete.setVisibility(View.VISIBLE);
                if (answerList != null) {
                    headerBinding.slShowAnswer.setVisibility(View.VISIBLE);
                    ViewKt.setCornerBackground(headerBinding.tvShowAnswer, Color.parseColor("#FED301"), ScreenUtils.dpToPx(this, 49.0F), ScreenUtils.dpToPx(this, 49.0F), ScreenUtils.dpToPx(this, 49.0F), ScreenUtils.dpToPx(this, 49.0F));
                }
            } else {
                binding.slGoComplete.setVisibility(View.VISIBLE);
                headerBinding.slComplete.setVisibility(View.GONE);
                headerBinding.slShowAnswer.setVisibility(View.GONE);
                if (answerList != null) {
                    binding.slShowAnswer.setVisibility(View.VISIBLE);
                    ViewKt.setCornerBackground(binding.tvShowAnswer, Color.parseColor("#FED301"), ScreenUtils.dpToPx(this, 49.0F), ScreenUtils.dpToPx(this, 49.0F), ScreenUtils.dpToPx(this, 49.0F), ScreenUtils.dpToPx(this, 49.0F));
                }
            }

            // A feedback id of "0" means nothing has been submitted yet; any other value,
            // including null, shows the completed state.
            if ("0".equals(taskDetail.getFeedback_id())) {
                showGoCompleteState();
            } else {
                showCompletedState();
            }

            // Teachers and clock-in tasks never see either complete button, but the answer buttons
            // chosen above stay as they are.
            if (isTeacher || isClockIn) {
                binding.slGoComplete.setVisibility(View.GONE);
                headerBinding.slComplete.setVisibility(View.GONE);
            }

            // If task_info fails to parse, the exception is caught and the header is left without
            // content blocks.
            try {
                CreateQuestionOrReplyUploadBean uploadBean = gson.fromJson(taskDetail.getTask_info(), CreateQuestionOrReplyUploadBean.class);
                if (uploadBean != null) {
                    List<QuestionOrReplyUploadInfo> uploadInfos = uploadBean.getData();
                    // Content views are built only on the first load, so reloads after completing
                    // or deleting do not duplicate them.
                    if (headerBinding.ll.getChildCount() == 0) {
                        addContentViews(uploadInfos);
                    }
                }
            } catch (Exception e) {
            }
        }

        // Also covers a null detail, using canReply from an earlier load.
        if ("0".equals(canReply)) {
            headerBinding.llCount.setVisibility(View.GONE);
        }
        requestTaskList();
    }

    /**
     * Applies the same disabled look to both the bottom button and the header button.
     */
    public final void showCompletedState() {
        binding.tvGoComplete.setEnabled(false);
        binding.tvGoComplete.setText(getString(R.string.completed));
        binding.tvGoComplete.setBackgroundResource(R.drawable.bg_btn_radius_49dp_dbdbdb);

        headerBinding.tvComplete.setEnabled(false);
        headerBinding.tvComplete.setText(getString(R.string.completed));
        headerBinding.tvComplete.setBackgroundResource(R.drawable.bg_btn_radius_49dp_dbdbdb);
    }


    public final void showGoCompleteState() {
        binding.tvGoComplete.setEnabled(true);
        binding.tvGoComplete.setText(getString(R.string.go_complete));
        binding.tvGoComplete.setBackgroundResource(R.drawable.bg_btn_radius_49dp_6bce5a);

        headerBinding.tvComplete.setEnabled(true);
        headerBinding.tvComplete.setText(getString(R.string.complete_task));
        headerBinding.tvComplete.setBackgroundResource(R.drawable.bg_btn_radius_49dp_6bce5a);
    }

    /**
     * A failed first page clears the list; a failed later page lowers pageIndex so a retried
     * load-more asks for the same page (page 3 fails, pageIndex goes back to 2, and the next
     * load-more raises it to 3 again).
     */
    public final void onTaskListError(String error) {
        setLoading(false);
        if (pageIndex <= 1) {
            adapter.setNewData(null);
        } else {
            pageIndex--;
            adapter.loadMoreFail();
        }
        if (TextUtils.isEmpty(error)) {
            showToast(getString(R.string.net_error));
        } else {
            showToast(error);
        }
    }

    /**
     * Page 1 replaces the adapter data and later pages are appended; when the result or its list
     * is null, page 1 is cleared and a later page only ends the current load-more.
     */
    public final void onTaskListLoaded(TaskListResultBean it) {
        setLoading(false);
        TaskListResultInfo rltData = it.getRlt_data();
        if (rltData != null) {
            totalCount = FormatUtils.parseNonNegativeInt(rltData.getTotal());
            // The count is refreshed from every page, not just the first.
            headerBinding.tvCompleteCount.setText("已有" + totalCount + "人完成");
            List<TaskListResultInfo.ListBean> list = rltData.getList();
            if (list != null) {
                if (pageIndex <= 1) {
                    adapter.setNewData(list);
                } else {
                    adapter.addData(list);
                    adapter.loadMoreComplete();
                }
            } else {
                if (pageIndex <= 1) {
                    adapter.setNewData(null);
                } else {
                    adapter.loadMoreComplete();
                }
            }
        } else {
            if (pageIndex <= 1) {
                adapter.setNewData(null);
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    /**
     * Resets paging and reloads the detail; the list refresh follows from onTaskDetailLoaded.
     */
    public final void reloadData() {
        pageIndex = 1;
        viewModel.loadTaskDetail(classId, taskId);
    }

    /**
     * Each entry gives at most one view, checked in the order text, video, image, audio, so an
     * entry with both text and image shows only the text; null entries and entries with none of
     * the four are skipped.
     */
    public final void addContentViews(List<QuestionOrReplyUploadInfo> uploadInfos) {
        headerBinding.ll.removeAllViews();
        for (int i = 0; i < uploadInfos.size(); i++) {
            QuestionOrReplyUploadInfo uploadInfo = uploadInfos.get(i);
            View view;
            if (uploadInfo != null) {
                if (!TextUtils.isEmpty(uploadInfo.getTxt())) {
                    view = createTextView(uploadInfo.getTxt());
                    headerBinding.ll.addView(view);
                } else if (!TextUtils.isEmpty(uploadInfo.getVideo())) {
                    // The entry's image is passed along with the video to setVideoSource.
                    view = createVideoView(uploadInfo.getVideo(), uploadInfo.getImage());
                    headerBinding.ll.addView(view);
                } else if (!TextUtils.isEmpty(uploadInfo.getImage())) {
                    view = createImageView(uploadInfo.getImage());
                    headerBinding.ll.addView(view);
                } else if (!TextUtils.isEmpty(uploadInfo.getAudio())) {
                    view = createAudioView(uploadInfo, uploadInfo.getAudioType());
                    headerBinding.ll.addView(view);
                }
            }
        }
    }

    /**
     * Type "1" builds a TaskLongAudioView; any other value inflates the shared audio edit layout
     * with an AudioButton bound to this handler and hides that layout's delete icon.
     */
    public final View createAudioView(QuestionOrReplyUploadInfo uploadInfo, String type) {
        View view;
        if ("1".equals(type)) { // 长音频
            TaskLongAudioView audioView = new TaskLongAudioView(this);
            audioView.bindData(uploadInfo, audioPlayer);
            audioView.setOnClickPlayListener(view1 -> {
                replaceLongAudioView(view1);
            });
            view = audioView;
        } else {
            view = LayoutInflater.from(this).inflate(R.layout.layout_edit_audio, null);
            AudioButton button = view.findViewById(R.id.radio_btn);
            button.bind(uploadInfo.getAudio(), handler, audioPlayer);
            ((ImageView) view.findViewById(R.id.iv_delete)).setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Records the clicked long-audio view as active and resets any short-audio button, so play
     * status goes to the long-audio view and the short button stops showing playback.
     */
    private void replaceLongAudioView(TaskLongAudioView audioView) {
        this.longAudioView = audioView;
        if (playingButton != null) {
            playingButton.showStopped();
            playingButton = null;
        }
    }

    /**
     * Height is left to wrap content until the bitmap arrives, then loadScaledImage sets it.
     */
    public final View createImageView(String imagePath) {
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(ScreenUtils.getDimenPixelSize(this, R.dimen.dp_15), 0, ScreenUtils.getDimenPixelSize(this, R.dimen.dp_15), 0);
        imageView.setLayoutParams(params);

        ImageLoader2.loadBitmap(getThis(), imagePath, bitmap -> {
            loadScaledImage(imageView, imagePath, bitmap);
        });
        imageView.setOnClickListener(view -> openImageView(imagePath, view));
        return imageView;
    }

    private void loadScaledImage(ImageView imageView, String imagePath, Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Width is divided as floats before multiplying: contentWidth 990 and a 660 x 440 bitmap
        // give 990 / 660 * 440 = 660 px.
        int scaleHeight = (int) ((float) contentWidth / width * height);
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.height = scaleHeight;
        imageView.setLayoutParams(lp);
        // Loads the same path again into the view with a placeholder and rounded corners of 14 on
        // all four.
        ImageLoader2.loadImage(getThis(), imagePath, R.drawable.default_glide_load3, imageView, new RoundedCornersTransformation(14, 0, RoundedCornersTransformation.CornerType.ALL));
    }

    private void openImageView(String image, View view) {
        ImageViewActivity.toImageView(this, image);
    }

    /**
     * The field keeps only the last video view created, so the pause, resume and release calls
     * below reach that one only.
     */
    public final View createVideoView(String video, String image) {
        videoView = new TaskVideoView(this);
        videoView.setVideoSource(video, image);
        return videoView;
    }

    public final View createTextView(String content) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_text, null);
        ((TextView) view.findViewById(R.id.tv)).setText(content);
        return view;
    }

    /**
     * Started shows the duration and the playing state, while completion or error shows stopped;
     * other statuses leave the button unchanged. The long-audio view receives every status.
     */
    @Override
    public void onPlayStatusChange(@Nullable ShortAudioPlayStatus status) {
        if (playingButton != null) {
            if (status == ShortAudioPlayStatus.Started) {
                playingButton.showDuration(audioPlayer.getDuration());
                playingButton.showPlaying();
            } else if (status == ShortAudioPlayStatus.PlaybackCompleted || status == ShortAudioPlayStatus.Error) {
                playingButton.showStopped();
            }
        }

        if (longAudioView != null) {
            longAudioView.onPlayStatusChanged(status);
        }
    }


    /**
     * The change is posted to the refresh layout's queue rather than applied directly.
     */
    public void setLoading(boolean loading) {
        if (binding.refreshLayout == null) return;
        binding.refreshLayout.post(() -> setRefreshing(loading));
    }


    private void setRefreshing(boolean refreshing) {
        if (binding.refreshLayout != null) {
            binding.refreshLayout.setRefreshing(refreshing);
        }
    }

    /**
     * Pull-to-refresh reloads only the feedback list from page 1, not the task detail.
     */
    @Override
    public void onRefresh() {
        setLoading(true);
        pageIndex = 1;
        requestTaskList();
    }

    public final void requestTaskList() {
        // canReply is still null before the first detail arrives, and null is not "0", so a
        // request is sent in that case.
        if (!"0".equals(canReply)) {
            viewModel.loadFeedbackPage(pageIndex, taskId);
        } else {
            setLoading(false);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (binding.rv == null) return;
        // The page check runs 5 ms later on the list's queue.
        binding.rv.postDelayed(() -> loadMoreData(), 5);
    }

    private void loadMoreData() {
        int createdSize = adapter.getData().size();

        // With totalCount 25, 20 loaded items request the next page, while 25 loaded items end
        // paging; passing true to loadMoreEnd hides the end footer.
        if (createdSize >= totalCount && totalCount >= 0) {
            adapter.loadMoreEnd(true);
        } else {
            pageIndex++;
            requestTaskList();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_copy:
                Intent intent = new Intent(this, TaskPublishEditActivity.class);
                intent.putExtra("classId", classId);
                intent.putExtra("leaderId", leaderId);
                intent.putExtra("isModify", "2");
                // The loaded task detail is sent as the content to copy, with isModify set to "2".
                intent.putExtra("copyContent", taskDetail);
                startActivity(intent);
                break;

            case R.id.tv_go_complete:
                Intent intent1 = new Intent(this, TaskCompleteEditActivity.class);
                intent1.putExtra("taskId", taskId);
                intent1.putExtra("classId", classId);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Receives messages through the adapter and each short-audio AudioButton, which are given this
     * handler. Message code 60 carries a view id in arg1; that view becomes the playing button and
     * the long-audio view is cleared.
     */
    public class PlayHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 60:
                    int button_id = msg.arg1;
                    assignLongAudioView(TaskDetailActivity.this, null);
                    assignAudioButton(TaskDetailActivity.this, (AudioButton) findViewById(button_id));
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null)
            videoView.resumeVideo();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null)
            videoView.pauseVideo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.releaseVideo();
        }
        unregisterEvent(this);
        // Pending PlayHandler messages are dropped so none run against the destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Every String posted on the bus arrives here; only "CompletedPlan" is acted on. It shows the
     * completed state at once, then reloads the detail and list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(String resultMsg) {
        if ("CompletedPlan".equals(resultMsg)) {
            if (clockInAdapter != null) {
                isCompleted = true;
                clockInAdapter.setCompleted(true);
            }
            showCompletedState();
            reloadData();
        }
    }

    /**
     * The count is lowered locally at once, for example "5" becomes 4, until the reload refreshes
     * it. Both events are posted to other screens; the "DeletePlan" string also reaches
     * onRefreshEvent here, which ignores it.
     */
    private void onPlanDeleted(String id) {
        if (clockInAdapter != null) {
            isCompleted = false;
            clockInAdapter.setCompleted(false);
        }
        headerBinding.tvCompleteCount.setText("已有" + (totalCount - 1) + "人完成");
        reloadData();
        postEvent("DeletePlan");
        postEvent(new PlanCompletedDeleteIdEvent(id));
    }

    /**
     * The static helpers below let listeners and PlayHandler reach instance members; the assign
     * helpers return the value they store.
     */
    public static String getTaskId(TaskDetailActivity activity) {
        return activity.taskId;
    }

    public static void postActivityEvent(TaskDetailActivity activity, Object event) {
        activity.postEvent(event);
    }

    public static void showParentVerificationFor(TaskDetailActivity activity) {
        activity.showParentVerification();
    }

    public static TaskLongAudioView assignLongAudioView(TaskDetailActivity activity, TaskLongAudioView audioView) {
        return activity.longAudioView = audioView;
    }

    public static AudioButton assignAudioButton(TaskDetailActivity activity, AudioButton button) {
        return activity.playingButton = button;
    }
}
