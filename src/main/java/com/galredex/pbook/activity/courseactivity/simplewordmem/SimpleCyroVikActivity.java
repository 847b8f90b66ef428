/*
 * Runs a word memory step: it asks the server for the step model, turns the answer into page beans
 * and shows them in a ViewPager that cannot be swiped, so pages advance only through goToNextPage.
 * The pages list is shared with the adapter, and network replies come back through onAfterNet,
 * which routes them by URL to the load or submit handler. Short audio status changes are passed to
 * the fragment of the page now shown, and three effect sounds play from a SoundPool. After the
 * last page the correct count is taken from resultStats and submitted once; a successful reply
 * opens the result screen and closes this one.
 */
package com.galredex.pbook.activity.courseactivity.simplewordmem;

import app.analytics.UserCourseProcessDao;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.solravan.NoScrollViewPager;
import com.galredex.pbook.activity.courseactivity.cyrovik.wordmemrlt.CyroVikResultActivity;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.activity.cyrovik.CyroVikPageBean;
import com.galredex.pbook.bean.activity.cyrovik.CyroVikResultBean;
import com.galredex.pbook.bean.activity.cyrovik.CyroVikRltStatisBean;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Ans4submithomework;
import com.galredex.pbook.bean.course.Ask4Stepmodel;
import com.galredex.pbook.bean.course.Ask4submithomework;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.common.base.ShortAudioBaseActivity;
import com.galredex.pbook.common.manage.audiomanage.ShortAudioPlayStatus;
import com.galredex.pbook.controller.WaitingDialoger;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.galredex.pbook.service.Program;
import com.galredex.pbook.util.IGxtConstants;

import app.stepcomplete.StepCompletePresenter;
import app.stepcomplete.StepHost;
import app.stepcomplete.TrainingCertificateFlow;
import app.cyrovik.CyroVikDataHelper;
import audio.player.OnPlayStatusListener;
import app.util2.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 简单的单词记忆
 * <p>
 *
 */
public class SimpleCyroVikActivity extends ShortAudioBaseActivity implements INetinfo2Listener, StepHost, OnPlayStatusListener
{


    public NoScrollViewPager pager;
    public TextView pageIndicator;
    public CyroVikPageAdapter pageAdapter;
    /**
     * Handed to the adapter by reference, so the code here refills it in place instead of
     * replacing it.
     */
    public List<CyroVikPageBean> pages = new ArrayList<>(5);
    public Ans4Stepmodel stepModelAnswer;
    public Typeface typeface;

    public UserCourseProcessDao processRecorder;

    public ImageView backImage;
    public WaitingDialoger loadingDialog;

    public Stepinfo stepInfo;
    public StepCompletePresenter progressTracker;
    /**
     * True means a submission may still be sent; goToNextPage clears it before submitting and a
     * failed submission sets it back.
     */
    public boolean flagNoSubmit = true;

    /**
     * Only its size and the number of entries whose rlt is yes are used, both when submitting and
     * when the reply arrives.
     */
    public Map<String, CyroVikRltStatisBean> resultStats = new HashMap<>();
    public CyroVikDataHelper pageParser;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Any exception stops the rest of the setup and is only logged, so listeners registered
        // after the failing step are never set.
        try
        {
            setContentView(R.layout.activity_cyrovik_layout);

            pager = findViewById(R.id.pager);
            backImage = findViewById(R.id.img1);
            pageIndicator = findViewById(R.id.txt1);

            typeface = Typeface.createFromAsset(getAssets(), "fonts/sans.ttf");

            processRecorder = new UserCourseProcessDao();
            processRecorder.deleteExpired(IGxtConstants.UserCourseProcessType.cyrovik_process, 240 * 60 * 60);

            //允许提交
            flagNoSubmit = true;

            // Registers this activity for short audio status changes, which arrive in
            // onPlayStatusChange.
            this.addStateListener(this);
            // stepInfo must be read before the certificate request and initData, which both use
            // it.
            this.stepInfo = (Stepinfo) getIntent().getSerializableExtra("stepinfo");

            //请求证书
            new TrainingCertificateFlow(this, this.stepInfo).requestCertificate();

            // The adapter is attached before initData, so the load reply can call
            // notifyDataSetChanged on it.
            pageAdapter = new CyroVikPageAdapter(pages, getSupportFragmentManager());

            // Swiping is off, so pages change only through setCurrentItem.
            pager.setNoScroll(true);
            pager.setAdapter(pageAdapter);

            this.progressTracker = new StepCompletePresenter(this);
            loadingDialog = new WaitingDialoger(this);

            pageParser = new CyroVikDataHelper();

            initData();

            pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
            {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
                {
                }

                @Override
                public void onPageSelected(int position)
                {
                    // Positions are zero-based, so position 2 of 5 pages shows "3/5".
                    pageIndicator.setText((position + 1) + "/" + pages.size());
                }

                @Override
                public void onPageScrollStateChanged(int i)
                {

                }
            });


