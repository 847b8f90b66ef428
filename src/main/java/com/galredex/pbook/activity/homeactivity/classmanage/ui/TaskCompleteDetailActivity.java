/*
 * Shows one posted comment as a header and lists its replies below it, with pull-to-refresh, paged
 * loading, text or voice replies and a like toggle. onCreate runs initData, then initView, then
 * observeViewModel. initData reads the intent extras and asks the view model for page 1. initView
 * parses the headerInfo JSON into the header view and sets up the adapter. observeViewModel
 * subscribes to the view model's outputs, so loaded pages reach onCommentsLoaded and like results
 * reach dispatchLikeStatus. The fields page and totalPages are shared by refresh, load-more and
 * result handling, and playingButton is set through AudioPlayHandler and then updated by
 * onPlayStatusChange.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.common.ui.ImageViewActivity;
import com.galredex.pbook.activity.courseactivity.homeworkvideo.VideoPlayActivity;
import com.galredex.pbook.activity.homeactivity.classmanage.VideoThumbLoaderTools;
import com.galredex.pbook.activity.homeactivity.classmanage.adapter.CommentAdapter;
import com.galredex.pbook.activity.homeactivity.classmanage.customer.CommentInputView;
import com.galredex.pbook.activity.homeactivity.classmanage.vm.TaskCompleteDetailVM;
import com.galredex.pbook.bean.activity.trainging.trainingcommentlist.TrainingCommentListItemBean;
import com.galredex.pbook.bean.activity.trainging.trainingcommentlist.TrainingCommentListRltDataBean;
import com.galredex.pbook.bean.wiki.CreateQuestionOrReplyUploadBean;
import com.galredex.pbook.bean.wiki.QuestionOrReplyUploadInfo;
import com.galredex.pbook.common.base.ShortAudioBaseActivity;
import com.galredex.pbook.common.manage.audiomanage.ShortAudioPlayStatus;
import com.galredex.pbook.customer.AudioButton;
import com.galredex.pbook.customer.ExpandableTextView;
import com.galredex.pbook.customer.RoundImageView;
import com.galredex.pbook.databinding.ActivityTaskCompleteDetailBinding;

import audio.player.OnPlayStatusListener;
import app.user.AppPaths;
import toast.ToastUtil;
import app.util2.CommonUtils;
import app.util2.FormatUtils;

import java.io.File;
import java.util.List;

public class TaskCompleteDetailActivity extends ShortAudioBaseActivity
        implements BaseQuickAdapter.RequestLoadMoreListener, CommentInputView.CommentInputListener,
        SwipeRefreshLayout.OnRefreshListener, OnPlayStatusListener {
    public TaskCompleteDetailVM viewModel;
    public ActivityTaskCompleteDetailBinding binding;
    public CommentAdapter commentAdapter;
    /**
     * One-based page number sent with each load. It is set to 1 on refresh and after
     * dispatchLikeStatus gets "2", raised by loadMoreOrEnd, and lowered again when a later page
     * comes back empty.
     */
    public int page = 1;
    /**
     * Parsed from the bean's getTotal and compared with the adapter's item count in loadMoreOrEnd,
     * so it works as a total item count.
     */
    public int totalPages;
    public RoundImageView avatarView;
    public TextView userNameView;
    public TextView timeView;
    public ExpandableTextView contentTextView;
    public RoundImageView imageView;
    public RelativeLayout videoLayout;
    public RoundImageView videoThumbView;
    public AudioButton audioButton;
    public TextView emptyView;
    public String userPhoto;
    public String userName;
    public String time;
    public String headerInfo;
    public String commentId;
    /**
     * Only "1" counts as liked. The value is sent with each admire request and rewritten by
     * setLikedState and setUnlikedState.
     */
    public String likeStatus;
    public AudioPlayHandler audioHandler;
    /**
     * Stays null until AudioPlayHandler gets its first message, and onPlayStatusChange ignores
     * status changes until then.
     */
    public AudioButton playingButton;

    /**
     * Time of the last accepted like tap, used for the three-second throttle in onLikeClicked.
     */
    public long lastClickTime = 0L;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTaskCompleteDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        audioHandler = new AudioPlayHandler();

        // initData must come first, because initView reads the extras it stores and
        // observeViewModel uses the view model it creates.
        initData();
        initView();
        observeViewModel();
    }

    public final void initData() {
        viewModel = getActivityScopeViewModel(TaskCompleteDetailVM.class);
        if (getIntent() != null) {
            headerInfo = getIntent().getStringExtra("headerInfo");
            commentId = getIntent().getStringExtra("id");
            likeStatus = getIntent().getStringExtra("likeStatus");
            userPhoto = getIntent().getStringExtra("userPhoto");
            userName = getIntent().getStringExtra("userName");
            time = getIntent().getStringExtra("time");
        }
        loadComments();
    }

    public final void initView() {
        binding.header.tvTitle.setText(getString(R.string.comment_detail));
        // The header view is inflated without a parent and added to the adapter as a header, so it
        // scrolls with the replies.
        View view = View.inflate(this, R.layout.layout_task_complete_detail, null);
        avatarView = (RoundImageView) view.findViewById(R.id.iv);
        userNameView = (TextView) view.findViewById(R.id.tv_user_name);
        timeView = (TextView) view.findViewById(R.id.tv_time);
        contentTextView = (ExpandableTextView) view.findViewById(R.id.expand_text_view);
        videoLayout = (RelativeLayout) view.findViewById(R.id.rl_video);
        videoThumbView = (RoundImageView) view.findViewById(R.id.iv_video);
        imageView = (RoundImageView) view.findViewById(R.id.iv_image);
        audioButton = (AudioButton) view.findViewById(R.id.radio_btn);
        emptyView = (TextView) view.findViewById(R.id.tv_empty);

        userNameView.setText(userName);
        timeView.setText(time);
        if (!TextUtils.isEmpty(userPhoto)) {
            CommonUtils.loadImageWithSizes(this, avatarView, userPhoto, -1);
        } else {
            avatarView.setImageResource(R.drawable.default_glide_circle);
        }
        binding.inputView.setActivity(this);
        // A null or unexpected likeStatus shows the unliked state.
        binding.inputView.setLike("1".equals(likeStatus));
        // If the JSON fails to parse, or getData returns null and the loop throws, the catch shows
        // the raw headerInfo string as text. A null headerInfo makes Gson return null, so the
        // header stays blank.
        try {
            Gson gs = new Gson();
            CreateQuestionOrReplyUploadBean questionOrReplyUploadBean = gs.fromJson(headerInfo, CreateQuestionOrReplyUploadBean.class);
            if (questionOrReplyUploadBean != null) {
                List<QuestionOrReplyUploadInfo> questionOrReplyUploadInfos = questionOrReplyUploadBean.getData();
                String txt = "";
                String image = "";
                String audio = "";
                String video = "";
                // For each field, the first non-empty value across entries wins. For example,
                // entries {txt:"a"} then {txt:"b", image:"x"} give txt "a" and image "x".
                for (int i = 0; i < questionOrReplyUploadInfos.size(); i++) {
                    QuestionOrReplyUploadInfo questionOrReplyUploadInfo = questionOrReplyUploadInfos.get(i);
                    if (questionOrReplyUploadInfo != null) {
                        if (TextUtils.isEmpty(txt)) {
                            txt = questionOrReplyUploadInfo.getTxt();
                        }
                        if (TextUtils.isEmpty(image)) {
                            image = questionOrReplyUploadInfo.getImage();
                        }
                        if (TextUtils.isEmpty(audio)) {
                            audio = questionOrReplyUploadInfo.getAudio();
                        }
                        if (TextUtils.isEmpty(video)) {
                            video = questionOrReplyUploadInfo.getVideo();
                        }
                    }
                }
                if (!TextUtils.isEmpty(txt)) {
                    contentTextView.setText(txt);
                } else {
                    contentTextView.setText("");
                }
                if (!TextUtils.isEmpty(image)) {
                    imageView.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(image)) {
                        CommonUtils.loadImageWithSizes(this, imageView, image, -1);
                    } else {
                        imageView.setImageResource(R.drawable.default_glide_circle);
                    }
                    // The loop reassigns image, so the anonymous listener needs this effectively
                    // final copy. videoPath below is copied for the same reason.
                    String imagePath = image;
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ImageViewActivity.toImageView(TaskCompleteDetailActivity.this, imagePath);
                        }
                    });
                } else {
                    imageView.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(video)) {
                    videoLayout.setVisibility(View.VISIBLE);
                    videoThumbView.setTag(video);
                    VideoThumbLoaderTools videoThumbLoaderTools = new VideoThumbLoaderTools(this);
                    videoThumbLoaderTools.loadThumbnail(video, videoThumbView);
                    String videoPath = video;
                    videoLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(TaskCompleteDetailActivity.this, VideoPlayActivity.class);
                            intent.putExtra("videoPath", videoPath);
                            intent.putExtra("onlyPlay", true);//只播放
                            startActivity(intent);
                        }
                    });
                } else {
                    videoLayout.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(audio)) {
                    audioButton.setVisibility(View.VISIBLE);
                    // The header's audio button uses the same handler and player as the reply
                    // adapter, so all buttons on the screen share one player.
                    audioButton.bind(audio, audioHandler, audioPlayer);
                } else {
                    audioButton.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {
            contentTextView.setText(headerInfo);
        }
        binding.refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        binding.refreshLayout.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rv.setLayoutManager(linearLayoutManager);
        ((DefaultItemAnimator) binding.rv.getItemAnimator()).setSupportsChangeAnimations(false);
        commentAdapter = new CommentAdapter(this, audioPlayer);
        commentAdapter.handler = audioHandler;
        commentAdapter.isFirstOnly(false);
        commentAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Load-more is triggered once the list scrolls within 10 items of its end.
        commentAdapter.setPreLoadNumber(10);
        commentAdapter.addHeaderView(view);

        binding.rv.setAdapter(commentAdapter);
        commentAdapter.setOnLoadMoreListener(this, binding.rv);
    }

    public final void observeViewModel() {
        addStateListener(this);
        binding.header.ivBack.setOnClickListener(this::onBackClicked);
        binding.inputView.setListener(this);

        // These three subscriptions are how results from loadComments, addComment and admire get
        // back into the activity.
        viewModel.getErrorMessage().observe(this, this::showResultMessage);
        viewModel.getCommentList().observe(this, this::onCommentsLoaded);
        viewModel.getAdmireState().observe(this, this::dispatchLikeStatus);
    }

    /**
     * A null or empty error message is replaced by the generic network error string.
     */
    public final void showResultMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            showToast(getString(R.string.net_error));
        } else {
            showToast(message);
        }
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * On page 1 or below, a null bean or null list clears the list and shows the empty label. On
     * later pages a null result marks load-more as failed and steps the page back for a retry.
     */
    public final void onCommentsLoaded(TrainingCommentListRltDataBean commentListRltDataBean) {
        // The refresh spinner is cleared on every result, whether it succeeded or failed.
        setRefreshLoading(false);
        if (commentListRltDataBean != null) {
            totalPages = FormatUtils.parseNonNegativeInt(commentListRltDataBean.getTotal());
            List<TrainingCommentListItemBean> list = commentListRltDataBean.getCommentList();
            if (list != null) {
                emptyView.setVisibility(View.GONE);
                // Page 1 replaces the whole list, for example after a refresh. Later pages are
                // appended, and the load-more footer is reset so it can fire again.
                if (page <= 1) {
                    commentAdapter.setNewData(list);
                } else {
                    commentAdapter.addData(list);
                    commentAdapter.loadMoreComplete();
                }
            } else if (page <= 1) {
                commentAdapter.setNewData(null);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                // Stepping back lets the next load-more retry the same page. For example, if page
                // 3 fails, page becomes 2, and loadMoreOrEnd raises it to 3 again.
                page = page - 1;
                commentAdapter.loadMoreFail();
            }
        } else {
            if (page <= 1) {
                commentAdapter.setNewData(null);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                page = page - 1;
                commentAdapter.loadMoreFail();
            }
        }
    }

    public final void loadComments() {
        viewModel.loadCommentList(page, commentId);
    }

    /**
     * The post defers setRefreshing to the view's message queue instead of calling it directly.
     */
    public void setRefreshLoading(boolean isLoading) {
        if (binding.refreshLayout == null)
            return;
        binding.refreshLayout.post(() -> binding.refreshLayout.setRefreshing(isLoading));
    }

    @Override
    public void onVoiceRecorded(String fileName) {
        // The recorder reports only a file name, which is resolved against the record directory.
        // An empty name or a missing file shows a "recording failed, please retry" toast and sends
        // nothing.
        if (TextUtils.isEmpty(fileName)) {
            showToast("录制失败，请重试~");
            return;
        }
        File file = new File(AppPaths.recordAudioDir, fileName);
        if (!file.exists()) {
            showToast("录制失败，请重试~");
            return;
        }
        // A voice reply is sent with empty text and the recorded file attached.
        viewModel.addComment("", commentId, file);
    }

    @Override
    public void comment(String content) {
        // A text reply is sent with no file attached.
        viewModel.addComment(content, commentId, null);
    }

    @Override
    public void onLikeClicked() {
        long time = System.currentTimeMillis();
        // A rejected tap does not move the window forward. Taps at 0, 2000 and 3500 ms give
        // accept, reject, accept, because 3500 − 0 ≥ 3000.
        if (time - lastClickTime < 3 * 1000) {
            ToastUtil.show(this, getString(R.string.frequent_operation));
            return;
        } else {
            lastClickTime = time;
        }
        // The current status is sent as it is. The view model's answer comes back through
        // getAdmireState to dispatchLikeStatus.
        viewModel.admire(commentId, likeStatus);
    }

    @Override
    public void onRefresh() {
        // page is reset before loading so onCommentsLoaded replaces the list rather than appending
        // to it.
        setRefreshLoading(true);
        page = 1;
        loadComments();
    }

    @Override
    public void onLoadMoreRequested() {
        View view = binding.rv;
        if (view == null) {
            return;
        }
        // Posting the check defers it to a later turn of the message queue instead of running it
        // inside the adapter's callback. The 5 ms delay is written with a lowercase long suffix.
        binding.rv.postDelayed(this::loadMoreOrEnd, 5l);
    }

    private void loadMoreOrEnd() {
        List<TrainingCommentListItemBean> data = commentAdapter.getData();
        // Loading ends once the loaded count reaches the total. For example, with a total of 25,
        // 20 loaded items request the next page, and 25 end loading.
        if (data.size() >= totalPages && totalPages >= 0) {
            commentAdapter.loadMoreEnd(true);
        } else {
            page = page + 1;
            loadComments();
        }
    }

    /**
     * "0" and "1" set the like state, and "2" clears the input and reloads page 1. Any other
     * value, including null, is ignored.
     */
    private void dispatchLikeStatus(String status) {
        if ("0".equals(status)) {
            setUnlikedState();
        } else if ("1".equals(status)) {
            setLikedState();
        } else if ("2".equals(status)) {
            refreshComments();
        }
    }

    public final void setUnlikedState() {
        binding.inputView.setLike(false);
        likeStatus = "0";
    }

    public final void setLikedState() {
        // A new GifDialog instance is shown every time the like succeeds.
        GifDialog gifDialog = new GifDialog();
        if (!gifDialog.isAdded()) {
            gifDialog.show(getSupportFragmentManager(), gifDialog.getName());
        }
        binding.inputView.setLike(true);
        likeStatus = "1";
    }

    public final void refreshComments() {
        binding.inputView.clearInput();
        page = 1;
        loadComments();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked, and the event is always passed on to super, so a tap
        // outside the field both hides the keyboard and reaches the view under it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, event)) {
                hideKeyboard();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    public final boolean isTouchOutsideEditText(View v, MotionEvent event) {
        // Only a focused EditText counts; for any other focus this returns false. A touch exactly
        // on an edge counts as outside: for a field with left 0 and width 100, x = 100 hides the
        // keyboard.
        if (v != null && v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            return event.getX() <= left || event.getX() >= right || event.getY() <= top || event.getY() >= bottom;
        }
        return false;
    }

    @Override
    public void onPlayStatusChange(@Nullable ShortAudioPlayStatus status) {
        if (playingButton == null)
            return;
        // Started shows the player's duration and the playing state, and PlaybackCompleted shows
        // the stopped state. Other statuses leave the button as it is.
        if (status == ShortAudioPlayStatus.Started) {
            playingButton.showDuration(audioPlayer.getDuration());
            playingButton.showPlaying();
        } else if (status == ShortAudioPlayStatus.PlaybackCompleted) {
            playingButton.showStopped();
        }
    }

    /**
     * Message code 60 carries the tapped button's view id in arg1. The button is looked up in the
     * activity's view tree and stored as playingButton, and is null if no view has that id.
     */
    public class AudioPlayHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 60) {
                int viewId = msg.arg1;
                playingButton = (AudioButton) findViewById(viewId);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending messages are dropped so none reach the handler after the activity is destroyed.
        audioHandler.removeCallbacksAndMessages(null);
    }

}
