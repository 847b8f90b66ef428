/*
 * Drives one flip-record page: it splits the page text into words with character ranges and
 * timestamps, and while the story audio plays it colors the current word red and cycles a singing
 * icon after the text. Audio events come in through onAudioEvent, which posts messages to a
 * main-thread handler. Messages 100 (story) and 20 (homework playback) re-post themselves for as
 * long as the activity keeps playing the matching url, and message 1 ticks the recording timer.
 * Recording starts only once permissions come back through the PermissionCallback, and trial pages
 * show a toast in place of recording and playback. resetReading restores the plain text and first
 * icon frame before story playback or recording starts.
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

import androidx.annotation.NonNull;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.fliprecord.FragmentFlipRecord;
import com.galredex.pbook.bean.activity.bookstory.TeeItemBean;
import com.galredex.pbook.bean.course.Gethomeworkinfo;
import com.galredex.pbook.service.Program;

import java.util.ArrayList;
import java.util.List;

import app.permission.PermissionUtils;
import app.util2.CommonUtils;
import app.util2.PermissionChecker;
import app.util2.SingleClickListener;
import image.ImageLoader2;
import callback.PermissionCallback;
import logging.ErrorLogger;
import toast.ToastUtil;

public class FlipRecordPageController implements PermissionCallback {

    /**
     * Set by bind; every other method reads the page bean, root view and activity through it, so
     * bind must run first.
     */
    public FragmentFlipRecord fragment;

    //控件初始化
    //故事
    public SpanTextView textSpan;
    //图片
    public ImageView pageImage;
    //录音
    public RelativeLayout recordingLayout;
    public TextView recordingText;
    //录音时间
    public TextView recordingTimeText;
    //评分
    public ImageView myRecordIcon;
    //录音播放按钮
    public ImageView myRecordImage;
    //播放文字描述
    public TextView myRecordText;
    //播放剩余时间
    public TextView playingTimeText;
    //播放布局
    public RelativeLayout playingLayout;
    //所有故事flash顺序
    public List<TeeItemBean> teeItems = new ArrayList<>();
    //唱歌图标当前帧
    public int songIndex = 1;
    //动画帧循环计数器
    public int frameCounter = 0;
    //记录上一条唱的flash索引
    public int lastTeeIndex = 0;
    //录音按钮
    public ImageView recordButton;
    //消息回调
    public Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // An exception is logged and ends that message's loop, because each re-post happens
            // inside the try.
            try {
                switch (msg.what) {
                    case 20://作业录音
                        final Program programData = (Program) msg.obj;
                        // The loop continues only while audio is playing and this page's recording
                        // is the source; otherwise it ends without re-posting.
                        if (fragment.pageBean.homeworkItem.getPath().equals(programData.url) && fragment.activity.isPlaying()) {
                            //接受自己的音频对象播放
                            showHomeworkState();
                            // 自己发自己收
                            Message message = new Message();
                            message.obj = programData;
                            message.what = 20;
                            // Re-posting every 800 ms keeps the elapsed-seconds text in
                            // showHomeworkState current while the recording plays.
                            messageHandler.sendMessageDelayed(message, 800);
                        }
                        break;
                    case 100://故事
                        final Program program = (Program) msg.obj;
                        // Story ticks run only while audio plays and the message's url is this
                        // page's story url, so leaving the page or stopping ends the loop.
                        if (fragment.pageBean.audiourl.equals(program.url) && fragment.activity.isPlaying()) {
                            //接受自己的音频对象播放
                            int index = TeeItemBean.getCurTeeIndex(fragment.activity.getPosition(), teeItems);
                            // A new Message is built because the one being handled is recycled by
                            // the Looper after handleMessage returns.
                            final Message message = new Message();
                            message.obj = program;
                            message.what = 100;
                            //找到当前播放的索引,没找到索引稍后再找
                            if (index != -1 && index - 1 >= 0) {
                                //上一个词恢复黑色
                                TeeItemBean lastItem = teeItems.get(index - 1);
                                // TeeItemBean.end is inclusive, so end + 1 is the index just past
                                // the word; a word covering 0 to 2 passes 0 and 3.
                                textSpan.setSpanColor(lastItem.start, lastItem.end + 1, fragment.getResources().getColor(R.color.black));
                            }
                            if (index != -1) {
                                // 跟唱设置
                                TeeItemBean curItem = teeItems.get(index);
                                textSpan.setSpanColor(curItem.start, curItem.end + 1, fragment.getResources().getColor(R.color.red));
                                //轮换唱歌图标
                                if (frameCounter >= 4) {
                                    frameCounter = 0;
                                    if (songIndex == 1) {
                                        textSpan.removeImageSpan("1");
                                        textSpan.addImageSpan(R.drawable.fliprecord_song_2, "1");
                                        songIndex = 2;
                                    } else if (songIndex == 2) {
                                        textSpan.removeImageSpan("1");
                                        textSpan.addImageSpan(R.drawable.fliprecord_song_3, "1");
                                        songIndex = 3;
                                    } else if (songIndex == 3) {
                                        textSpan.removeImageSpan("1");
                                        textSpan.addImageSpan(R.drawable.fliprecord_song_1, "1");
                                        songIndex = 1;
                                    }
                                } else {
                                    frameCounter++;
                                }
                                // A found word re-checks after 50 ms; with no index yet, the tick
                                // retries sooner, after 20 ms.
                                messageHandler.sendMessageDelayed(message, 50);
                                lastTeeIndex = index;
                            } else {
                                //没有进度找下一个
                                messageHandler.sendMessageDelayed(message, 20);
                            }
                        }
                        break;
                    case 1://录音
                        long now = System.currentTimeMillis();
                        // Whole seconds elapsed since recordStartTime; 31.5 s gives 31, which is
                        // over 30, so recording stops and the UI returns to its idle state.
                        long leftTime = (now - recordStartTime) / 1000;
                        if (leftTime > 30) {
                            fragment.activity.followReadHelper.stopRecording();
                            ToastUtil.show(fragment.activity, "亲，录音最多支持30秒时间~");
                            // Drops any queued tick so the timer stops along with the recording.
                            messageHandler.removeMessages(1);
                            recordButton.setImageResource(R.drawable.fliprecord_unrecord);
                            recordingLayout.setVisibility(View.GONE);
                            recordingText.setText("点击录音");
                        } else {
                            recordingTimeText.setText(leftTime + "");
                            messageHandler.sendEmptyMessageDelayed(1, 800);
                        }
                        break;
                }
            } catch (Exception e) {
                CommonUtils.logException(e);
            }
        }
    };
    //记录录音开始时间
    public long recordStartTime;

    /**
     * Needs the fragment's rootView and pageBean ready; it caches the views, builds the word
     * ranges, resets the text and starts the story audio only when the page is visible.
     */
    public void bind(FragmentFlipRecord fragment) {
        this.fragment = fragment;
        if (fragment.isVisibleToUser) {
            // Stops whatever the activity is playing before this visible page starts its own story
            // audio.
            fragment.activity.stop();
        }
        //初始化
        textSpan = (SpanTextView) fragment.rootView.findViewById(R.id.txt);
        pageImage = (ImageView) fragment.rootView.findViewById(R.id.img);
        ImageLoader2.loadImage(fragment.getActivity(), pageImage, this.fragment.pageBean.imgurl);
        myRecordImage = (ImageView) fragment.rootView.findViewById(R.id.img_myrecord);
        myRecordIcon = (ImageView) fragment.rootView.findViewById(R.id.rlt_myrecord);
        myRecordText = (TextView) fragment.rootView.findViewById(R.id.txt_myrecord);
        playingTimeText = (TextView) fragment.rootView.findViewById(R.id.playing_leftime);
        playingLayout = (RelativeLayout) fragment.rootView.findViewById(R.id.lay_playing);
        recordButton = (ImageView) fragment.rootView.findViewById(R.id.img_dorecord);
        recordingText = (TextView) fragment.rootView.findViewById(R.id.txt_domyrecord);
        recordingTimeText = (TextView) fragment.rootView.findViewById(R.id.dorecoding_leftime);
        recordingLayout = (RelativeLayout) fragment.rootView.findViewById(R.id.lay_dorecording);
        fragment.rootView.findViewById(R.id.lay_playrecord).setVisibility(View.INVISIBLE);
        buildTeeItems();
        //把故事状态归零
        resetReading();
        if (fragment.isVisibleToUser) {
            fragment.activity.setSourceWithData(this.fragment.pageBean.audiourl, createAudioProgram());
        }
        //事件初始化
        textSpan.setOnClickListener(this::playAudio);
        // Runs last because it wires listeners on the views cached above.
        updateControls();
    }

    public final void updateControls() {
        // Trial pages get toasts on the record and play buttons; other pages get live recording
        // and the homework state.
        if (fragment.pageBean.isTry) {
            setTrialMode();
        } else {
            initRecordButtons();
            showHomeworkState();
        }
    }

    private void playHomework(View v) {
        // Without a homework recording a tap does nothing; otherwise the recording plays and its
        // audio events drive message 20.
        if (fragment.pageBean.homeworkItem != null) {
            fragment.activity.setSourceWithData(fragment.pageBean.homeworkItem.getPath(), createHomeworkProgram());
        }
    }

    /**
     * Rebuilds the playback area from scratch on each call: a play-disabled icon when there is no
     * recording, otherwise the play icon, score icon and, while it plays, the elapsed time.
     */
    public final void showHomeworkState() {
        playingLayout.setVisibility(View.GONE);
        myRecordText.setVisibility(View.VISIBLE);
        if (fragment.pageBean.homeworkItem == null) {
            myRecordImage.setImageResource(R.drawable.fliprecord_unplay);
            myRecordIcon.setVisibility(View.GONE);
        } else {
            myRecordImage.setImageResource(R.drawable.fliprecord_play);
            myRecordIcon.setVisibility(View.VISIBLE);
            myRecordText.setVisibility(View.INVISIBLE);
            setScoreIcon(myRecordIcon, fragment.pageBean.homeworkItem);
            // Playback details appear only when the activity's current audio is a Program whose
            // url is this homework's path; getPosition 4500 shows "4".
            if (fragment.activity.isPlaying() && fragment.activity.getAudioData() instanceof Program && ((Program) fragment.activity.getAudioData()).url.equals(fragment.pageBean.homeworkItem.getPath())) {
                playingLayout.setVisibility(View.VISIBLE);
                myRecordText.setVisibility(View.INVISIBLE);
                myRecordImage.setImageResource(R.drawable.fread_txt_play);
                playingTimeText.setText(fragment.activity.getPosition() / 1000 + "");
            }
            myRecordImage.setOnClickListener(this::playHomework);
        }
        // A submit_homework value of "0" hides the score icon and label whichever branch ran
        // above.
        if (CommonUtils.isNotEmptyStr(fragment.activity.stepInfo.getSubmit_homework()) && fragment.activity.stepInfo.getSubmit_homework().equals("0")) {
            myRecordIcon.setVisibility(View.GONE);
            myRecordText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The score is the text after the first colon of step_properties_scores, so "x:2" shows icon 2
     * and values outside 0 to 3 show icon 0. No colon, non-numeric text or a null string is logged
     * and the icon is left unchanged.
     */
    public final void setScoreIcon(ImageView scoreIconImage, Gethomeworkinfo homeworkData) {
        try {
            String pro = homeworkData.getStep_properties_scores();
            String score = pro.split(":")[1];
            switch (Integer.parseInt(score)) {
                case 0:
                    scoreIconImage.setImageResource(R.drawable.fread_gz_0);
                    break;
                case 1:
                    scoreIconImage.setImageResource(R.drawable.fread_gz_1);
                    break;
                case 2:
                    scoreIconImage.setImageResource(R.drawable.fread_gz_2);
                    break;
                case 3:
                    scoreIconImage.setImageResource(R.drawable.fread_gz_3);
                    break;
                default:
                    scoreIconImage.setImageResource(R.drawable.fread_gz_0);
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public final void initRecordButtons() {
        recordingLayout.setVisibility(View.GONE);
        // 开始录音设置
        recordButton.setImageResource(R.drawable.fliprecord_unrecord);
        //开始录音
        recordButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // With scoped storage only audio permission is requested; otherwise write access
                // to external storage is requested as well. The result comes back through
                // onGranted or onDenied.
                if (PermissionChecker.INSTANCE.isScopedStorage()) {
                    PermissionUtils.requestPermissionsFromFragment(fragment, FlipRecordPageController.this, Manifest.permission.RECORD_AUDIO);
                } else {
                    PermissionUtils.requestPermissionsFromFragment(fragment, FlipRecordPageController.this, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        });
        //停止录音
        recordingLayout.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                recordButton.setImageResource(R.drawable.fliprecord_unrecord);
                recordingLayout.setVisibility(View.GONE);
                recordingText.setText("点击录音");
                // Pending timer ticks are removed before recording stops so the counter does not
                // keep running.
                messageHandler.removeMessages(1);
                fragment.activity.followReadHelper.stopRecording();
            }
        });
    }

    @Override
    public void onDenied(List<String> files) {

    }

    @Override
    public void onGranted(List<String> files) {
        // Ignored while already recording, so a second grant does not restart the recording or
        // reset its start time.
        if (!fragment.activity.followReadHelper.isRecording()) {
            // 开始录音设置
            resetReading();
            showHomeworkState();
            // 开始录音
            fragment.activity.startRecord(this.fragment.pageBean.model_id);
            recordStartTime = System.currentTimeMillis();
            // The first tick after 10 ms shows "0", then the timer repeats every 800 ms until
            // stopped or past 30 seconds.
            messageHandler.sendEmptyMessageDelayed(1, 10);
            //改变UI显示
            recordingText.setText("点击结束");
            recordButton.setImageResource(R.drawable.fliprecord_record);
            recordingLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides playback, recording and score views, and routes both buttons to the trial toast.
     */
    public final void setTrialMode() {
        playingLayout.setVisibility(View.GONE);
        recordingLayout.setVisibility(View.GONE);
        myRecordIcon.setVisibility(View.GONE);
        myRecordImage.setImageResource(R.drawable.fliprecord_unplay);
        recordButton.setImageResource(R.drawable.fliprecord_unrecord);
        recordButton.setOnClickListener((v) -> onTrialRecordClick(v));
        myRecordImage.setOnClickListener((v) -> onTrialPlayClick(v));
    }


    public static void onTrialRecordClick(View v) {
        CommonUtils.showToast("当前是试用版，请购买后再试");
    }

    public static void onTrialPlayClick(View v) {
        CommonUtils.showToast("当前是试用版，请购买后再试");
    }

    public void onResume() {
        // Stops any audio first, then restarts the story only for the visible page; a hidden page
        // just has its highlight reset.
        fragment.activity.stop();
        //如果view可见,重置并播放故事音频
        if (fragment.isVisibleToUser && fragment.activity != null) {
            resetReading();
            fragment.activity.setSourceWithData(this.fragment.pageBean.audiourl, createAudioProgram());
        }
        //如果view不可见就重置状态
        if (!fragment.isVisibleToUser) {
            resetReading();
        }
    }

    //重置并播放故事音频
    private void playAudio(View v) {
        // Tapping the text restarts the story from a clean highlight.
        resetReading();
        fragment.activity.setSourceWithData(this.fragment.pageBean.audiourl, createAudioProgram());
    }


    public void onAudioEvent(final Program program) {
        // Any url other than this page's story url is sent as message 20, whose handler ignores it
        // unless it matches the homework path.
        if (program.url.equals(fragment.pageBean.audiourl)) {
            //故事status
            final Message message = new Message();
            message.obj = program;
            message.what = 100;
            messageHandler.sendMessageDelayed(message, 30);
        } else {
            //作业status
            final Message message = new Message();
            message.obj = program;
            message.what = 20;
            messageHandler.sendMessageDelayed(message, 30);
        }
    }

    public void onAudioStop(Program program) {
        // A stopped story clears its highlight; any other stop refreshes the homework area so the
        // playing details are hidden.
        if (program.url.equals(fragment.pageBean.audiourl)) {
            resetReading();
        } else {
            showHomeworkState();
        }
    }

    /**
     * 根据跟随数据,初始化故事数据
     */
    public void buildTeeItems() {
        // Splits txt on runs of newlines and then runs of spaces, gives each word its character
        // range in the original txt, and gives the word at index j the j-th comma-separated
        // timestamp.
        String sentence = fragment.pageBean.txt;
        String timeStamp = fragment.pageBean.timestamp;
        String[] timeNums = timeStamp.split(",");
        List<TeeItemBean> list = new ArrayList<>();

        //以\n+划通条
        String[] sentences = sentence.split("\n+");
        ArrayList<String> wordList = new ArrayList<>();
        for (String s : sentences) {
            if (s == null || s.trim().isEmpty()) {
                continue;
            }
            // Each line is trimmed and stray \r or \n removed so a trailing \r from CRLF text is
            // not part of the last word.
            s = s.trim();
            //去掉换行符
            s = s.replaceAll("\r|\n", "");
            s = s.trim();
            // 每一句按空格分割
            String[] words = s.split(" +");
            if (words != null) {
                for (String word : words) {
                    if (word == null || word.isEmpty()) {
                        continue;
                    }
                    wordList.add(word.trim());
                }
            }
        }

        int pos = 0;
        for (int i = 0; i < wordList.size(); i++) {
            String letter = wordList.get(i);
            // Searching from just after the previous word maps repeated words to successive
            // occurrences. For "go go", the first word gets 0 to 1, and the search resumes at 2 to
            // find the second at 3.
            int start = sentence.indexOf(letter, pos);
            // end is exclusive here; for "cat" found at 4, end is 7, item.end is 6 and the next
            // search starts at 7.
            int end = start + letter.length();
            TeeItemBean item = new TeeItemBean();
            item.letter = letter;
            item.start = start;
            //字符串的结束是可以包含的
            item.end = end - 1;

            list.add(item);
            pos = end;
            CommonUtils.logDebug("词组 " + item.letter + " 开始值 " + item.start + " 结束值 " + item.end + " pos " + pos);
        }
        teeItems.clear();
        teeItems.addAll(list);
        // A count mismatch is only logged; words past the last timestamp get none assigned and
        // extra timestamps are ignored.
        if (timeNums.length != teeItems.size()) {
            ErrorLogger.logWarning("时间戳不符");
        }
        //写进开始时间
        for (int j = 0; j < teeItems.size(); j++) {
            if (j < timeNums.length) {
                String stamp = timeNums[j].trim();
                stamp = stamp.replaceAll("\r|\n", "");
                teeItems.get(j).timestamp = stamp;
            }
        }
    }

    /**
     * 重置故事状态
     */
    public void resetReading() {
        //把故事状态归零
        if (textSpan != null) {
            // Does nothing before bind has found textSpan.
            songIndex = 1;
            lastTeeIndex = 0;
            frameCounter = 0;
            textSpan.clearSpans();
            textSpan.removeImageSpan("1");
            // Puts back the plain text with two trailing spaces, then re-adds the first song frame
            // under the tag "1" that the story tick swaps.
            textSpan.setText(this.fragment.pageBean.txt + "  ");
            textSpan.addImageSpan(R.drawable.fliprecord_song_1, "1");
        }
    }

    public final Program createAudioProgram() {
        if (this.fragment.pageBean == null) {
            return null;
        }
        // Wraps the story url with the page position; the handler matches later audio events to
        // this page by that url.
        Program program = new Program(this.fragment.pageBean.audiourl, 21);
        program.pagePos = this.fragment.pageBean.pagePos;
        return program;
    }

    public final Program createHomeworkProgram() {
        if (this.fragment.pageBean == null) {
            return null;
        }
        // Same as createAudioProgram but with the homework recording's path, which message 20
        // compares against.
        Program program = new Program(this.fragment.pageBean.homeworkItem.getPath(), 21);
        program.pagePos = this.fragment.pageBean.pagePos;
        return program;
    }

}
