/*
 * Drives one page of a read-aloud and record screen: it binds the page's views, splits the page
 * text into words tied to timestamps, highlights the word that matches the playback position, and
 * records the user's voice with a 30-second limit. It also shows the page's homework score and
 * replay state, or trial-only prompts when the page is a trial. bind must run first, because every
 * other method reads the view fields and tees it fills. All timed work goes through one
 * main-looper handler, which polls in self-reposting message loops: lyric highlighting, homework
 * replay refresh and the recording timer. The lyric loop shares songIndex and tickCounter with
 * resetPlayback, and the timer shares recordStartTime with onGranted.
 */
package com.galredex.pbook.activity.courseactivity.fliprecord.doer;

import android.Manifest;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.fliprecord.FragmentFlipRecord;
import com.galredex.pbook.bean.activity.bookstory.TeeItemBean;
import com.galredex.pbook.bean.course.Gethomeworkinfo;
import com.galredex.pbook.service.Program;

import java.util.ArrayList;
import java.util.List;

import logging.ErrorLogger;
import image.ImageLoader2;
import app.permission.PermissionUtils;
import callback.PermissionCallback;
import toast.ToastUtil;
import app.util2.CommonUtils;
import app.util2.PermissionChecker;
import app.util2.SingleClickListener;

/**
 * Implements PermissionCallback so that the permission request made by the record button reports
 * back through onGranted or onDenied.
 */
public class FlipRecordDoer implements PermissionCallback {
    /**
     * Owning page; every method reads pageBean, rootView and the hosting activity through this
     * reference, so it must be set before anything else runs.
     */
    public FragmentFlipRecord fragment;

    // 内容显示区域的文本对象
    public SpanTextView contentText;
    // 内容显示区域的图片视图
    public ImageView contentImage;

    // 用户录音播放按钮
    public ImageView myRecordImage;
    // 作业分数图标
    public ImageView myRecordIcon;
    // 播放按钮旁的显示文本
    public TextView myRecordText;
    // 用户录音播放时间的文本
    public TextView playingTimeText;
    // 用户录音播放的外层布局
    public RelativeLayout playingLayout;


    // 用于录音的按钮
    public ImageView recordButtonImage;
    // 录音按钮的文本
    public TextView recordButtonText;
    // 录音计时器文本
    public TextView recordingTimeText;
    // 录音图标的外层布局
    public RelativeLayout recordingLayout;

    /**
     * 分词组内容
     */
    public List<TeeItemBean> tees = new ArrayList<TeeItemBean>();

    /**
     * 用于控制变换读歌宝宝歌曲的索引值
     */
    public int songIndex = 1;

    /**
     * 用于控制变换歌曲的tick次数
     */
    public int tickCounter = 0;

    /**
     * 上次触发读的词组tee索引值
     */
    public int lastTeeIndex = 0;

    /**
     * 记录开始录音的时间
     */
    public long recordStartTime = 0L;


    /**
     * Order matters here: the fragment is stored first, then views are looked up, then tees is
     * parsed, then the text is rendered, and only then does refreshDisplay choose the trial or the
     * homework layout.
     */
    public void bind(FragmentFlipRecord fr) {
        fragment = fr;

        // 当前页可见时先停止播放
        if (fragment.isVisibleToUser) {
            // Stops whatever the shared player was doing before this page rebinds its views and
            // possibly starts its own audio.
            fragment.activity.stop();
        }

        contentText = (SpanTextView) (fragment.rootView.findViewById(R.id.txt));
        contentImage = (ImageView) (fragment.rootView.findViewById(R.id.img));
        ImageLoader2.loadImage(fragment.getActivity(), contentImage, fragment.pageBean.imgurl);

        myRecordImage = (ImageView) (fragment.rootView.findViewById(R.id.img_myrecord));

        myRecordIcon = (ImageView) (fragment.rootView.findViewById(R.id.rlt_myrecord));
        myRecordText = (TextView) (fragment.rootView.findViewById(R.id.txt_myrecord));

        playingTimeText = (TextView) (fragment.rootView.findViewById(R.id.playing_leftime));
        playingLayout = (RelativeLayout) (fragment.rootView.findViewById(R.id.lay_playing));

        recordButtonImage = (ImageView) (fragment.rootView.findViewById(R.id.img_dorecord));
        recordButtonText = (TextView) (fragment.rootView.findViewById(R.id.txt_domyrecord));

        recordingTimeText = (TextView) (fragment.rootView.findViewById(R.id.dorecoding_leftime));
        recordingLayout = (RelativeLayout) (fragment.rootView.findViewById(R.id.lay_dorecording));

        // Fills tees before any lyric tick can run, since the highlight loop maps the playback
        // position onto this list.
        parseTeeItems();

        // 开始处理正文内容
        resetPlayback();

        if (fragment.isVisibleToUser) {
            // Only the page the user can see starts its original audio; pages bound off screen
            // wait for onVisibleChanged.
            fragment.activity.setSourceWithData(fragment.pageBean.audiourl, buildPlayProgram());
        }

        contentText.setOnClickListener(v -> onContentClick(v));
        refreshDisplay();
    }

