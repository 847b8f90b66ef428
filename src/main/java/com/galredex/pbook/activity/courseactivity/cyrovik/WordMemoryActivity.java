/*
 * Runs a paged word-memory step. On create it requests the step model, turns the returned data
 * into page beans, and shows one fragment per bean in a pager that cannot be swiped, so pages
 * advance only through goNextPage. Short effects play from a SoundPool, while word audio is a
 * Program tagged with its page, so play status changes reach that page's fragment. The current
 * page is stored in a local progress table on destroy and read back into savedPage when the model
 * loads. After the last page it posts the count of correct answers, and on success it clears
 * progress and opens the result screen.
 */
package com.galredex.pbook.activity.courseactivity.cyrovik;

import app.analytics.UserCourseProcessDao;

import android.app.Activity;
import android.graphics.Typeface;
import android.content.res.AssetFileDescriptor;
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
import com.galredex.pbook.bean.dbbean.UserCourseProcessBean;
import com.galredex.pbook.common.base.ShortAudioBaseActivity;
import com.galredex.pbook.common.manage.audiomanage.ShortAudioPlayStatus;
import com.galredex.pbook.controller.WaitingDialoger;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.galredex.pbook.service.Program;
import com.galredex.pbook.util.IGxtConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.stepcomplete.StepCompletePresenter;
import app.stepcomplete.StepHost;
import app.stepcomplete.TrainingCertificateFlow;

import app.cyrovik.CyroVikDataHelper;

import app.util2.CommonUtils;

import audio.player.OnPlayStatusListener;

