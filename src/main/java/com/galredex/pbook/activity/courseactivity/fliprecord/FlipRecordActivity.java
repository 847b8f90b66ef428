/*
 * Runs a flip-and-record step: pages of pictures, text and audio that the learner records against,
 * with an optional start page and a closing result page. onCreate sets up a SoundPool for a pass
 * sound, the completion presenter, the recorder and the pager, then posts a step model request. In
 * try mode, the model response is turned into pages right here. Otherwise a homework request
 * follows, and FlipRecordPresenter loads the pages from its response. Recording callbacks hand
 * audio to the presenter for upload. Playback events are sent to the fragment on the current page,
 * and the header counter is updated on each page change.
 */
package com.galredex.pbook.activity.courseactivity.fliprecord;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.galredex.pbook.activity.courseactivity.fliprecord.doer.FlipRecordAdapter;
import com.galredex.pbook.activity.courseactivity.followread.FollowReadRecorder;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.fliprecord.FlipRecordPageBean;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.course.Ans4Gethomework;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Ask4Stepmodel;
import com.galredex.pbook.bean.course.Ask4gethomework;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.common.base.ShortAudioBaseActivity;
import com.galredex.pbook.common.manage.audiomanage.ShortAudioPlayStatus;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.galredex.pbook.databinding.ActivityFliprecordBinding;
import com.galredex.pbook.service.Program;
import com.galredex.pbook.util.IGxtConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import drasabex.FlipRecordPresenter;

import app.stepcomplete.StepCompletePresenter;
import app.stepcomplete.StepHost;

import app.util2.CommonUtils;

import audio.player.OnPlayStatusListener;