    /**
     * 重新刷新当前页面视图
     */
    public void refreshDisplayAgain() {
        refreshDisplay();
    }

    /**
     * 页面可见状态变化：可见时重新播放原文音频，不可见时取消录音
     */
    public void onVisibleChanged() {
        // On becoming visible, the highlight and icon state is reset before the player is stopped
        // and pointed at this page's audio, so the new playback starts from clean text.
        if (fragment.isVisibleToUser && fragment.activity != null) {
            resetPlayback();
            fragment.activity.stop();
            fragment.activity.setSourceWithData(fragment.pageBean.audiourl, buildPlayProgram());
        }
        // On becoming hidden, the record UI returns to idle and MSG_TIMER is removed, which ends
        // the timer loop; an active recording goes through cancelRecording, whereas the overlay
        // tap uses stopRecording.
        if (!fragment.isVisibleToUser) {
            resetPlayback();
            recordButtonImage.setImageResource(R.drawable.fliprecord_unrecord);
            recordingLayout.setVisibility(View.GONE);
            recordButtonText.setText("点击录音");
            handler.removeMessages(MSG_TIMER);
            if (fragment.activity.followReadHelper.isRecording()) {
                CommonUtils.logDebug("取消录音");
                fragment.activity.followReadHelper.cancelRecording();
            }
        }
    }

    /**
     * 按是否试用版刷新当前页面视图
     */
    public final void refreshDisplay() {
        // Only non-trial pages get setupRecordControls, so on a trial page the record button shows
        // a toast and never asks for permissions.
        if (fragment.pageBean.isTry) {
            showTrialState();
        } else {
            setupRecordControls();
            showHomeworkState();
        }
    }

