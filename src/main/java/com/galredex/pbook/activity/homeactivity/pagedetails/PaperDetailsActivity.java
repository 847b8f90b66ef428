/*
 * Shows one paper's detail page as a RecyclerView list whose rows live in
 * PaperDetailPresenter.items, which the adapter shares, so every edit to that list here is
 * followed by an adapter notify call. Refresh, load-more, sort and floor-jump requests go to the
 * presenter, while favoriting, comment deletion and sub-comment reloads are sent here as rewritten
 * JSON through HttpRequestHelper.sendEncryptedPost and patched into the list on success. Playback
 * state arrives three ways: RadioReceiver broadcasts, AudioManager callbacks, and delayed messages
 * on the handler. These update the adapter's current play button, the comment voice button and
 * their progress bars. The handler also drives progress polling and binds the RadioService, which
 * stays null in playbackService until serviceConnection reports a connection.
 */
package com.galredex.pbook.activity.homeactivity.pagedetails;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.HomeActivity;
import com.galredex.pbook.activity.homeactivity.pagedetails.twolevelcmt.TwolevercmtRadioBtn;
import com.galredex.pbook.bean.activity.paperdetails.IPaperDetailIni;
import com.galredex.pbook.bean.activity.paperdetails.MultiplePaperDetailItemBean;
import com.galredex.pbook.bean.newspaper.CommentBean;
import com.galredex.pbook.bean.newspaper.CommentList;
import com.galredex.pbook.bean.newspaper.Papercmt;
import com.galredex.pbook.bean.newspaper.PaperdetailPartrefreshBean;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.databinding.PaperDetailV2Binding;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.service.Program;
import com.galredex.pbook.widget.audiov2.RadioPlayback2Service;
import com.galredex.pbook.service.RadioService;
import com.galredex.pbook.widget.audiov2.audiov2.AudioManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;
import java.util.List;

import com.galredex.pbook.config.PostResultListener;
import app.config.AppConfig;
import app.user.CacheUtils;
import app.user.CommentActions;
import app.user.GxtCacheHelper;
import app.user.HttpRequestHelper;
import logging.ErrorLogger;
import login.LoginNavigator;
import toast.ToastUtil;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;
import app.util2.StringUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's view, the pull-to-refresh and load-more listener, the comment-menu
 * callback and the AudioManager listener, so most entry points below are callbacks rather than
 * direct calls.
 */