            backImage.setOnClickListener(view -> SimpleCyroVikActivity.this.onBackClicked(view));

            //加载音效
            initSounds();
        }
        catch (Exception ex)
        {
            CommonUtils.logException(ex);
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        this.progressTracker.sendAnswerMode2();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (soundPool != null)
        {
            // After release the pool is set to null, so later play calls fail and are caught and
            // logged by the play methods.
            soundPool.release();
            soundPool = null;
        }
    }

    @Override
    public void onPlayStatusChange(@Nullable ShortAudioPlayStatus status)
    {
        // Only Program audio for the page now shown is handled; Started starts the page's
        // animation and any other status, including null, counts as stopped.
        if (getAudioData() instanceof Program)
        {
            Program program = (Program) getAudioData();
            if (!isCurrentProgram(program)) return;

            // The fragment can be missing once the pager has destroyed it, hence the null check.
            FragmentWordMemory fragment = pageAdapter.fragmentsByPosition.get(program.pagePos);

            if (fragment != null)
            {
                if (status == ShortAudioPlayStatus.Started)
                {
                    fragment.onAudioStarted();
                }
                else
                {
                    fragment.onAudioStopped();
                }
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        try
        {
            progressTracker.sendAnswerMode1();
        }
        catch (Exception ex)
        {
            CommonUtils.logException(ex);
        }
    }

    public final boolean isCurrentProgram(Program program)
    {
        // 20 is the value createProgram passes to the Program constructor; a program whose page is
        // no longer current is rejected.
        if (program.info.intentype != 20)
        {
            return false;
        }
        else
        {
            return program.pagePos == pager.getCurrentItem();
        }
    }

    //region 进度的记录

    /**
     * 清除进度的记录
     */
    public final void recordProgress()
    {
        try
        {
            String sourceId = CommonUtils.fileHelper.getCustomerId();

            // The record is keyed by course id, step id and customer id, so only this step's
            // record for this customer is removed; failures are only logged.
            this.processRecorder.deleteByKeys(IGxtConstants.UserCourseProcessType.cyrovik_process, this.stepInfo.getCourse_id(), this.stepInfo.getStep_id(), sourceId);
        }
        catch (Exception ex)
        {
            CommonUtils.logException(ex);
        }

    }
    //endregion

    //region 数据的加载
    public final void initData()
    {
        //开始加载数据
        loadingDialog.show();

        // The dialog stays up until onStepModelLoaded dismisses it, which onAfterNet calls for the
        // step model URL.
        Ask4Stepmodel ask = new Ask4Stepmodel();
        ask.setStep_id(this.stepInfo.getStep_id());

        CommonUtils.stringHelper.postJson(ask, this);
    }

    public final void onStepModelLoaded(NetErrorBean errorBean, Response response)
    {
        // Dismissed before any check, so error and empty replies also clear it.
        loadingDialog.dismiss();

        if (errorBean != null)
        {
            CommonUtils.showToast(errorBean.msg);
        }
        else
        {
            stepModelAnswer = (Ans4Stepmodel) response;

            // A missing or empty rlt_data leaves the current pages untouched.
            if (stepModelAnswer != null && stepModelAnswer.getRlt_data() != null && stepModelAnswer.getRlt_data().size() > 0)
            {
                // Clearing and adding keeps the same list instance the adapter holds.
                pages.clear();

                pages.addAll(CyroVikDataHelper.buildCyroVikPages(this.stepModelAnswer.getRlt_data()));

                pageIndicator.setText("1" + "/" + pages.size());

                pageAdapter.notifyDataSetChanged();

            }
        }
    }


    //endregion

    //region 执行网络操作后的回调
    @Override
    public void onAfterNet(String url, Response response, NetErrorBean error, Object tag)
    {
        // Replies for any other URL are ignored.
        switch (url)
        {
            case "/course/stepmodel.json":
                onStepModelLoaded(error, response);
                break;

            case "/course/submithomework.json":
                onSubmitResult(error, response);
                break;
        }
    }
    //endregion

    //region 提交答案的操作

    public final void onSubmitResult(NetErrorBean errorBean, Response jsonResult)
    {
        try
        {
            loadingDialog.dismiss();

            if (errorBean != null)
            {
                // Allowing submission again lets the next goToNextPage on the last page retry.
                flagNoSubmit = true;
                CommonUtils.showToast(errorBean.msg);
            }
            else
            {
                // Stays cleared once the server accepts the submission.
                flagNoSubmit = false;
                //删除记录
                this.recordProgress();

                Ans4submithomework ans = (Ans4submithomework) jsonResult;

                CyroVikResultBean result = new CyroVikResultBean();
                // For example, 5 entries of which 3 have rlt yes give allNum 5 and yesNum 3.
                result.allNum = this.resultStats.size();

                int yesNum = 0;

                for (Map.Entry<String, CyroVikRltStatisBean> entry : resultStats.entrySet())
                {
                    if (entry.getValue().rlt == IGxtConstants.CyroVikRltType.yes)
                    {
                        yesNum++;
                    }
                }

                result.yesNum = yesNum;
                result.m_stepinfo = this.stepInfo;

                CyroVikResultActivity.start(this, result);

                // This screen closes once the result screen has been started.
                finish();
            }
        }
        catch (Exception ex)
        {
            CommonUtils.logException(ex);
        }
    }
    //endregion

    //region 播放的节目

    public Program createProgram(String type) {
        Program program = new Program(type, 20);
        program.autoPlay = false;
        // pagePos is fixed at creation, so after the user moves to another page this program's
        // status callbacks are filtered out by isCurrentProgram.
        program.pagePos = pager.getCurrentItem();

        return program;
    }

    /**
     * 隐藏头部和底部
     */
    public void hideViews()
    {
        // INVISIBLE keeps the views' space, so the layout does not shift when they hide or
        // reappear.
        backImage.setVisibility(View.INVISIBLE);
        pageIndicator.setVisibility(View.INVISIBLE);
    }

    /**
     * 显示头部和底部
     */
    public void showViews()
    {
        backImage.setVisibility(View.VISIBLE);
        pageIndicator.setVisibility(View.VISIBLE);
    }

    //endregion

    //region 后退操作

    private void onBackClicked(View view)
    {
        // Leaves without submitting anything.
        finish();
    }

    //endregion

    //region 接口的实现

    @Override
    public Stepinfo currentStepInfo()
    {
        return this.stepInfo;
    }

    @Override
    public Activity onGetContext()
    {
        return this;
    }

    //endregion

    //region 声音加载的数据
    public int maxStreams = 3;
    /**
     * These keys index soundIds, which holds the pool's own sound ids; they are not pool ids
     * themselves.
     */
    public final int soundNoKey = 1;
    public final int soundYesKey = 2;
    public final int soundReadyKey = 3;

    public SoundPool soundPool;
    public HashMap<Integer, Integer> soundIds = new HashMap<>();

    /**
     * 加载声音
     *
     * @throws Exception
     */
    public final void initSounds() throws Exception
    {
        SoundPool.Builder poolBuilder = new SoundPool.Builder();
        // At most maxStreams, that is three, sounds can play at once.
        poolBuilder.setMaxStreams(maxStreams);

        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);

        poolBuilder.setAudioAttributes(attrBuilder.build());
        soundPool = poolBuilder.build();

        AssetFileDescriptor fileNo = getAssets().openFd("wmem_no.mp3");
        // load returns a pool sound id at once while loading goes on in the background, so a sound
        // played before it is ready may stay silent.
        soundIds.put(soundNoKey, soundPool.load(fileNo, 1));
        fileNo.close();

        AssetFileDescriptor fileYes = getAssets().openFd("wmem_yes.mp3");
        soundIds.put(soundYesKey, soundPool.load(fileYes, 1));
        fileYes.close();

        AssetFileDescriptor fileReady = getAssets().openFd("wmem_ready.mp3");
        soundIds.put(soundReadyKey, soundPool.load(fileReady, 1));
        fileReady.close();

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener()
        {
            @Override
            public void onLoadComplete(SoundPool soundPool, int i, int i1)
            {
                CommonUtils.logDebug("\u52a0\u8f7d\u5b8c\u6bd5");
            }
        });
    }

    /**
     * 回答正确的声音
     */
    public void playYesSound()
    {
        try
        {
            int soundId = soundIds.get(soundYesKey);
            // Plays at full volume on both channels, priority 0, loop 0 (no repeat) and rate 1
            // (normal speed); a missing key or a released pool throws and is only logged.
            soundPool.play(soundId, 1, 1, 0, 0, 1);
        }
        catch (Exception ex)
        {
            CommonUtils.logException(ex);
        }
    }

    /**
     * 准备的声音
     */
    public void playReadySound()
    {
        try
        {
            // Same playback settings and failure handling as playYesSound.
            int soundId = soundIds.get(soundReadyKey);
            soundPool.play(soundId, 1, 1, 0, 0, 1);
        }
        catch (Exception ex)
        {
            CommonUtils.logException(ex);
        }
    }

    /**
     * 回答错误的声音
     */
    public void playNoSound()
    {
        try
        {
            int soundId = soundIds.get(soundNoKey);
            soundPool.play(soundId, 1, 1, 0, 0, 1);
        }
        catch (Exception ex)
        {
            CommonUtils.logException(ex);
        }
    }
    //endregion

    //region 提交结果
    public void submitResults()
    {
        CyroVikResultBean result = new CyroVikResultBean();
        result.allNum = this.resultStats.size();

        int yesNum = 0;

        for (Map.Entry<String, CyroVikRltStatisBean> entry : resultStats.entrySet())
        {
            if (entry.getValue().rlt == IGxtConstants.CyroVikRltType.yes)
            {
                yesNum++;
            }
        }

        progressTracker.init();

        Ask4submithomework ask = new Ask4submithomework();
        ask.setCourse_id(this.stepInfo.getCourse_id());
        ask.setStep_id(this.stepInfo.getStep_id());
        // The score is the step properties and the correct count joined by a colon; e.g.
        // properties "a" with 3 correct give "a:3".
        ask.setStep_properties_scores(this.stepInfo.getStep_properties() + ":" + yesNum);

        // The reply arrives in onAfterNet and goes to onSubmitResult.
        CommonUtils.stringHelper.postJson(ask, this);

    }
    //endregion

    //region 翻页的支持
    public void goToNextPage()
    {
        int currentNo = pager.getCurrentItem();
        // With 5 pages, positions 0 to 3 advance and position 4 submits; with no pages, size - 1
        // is -1, so the first call submits at once.
        if (currentNo < pages.size() - 1)
        {
            pager.setCurrentItem(currentNo + 1);
        }
        else if (flagNoSubmit)
        {
            // The flag is cleared before sending, so repeated calls on the last page submit only
            // once unless the submission fails.
            flagNoSubmit = false;
            submitResults();
        }
    }

    //endregion

    //region 窗口的辅助数据
    public int pageCursor = 0;

    //endregion

}
