/*
 * Draws each follow-read list row in one of three layouts: an end layout, a collapsed title, or an
 * expanded panel where the user plays the title audio, plays back their homework recording and
 * records a new one. Per-row state lives in each item's CustomModelInfoBean, where
 * playing_startime and recording_startime are -1 when idle and a start timestamp otherwise. While
 * a row is playing or recording, the draw code asks the host RecordListener to schedule a refresh
 * 800 ms later, which keeps the seconds counter moving. Recording goes through FollowReadRecorder,
 * whose callbacks this adapter forwards to the host.
 */
package com.galredex.pbook.activity.courseactivity.followread;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.galredex.pbook.R;
import com.galredex.pbook.adapter.base.MyBaseAdapter;
import com.galredex.pbook.bean.course.Gethomeworkinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.service.Program;
import com.galredex.pbook.util.IGxtConstants;

import audio.player.AudioPlayer;

import app.adapter.viewholder.CommonViewHolder;
import logging.ErrorLogger;
import toast.ToastUtil;
import app.util2.StringUtil;
import app.util2.SingleClickListener;

import java.util.List;

/**
 * 跟读adapter
 */
public class FollowReadAdapter extends MyBaseAdapter<Stepmodelinfo> implements FollowReadRecorder.RecordingListener, IGxtConstants {

    /**
     * Set as a side effect of setConvert whenever an open row is drawn, and read by the click
     * handlers and permission callbacks, which use list.get(openIndex) rather than the item the
     * row was bound to.
     */
    public int openIndex = 0;    //当前展开的index
    /**
     * Created in the constructor with this adapter as its listener, so recorder events arrive at
     * onStopPlaying, onRefreshRecordingtime and uploadAudio.
     */
    public FollowReadRecorder iseDoer;//录音控制器
    public FragmentActivity mContext;

    /**
     * Supplies the audio player and refresh scheduling. It must be set through initListener before
     * any row is clicked or drawn while recording, because those paths call it without a null
     * check.
     */
    public RecordListener jjListener;

    public FollowReadAdapter(FragmentActivity context, int layoutId, List<Stepmodelinfo> listview) {
        super(context, layoutId, listview);
        this.mContext = context;
        iseDoer = new FollowReadRecorder(mContext, this);
    }