    /**
     * 设置录音相关控件
     */
    public final void setupRecordControls() {
        recordingLayout.setVisibility(View.GONE);
        recordButtonImage.setImageResource(R.drawable.fliprecord_unrecord);
        recordButtonImage.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // With scoped storage only RECORD_AUDIO is requested; otherwise write access to
                // external storage is requested too, and the outcome arrives in onGranted or
                // onDenied.
                if (PermissionChecker.INSTANCE.isScopedStorage()) {
                    PermissionUtils.requestPermissionsFromFragment(fragment, FlipRecordDoer.this,
                            Manifest.permission.RECORD_AUDIO);
                } else {
                    PermissionUtils.requestPermissionsFromFragment(fragment, FlipRecordDoer.this,
                            Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        });

        // Tapping the recording overlay ends the recording with stopRecording and restores the
        // idle button; removing MSG_TIMER stops the countdown loop.
        recordingLayout.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                recordButtonImage.setImageResource(R.drawable.fliprecord_unrecord);
                recordingLayout.setVisibility(View.GONE);
                recordButtonText.setText("点击录音");
                handler.removeMessages(MSG_TIMER);

                if (fragment.activity.followReadHelper.isRecording()) {
                    fragment.activity.followReadHelper.stopRecording();
                }
            }
        });
    }

    /**
     * 展示作业状态（显示作业分数、作业录音播放）
     */
    public final void showHomeworkState() {
        // Starts from the not-playing layout; the branches below switch to the score icon or the
        // playing layout as needed.
        playingLayout.setVisibility(View.GONE);
        myRecordText.setVisibility(View.VISIBLE);

        // 显示当前页已完成的作业状态
        if (fragment.pageBean.homeworkItem == null) {
            myRecordImage.setImageResource(R.drawable.fliprecord_unplay);
            myRecordIcon.setVisibility(View.GONE);
        } else {
            myRecordImage.setImageResource(R.drawable.fliprecord_play);
            myRecordText.setVisibility(View.INVISIBLE);
            myRecordIcon.setVisibility(View.VISIBLE);

            // 根据分数显示作业评级图标
            showHomeworkScore(myRecordIcon, fragment.pageBean.homeworkItem);

            // The playing layout is shown only when the player's current data is a Program whose
            // url is this page's homework path. The position is divided by 1000 with integer
            // division, so 12500 shows as 12.
            if (fragment.activity.isPlaying()) {
                Object cp = fragment.activity.getAudioData();
                if (cp instanceof Program && ((Program) cp).url.equals(fragment.pageBean.homeworkItem.getPath())) {
                    playingLayout.setVisibility(View.VISIBLE);
                    myRecordText.setVisibility(View.INVISIBLE);
                    myRecordImage.setImageResource(R.drawable.fread_txt_play);
                    playingTimeText.setText(fragment.activity.getPosition() / 1000 + "");
                }
            }

            myRecordImage.setOnClickListener(v -> onHomeworkClick(v));
        }

        // 作业未提交时显示文本并隐藏分数图标
        if (CommonUtils.isNotEmptyStr(fragment.activity.stepInfo.getSubmit_homework())
                && fragment.activity.stepInfo.getSubmit_homework().equals("0")) {
            myRecordText.setVisibility(View.VISIBLE);
            myRecordIcon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 根据作业分数显示对应的图标
     *
     * @param imgView
     * @param homeworkItem
     */
    public final void showHomeworkScore(ImageView imgView, Gethomeworkinfo homeworkItem) {
        // Takes the part after the first colon, so "a:2" selects fread_gz_2 and "a:7" falls to
        // fread_gz_0. A string without a colon, a non-numeric score or a null item throws, the
        // exception is logged, and the icon keeps its previous image.
        try {
            String scoreString = homeworkItem.getStep_properties_scores();

            // 取冒号后面的分数
            String score = scoreString.split(":")[1];

            int scoreInt = Integer.valueOf(score);
            switch (scoreInt) {
                case 3:
                    imgView.setImageResource(R.drawable.fread_gz_3);
                    break;

                case 2:
                    imgView.setImageResource(R.drawable.fread_gz_2);
                    break;

                case 1:
                    imgView.setImageResource(R.drawable.fread_gz_1);
                    break;

                default:
                    imgView.setImageResource(R.drawable.fread_gz_0);
                    break;
            }

        } catch (Exception ex) {
            ErrorLogger.log(ex);
        }
    }

    /**
     * 展示试用版录音状态
     */
    public final void showTrialState() {
        // Hides both the playing and the recording overlays, because a trial page can neither
        // replay homework nor record.
        playingLayout.setVisibility(View.GONE);
        recordingLayout.setVisibility(View.GONE);

        myRecordIcon.setVisibility(View.GONE);
        myRecordImage.setImageResource(R.drawable.fliprecord_unplay);
        recordButtonImage.setImageResource(R.drawable.fliprecord_unrecord);

        recordButtonImage.setOnClickListener(v -> onTrialRecordClick(v));
        myRecordImage.setOnClickListener(v -> onTrialPlayClick(v));
    }

    /**
     * 构建播放Program
     *
     * @return
     */
    public final Program buildPlayProgram() {
        // Returns null when the page has no bean; otherwise the Program carries the page position
        // so that later events can be matched to this page.
        if (fragment.pageBean == null) {
            return null;
        }
        Program cp = new Program(fragment.pageBean.audiourl, 21);
        cp.pagePos = fragment.pageBean.pagePos;
        return cp;
    }

    /**
     * 构建作业播放Program
     *
     * @return
     */
    public final Program buildHomeworkProgram() {
        if (fragment.pageBean == null) {
            return null;
        }
        // Reads homeworkItem without a null check, so the caller must already have confirmed a
        // homework item exists, as onHomeworkClick does.
        Program cp = new Program(fragment.pageBean.homeworkItem.getPath(), 21);
        cp.pagePos = fragment.pageBean.pagePos;
        return cp;
    }


    /**
     * 试听点击事件
     */
    public static void onTrialPlayClick(View v) {
        // Static and ignores the view; shows the same purchase prompt as onTrialRecordClick.
        CommonUtils.showToast("当前是试用版，请购买后再试");
    }

    /**
     * 试用版录音点击事件
     */
    public static void onTrialRecordClick(View v) {
        CommonUtils.showToast("当前是试用版，请购买后再试");
    }

    /**
     * 正文内容点击事件
     *
     * @param v
     */
    private void onContentClick(View v) {
        // Clears the highlight and restarts the icon animation before replaying the page audio
        // from a tap on the text.
        resetPlayback();
        fragment.activity.setSourceWithData(fragment.pageBean.audiourl, buildPlayProgram());
    }

    /**
     * 作业播放点击事件
     *
     * @param v
     */
    private void onHomeworkClick(View v) {
        // Without a homework item the tap does nothing; with one, the player switches to the saved
        // recording, and handleProgramEvent later routes its events to the homework loop.
        if(fragment.pageBean.homeworkItem != null) {
            fragment.activity.setSourceWithData(fragment.pageBean.homeworkItem.getPath(),buildHomeworkProgram());
        }
    }

    /**
     * 申请的权限被授予
     *
     * @param perms
     */
    @Override
    public void onGranted(List<String> perms) {
        // Playback is stopped first so the player does not run during recording. If a recording is
        // already running, nothing else happens, so repeated grants do not restart it.
        fragment.activity.stop();

        if (!fragment.activity.followReadHelper.isRecording()) {
            resetPlayback();

            // Refreshes the homework area after the stop, so a playing layout left from a homework
            // replay is hidden.
            showHomeworkState();
            fragment.activity.startRecord(fragment.pageBean.model_id);

            // 计时器开始工作
            recordStartTime = System.currentTimeMillis();
            // The first timer tick comes after 10 ms, which shows the counter almost at once;
            // later ticks repost every 800 ms.
            handler.sendEmptyMessageDelayed(MSG_TIMER, 10);

            recordButtonText.setText("点击结束");
            recordButtonImage.setImageResource(R.drawable.fliprecord_record);
            recordingLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 申请的权限被拒绝
     *
     * @param perms
     */
    @Override
    public void onDenied(List<String> perms) {

    }

    /**
     * 重置播放状态
     */
    public void resetPlayback() {
        // Does nothing until bind has found contentText. Resetting songIndex and tickCounter makes
        // the icon animation restart at frame 1 on the next lyric tick.
        if (contentText != null) {
            songIndex = 1;
            lastTeeIndex = 0;
            tickCounter = 0;

            contentText.clearSpans();
            // The icon span is tagged "1", the same tag the lyric loop removes and re-adds when it
            // swaps animation frames.
            contentText.removeImageSpan("1");

            contentText.setText(fragment.pageBean.txt + "  ");// 添加字符串后面添加空格是为了避免文字显示不全问题
            contentText.addImageSpan(R.drawable.fliprecord_song_1, "1");
        }
    }

    /**
     * 处理自己内部的程序事件，主要是用于接收自己相关的消息
     *
     * @param p
     */
    public void handleProgramEvent(Program p) {
        // 原文音频
        if (p.url.equals(fragment.pageBean.audiourl)) {
            // The page's own audio URL starts the lyric loop; any other URL is posted as homework,
            // and the homework loop checks the path again before acting.
            Message msg = new Message();
            msg.obj = p;
            msg.what = MSG_COURSE_LYRIC;
            handler.sendMessageDelayed(msg, 30);
        } else {
            // 作业
            Message msg = new Message();
            msg.obj = p;
            msg.what = MSG_AUDIO_HOMEWORK;
            handler.sendMessageDelayed(msg, 30);
        }
    }

    /**
     * 录音计时消息，最大录音时间是30秒
     */
    private static final int MSG_TIMER = 1;

    /**
     * 触发读歌词消息
     */
    private static final int MSG_COURSE_LYRIC = 100;

    /**
     * 刷新作业播放状态的消息
     */
    private static final int MSG_AUDIO_HOMEWORK = 20;

    /**
     * 唯一的一个消息管理器，用于本组件内部消息处理
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The try/catch logs any exception, and because the next message is posted inside the
            // same block, an exception also ends that loop's chain instead of crashing the app.
            try {
                switch (msg.what) {
                    case MSG_AUDIO_HOMEWORK:
                        Program cp = (Program) msg.obj;

                        // The homework loop reposts itself every 800 ms only while the player is
                        // playing, so it ends on its own once playback stops.
                        if (fragment.pageBean.homeworkItem.getPath().equals(cp.url)) {
                            if (fragment.activity.isPlaying()) {
                                showHomeworkState();

                                // 播放期间持续刷新作业的状态
                                Message msg1 = new Message();
                                msg1.obj = cp;
                                msg1.what = MSG_AUDIO_HOMEWORK;
                                handler.sendMessageDelayed(msg1, 800);
                            }
                        }
                        break;

                    case MSG_COURSE_LYRIC:
                        cp = (Program) msg.obj;
                        if (fragment.pageBean.audiourl.equals(cp.url)) {
                            // The lyric loop keeps running only while the URL still matches this
                            // page and the player is playing.
                            if (fragment.activity.isPlaying()) {
                                // 当前需要读的歌词位置
                                int curTeeIndex = TeeItemBean.getCurTeeIndex(fragment.activity.getPosition(), tees);

                                // 下一次定时处理的消息
                                Message msg1 = new Message();
                                msg1.obj = cp;
                                msg1.what = MSG_COURSE_LYRIC;

                                //获取到歌词组里具体索引值
                                if (curTeeIndex != -1) {
                                    // 去掉前一个“当前歌词”样式
                                    int preIndex = curTeeIndex - 1;
                                    // Only the word just before the current one is reset to black.
                                    // Because end is inclusive, end + 1 is passed as the position
                                    // after the word's last character.
                                    if (preIndex >= 0) {
                                        TeeItemBean item = tees.get(preIndex);
                                        contentText.setSpanColor(item.start, item.end + 1, fragment.getResources()
                                                .getColor(R.color.black));
                                    }

                                    //设置当前为“当前歌词”样式
                                    TeeItemBean item = tees.get(curTeeIndex);
                                    contentText.setSpanColor(item.start, item.end + 1, fragment.getResources()
                                                    .getColor(R.color.red));

                                    // 每隔几次定时处理切换一次歌曲图标，形成动画效果
                                    if (tickCounter >= 4) {
                                        tickCounter = 0;

                                        switch (songIndex) {
                                            case 1:
                                                contentText.removeImageSpan("1");
                                                contentText.addImageSpan(R.drawable.fliprecord_song_2, "1");
                                                songIndex = 2;
                                                break;

                                            case 2:
                                                contentText.removeImageSpan("1");
                                                contentText.addImageSpan(R.drawable.fliprecord_song_3, "1");
                                                songIndex = 3;
                                                break;

                                            case 3:
                                                contentText.removeImageSpan("1");
                                                contentText.addImageSpan(R.drawable.fliprecord_song_1, "1");
                                                songIndex = 1;
                                                break;
                                        }
                                    } else {
                                        tickCounter++;
                                    }

                                    // 当前歌词索引给下个定时处理使用
                                    handler.sendMessageDelayed(msg1, 50);
                                    lastTeeIndex = curTeeIndex;
                                }
                                //未获取到歌词组里具体索引值
                                else {
                                    handler.sendMessageDelayed(msg1, 20);
                                }
                            }
                        }
                        break;

                    case MSG_TIMER:
                        // Elapsed time is counted in whole seconds, so 30999 ms reads as 30 and
                        // recording continues. Recording stops at the first tick that reads 31 or
                        // more, about 31 seconds after the start.
                        long duration = (System.currentTimeMillis() - recordStartTime) / 1000;
                        if (duration > 30) {
                            if (fragment.activity.followReadHelper.isRecording()) {
                                fragment.activity.followReadHelper.stopRecording();
                            }

                            recordButtonImage.setImageResource(R.drawable.fliprecord_unrecord);
                            recordingLayout.setVisibility(View.GONE);
                            recordButtonText.setText("点击录音");
                            ToastUtil.show(fragment.activity, "亲，录音最多支持30秒时间~");
                            handler.removeMessages(MSG_TIMER);
                        } else {
                            // With 800 ms ticks the shown second can repeat on two ticks, because
                            // several ticks fall within the same whole second.
                            recordingTimeText.setText("" + duration);
                            handler.sendEmptyMessageDelayed(MSG_TIMER, 800);
                        }
                        break;

                    default:
                        break;
                }

            } catch (Exception ex) {
                CommonUtils.logException(ex);
            }
        }
    };

    /**
     * 解析语句分词，并关联时间戳
     */
    public void parseTeeItems() {
        // Both fields are split without null checks, so a page without text or timestamps throws
        // here during bind.
        String sentence = fragment.pageBean.txt;
        String timestamp = fragment.pageBean.timestamp;

        String[] timestamps = timestamp.split(",");

        // 先按换行符把语句拆成段落
        String[] sentencePieces = sentence.split("\n+");

        // 定义一个单词的临时集合
        List<String> words = new ArrayList<>();

        for (String s : sentencePieces) {
            // 防止有些空行或者文章结尾有换行符的问题
            if (s == null || s.trim().isEmpty()) {
                continue;
            }
            // Each non-blank line is trimmed and then split on runs of spaces only, so "Hello
            // world\nHi" gives the words Hello, world and Hi, while tabs stay inside a word.
            s = s.trim().replaceAll("\r|\n", "").trim();

            String[] segmentPieces = s.split(" +");
            for (String pString : segmentPieces) {
                if (pString == null || pString.isEmpty()) {
                    continue;
                }

                words.add(pString.trim());
            }
        }

        // 找到单词的在句子中的位置
        int currentIndex = 0;
        List<TeeItemBean> items = new ArrayList<TeeItemBean>();

        for (int i = 0; i < words.size(); i++) {
            String w = words.get(i);
            // Each search starts just after the previous word's last character, so a repeated word maps to
            // its next occurrence rather than the first one. If the word is not found, st is -1.
            int st = sentence.indexOf(w, currentIndex);
            int et = st + w.length();

            TeeItemBean item = new TeeItemBean();
            item.letter = w;
            item.start = st;
            item.end = et - 1;
            items.add(item);

            // The next search starts after this word's last character. When a word is not found,
            // start is -1 and end is length - 2, so for "abc" the next search begins at index 2.
            currentIndex = item.end + 1;
            CommonUtils.logDebug("词组 " + item.letter + " 开始值 " + item.start + " 结束值 " + item.end + " pos "
                    + currentIndex);
        }

        // Clears and refills the existing list rather than replacing it, so any holder of the tees
        // reference sees the new words.
        tees.clear();
        tees.addAll(items);

        // 关联时间戳
        if (timestamps.length != tees.size()) {
            ErrorLogger.logMessage("时间戳不符");
        }
        for (int i = 0; i < tees.size(); i++) {
            if (i >= timestamps.length) {
                break;
            }

            String ts = timestamps[i];
            ts = ts.trim().replaceAll("\r|\n", "");
            tees.get(i).timestamp = ts;
        }
    }

    /**
     * When the player switches programs, a switch to the page's own audio clears the highlight,
     * and any other program refreshes the homework score and replay state.
     */
    public void onProgramChanged(Program cp) {
        if (cp.url.equals(fragment.pageBean.audiourl)) {
            resetPlayback();
        } else {
            // 结束后显示作业状态
            showHomeworkState();
        }
    }

}