public class WordMemoryActivity extends ShortAudioBaseActivity
        implements INetinfo2Listener, StepHost, OnPlayStatusListener
{
    public NoScrollViewPager pager;
    public ImageView backButton;
    public TextView pageIndicator;
    public CyroVikPageAdapter pageAdapter;
    public Stepinfo stepInfo;
    /**
     * This same list instance is handed to the adapter, so it must be cleared and refilled in
     * place rather than replaced.
     */
    public List<CyroVikPageBean> pageBeans = new ArrayList<CyroVikPageBean>(5);
    /**
     * Each entry is one answered item. submitResult and onHomeworkSubmitted count entries whose
     * rlt is yes.
     */
    public Map<String,CyroVikRltStatisBean> statisMap = new HashMap<String, CyroVikRltStatisBean>();
    public Ans4Stepmodel stepModel;
    public StepCompletePresenter resultTracker;
    public WaitingDialoger waitingDialog;
    public CyroVikDataHelper resultConverter;
    public Typeface typeface;
    public SoundPool soundPool;
    /**
     * Maps the fixed keys noSoundId, yesSoundId and readySoundId to the sample ids that
     * SoundPool.load returned.
     */
    public HashMap<Integer, Integer> soundIds = new HashMap<>();
    /**
     * Up to three effects can play at once; the pool supplies the streams.
     */
    public int maxStreams = 3;
    public final int noSoundId = 1;
    public final int yesSoundId = 2;
    public final int readySoundId = 3;
    public UserCourseProcessDao processStore;
    private void initView()
    {
        pager = (NoScrollViewPager)findViewById(R.id.pager);
        backButton = (ImageView)findViewById(R.id.img1);
        pageIndicator = (TextView)findViewById(R.id.txt1);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try
        {
            setContentView(R.layout.activity_cyrovik_layout);
            initView();
            // Passes this activity, an OnPlayStatusListener, to the base class so that
            // onPlayStatusChange receives audio status changes.
            addStateListener(this);
            typeface = Typeface.createFromAsset(getAssets(), "fonts/sans.ttf");
            processStore = new UserCourseProcessDao();

            // 删除过期的记录10天
            processStore.deleteExpired(IGxtConstants.UserCourseProcessType.cyrovik_process, 24L * 60 * 60 * 10);

            saveOnDestroy = true;

            stepInfo = (Stepinfo) getIntent().getSerializableExtra("stepinfo");
            new TrainingCertificateFlow(this,stepInfo).requestCertificate();
            // The adapter starts with an empty list; pages appear once onStepModelLoaded fills
            // pageBeans.
            pageAdapter = new CyroVikPageAdapter(pageBeans, getSupportFragmentManager());
            pager.setNoScroll(true);
            pager.setAdapter(pageAdapter);
            resultTracker = new StepCompletePresenter(this);
            waitingDialog = new WaitingDialoger(this);
            resultConverter = new CyroVikDataHelper();
            // The request result arrives asynchronously in onAfterNet, not here.
            initData();

            pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The indicator is one-based: position 2 of 5 pages shows "3/5".
                    pageIndicator.setText((position+1)+"/"+pageBeans.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            backButton.setOnClickListener((v) -> {
                onBackClicked(v);
            });
            // Runs last, so if an asset fails to open and throws, the outer catch logs it after
            // the views and request are already set up. In that case soundPool may stay null, and
            // the play methods then only log.
            loadSounds();
        }
        catch(Exception ex)
        {
            CommonUtils.logException(ex);
        }
    }

    public final void loadSounds() throws Exception
    {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(maxStreams);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());

        soundPool = builder.build();

        // Each descriptor is closed right after load has taken it.
        AssetFileDescriptor noSound = this.getAssets().openFd("wmem_no.mp3");
        soundIds.put(noSoundId,soundPool.load(noSound,1));
        noSound.close();
        AssetFileDescriptor yesSound = this.getAssets().openFd("wmem_yes.mp3");
        soundIds.put(yesSoundId,soundPool.load(yesSound,1));
        yesSound.close();
        AssetFileDescriptor readySound = this.getAssets().openFd("wmem_ready.mp3");
        soundIds.put(readySoundId,soundPool.load(readySound,1));
        readySound.close();
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener()
        {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status)
            {
                CommonUtils.logDebug("加载完毕");
            }
        });
    }

    public void playYesSound()
    {
        try
        {
            // The arguments are left and right volume 1, priority 0, loop 0 (play once) and rate
            // 1. A missing pool or sample id throws and is only logged.
            soundPool.play(soundIds.get(yesSoundId),1,1,0,0,1);
        }
        catch(Exception ex)
        {
            CommonUtils.logException(ex);
        }
    }

    public void playNoSound()
    {
        try
        {
            soundPool.play(soundIds.get(noSoundId),1,1,0,0,1);
        }
        catch(Exception ex)
        {
            CommonUtils.logException(ex);
        }
    }

    public void playReadySound()
    {
        try
        {
            soundPool.play(soundIds.get(readySoundId),1,1,0,0,1);
        }
        catch(Exception ex)
        {
            CommonUtils.logException(ex);
        }
    }

    /**
     * Must run after pageBeans is filled, because the stored page is checked against its size. A
     * missing row leaves savedPage at 0.
     */
    public final void restoreProgress()
    {
        try
        {
            UserCourseProcessBean bean = processStore.findByKeys(IGxtConstants.UserCourseProcessType.cyrovik_process,
                    stepInfo.getCourse_id(),stepInfo.getStep_id(), CommonUtils.fileHelper.getCustomerId());
            if(bean!=null)
            {
                // A stored value that is not a number throws and is only logged.
                int page = Integer.valueOf(bean.value1);
                // Accepts 0 up to the last page index, so with 5 pages the value 5 is rejected.
                if(page>=0 && page < pageBeans.size())
                    savedPage = page;
            }
        }
        catch(Exception ex)
        {
            CommonUtils.logException(ex);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if(soundPool!=null)
        {
            soundPool.release();
            soundPool = null;
        }

        // onHomeworkSubmitted clears this flag, so a finished step does not write its page back
        // after clearProgress.
        if(saveOnDestroy)
        {
            saveProgress();
        }
    }

    public boolean saveOnDestroy = true;

    @Override
    public void onPause() {
        super.onPause();
        resultTracker.sendAnswerMode2();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        try
        {
            resultTracker.sendAnswerMode1();
        }
        catch(Exception ex)
        {
            CommonUtils.logException(ex);
        }
    }

    public void showViews()
    {
        backButton.setVisibility(View.VISIBLE);
        pageIndicator.setVisibility(View.VISIBLE);
    }

    public void hideViews()
    {
        // 方案一:设置为隐藏
        backButton.setVisibility(View.INVISIBLE);
        pageIndicator.setVisibility(View.INVISIBLE);
    }

    @Override
    public Activity onGetContext()
    {
        return this;
    }


    public int savedPage = 0;
    /**
     * Any task name other than the two below is ignored.
     */
    @Override
    public void onAfterNet(String taskName, Response basebean, NetErrorBean errorBean, Object paramer)
    {
        switch (taskName)
        {
            case "/course/stepmodel.json":
                onStepModelLoaded(errorBean,basebean);
                break;
            case "/course/submithomework.json":
                onHomeworkSubmitted(errorBean,basebean);
                break;
        }
    }

    public final void onStepModelLoaded(NetErrorBean errorBean, Response basebean)
    {
        // The dialog is dismissed before the error check, so it closes on failure as well as
        // success.
        waitingDialog.dismiss();

        if(errorBean!=null)
        {
            CommonUtils.showToast(errorBean.msg);
            return;
        }

        stepModel = (Ans4Stepmodel) basebean;
        // A null model or empty data leaves the current pages and indicator unchanged.
        if (stepModel != null && stepModel.getRlt_data() != null
                && stepModel.getRlt_data().size() > 0) {
            pageBeans.clear();
            pageBeans.addAll(CyroVikDataHelper.buildCyroVikPages(stepModel.getRlt_data()));
            pageIndicator.setText("1/" + pageBeans.size());
            restoreProgress();
            // Notified after restoreProgress, so the adapter sees the refilled list only once the
            // saved page has been checked against it.
            pageAdapter.notifyDataSetChanged();
        }
    }



    public final void onHomeworkSubmitted(NetErrorBean errorBean, Response basebean)
    {
        try
        {
            waitingDialog.dismiss();

            if(errorBean!=null)
            {
                CommonUtils.showToast(errorBean.msg);
                return;
            }

            // 完成下一个步骤后不需要再保存做了多少题
            saveOnDestroy=false;
            clearProgress();
            Ans4submithomework answer = (Ans4submithomework) basebean;
            CyroVikResultBean bean = new CyroVikResultBean();
            // For example, 5 entries with 3 marked yes give allNum 5 and yesNum 3.
            bean.allNum = statisMap.size();

            // 计算做对了多少题
            int yesNum = 0;
            for(Map.Entry<String,CyroVikRltStatisBean> entry:statisMap.entrySet())
            {
                if(entry.getValue().rlt == IGxtConstants.CyroVikRltType.yes)
                {
                    yesNum++;
                }
            }
            bean.yesNum = yesNum;
            bean.m_stepinfo = stepInfo;
            // The result screen is started before finish, so the user lands on it rather than the
            // previous screen.
            CyroVikResultActivity.start(WordMemoryActivity.this,bean);
            finish();
        }
        catch(Exception ex)
        {
            CommonUtils.logException(ex);
        }
    }

    @Override
    public Stepinfo currentStepInfo()
    {
        return stepInfo;
    }

    private void onBackClicked(View v)
    {
        finish();
    }

    @Override
    public void onPlayStatusChange(@Nullable ShortAudioPlayStatus status) {

        // Only Program audio for the current page is routed. Any status other than Started,
        // including null, is treated as a stop.
        if(getAudioData() instanceof Program)
        {
            Program p = (Program)getAudioData();
            if(!isCurrentPageProgram(p))
                return;
            // The fragment can be absent if the pager has already destroyed it, hence the null
            // check.
            FragmentWordMemory f = pageAdapter.fragments.get(p.pagePos);
            if(f!=null)
            {
                if(status ==ShortAudioPlayStatus.Started)
                    f.onSoundStarted();
                else
                    f.onSoundStopped();
            }
        }
    }

    public final boolean isCurrentPageProgram(Program p)
    {
        // The type 20 matches the value createProgram gives every Program it builds.
        if(p.info.intentype != 20)
            return false;
        if(p.pagePos == pager.getCurrentItem())
            return true;
        else
            return false;
    }

    /**
     * Updates the existing row or inserts a new one. On update only value1 changes, so createtime
     * and the other keys keep their first values.
     */
    public final void saveProgress()
    {
        try
        {
            UserCourseProcessBean bean = processStore.findByKeys(IGxtConstants.UserCourseProcessType.cyrovik_process,
                    stepInfo.getCourse_id(),stepInfo.getStep_id(), CommonUtils.fileHelper.getCustomerId());
            if(bean!=null)
            {
                bean.value1 = String.valueOf(pager.getCurrentItem());
            }
            else
            {
                bean = new UserCourseProcessBean();
                bean.customerid = CommonUtils.fileHelper.getCustomerId();
                bean.value1 = String.valueOf(pager.getCurrentItem());
                bean.stepid = stepInfo.getStep_id();
                bean.steptype = stepInfo.getStep_type();
                bean.createtime = System.currentTimeMillis();
                bean.lastasktime = System.currentTimeMillis();
                bean.lessonid = stepInfo.getLesson_id();
                bean.courseid = stepInfo.getCourse_id();
                bean.periodid = stepInfo.getPeriod_id();
                bean.type = IGxtConstants.UserCourseProcessType.cyrovik_process.name();
            }

            processStore.save(bean);
        }
        catch(Exception ex)
        {
            CommonUtils.logException(ex);
        }
    }

    public final void clearProgress()
    {
        try
        {
            processStore.deleteByKeys(IGxtConstants.UserCourseProcessType.cyrovik_process,stepInfo.getCourse_id(),
                    stepInfo.getStep_id(),CommonUtils.fileHelper.getCustomerId());
        }
        catch(Exception ex)
        {
            CommonUtils.logException(ex);
        }
    }

    /**
     * With 5 pages on index 4, the next index 5 is not below 5, so the result is submitted instead
     * of moving on.
     */
    public void goNextPage()
    {
        int nextPageIndex = pager.getCurrentItem()+1;
        if(nextPageIndex < pageBeans.size())
        {
            pager.setCurrentItem(nextPageIndex);
        }
        else
        {
            submitResult();
        }
    }

    /**
     * 提交结果
     */
    public void submitResult()
    {
        CyroVikResultBean bean = new CyroVikResultBean();
        bean.allNum = statisMap.size();

        // 计算做对了多少题
        int yesNum = 0;
        for(Map.Entry<String,CyroVikRltStatisBean> entry:statisMap.entrySet())
        {
            if(entry.getValue().rlt == IGxtConstants.CyroVikRltType.yes)
            {
                yesNum++;
            }
        }

        // The reply comes back through onAfterNet to onHomeworkSubmitted, which recounts the
        // correct answers for the result screen.
        resultTracker.init();
        Ask4submithomework ask = new Ask4submithomework();
        ask.setCourse_id(stepInfo.getCourse_id());
        ask.setStep_id(stepInfo.getStep_id());
        // The score string is the step properties, a colon, and the correct count, so 3 correct
        // answers gives "<properties>:3".
        ask.setStep_properties_scores(stepInfo.getStep_properties() + ":" + yesNum);
        CommonUtils.stringHelper.postJson(ask, this);
    }

    /**
     * 加载请求数据
     */
    public final void initData()
    {
        // The dialog stays up until onStepModelLoaded dismisses it.
        waitingDialog.show();
        Ask4Stepmodel model = new Ask4Stepmodel();
        model.setStep_id(stepInfo.getStep_id());
        CommonUtils.stringHelper.postJson(model, this);
    }


    /**
     * Tags the audio with type 20 and the current page index so that onPlayStatusChange can match
     * it to this page's fragment. autoPlay is set to false.
     */
    public Program createProgram(String wordType)
    {
        Program program = new Program(wordType, 20);
        program.autoPlay = false;
        program.pagePos = pager.getCurrentItem();
        return program;
    }
}