public class FlipRecordActivity extends ShortAudioBaseActivity implements INetinfo2Listener,
        StepHost, FollowReadRecorder.RecordingListener,
        OnPlayStatusListener {
    public List<FlipRecordPageBean> pages = new ArrayList<>();

    public FlipRecordAdapter adapter;
    public FlipRecordPresenter playbackHelper;
    public Stepinfo stepInfo;
    public FollowReadRecorder followReadHelper;

    /**
     * Prefixes the tag with "PRD:", so handleHomeworkResponse takes the single-item path; for
     * example, tag "m12" is sent as "PRD:m12" and refreshes item "m12". Unlike requestHomework,
     * this request goes through postEncryptedJson.
     */
    public void requestHomeworkWithTag(String tag) {
        Ask4gethomework homework = new Ask4gethomework();
        homework.setStep_id(stepInfo.getStep_id());
        homework.setCourse_id(stepInfo.getCourse_id());
        CommonUtils.stringHelper.postEncryptedJson(homework, this, "PRD:" + tag);
    }

    //    动态播放声音
    public  int streamCount = 1;//能管理声音的数量 或者同时能播放的数的数量
    /*播放1的静态资源*/
    final public  int defaultOne = 1;

    /**
     * Maps a local key to the sample id that SoundPool.load returns.
     */
    public HashMap<Integer, Integer> soundIds = new HashMap<>();
    /*声音池*/
    public  SoundPool soundPool;
    /**
     * Builds a one-stream pool with the music stream type, loads the wmem_pass.mp3 asset at
     * priority 1, and stores the sample id. Loading runs asynchronously, and the completion
     * listener only logs. The file descriptor is closed once load has been called.
     */
    public final void initSoundPool() throws Exception {
//        初始化声音池
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(streamCount);

        AudioAttributes.Builder attributesBuilder = new AudioAttributes.Builder();
        attributesBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);//传入流的类型
        AudioAttributes attributes = attributesBuilder.build();

        builder.setAudioAttributes(attributes);

        soundPool = builder.build();
//             读取音乐文件呀
        AssetFileDescriptor fd = getAssets().openFd("wmem_pass.mp3");
        soundIds.put(defaultOne, soundPool.load(fd, 1));
        fd.close();
        soundPool.setOnLoadCompleteListener(FlipRecordActivity::onSoundLoaded);
    }

    /*播放 通过1的静态资源*/
    public void playPassSound() {
        try {
            // Plays at full left and right volume, priority 0, no loop, normal rate. If setup
            // failed, the null pool or missing id throws here and the exception is only logged.
            soundPool.play(soundIds.get(defaultOne), 1f, 1f, 0, 0, 1);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    public static void onSoundLoaded(SoundPool soundPool, int sampleId, int status) {
        CommonUtils.logDebug("加载完毕");

    }

    /**
     * Requests the whole homework list; no tag is passed, so the response goes to the full
     * loadPages branch.
     */
    public final void requestHomework()  {
        Ask4gethomework homework = new Ask4gethomework();
        homework.setStep_id(stepInfo.getStep_id());
        homework.setCourse_id(stepInfo.getCourse_id());
        CommonUtils.stringHelper.postJson(homework, this);
    }

    /**
     * The first request of the step; its response goes to handleStepModelResponse through
     * onAfterNet.
     */
    public final void initData() {
        Ask4Stepmodel askStepModel = new Ask4Stepmodel();
        askStepModel.setStep_id(stepInfo.getStep_id());
        CommonUtils.stringHelper.postJson(askStepModel, this);
    }

    public Ans4Gethomework homeworkResponse;

    @Override
    public void onAfterNet(String janrainApi, Response response, NetErrorBean error, Object tag) {
        // Responses are routed by API path; any other path is ignored.
        switch (janrainApi) {
            case "/course/stepmodel.json": {
                handleStepModelResponse(error, response);
                break;
            }
            case "/course/gethomework.json": {/*作业接口*/
                handleHomeworkResponse(error, response, tag);
                break;
            }
        }
    }

    public Ans4Stepmodel stepModelResponse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before the response handlers and page listener use the header and
        // pager.
        binding = ActivityFliprecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        /*初始化声音池*/
        try {
            initSoundPool();
        } catch (Exception e) {
            // A sound pool failure is only printed; later pass-sound calls then log their own
            // errors.
            e.printStackTrace();
        }


        helper = new StepCompletePresenter(this);
        addStateListener(this);
        // stepInfo must be read before initData, which reads its step id.
        stepInfo = (Stepinfo) getIntent().getSerializableExtra("stepinfo");
        playbackHelper = new FlipRecordPresenter(this);
        followReadHelper = new FollowReadRecorder(this, this);
        adapter = new FlipRecordAdapter(pages, getSupportFragmentManager());
        // The adapter is attached before the request so that notifyDataSetChanged in the response
        // handler updates a live pager.
        binding.pager.setAdapter(adapter);

        initData();

        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {

                // Each page change plays audio before the header is updated.
                play();
                // If getPageCount returns 3 and there is a start page: position 0 hides the
                // header, positions 1 to 3 show "1/3" to "3/3", and position 4 hides it. Without a
                // start page, positions 0 to 2 show "1/3" to "3/3", and position 3 hides it.
                if (playbackHelper.hasStartPage()) {
                    if (position == 0 && playbackHelper.hasStartPage()) {
                        hideNavigation();
                        return;
                    }
                    if (position > playbackHelper.getPageCount()) {
                        hideNavigation();
                    } else {
                        showNavigation();
                        getBinding(FlipRecordActivity.this).header.pageCount.setText(position + "/" + playbackHelper.getPageCount());
                    }
                } else {
                    if (position + 1 > playbackHelper.getPageCount()) {
                        hideNavigation();
                    } else {
                        showNavigation();
                        getBinding(FlipRecordActivity.this).header.pageCount.setText(position + 1 + "/" + playbackHelper.getPageCount());
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        binding.header.close.setOnClickListener(view -> onCloseClick(view));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the recognizer and the pool; nulling the pool makes later play calls fail into
        // the logged catch instead of using a released pool.
        followReadHelper.releaseRecognizer();
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with sendAnswerMode1 in onResume.
        helper.sendAnswerMode2();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            helper.sendAnswerMode1();
        } catch (Exception eeeee) {
            CommonUtils.logException(eeeee);
        }
    }

    @Override
    public void onPlayStatusChange(@Nullable ShortAudioPlayStatus status) {

        // Unlike the flash card activity, every status other than Started is treated as stopped.
        // The fragment map lookup returns null for a page the adapter has destroyed.
        if (getAudioData() instanceof Program) {
            Program p = (Program) getAudioData();
            if (!isProgramOnCurrentPage(p)) {
                return;
            }
            FragmentFlipRecord f = adapter.fragments.get(p.pagePos);
            if (f == null) {
                return;
            }

            if (status == ShortAudioPlayStatus.Started) {
                f.onPlayStarted(p);
            } else {
                f.onPlayStopped(p);
            }
        }
    }

    /**
     * These accessors expose the header counter, the pager and the title view to other classes.
     */
    public TextView getPageCounter() {
        return binding.header.pageCount;
    }

    public ViewPager getPageViewPager() {
        return binding.pager;
    }

    public TextView getTitleView() {
        return binding.header.title;
    }

    public StepCompletePresenter helper;

    public final boolean isProgramOnCurrentPage(Program p) {
        // Any program whose info.intentype is not 21 is treated as off-page, whatever its pagePos.
        if (p.info.intentype != 21) {
            return false;
        }
        return p.pagePos == binding.pager.getCurrentItem();
    }

    public void hideNavigation() {
        // INVISIBLE keeps the header's layout space, so the pager does not shift when the header
        // is hidden.
        binding.header.getRoot().setVisibility(View.INVISIBLE);
    }

    public void showNavigation() {
        binding.header.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Only calls the base class clearResource; this method does not call finish.
     */
    private void onCloseClick(View view) {
        clearResource();
    }

    public final void handleHomeworkResponse(NetErrorBean error, Response response, Object tag) {
        try {
            // On error the message is shown and the stored response is left unchanged.
            if (error != null) {
                showToast(error.msg);
                return;
            }
            homeworkResponse = (Ans4Gethomework) response;
            //单独更新一个条目时执行此段代码
            if (tag != null && ((String) tag).startsWith("PRD")) {
                String model_id = ((String) tag).split(":")[1];
                playbackHelper.updateRecordItem(model_id);
            } else {
                playbackHelper.loadPages();
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    public final void handleStepModelResponse(NetErrorBean error, Response response) {
        try {
            if (error != null) {
                showToast(error.msg);
                return;
            }
            // In try mode, pages are built here from the models; otherwise the homework request
            // supplies them.
            stepModelResponse = (Ans4Stepmodel) response;
            if (stepInfo.istry()) {
                // Empty or missing data leaves pages as they were, but the counter and notify
                // below still run.
                if (stepModelResponse != null && stepModelResponse.getRlt_data() != null && !stepModelResponse.getRlt_data().isEmpty()) {
                    pages.clear();
                    for (int i = 0; i < stepModelResponse.getRlt_data().size(); i++) {
                        Stepmodelinfo item = stepModelResponse.getRlt_data().get(i);

                        // For example, 3 models whose first has validity "1" give start(0),
                        // page(1), page(2), and then end(3) from the block below. With any other
                        // validity the first model becomes a normal page.
                        FlipRecordPageBean pageBean = new FlipRecordPageBean(i);
                        pageBean.imgurl = item.getModel_pic();//图片地址
                        pageBean.txt = item.getModel_text();//出文本

                        pageBean.audiourl = item.getModel_audio();
                        pageBean.isTry = true;//能录音
                        pageBean.timestamp = item.getModel_timestamp();
                        pageBean.model_id = item.getModel_id();
                        if (i == 0) {
                            if (item.getModel_validity() != null && "1".equals(item.getModel_validity())) {
                                pageBean.type = IGxtConstants.FlipRecordFragmentPageType.start;
                            } else {
                                pageBean.type = IGxtConstants.FlipRecordFragmentPageType.page;
                            }
                        } else {
                            pageBean.type = IGxtConstants.FlipRecordFragmentPageType.page;
                        }
                        pages.add(pageBean);
                    }
                    // The end page's index is the model count, one past the last model page.
                    FlipRecordPageBean endPage = new FlipRecordPageBean(stepModelResponse.getRlt_data().size());
                    endPage.type = IGxtConstants.FlipRecordFragmentPageType.end;
                    pages.add(endPage);
                }
                // Without a start page the header shows "1/" plus the count; with one it is
                // hidden, because page 0 is then the start page.
                if (!playbackHelper.hasStartPage()) {
                    binding.header.pageCount.setText("1/" + playbackHelper.getPageCount());
                } else {
                    hideNavigation();
                }
                // Must follow the list changes so the adapter's count and fragments match the new
                // pages.
                adapter.notifyDataSetChanged();
            } else {
                requestHomework();
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    @Override
    public void uploadAudio(Stepmodelinfo pageData, String audioPath) {
        // Called by FollowReadRecorder once a recording is ready; the presenter uploads it with
        // the page's model data.
        playbackHelper.uploadHomework(pageData, audioPath);//录音
    }

    @Override
    public void onStopPlaying() {
        // Audio playback resumes when recording stops.
        play();//停止录音后播放
    }

    @Override
    public void onRefreshRecordingtime(Stepmodelinfo pageData) {
    }

    public void playRecording(String model_id) {
        // Delegates to the presenter's clearRecording with the given model id.
        playbackHelper.clearRecording(model_id);
    }

    @Override
    public Stepinfo currentStepInfo() {
        return stepInfo;
    }

    @Override
    public Activity onGetContext() {
        return this;
    }

    /** Starts recording for the step model with this id; nothing happens when it is not loaded. */
    public void startRecord(String modelId) {
        Stepmodelinfo model = playbackHelper.findStepModel(modelId);
        if (model != null) {
            followReadHelper.startRecording(model);
        }
    }

    public ActivityFliprecordBinding binding;

    public static ActivityFliprecordBinding getBinding(FlipRecordActivity context) {
        return context.binding;
    }
}