public class PaperDetailsActivity extends BaseActivity implements PaperDetailPresenter.PaperDetailView, SwipeRefreshLayout.OnRefreshListener,
        CommentActions.CommentCallback, BaseQuickAdapter.RequestLoadMoreListener, IPaperDetailIni, AudioManager.AudioStateListener {

    public PaperDetailPresenter presenter;
    public PaperDetailsAdapter adapter;
    public PaperDetailV2Binding binding;
    /**
     * Null until serviceConnection connects or setPlaybackService is called; every use below
     * checks for null first.
     */
    public RadioService playbackService;
    public RadioReceiver radioReceiver;
    public AudioManager audioManager;
    /**
     * The comment voice button named by the last message 60; when a different view id arrives, the
     * old button is reset before this field is replaced.
     */
    public TwolevercmtRadioBtn commentRadioBtn;
    public ImageView centerImage;
    /**
     * Set by message 41 just before the comment menu opens, read by onActionClicked and the two
     * delete methods, and cleared only after a matching row is found and removed.
     */
    public Papercmt currentComment = null;
    /**
     * Becomes true in initLayout when the launch intent has the "istry" extra; it then blocks
     * favoriting and changes the layout margins.
     */
    public boolean isTrial = false;

    /**
     * The "istry" extra is added only for Boolean.TRUE, so null or false leaves it out and
     * initLayout's hasExtra check then reads as non-trial.
     */
    public static void start(Context context, String paperid, Boolean istry) {
        Intent intent = new Intent(context, PaperDetailsActivity.class);
        intent.putExtra("paperid", paperid);
        if (istry != null && istry) {
            intent.putExtra("istry", istry);
        }
        context.startActivity(intent);
    }

    @Override
    public void initLayout() {
        // The binding must exist first, because every later step in this method reaches views
        // through it.
        binding = PaperDetailV2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        radioReceiver = new RadioReceiver();
        audioManager = new AudioManager(getThis(), this);
        // The presenter is built and initialised before the adapter, because the adapter takes
        // presenter.items and presenter.paperDetails.paperid.
        presenter = new PaperDetailPresenter(this);
        presenter.init();

        binding.refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        binding.refreshLayout.setOnRefreshListener(this);

        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        ((DefaultItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        final LinearLayoutManager llm = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(llm);

        // The adapter holds the same list object as the presenter, so the list edits made in the
        // delete and reload callbacks show up after a notify call.
        adapter = new PaperDetailsAdapter(presenter.items);
        adapter.isFirstOnly(false);
        adapter.setActivity(this);
        adapter.handler = handler;
        // Usually still null here; serviceConnection replaces adapter.radioService once the
        // service binds and clears it again on disconnect.
        adapter.radioService = playbackService;
        adapter.audioManager = audioManager;
        adapter.paperId = presenter.paperDetails.paperid;
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        // With a preload number of 5, onLoadMoreRequested fires when the list scrolls within five
        // rows of its end.
        adapter.setPreLoadNumber(5);

        binding.recyclerView.setAdapter(adapter);

        // The first load starts here, before isTrial is read from the intent further down.
        onRefresh();

        findViewById(R.id.left_img).setOnClickListener(this::onBackClicked);
        // 收藏 / 取消收藏
        binding.collectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trial mode is checked before login, so a trial user gets the toast even when
                // logged out.
                if (isTrial) {
                    CommonUtils.showToast("当前是试用版，请购买后再试");
                    return;
                }

                // Message 25 on the handler opens the login screen.
                if (GxtCacheHelper.getLoginInfo() == null) {
                    handler.sendEmptyMessage(25);
                } else {
                    // Status "1" means already collected and leads to cancel; any other non-empty
                    // value leads to collect. A missing response or an empty status does nothing.
                    if (null != presenter.paperDetailResponse && CommonUtils.isNotEmptyStr(presenter.paperDetailResponse.getRlt_data().getPaper_store_status())) {
                        if (presenter.paperDetailResponse.getRlt_data().getPaper_store_status().equals("1")) {
                            cancelCollectPaper();//取消收藏
                        } else {
                            collectPaper();//收藏
                        }
                    }
                }
            }
        });

        // 显示中间按钮
        centerImage = findViewById(R.id.center_img);
        // This is the same icon that action 11 sets together with pos "1", so the button starts in
        // step with that sort mode.
        centerImage.setImageResource(R.drawable.papercmd_positive);
        centerImage.setOnClickListener(this::onShareClicked);

        if (getIntent().hasExtra("istry")) {
            isTrial = true;
        }
        // Both branches hide the comment banner. Trial mode also sets the refresh layout's bottom
        // margin to 0, and normal mode wires the banner's input to this paper id and to the
        // handler.
        if (isTrial) {
            binding.commentBanner.setVisibility(View.GONE);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.refreshLayout.getLayoutParams();
            lp.setMargins(lp.leftMargin, lp.rightMargin, lp.rightMargin, 0);
            binding.refreshLayout.setLayoutParams(lp);
        } else {
            binding.commentBanner.setVisibility(View.GONE);
            binding.commentBanner.setupCommentInput(this, presenter.paperDetails.paperid, handler);
        }
    }

    /**
     * Adds login fields only when a login is cached, posts to storeadd.json, and on success marks
     * the paper collected. Failures are silent: onFailure is empty and the outer catch swallows
     * the exception.
     */
    public final void collectPaper() {//收藏
        try {
            JSONObject req = new JSONObject();
            LoginBackVo userLogin = GxtCacheHelper.getLoginInfo();
            if (userLogin != null) {
                req.put("customer_phone", userLogin.getCustomer_phone());
                req.put("customer_id", userLogin.getCustomer_id());
            }
            req.put("version", AppConfig.getServerUrl());
            req.put("os_type", DeviceUtils.getDeviceType());
            req.put("product_detail_id", presenter.paperDetails.paperid);
            req.put("is_encrypt", "1");

            //手机加密传输
            String str = req.toString().replace("\"{", "{").replace("}\"", "}");
            // Removing every backslash turns {\"a\":1} into {"a":1}, and it drops all other
            // backslash escapes as well.
            String str1 = str.replace("\\", "");
            // Runs the closing-quote replace again, now that backslashes are gone, because an
            // escaped }\" only becomes }" after the previous step.
            String str2 = str1.replace("}\"", "}");
            HttpRequestHelper.sendEncryptedPost("/systemutil/readingpaper/storeadd.json", str2, new PostResultListener<Object>() {
                    @Override
                    public void postFileResult(Object integer, String url, String filePath) {
                        try {
                            if (HttpRequestHelper.handleResult(PaperDetailsActivity.this, integer)) {
                                JSONObject json = (JSONObject) integer;
                                // getString throws JSONException when "rlt_data" is missing, which
                                // skips the status and icon update below.
                                json.getString("rlt_data");
                                // Updating the cached status makes the next tap on collectImg go
                                // to cancelCollectPaper without reloading the page.
                                presenter.paperDetailResponse.getRlt_data().setPaper_store_status("1");
                                binding.collectImg.setImageResource(R.drawable.pdtl_collected);
                                ToastUtil.show(getThis(), "收藏成功");
                            }
                        } catch (JSONException e) {
                            CommonUtils.logException(e);
                        }
                    }

                    @Override
                    public void onFailure(String ex) {
                    }
                }, null, 10000);
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing once the activity is no longer alive. Otherwise it stops the spinner, rebinds
     * the adapter to presenter.items, and, if a program is playing, re-runs onProgramChanged so
     * the playing row is refreshed and the 71 message loop restarts.
     */
    @Override
    public void notifyDataChanged() {
        try {
            if (!CommonUtils.fileHelper.isActivityAlive(PaperDetailsActivity.this)) {
                return;
            }
            setRefreshing(false);
            adapter.setNewData(presenter.items);
            if (audioManager != null && audioManager.getCurrentProgram() != null && audioManager.isPlaying()) {
                onProgramChanged(audioManager.getCurrentProgram());
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * The flag is applied inside a posted Runnable, so it runs on the UI thread after the refresh
     * layout's pending work; onRefresh turns it on and notifyDataChanged turns it off.
     */
    public void setRefreshing(final boolean loadingMore) {
        binding.refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                binding.refreshLayout.setRefreshing(loadingMore);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Any exception from releasing the voice player or destroying the WebView is logged
            // rather than thrown, and super.onDestroy has already run.
            adapter.voicePlayer.release();
            if (null != adapter.webView) {
                adapter.webView.destroy();
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * With "isfromfm" it opens HomeActivity and passes that extra on. With "isfromraio" or
     * "NEED_RESTART" it opens HomeActivity with no extra. Every path ends in clearResource.
     */
    public final void exitPage() {
        Intent intent = getIntent();
        if (intent.hasExtra("isfromfm")) {
            Intent intent1 = new Intent(this, HomeActivity.class);
            intent1.putExtra("isfromfm", "isfromfm");
            startActivity(intent1);
            clearResource();
        } else {
            if (intent.hasExtra("isfromraio") || intent.hasExtra("NEED_RESTART")) {
                Intent intent1 = new Intent(this, HomeActivity.class);
                startActivity(intent1);
                clearResource();
            } else {
                clearResource();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The comment banner gets the back key first; when it handles it, the page stays
                // open and exitPage is not called.
                if (binding.commentBanner.handleBack()) {
                    return true;
                } else {
                    exitPage();
                    return super.onKeyDown(keyCode, event);
                }
            default:
                return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        audioManager.setPlayState(4);
    }

    @Override
    public void onRefresh() {
        // Resets the shared voice player before the list is replaced, and leaves the spinner on
        // until notifyDataChanged switches it off.
        adapter.voicePlayer.reset();
        setRefreshing(true);
        presenter.requestPaperDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
        audioManager.resume();
    }

    /**
     * 接收广播消息的BroadCastReceiver
     */
    public class RadioReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Each broadcast is expected to carry a "program" extra. The log line reads
                // rd.info straight away, so a missing program throws and ends in the catch below.
                Program rd = (Program) intent.getSerializableExtra("program");
                CommonUtils.logDebug("接收到音乐广播信息: " + rd.info.intentype + "--->" + intent.getAction());
                if (intent.getAction().equals("com.galredex.pbook.intent.action.PROGRAM_CHANGED")) {
                    updatePlayButtons(rd, true);
                }
                if (intent.getAction().equals("com.galredex.pbook.intent.action.PLAYING_STATUS_CHANGED")) {
                    // A missing "is_playing" extra defaults to true, and the same flag drives both
                    // button icons and the service and progress handling.
                    boolean isplayer = intent.getBooleanExtra("is_playing", true);
                    CommonUtils.logWarning("GXT", "音乐播放状态： " + isplayer);
                    updatePlayButtons(rd, isplayer);
                    handleProgramState(rd, isplayer);
                }
                // On completion, intentype 4 resets the comment voice button and intentype 2
                // resets the adapter's current button to the play icon and stops its animation.
                if (intent.getAction().equals("com.galredex.pbook.intent.action.COMPLETE")) {
                    if (rd.info.intentype == 4) {
                        if (commentRadioBtn != null) {
                            commentRadioBtn.resetPlayState();
                        }
                    }
                    if (rd.info.intentype == 2) {
                        if (adapter != null && adapter.currentRadioBtn != null) {
                            adapter.currentRadioBtn.getPlayBtn().setImageResource(R.drawable.rbt_play);
                            adapter.currentRadioBtn.getTimeline().stopAnimation();//取消动画
                        }
                    }
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
    }

    @Override
    public void initHandler(android.os.Message msg) {

    }

    // 页面内消息处理
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            // Messages that arrive after the activity is gone are dropped before any view is
            // touched.
            if (!CommonUtils.fileHelper.isActivityAlive(getThis()))
                return;
            switch (msg.what) {
                case 15:
                    Toast.makeText(PaperDetailsActivity.this, "评论失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    break;
                // A successful comment deletes the cached picture when there is one, goes back to
                // page 1, reloads the whole page, and clears the banner.
                case 14:
                    Toast.makeText(PaperDetailsActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
                    if (CommentBanner.picturePath != null) {
                        CacheUtils.deleteCache(CommentBanner.picturePath);
                    }
                    presenter.pageNo = 1;
                    onRefresh();
                    binding.commentBanner.resetState();
                    break;
                case 59:
                    binding.commentBanner.submitCommentWithVoice(null);
                    break;
                // This success path refreshes only part of the page: it clears the input and hands
                // msg.obj, a PaperdetailPartrefreshBean, to handleCommentSubmitted.
                case 20:
                    Toast.makeText(PaperDetailsActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
                    binding.commentBanner.resetState();
                    binding.commentBanner.commentInputShow.setText("");
                    handleCommentSubmitted((PaperdetailPartrefreshBean) msg.obj);
                    break;
                // arg1 carries a view id. The previous voice button is reset only if its id
                // differs, and findViewById may return null when no view has that id.
                case 60:
                    int id = msg.arg1;
                    if (commentRadioBtn != null && commentRadioBtn.getId() != id) {
                        commentRadioBtn.resetPlayState();
                    }
                    commentRadioBtn = (TwolevercmtRadioBtn) findViewById(id);
                    break;
                case 61:
                    try {
                        if ((commentRadioBtn != null && playbackService != null)) {
                            long duration = playbackService.getDuration();
                            commentRadioBtn.showDuration(duration);
                        }
                    } catch (Exception e) {
                        CommonUtils.logException(e);
                    }
                    break;
                case 25:
                    LoginNavigator.toLogin(PaperDetailsActivity.this);
                    break;
                // Polls progress. If there is no service or nothing is playing, it reschedules
                // itself in 900 ms and returns; otherwise updateProgress schedules the next tick.
                // removeMessages keeps at most one 31 pending.
                case 31:
                    try {
                        refreshPlayProgress();
                        if (playbackService == null || !playbackService.isPlaying()) {
                            handler.removeMessages(31);
                            handler.sendEmptyMessageDelayed(31, 900);
                            return;
                        }
                    } catch (android.os.RemoteException e) {
                        e.printStackTrace();
                    }
                    updateProgress();
                    break;
                case 55:
                    onRefresh();
                    break;
                case 57:
                    showProgressBar();
                    break;
                case 58:
                    hideProgressBar();
                    break;
                // Binds only while no service is held. Flag 0 omits BIND_AUTO_CREATE, so
                // serviceConnection is called only when the playback service is already running.
                case 32:
                    if (playbackService == null) {
                        Intent radioIntent = new Intent(PaperDetailsActivity.this, RadioPlayback2Service.class);
                        bindService(radioIntent, serviceConnection, 0);
                    }
                    break;
                case 51:
                    updateProgress();
                    break;
                // Stores the long-pressed comment before opening the menu, because the chosen
                // action comes back later through onActionClicked and is applied to
                // currentComment.
                case 41:
                    final Papercmt pv = (Papercmt) msg.obj;
                    currentComment = pv;
                    CommentActions.showCommentMenu(PaperDetailsActivity.this, PaperDetailsActivity.this);
                    break;
                // Replying requires a cached login. Otherwise the user goes to login and the reply
                // input is not opened.
                case 22:
                    //回复评论
                    if (GxtCacheHelper.getLoginInfo() == null) {
                        LoginNavigator.toLogin(PaperDetailsActivity.this);
                        return;
                    }
                    final String replyCommentId = (String) msg.obj;
                    binding.commentBanner.showReplyMode(PaperDetailsActivity.this, replyCommentId, handler);
                    break;
                //楼层阅读跳转
                case 54: {
                    presenter.items.clear();
                    String pos1 = (String) msg.obj;
                    presenter.startFloor = pos1;
                    presenter.pageNo = 1;
                    presenter.loadedCount = 1;
                    presenter.refreshComments();
                    break;
                }
                case 56:
                    CommonUtils.showToast("点击过于频繁，请稍后再试");
                    break;
                case 53:
                    toast("请正确输入楼层，亲");
                    break;
                case 23:
                    CommonUtils.fileHelper.shareWithDefaultIcon(PaperDetailsActivity.this, presenter.paperDetails.share_title, presenter.paperDetails.share_info
                            , presenter.paperDetails.share_url, presenter.paperDetails.share_img);
                    break;

                //自动滚动播放
                case 71: {
                    if (audioManager.isPlaying()) {
                        onProgramChanged((Program) msg.obj);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Returns the first matching row index, or -1. Type 1 rows match on their model resource URL,
     * type 52 rows match when one of their comments has the same voice URL, and programs whose
     * intentype is not 2 or 4 never match.
     */
    public final int findProgramPosition(Program rda) {
        if (!(rda.info.intentype == 2 || rda.info.intentype == 4)) {
            return -1;
        }
        for (int i = 0; i < presenter.items.size(); i++) {
            MultiplePaperDetailItemBean itemData = presenter.items.get(i);
            if ((itemData.getItemType() == 1//内容
                    && itemData.jjModelBean.getPaper_model_resources().equals(rda.url))) {
                return i;
            } else if (itemData.getItemType() == 52//楼层音频
                    && containsVoice(itemData.jjCommentList, rda)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A linear scan that uses exact string equality between each comment's voice and the program
     * URL.
     */
    public final boolean containsVoice(CommentList groupItem, Program rda) {
        String voiceUrl = rda.url;
        for (CommentBean cmt : groupItem.getCommentBean()) {
            if (cmt.getComment_voice().equals(voiceUrl))
                return true;
        }
        return false;
    }

    /**
     * Polls the service position, even though the variable is named duration. If the position has
     * not changed since the last tick, the timeline shows its loading animation; otherwise the
     * animation stops.
     */
    public final void updateProgress() {
        try {
            if (playbackService == null) {
                return;
            }
            handler.removeMessages(31);
            long duration = playbackService.getPosition();
            if (adapter.currentRadioBtn != null) {
                // 进度未变化时显示加载动画
                if (duration == adapter.currentRadioBtn.lastPosition) {
                    adapter.currentRadioBtn.getTimeline().startAnimation();
                } else {
                    adapter.currentRadioBtn.getTimeline().stopAnimation();
                }
                adapter.currentRadioBtn.lastPosition = (int) duration;
            }
            // Aims the next tick at about 100 ms before the next whole second. A position of 12340
            // gives 900 - 340 = 560 ms; a position of 12950 gives -50, which Handler treats as 0
            // and delivers at once.
            long delay = 900L - (duration % 1000L);
            handler.sendEmptyMessageDelayed(31, delay);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }


    @Override
    public void onLoadMoreRequested() {
        binding.recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                int existCount = presenter.countComments();
                // A negative commentTotal always asks for more. For example, a total of 12 with 12
                // comments counted ends paging, and 11 counted loads another page.
                if (existCount >= presenter.commentTotal && presenter.commentTotal >= 0) {
                    adapter.loadMoreEnd();
                } else {
                    presenter.loadMoreComments();
                }
            }
        }, 5);
    }

    @Override
    public Activity onGetContext() {
        return PaperDetailsActivity.this;
    }

    @Override
    public void onActionClicked(int actionType) {
        try {
            switch (actionType) {
                case 1:
                    // Comments whose cmtType is "1" go to the top-level delete. Every other case,
                    // including no stored comment, goes to deleteSubComment.
                    if (null != currentComment && currentComment.getCmtType().equals("1")) {
                        deleteComment();
                    } else {
                        deleteSubComment();
                    }
                    break;
                case 13:
                    // startPos keeps the last real sort order, "1" or "2", so opening the jump
                    // mode "3" more than once does not overwrite it.
                    if (presenter.pos.equals("1") || presenter.pos.equals("2")) {
                        presenter.startPos = presenter.pos;
                    }
                    presenter.pos = "3";
                    centerImage.setImageResource(R.drawable.papercmd_jump);
                    CommentActions.showJumpDialog(this, this, handler, presenter.commentTotal);
                    break;
                // Action 11 sets pos "1" and action 12 sets pos "2". Each switches the center
                // icon, clears any floor jump and reloads the page.
                case 11:
                    centerImage.setImageResource(R.drawable.papercmd_positive);
                    if (presenter.pos.equals("1") || presenter.pos.equals("2")) {
                        presenter.startPos = presenter.pos;
                    }
                    presenter.pos = "1";
                    presenter.startFloor = "";
                    onRefresh();
                    break;
                case 12:
                    if (presenter.pos.equals("1") || presenter.pos.equals("2")) {
                        presenter.startPos = presenter.pos;
                    }
                    presenter.pos = "2";
                    centerImage.setImageResource(R.drawable.papercmd_reverse);
                    presenter.startFloor = "";
                    onRefresh();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * Mirrors collectPaper against storedel.json. On success it sets the cached store status to
     * "0", so the next tap on collectImg calls collectPaper.
     */
    public final void cancelCollectPaper() {
        try {
            JSONObject req = new JSONObject();
            LoginBackVo userLogin = GxtCacheHelper.getLoginInfo();
            if (userLogin != null) {
                req.put("customer_phone", userLogin.getCustomer_phone());
                req.put("customer_id", userLogin.getCustomer_id());
            }
            req.put("version", AppConfig.getServerUrl());
            req.put("os_type", DeviceUtils.getDeviceType());
            req.put("product_detail_id", presenter.paperDetails.paperid);
            req.put("is_encrypt", "1");

            //手机加密传输
            String str = req.toString().replace("\"{", "{").replace("}\"", "}");
            String str1 = str.replace("\\", "");
            String str2 = str1.replace("}\"", "}");
            HttpRequestHelper.sendEncryptedPost("/systemutil/readingpaper/storedel.json", str2,
                    new PostResultListener<Object>() {
                        @Override
                        public void postFileResult(Object integer, String url, String filePath) {
                            try {
                                if (HttpRequestHelper.handleResult(PaperDetailsActivity.this, integer)) {
                                    JSONObject json = (JSONObject) integer;
                                    json.getString("rlt_data");
                                    presenter.paperDetailResponse.getRlt_data().setPaper_store_status("0");
                                    binding.collectImg.setImageResource(R.drawable.pdtl_collect);
                                    ToastUtil.show(getThis(), "取消收藏成功");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(String ex) {
                        }
                    }, null, 10000);
        } catch (Exception ex) {
        }
    }

    /**
     * Posts the stored comment id to commentdel.json and, on success, removes the row whose
     * comment list has that id. currentComment must be set when this runs.
     */
    public final void deleteComment() {
        try {
            JSONObject req = new JSONObject();
            LoginBackVo userLogin = GxtCacheHelper.getLoginInfo();
            if (userLogin != null) {
                req.put("customer_phone", userLogin.getCustomer_phone());
                req.put("customer_id", userLogin.getCustomer_id());
            }
            req.put("is_encrypt", "1");
            req.put("version", AppConfig.getServerUrl());
            req.put("os_type", DeviceUtils.getDeviceType());
            req.put("comment_id", currentComment.getComment_id());
            //手机加密传输
            String str = req.toString().replace("\"{", "{").replace("}\"", "}");
            String str1 = str.replace("\\", "");
            String str2 = str1.replace("}\"", "}");
            HttpRequestHelper.sendEncryptedPost("/systemutil/readingpaper/commentdel.json", str2,
                    new PostResultListener<Object>() {
                        @Override
                        public void postFileResult(Object integer, String url, String filePath) {
                            try {
                                if (HttpRequestHelper.handleResult(PaperDetailsActivity.this, integer)) {
                                    toast("评论删除成功");
                                    int pos = -1;
                                    for (int i = 0; i < presenter.items.size(); i++) {
                                        MultiplePaperDetailItemBean item = presenter.items.get(i);
                                        if (item.jjCommentList != null &&
                                                StringUtil.isNotEmpty(item.jjCommentList.getComment_id()) &&
                                                item.jjCommentList.getComment_id().equals(currentComment.getComment_id())) {
                                            pos = i;
                                            break;
                                        }
                                    }
                                    if (pos != -1) {
                                        presenter.items.remove(pos);
                                        // notifyItemRemoved shifts the rows; the range change then
                                        // rebinds every row after pos so that their position-based
                                        // binding stays correct.
                                        adapter.notifyItemRemoved(pos);
                                        if (pos != presenter.items.size()) {
                                            adapter.notifyItemRangeChanged(pos, presenter.items.size() - pos);
                                        }
                                        // When no comments remain, a type 51 row is appended in
                                        // their place and paging restarts at page 1.
                                        if (!presenter.hasComments()) {
                                            MultiplePaperDetailItemBean emptyItem = new MultiplePaperDetailItemBean(51);
                                            presenter.items.add(emptyItem);
                                            presenter.pageNo = 1;
                                            adapter.notifyItemChanged(pos);
                                        } else {
                                            // 每页6条评论，按剩余数量重新计算页码
                                            int existCount = presenter.countComments();
                                            // Six comments per page, rounded up. For example, 13
                                            // remaining comments give 13 / 6 + 1 = 3 pages, and 12
                                            // give exactly 2.
                                            if (existCount % 6 == 0) {
                                                presenter.pageNo = existCount / 6;
                                            } else {
                                                presenter.pageNo = existCount / 6 + 1;
                                            }
                                        }
                                        currentComment = null;
                                    }
                                }
                            } catch (Exception ex) {
                                CommonUtils.logException(ex);
                            }
                        }

                        @Override
                        public void onFailure(String ex) {
                        }
                    }, null, 10000);
        } catch (Exception ex) {
            CommonUtils.logException(ex);
        }
    }

    /**
     * Deletes a reply, which needs both the reply id and its parent's id. The row is found by the
     * parent id, and the reply is then found inside that row's comment list.
     */
    public final void deleteSubComment() {
        try {
            JSONObject req = new JSONObject();
            LoginBackVo userLogin = GxtCacheHelper.getLoginInfo();
            if (userLogin != null) {
                req.put("customer_phone", userLogin.getCustomer_phone());
                req.put("customer_id", userLogin.getCustomer_id());
            }
            req.put("version", AppConfig.getServerUrl());
            req.put("os_type", DeviceUtils.getDeviceType());
            req.put("comment_id", currentComment.getComment_id());
            req.put("parent_comment_id", currentComment.getParent_comment_id());
            req.put("is_encrypt", "1");
            //手机加密传输
            String str = req.toString().replace("\"{", "{").replace("}\"", "}");
            String str1 = str.replace("\\", "");
            String str2 = str1.replace("}\"", "}");
            HttpRequestHelper.sendEncryptedPost("/systemutil/readingpaper/subcommentdel.json", str2,
                    new PostResultListener<Object>() {
                        @Override
                        public void postFileResult(Object integer, String url, String filePath) {
                            try {
                                if (HttpRequestHelper.handleResult(PaperDetailsActivity.this, integer)) {
                                    toast("评论删除成功");
                                    int pos = -1;
                                    for (int i = 0; i < presenter.items.size(); i++) {
                                        MultiplePaperDetailItemBean item = presenter.items.get(i);
                                        if (item.jjCommentList != null &&
                                                StringUtil.isNotEmpty(item.jjCommentList.getComment_id()) &&
                                                item.jjCommentList.getComment_id().equals(currentComment.getParent_comment_id())) {
                                            pos = i;
                                            break;
                                        }
                                    }
                                    if (pos != -1) {
                                        CommentList subList = presenter.items.get(pos).jjCommentList;
                                        int cpos = -1;
                                        for (int i = 0; i < subList.getCommentBean().size(); i++) {
                                            if (currentComment != null &&
                                                    StringUtil.isNotEmpty(subList.getCommentBean().get(i).getComment_id()) &&
                                                    subList.getCommentBean().get(i).getComment_id().equals(currentComment.getComment_id())) {
                                                cpos = i;
                                                break;
                                            }
                                        }
                                        // The count goes down and the reply is removed only when
                                        // the reply is found, but the row is rebound and
                                        // currentComment cleared either way.
                                        if (cpos != -1) {
                                            CommentList subList1 = presenter.items.get(pos).jjCommentList;
                                            subList1.setSub_comment_count(subList1.getSub_comment_count() - 1);
                                            subList1.getCommentBean().remove(cpos);
                                        }
                                        adapter.notifyItemChanged(pos);
                                        currentComment = null;
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(String ex) {
                        }
                    }, null, 10000);
        } catch (Exception ex) {
        }
    }

    /**
     * Only "submit_add" is handled. data.subcmtid names the parent comment whose row gets a fresh
     * first page of replies; any other type, or no matching row, does nothing.
     */
    public final void handleCommentSubmitted(PaperdetailPartrefreshBean data) {
        if (null == data) {
            return;
        }
        switch (data.type) {
            case "submit_add":
                int pos = -1;
                for (int i = 0; i < presenter.items.size(); i++) {
                    MultiplePaperDetailItemBean item = presenter.items.get(i);
                    if (item.jjCommentList != null &&
                            StringUtil.isNotEmpty(item.jjCommentList.getComment_id()) &&
                            item.jjCommentList.getComment_id().equals(data.subcmtid)) {
                        pos = i;
                        break;
                    }
                }
                if (pos != -1) {
                    loadSubComments(presenter.items.get(pos).jjCommentList, pos);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reloads the first three replies of one comment and replaces that row's reply list. userLogin
     * is used without a null check, so with no login the exception lands in the silent outer catch
     * and no request is sent.
     */
    public final void loadSubComments(CommentList model, int pos) {
        try {
            JSONObject req = new JSONObject();
            LoginBackVo userLogin = GxtCacheHelper.getLoginInfo();

            req.put("customer_phone", userLogin.getCustomer_phone());
            req.put("customer_id", userLogin.getCustomer_id());
            req.put("version", AppConfig.getServerUrl());
            req.put("os_type", DeviceUtils.getDeviceType());
            req.put("count", "3");
            req.put("parent_comment_id", model.getComment_id());
            req.put("page_id", 1);
            req.put("is_encrypt", "1");

            //手机加密传输
            String str = req.toString().replace("\"{", "{").replace("}\"", "}");
            String str1 = str.replace("\\", "");
            String str2 = str1.replace("}\"", "}");
            HttpRequestHelper.sendEncryptedPost("/systemutil/readingpaper/subcommentlist.json", str2,
                    new PostResultListener<Object>() {
                        @Override
                        public void postFileResult(Object integer, String url, String filePath) {
                            try {
                                if (HttpRequestHelper.handleResult(PaperDetailsActivity.this, integer)) {
                                    JSONObject json = (JSONObject) integer;
                                    JSONObject rltData = json.getJSONObject("rlt_data");
                                    if (null != rltData) {
                                        // The reply count is taken from the server's "total" field
                                        // even when the returned list is empty.
                                        model.setSub_comment_count(Integer.valueOf(rltData.getString("total")));
                                        JSONArray arr = rltData.getJSONArray("commentList");
                                        if (arr.length() > 0) {
                                            List<CommentBean> comms = new ArrayList<>();
                                            CommentBean comm;
                                            JSONObject objChild;
                                            for (int i = 0; i < arr.length(); i++) {
                                                objChild = (JSONObject) arr.get(i);
                                                comm = new CommentBean();
                                                comm.setComment(objChild.getString("comment"));
                                                comm.setComment_id(objChild.getString("comment_id"));
                                                comm.setCustomer_name(objChild.getString("customer_name"));
                                                comm.setCustomer_id(objChild.getString("customer_id"));
                                                comm.setComment_voice(objChild.getString("comment_voice"));
                                                comms.add(comm);
                                            }
                                            // pos and model were taken when the request started;
                                            // the new list is written into the row at that same
                                            // index and that row is rebound.
                                            presenter.items.get(pos).jjCommentList.setCommentpage(1);
                                            presenter.items.get(pos).jjCommentList.setCommentBean(comms);
                                            adapter.notifyItemChanged(pos);
                                        } else {
                                            // An empty reply array leaves the row's existing
                                            // replies as they are and only shows the toast.
                                            Toast.makeText(PaperDetailsActivity.this, "没有更多评论了,亲~", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(String ex) {
                        }
                    }, null, 10000);
        } catch (Exception ex) {
        }
    }


    /**
     * 自动滚动
     *
     * @param paperDetailItem
     */
    @Override
    public void onProgramChanged(Program paperDetailItem) {
        // Rebinds the row that matches the program, then replaces any pending 71 message with one
        // due in 800 ms; this keeps a single auto-scroll loop running and places it at the back of
        // the queue.
        int pos = findProgramPosition(paperDetailItem);
        if (pos != -1) {
            adapter.notifyItemChanged(pos);
            //使得自动滚动分发到队尾
            handler.removeMessages(71);
            android.os.Message ind = new android.os.Message();
            ind.what = 71;
            ind.obj = paperDetailItem;
            handler.sendMessageDelayed(ind, 800);
        }
    }

    @Override
    public void onProgramPlayed(Program mradio) {
        // Rebinds the row that matches the program so it can show its playing state; programs with
        // no matching row are ignored.
        int pos = findProgramPosition(mradio);
        if (pos != -1) {
            adapter.notifyItemChanged(pos);
        }
    }

    @Override
    public void onProgramEnded(Program curr) {

    }


    @Override
    public void onProgramPaused(Program rda) {
        // Paused programs are handled the same way as played ones, by rebinding their matching
        // row.
        int pos = findProgramPosition(rda);
        if (pos != -1) {
            adapter.notifyItemChanged(pos);
        }
    }

    public View findViewById4(int resid) {
        return findViewById(resid);
    }

    @Override
    public PaperDetailsAdapter getCommentAdapter() {
        return adapter;
    }


    /**
     * Updates the current button only while playing and only when the duration is non-zero, which
     * also means a zero setMax is never applied. For example, 75000 ms shows as 01:15.
     */
    public final void refreshPlayProgress() {
        try {
            if (null == playbackService) {
                return;
            }
            if (playbackService.isPlaying()) {
                long time = playbackService.getPosition();
                long duration = playbackService.getDuration();
                if (0 == duration) {
                    return;
                }
                if (null != adapter.currentRadioBtn) {
                    adapter.currentRadioBtn.getTimeline().setProgress((int) time);
                    adapter.currentRadioBtn.getTimeline().setMax((int) duration);
                    adapter.currentRadioBtn.getStartime().setText(timeFormat.format(new Date(time)));
                    adapter.currentRadioBtn.getEndtime().setText(timeFormat.format(new Date(duration)));
                }
            }
        } catch (android.os.RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * With only minutes and seconds, anything an hour or longer wraps round: 3675000 ms also shows
     * as 01:15.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
    {
        // UTC makes the millisecond values format as elapsed time; in a zone with a half-hour
        // offset, such as +05:30, 75000 ms would otherwise show as 31:15.
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }


    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            CommonUtils.logVerbose("GXT", "服务建立连接");
            // Wraps the binder in the RadioService interface and shares it with the adapter and
            // the current comment button, then starts the progress ticks.
            playbackService = RadioService.RadioServiceStub.asInterface(service);
            adapter.radioService = playbackService;
            if (null != commentRadioBtn) {
                commentRadioBtn.setRadioService(playbackService);
            }
            updateProgress();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            CommonUtils.logVerbose("GXT", "服务连接关闭");
            // Returns the current button to an idle state: play icon, no animation, progress 0 of
            // 100, times 00:00, and the timeline disabled so it cannot be dragged.
            if (null != adapter.currentRadioBtn) {
                adapter.currentRadioBtn.getPlayBtn().setImageResource(R.drawable.rbt_play);
                adapter.currentRadioBtn.getTimeline().stopAnimation();
                adapter.currentRadioBtn.getStartime().setText("00:00");
                adapter.currentRadioBtn.getTimeline().setMax(100);
                adapter.currentRadioBtn.getTimeline().setEnabled(false);
                adapter.currentRadioBtn.getPlayBtn().setImageResource(R.drawable.rbt_play);
                adapter.currentRadioBtn.getTimeline().setProgress(0);
                adapter.currentRadioBtn.getEndtime().setText("00:00");
            }
            // Clearing both references makes every later null check skip service calls until
            // message 32 binds the service again.
            playbackService = null;
            adapter.radioService = null;
        }
    };

    @Override
    public void setAuthor(String author) {
        // Both setters pass their values to the comment banner, which handles floor hints and like
        // state.
        if (null != binding.commentBanner) {
            binding.commentBanner.setFloorHint(author);
        }
    }

    @Override
    public void setAdmirationStatus(String admirationStatus, String likeCount) {
        if (null != binding.commentBanner) {
            binding.commentBanner.bindFloor(admirationStatus, likeCount);
        }
    }

    private void onBackClicked(View view) {
        exitPage();
    }

    private void onShareClicked(View view) {
        // The sort menu opens with the current pos, and its choice comes back through
        // onActionClicked.
        CommentActions.showSortMenu(this, this, presenter.pos);
    }

    /**
     * 更新音乐播放的Icon状态
     *
     * @param prevPlayed 当前节目
     * @param isPlayed   是否正在播放
     */
    public final void updatePlayButtons(Program prevPlayed, boolean isPlayed) {
        //处理前端音乐播放Tab按钮状态
        if ((prevPlayed.info.intentype == 2 && isPlayed) ||
                (prevPlayed.info.intentype == 4 && !isPlayed)) {
            // The two checks are opposite. Intentype 2 while playing, or intentype 4 while not
            // playing, gives the main button the rbt_stop icon and resets the comment button.
            if (null != adapter.currentRadioBtn) {
                adapter.currentRadioBtn.getPlayBtn().setImageResource(R.drawable.rbt_stop);
            }
            //评论播放按钮
            if (null != commentRadioBtn) {
                commentRadioBtn.resetPlayState();
            }
        }
        if ((prevPlayed.info.intentype == 2 && !isPlayed) ||
                (prevPlayed.info.intentype == 4 && isPlayed)) {
            // The reverse pair gives the main button the play icon, stops its animation and
            // cancels pending progress ticks, while the comment button shows as playing.
            if (null != adapter.currentRadioBtn) {
                adapter.currentRadioBtn.getPlayBtn().setImageResource(R.drawable.rbt_play);
                adapter.currentRadioBtn.getTimeline().stopAnimation();
                handler.removeMessages(31);
            }
            //评论播放按钮
            if (null != commentRadioBtn) {
                commentRadioBtn.showPlaying();
            }
        }
    }

    /**
     * 处理当音乐播放状态发生变化时的事件处理
     *
     * @param rda           当前节目
     * @param isPlayedState 是否正在播放
     */
    public final void handleProgramState(Program rda, boolean isPlayedState) {
        // 如果当前无节目，则直接返回
        if (null == rda) {
            return;
        }

        try {
            // When there is no service connection, message 32 binds the service, and
            // serviceConnection then starts the progress ticks.
            if (playbackService == null) {
                //当前无连接状态，则发送启用服务的消息
                handler.sendEmptyMessage(32);
            }
            // For intentype 4, the duration is shown 500 ms after playback starts, and repeated
            // changes restart that wait.
            if ((rda.info.intentype == 4) && isPlayedState) {
                // 延迟刷新评论语音时长
                handler.removeMessages(61);
                handler.sendEmptyMessageDelayed(61, 500);
            }

            //连播模式下，自动刷新进度信息
            if (rda.info.intentype == 2 && isPlayedState) {
                // For intentype 2 while playing, the progress loop starts at once.
                updateProgress();
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    public void setPlaybackService(RadioService service) {
        // Only the field is set here; adapter.radioService keeps its old value until
        // serviceConnection sets it.
        playbackService = service;
    }

}