    /**
     * 画播放作业状态
     */
    private void drawPlayStatus(final CommonViewHolder helper, final Stepmodelinfo stepmodelinfo) {
        // 未在播放作业
        if (stepmodelinfo.getCustomModelInfoBean().playing_startime == -1) {
            // Idle: show the play button and reset the seconds counter to 0. A click plays the
            // open row's homework file only when nothing is recording and a homework path exists.
            helper.getView(R.id.img_myrecord).setVisibility(View.VISIBLE);
            helper.getView(R.id.lay_playing).setVisibility(View.GONE);
            ((TextView) helper.getView(R.id.playing_leftime)).setText("0");
            helper.getView(R.id.img_myrecord).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The recording check reads the open row, while the play timestamp
                            // below is set on the bound item; these are the same only when the
                            // bound item is the open one.
                            if (list.get(openIndex).getCustomModelInfoBean().recording_startime != -1) {
                                ToastUtil.show(mContext, "正在录音...");

                            } else {
                                // IsHaveHw
                                if (list.get(openIndex)
                                        .getCustomModelInfoBean().homeworkItem != null
                                        && !StringUtil.isEmpty(list.get(openIndex).getCustomModelInfoBean().homeworkItem.getPath())) {
                                    // Can Play
                                    stepmodelinfo.getCustomModelInfoBean().playing_startime = System.currentTimeMillis();
                                    AudioPlayer player = jjListener.getPlayer();
                                    // The homework recording is passed with 14 and the title audio
                                    // with 13. In both cases the open row index is stored in
                                    // pagePos.
                                    Program program = new Program(list.get(openIndex).getCustomModelInfoBean().homeworkItem.getPath(), 14);
                                    program.pagePos = openIndex;
                                    player.playSourceWithTag(program.url, program);
                                } else {
                                    ToastUtil.show(mContext, "您还没有录制作业");
                                }
                            }

                        }
                    });
        } else {

            // Playing: the seconds counter shows the player position only while the player is
            // playing a Program whose url equals this row's homework path, so 7400 ms shows "7".
            // Any exception, such as a missing homeworkItem, is printed and the redraw is skipped.
            try {
                helper.getView(R.id.img_myrecord).setVisibility(View.GONE);
                helper.getView(R.id.lay_playing).setVisibility(View.VISIBLE);

                if (jjListener.getPlayer().isPlaying() && (jjListener.getPlayer().getTag() instanceof Program) && ((Program) jjListener.getPlayer().getTag()).url.equals(list.get(openIndex).getCustomModelInfoBean().homeworkItem.getPath())) {
                    ((TextView) helper.getView(R.id.playing_leftime)).setText(""
                            + jjListener.getPlayer().getCurrentPosition() / 1000);
                }

                // Requests another draw in 800 ms so the counter keeps advancing while
                // playing_startime stays set.
                jjListener.scheduleRefresh(stepmodelinfo,800);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 画录制状态
     */
    private void drawRecordStauts(final CommonViewHolder vh, final Stepmodelinfo stepmodelinfo) {
        ImageView dorecord = ((ImageView) vh.getView(R.id.img_dorecord));
        RelativeLayout lay_dorecording = (RelativeLayout) vh
                .getView(R.id.lay_dorecording);

        // 没在录制
        if (stepmodelinfo.getCustomModelInfoBean().recording_startime == -1) {
            ((TextView) vh.getView(R.id.txt_domyrecord)).setText("点击录音");
            // Idle: show the record button. Its click first asks for permissions through
            // RecordClickListener before recording starts.
            lay_dorecording.setVisibility(View.GONE);
            dorecord.setVisibility(View.VISIBLE);
            dorecord.setOnClickListener(new RecordClickListener(FollowReadAdapter.this, stepmodelinfo));
        }
        // 正在录制
        else {
            ((TextView) vh.getView(R.id.txt_domyrecord)).setText("点击结束");
            dorecord.setVisibility(View.GONE);
            lay_dorecording.setVisibility(View.VISIBLE);
            lay_dorecording.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick() {
                    iseDoer.stopRecording();
                }
            });
            // Whole seconds since recording began, using integer division. A start 12.9 s ago
            // gives 12.
            long leftime = (System.currentTimeMillis() - stepmodelinfo.getCustomModelInfoBean().recording_startime) / 1000;
            // 超过30秒 关闭录音
            if (leftime > 30) {
                // The limit applies only above 30, so 30 s still shows "30", while 31 stops the
                // recorder, shows the toast and resets the timestamp to idle.
                if (iseDoer.isRecording()) {
                    iseDoer.stopRecording();
                }
                Toast.makeText(mContext, "亲，录音最多支持30秒时间~", Toast.LENGTH_LONG).show();
                stepmodelinfo.getCustomModelInfoBean().recording_startime = -1;
            } else {
                ((TextView) vh.getView(R.id.dorecoding_leftime)).setText("" + leftime);
            }
            // Scheduled even after the reset above, so the next draw shows the idle record button.
            jjListener.scheduleRefresh(stepmodelinfo,800);

        }
    }


    /**
     * Linear scan that returns the first position whose model id equals modelId, or -1 when none
     * matches or the list is empty.
     */
    public int getItemPosByModelid(String modelId) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getModel_id().equals(modelId)) {
                return i;
            }

        }
        return -1;
    }

    /**
     * 展示苹果
     */
    private void showAppleNums(ImageView imageView, Gethomeworkinfo bean) {
        try {
            // Takes the second field of the score string split on ':', so "a:2" selects
            // fread_gz_2. A string with no colon or a non-numeric field throws, the exception is
            // logged and the image is left unchanged.
            String all_steps_score = bean.getStep_properties_scores().split(":")[1];

            switch (Integer.parseInt(all_steps_score)) {
                case 1:
                    imageView.setImageResource(R.drawable.fread_gz_1);
                    break;
                case 2:
                    imageView.setImageResource(R.drawable.fread_gz_2);
                    break;
                case 3:
                    imageView.setImageResource(R.drawable.fread_gz_3);
                    break;

                // Scores other than 1, 2 or 3, including 0 and negatives, show fread_gz_0.
                default:
                    imageView.setImageResource(R.drawable.fread_gz_0);
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * 展示 close 状态
     */
    private void showCloseStauts(CommonViewHolder vh, Stepmodelinfo stepmodelinfo) {
        try {


            vh.getView(R.id.lay_open).setVisibility(View.GONE);
            vh.getView(R.id.lay_close).setVisibility(View.VISIBLE);
            // Text is split on "@@". Exactly two parts, as in "Hi@@there", fill two title lines.
            // Any other count, as in "a@@b@@c" or text without "@@", shows the whole trimmed text
            // on one line and hides the second.
            String[] split = stepmodelinfo.getModel_text().split("\\@\\@");
            if (split.length == 2) {
                // isLong
                vh.getView(R.id.close_title2).setVisibility(View.VISIBLE);
                vh.setTextViewText(R.id.close_title1, split[0].trim());
                vh.setTextViewText(R.id.close_title2, split[1].trim());
            } else {
                vh.setTextViewText(R.id.close_title1, stepmodelinfo.getModel_text()
                        .trim());
                vh.getView(R.id.close_title2).setVisibility(View.GONE);
            }
            // The finished flag on the collapsed layout mirrors isHomeworkFinished.
            if (stepmodelinfo.getCustomModelInfoBean().isHomeworkFinished) {
                vh.getView(R.id.fread_flag2).setVisibility(View.VISIBLE);
            } else {
                vh.getView(R.id.fread_flag2).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * 展示open 状态
     */
    private void showOpenStauts(CommonViewHolder vh, final Stepmodelinfo stepmodelinfo) {
        vh.getView(R.id.lay_open).setVisibility(View.VISIBLE);
        vh.getView(R.id.lay_close).setVisibility(View.GONE);

        // Tapping the title plays the open row's model audio unless that row is recording, in
        // which case only a toast is shown.
        vh.getView(R.id.lay_titile).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (list.get(openIndex).getCustomModelInfoBean().recording_startime != -1) {
                            ToastUtil.show(mContext, "正在录音...");
                        } else {
                            Program program = new Program(list.get(openIndex).getModel_audio(), 13);
                            program.pagePos = openIndex;

                            AudioPlayer player = jjListener.getPlayer();
                            player.playSourceWithTag(program.url, program);
                        }

                    }
                });

        // Draws the play-state part first; the button image and visibility set below in this
        // method then override what it set.
        drawPlayStatus(vh, stepmodelinfo);
        String[] split = stepmodelinfo.getModel_text().split("\\@\\@");
        if (split.length == 2) {
            ErrorLogger.log("modelid " + stepmodelinfo.getModel_id() + " "
                    + split[0].trim());
            ErrorLogger.log("modelid " + stepmodelinfo.getModel_id() + " "
                    + split[1].trim());

            vh.setTextViewText(R.id.title, split[0].trim());
            vh.getView(R.id.title2).setVisibility(View.VISIBLE);
            vh.setTextViewText(R.id.title2, split[1].trim());

        } else {
            vh.setTextViewText(R.id.title, stepmodelinfo.getModel_text().trim());
            vh.getView(R.id.title2).setVisibility(View.GONE);
        }
        if (stepmodelinfo.getCustomModelInfoBean().isHomeworkFinished) {
            vh.getView(R.id.fread_flag).setVisibility(View.VISIBLE);
        } else {
            vh.getView(R.id.fread_flag).setVisibility(View.GONE);
        }

        // Shows a 1-based position over one less than the list size, so index 2 in a 6-item list
        // reads "3/5".
        vh.setTextViewText(R.id.pagenum, stepmodelinfo.getCustomModelInfoBean().index + 1
                + "/" + (list.size() - 1));
        // A finished homework shows the active play icon and the score image. Otherwise the grey
        // play icon and text hint show, and the score image is hidden.
        if (stepmodelinfo.getCustomModelInfoBean().isHomeworkFinished) {
            ((ImageView) vh.getView(R.id.img_myrecord)).setVisibility(View.VISIBLE);
            ((ImageView) vh.getView(R.id.rlt_myrecord)).setVisibility(View.VISIBLE);
            vh.getView(R.id.txt_myrecord).setVisibility(View.INVISIBLE);
            ((ImageView) vh.getView(R.id.img_myrecord))
                    .setImageResource(R.drawable.fread_play);
            ImageView graphic = (ImageView) vh.getView(R.id.rlt_myrecord);
            showAppleNums(graphic, stepmodelinfo.getCustomModelInfoBean().homeworkItem);

        } else {
            ((ImageView) vh.getView(R.id.img_myrecord))
                    .setVisibility(View.VISIBLE);
            vh.getView(R.id.txt_myrecord).setVisibility(View.VISIBLE);
            ((ImageView) vh.getView(R.id.rlt_myrecord)).setVisibility(View.GONE);
            ((ImageView) vh.getView(R.id.img_myrecord))
                    .setImageResource(R.drawable.fread_play_grey);
        }

        // title_play_status 0 to 3 selects fread_p1 to fread_p4; any other value leaves the
        // current image as it is.
        switch (stepmodelinfo.getCustomModelInfoBean().title_play_status) {
            case 0:
                ((ImageView) vh.getView(R.id.img_title))
                        .setImageResource(R.drawable.fread_p1);
                break;
            case 1:
                ((ImageView) vh.getView(R.id.img_title))
                        .setImageResource(R.drawable.fread_p2);
                break;
            case 2:
                ((ImageView) vh.getView(R.id.img_title))
                        .setImageResource(R.drawable.fread_p3);
                break;
            case 3:
                ((ImageView) vh.getView(R.id.img_title))
                        .setImageResource(R.drawable.fread_p4);
                break;

            default:
                break;
        }

        drawRecordStauts(vh, stepmodelinfo);

    }


    /**
     * Recorder callback: pauses the shared player; a failure, including a missing listener, is
     * logged and ignored.
     */
    @Override
    public void onStopPlaying() {
        try {
            jjListener.getPlayer().pause();

        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Redraws one visible row in place: the view's tag must hold its CommonViewHolder, and index
     * must be a valid list position. A null view is ignored.
     */
    public void updateView(View v, int index) {
        if (v == null)
            return;

        CommonViewHolder holder = (CommonViewHolder) v.getTag();
        setConvert(holder, getList().get(index));
    }


    @Override
    public void setConvert(CommonViewHolder vh, Stepmodelinfo stepmodelinfo) {
        // Rows whose playingimg is -489 show only the end layout and skip the open or closed
        // drawing, so openIndex is not updated for them.
        if (stepmodelinfo.getCustomModelInfoBean().playingimg == -489) {
            vh.getView(R.id.lay_open).setVisibility(View.GONE);
            vh.getView(R.id.lay_close).setVisibility(View.GONE);
            vh.getView(R.id.lay_end).setVisibility(View.VISIBLE);

        } else {
            vh.getView(R.id.lay_end).setVisibility(View.GONE);

            if (stepmodelinfo.getCustomModelInfoBean().is_autopage_open) {
                // Only an open row moves openIndex, so when several rows are open the last one
                // drawn wins.
                openIndex = stepmodelinfo.getCustomModelInfoBean().index;
                showOpenStauts(vh, stepmodelinfo);
            } else {
                showCloseStauts(vh, stepmodelinfo);
            }
        }
    }

    /**
     * Implemented by the host, which owns the audio player, performs delayed redraws and uploads
     * finished recordings.
     */
    public interface RecordListener {
        void onRefreshRecordingtime(Stepmodelinfo stepmodelinfo);

        void uploadAudio(Stepmodelinfo stepmodelinfo, String path);

        AudioPlayer getPlayer();

        void scheduleRefresh(Stepmodelinfo stepmodelinfo, int delay);
    }

    /**
     * Must be called before rows are drawn or clicked; the adapter never checks jjListener for
     * null.
     */
    public void initListener(RecordListener listener) {
        this.jjListener = listener;
    }

    /**
     * Recorder callback forwarded unchanged to the host.
     */
    @Override
    public void onRefreshRecordingtime(Stepmodelinfo stepmodelinfo) {
        jjListener.onRefreshRecordingtime(stepmodelinfo);
    }

    /**
     * Recorder callback carrying the recorded file path, forwarded unchanged to the host for
     * upload.
     */
    @Override
    public void uploadAudio(Stepmodelinfo stepmodelinfo, String path) {
        jjListener.uploadAudio(stepmodelinfo, path);
    }
}
