/*
 * Fills one homework-record row from a HomeworkRecordBean through a CommonViewHolder, with bind as
 * the entry point. bindStatus first sets the status label and either the teacher block
 * (bindTeacher, status "4") or the greyed placeholder (showNoHomework). bind then sets the submit
 * time and any teacher voice comment. Last, at most one content binder runs, chosen in bind:
 * merged audio, a single text answer, or a grid of items. Audio buttons share the AudioBtnManager
 * from the AudioManagerProvider, and its RadioService is read to show the play position.
 */
package com.galredex.pbook.activity.courseactivity.homeworkrecord;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.homeworkvideo.VideoPlayActivity;
import com.galredex.pbook.adapter.indexapt.HomeworkRatingAdapter;
import com.galredex.pbook.adapter.indexapt.HomeworkRecordGridAdapter;
import com.galredex.pbook.bean.course.homeworkrecord.HCBean;
import com.galredex.pbook.bean.course.homeworkrecord.HMRGalleryBean;
import com.galredex.pbook.bean.course.homeworkrecord.HomeworkRecordBean;
import com.galredex.pbook.controller.util.BaseDoer;
import com.galredex.pbook.controller.util.IBaseListener;
import com.galredex.pbook.service.RadioService;
import com.galredex.pbook.widget.MyGridView;
import com.galredex.pbook.widget.NoScrollListView;
import com.galredex.pbook.widget.audiorecord.widget.AudioImageView;
import com.galredex.pbook.widget.audiov2.AudioBtnManager;
import com.galredex.pbook.widget.audiov2.BaseAudioBtn;
import com.galredex.pbook.widget.audiov2.VariableLoudspeaker;

import player.AudioShowListener;
import logging.ErrorLogger;
import app.util2.StringUtil;
import app.adapter.viewholder.CommonViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class HomeworkRecordRenderer extends BaseDoer {
    public AudioManagerProvider audioManagerProvider;
    public AudioBtnManager audioBtnManager;
    /**
     * Formats a playback position in milliseconds as minutes and seconds. The UTC zone set in the
     * constructor keeps any local offset out of the result, so 75,000 ms prints 01:15. Hours are
     * not in the pattern, so 3,675,000 ms also prints 01:15.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss");

    public HomeworkRecordRenderer(AudioManagerProvider audioManagerProvider) {
        super(audioManagerProvider);
        this.audioManagerProvider = audioManagerProvider;
        // The manager is read once here, but updateTimeText calls getAudioManager() again each
        // time to reach its current service.
        this.audioBtnManager = audioManagerProvider.getAudioManager();
        this.dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public void init() {
    }


    public final void resetTimeText(TextView time) {
        // Hides the label and resets it to 00:00; the visibility check skips the call when the
        // label is already hidden.
        if (time.getVisibility() != View.INVISIBLE) {
            time.setVisibility(View.INVISIBLE);
        }
        time.setText("00:00");
    }

    public final void updateTimeText(TextView time, HomeworkRecordBean bean) {
        try {
            RadioService service = audioManagerProvider.getAudioManager().service;
            // Writes the label only while the service is playing this row's merged file, so rows
            // whose file is not playing keep their label unchanged.
            if (service != null && service.isPlaying() && service.getUrl().equals(bean.getMerge_file())) {
                long position = service.getPosition();
                if (time.getVisibility() != View.VISIBLE) {
                    time.setVisibility(View.VISIBLE);
                }

                time.setText(dateFormat.format(new Date(position)));
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public final void bindAudio(CommonViewHolder holder, final HomeworkRecordBean bean) {
        holder.getView(R.id.homework_audio_info).setVisibility(View.VISIBLE);
        holder.getView(R.id.noScrollgridview).setVisibility(View.GONE);
        holder.getView(R.id.homework_text).setVisibility(View.GONE);
        final TextView time = (TextView) holder.getView(R.id.audio_time);
        // The time label starts hidden. The listener below shows it while the file plays and hides
        // it, reset to 00:00, on pause or stop.
        time.setVisibility(View.INVISIBLE);
        final AudioImageView audio = (AudioImageView) holder.getView(R.id.audio_img);
        audio.setPlayType(2);
        audio.iconView.setImageResource(R.drawable.mhr_play);
        audio.resetAnimation();
        audio.setProgram(bean.getMerge_file(), 10, false);
        audio.bindManager(audioBtnManager);
        audio.setOnShowListener(new AudioShowListener() {
            @Override
            public void onPaused() {
                audio.iconView.setImageResource(R.drawable.mhr_play);
                resetTimeText(time);
            }

            @Override
            public long onPlaying() {
                audio.iconView.setImageResource(R.drawable.mhr_pause);
                // The shown position is refreshed from the service each time onPlaying fires, so
                // the label follows playback of this row's file.
                updateTimeText(time, bean);
                return BaseAudioBtn.delayMillis;
            }

            @Override
            public void onStopped() {
                audio.iconView.setImageResource(R.drawable.mhr_play);
                resetTimeText(time);
            }
        });
    }




    /**
     * Shows the teacher block for a reviewed record: picture, white status and time text, dark
     * name and comment text, the selected bottom background, the rating list from
     * steppropertylist, and the name and comment. Each colour and background is set here and set
     * again in showNoHomework, so a holder that moves between states takes the look of its current
     * status.
     */
    public final void bindTeacher(CommonViewHolder holder, HomeworkRecordBean bean) {
		/* 老师*/
        TextView teachername = (TextView) holder.getView(R.id.teachername);
        TextView teacherdesc = (TextView) holder.getView(R.id.teacherdesc);
        ImageView teacherimg = (ImageView) holder.getView(R.id.teacherimg);
        TextView teachertime = (TextView) holder.getView(R.id.teachertime);
        TextView homeworkstatus = (TextView) holder.getView(R.id.homework_status);
        RelativeLayout teacherbottomlay = (RelativeLayout) holder.getView(R.id.teacherbottomlay);
        LinearLayout laynohomework = (LinearLayout) holder.getView(R.id.lay_nohomework);
        LinearLayout lay_teacher = (LinearLayout) holder.getView(R.id.lay_teacher);
        NoScrollListView teacherate = (NoScrollListView) holder.getView(R.id.teacherate);
        lay_teacher.setVisibility(View.VISIBLE);
        // With no picture URL, the image view is cleared, so a reused row shows no other row's picture.
        if (StringUtil.isNotEmpty(bean.getTeacher_pic())) {
            Glide.with(jjBaseContext).load(bean.getTeacher_pic()).into(teacherimg);
        } else {
            Glide.with(jjBaseContext).clear(teacherimg);
        }
        laynohomework.setVisibility(View.GONE);
        homeworkstatus.setTextColor(Color.parseColor("#FFFFFF"));
        teachertime.setTextColor(Color.parseColor("#FFFFFF"));
        teacherdesc.setTextColor(Color.parseColor("#333333"));
        teachername.setTextColor(Color.parseColor("#333333"));
        teacherbottomlay.setBackgroundResource(R.drawable.myhomework_bottom_selected_style_shape);

        HomeworkRatingAdapter adapter = new HomeworkRatingAdapter(jjBaseContext, R.layout.item_homework_rating_layout, bean.getSteppropertylist());
        teacherate.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        if (StringUtil.isEmpty(bean.getTeacher_name())) {
            teachername.setText("");
        } else {
            teachername.setText(bean.getTeacher_name());
        }
        if (StringUtil.isNotEmpty(bean.getTeacher_desc())) {
            teacherdesc.setText(bean.getTeacher_desc());
        } else {
            // An empty comment falls back to fixed placeholder text. bind may still hide this view
            // afterwards when a teacher voice file exists.
            teacherdesc.setText("老师评语: 暂无");
        }

    }

    public final void bindGrid(CommonViewHolder holder, final HomeworkRecordBean bean, final boolean isVideo) {/*true 为video*/
        holder.getView(R.id.homework_audio_info).setVisibility(View.GONE);
        holder.getView(R.id.homework_text).setVisibility(View.GONE);
        holder.getView(R.id.noScrollgridview).setVisibility(View.VISIBLE);
        // Up to two items get one column each plus 150 px side padding to narrow the grid, so two
        // items give two columns. Three or more use three columns with no padding, so 5 items fill
        // a row of three and a row of two.
        if (bean.getList().size() <= 2) {
            ((MyGridView) holder.getView(R.id.noScrollgridview)).setNumColumns(bean.getList().size());
            ((MyGridView) holder.getView(R.id.noScrollgridview)).setPadding(150, 0, 150, 0);
        } else {
            ((MyGridView) holder.getView(R.id.noScrollgridview)).setNumColumns(3);
            ((MyGridView) holder.getView(R.id.noScrollgridview)).setPadding(0, 0, 0, 0);
        }
        HomeworkRecordGridAdapter adapter = new HomeworkRecordGridAdapter(jjBaseContext, R.layout.homeworkrecord_griditem_layout, bean.getList(), isVideo);
        MyGridView noScrollgridview = (MyGridView) holder.getView(R.id.noScrollgridview);
        noScrollgridview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For video, every tap opens the first item's path in VideoPlayActivity with
                // onlyPlay set, whatever position was tapped. A null or empty list, or a null
                // first item, opens nothing.
                if (isVideo) {/*跳转video播放画面*/
                    if (bean.getList() != null && bean.getList().size() > 0) {
                        HCBean bean1 = bean.getList().get(0);
                        if (bean1 != null) {
                            Intent intent = new Intent(activityForVideoIntent(HomeworkRecordRenderer.this), VideoPlayActivity.class);
                            intent.putExtra("videoPath", bean1.getPath());
                            intent.putExtra("onlyPlay", true);
                            activityForVideoStart(HomeworkRecordRenderer.this).startActivity(intent);

                        }
                    }
                } else {
                    // For pictures, the whole list and the tapped position go into an
                    // HMRGalleryBean passed as INTENT_VALUE, so HMRGalleryBean must be
                    // Serializable or Parcelable to fit in the Intent.
                    HMRGalleryBean galleryBean = new HMRGalleryBean();
                    galleryBean.list = bean.getList();
                    galleryBean.loc = position;
                    Intent intent = new Intent(activityForGalleryIntent(HomeworkRecordRenderer.this), MHRGalleryActivity.class);
                    intent.putExtra("INTENT_VALUE", galleryBean);
                    activityForGalleryStart(HomeworkRecordRenderer.this).startActivity(intent);
                }
            }
        });
    }

    /**
     * Shows only the text block, filled with the first item's homework_desc. bind calls this only
     * when the list has exactly one item with a non-empty description.
     */
    public final void bindText(CommonViewHolder holder, HomeworkRecordBean bean) {
        holder.getView(R.id.homework_audio_info).setVisibility(View.GONE);
        holder.getView(R.id.homework_text).setVisibility(View.VISIBLE);
        holder.getView(R.id.noScrollgridview).setVisibility(View.GONE);
        ((TextView) holder.getView(R.id.homework_text)).setText(bean.getList().get(0).getHomework_desc());
    }

    public final void bindStatus(CommonViewHolder holder, HomeworkRecordBean bean) {
        TextView homeworkstatus = (TextView) holder.getView(R.id.homework_status);
        // Codes "1" and "2" share one label. Only "4" shows the teacher block, and the other cases
        // show the greyed placeholder. A value that matches no case leaves the label, colours and
        // blocks as an earlier bind left them.
        switch (bean.getStatus()) {
            case "0":/*未提交*/
                homeworkstatus.setText("未提交");
                showNoHomework(holder);
                break;
            case "1":
            case "2":/*已提交*/
                homeworkstatus.setText("已提交");
                showNoHomework(holder);
                break;
            case "3":/*待批阅*/
                homeworkstatus.setText("待批阅");
                showNoHomework(holder);
                break;
            case "4":/*已批阅*/
                homeworkstatus.setText("已批阅");
                bindTeacher(holder, bean);
                break;
        }
    }

    public void bind(final HomeworkRecordBean bean, CommonViewHolder holder, final boolean isVideo) {

        try {
            // bindStatus runs first, so the teacher comment view is already filled before the
            // voice-comment check below decides whether it stays visible.
            bindStatus(holder, bean);
            VariableLoudspeaker radio = (VariableLoudspeaker) holder.getView(R.id.radio);
            TextView teachertime = (TextView) holder.getView(R.id.teachertime);
            // The submit date is first formatted with a long date-time pattern, and that text is
            // then converted to the short MM-dd HH:mm form shown in teachertime.
            String dat = StringUtil.formatDate(bean.getCustomer_submit_date(), "yyyy年MM月dd日 HH时mm分ss秒");
            teachertime.setText(StringUtil.convertDate(dat, "MM-dd HH:mm"));
            // A teacher voice file replaces the written comment: the speaker is shown and bound to
            // the shared manager, and teacherdesc is hidden. Without a voice file, the speaker is
            // hidden and teacherdesc is shown.
            if (StringUtil.isNotEmpty(bean.getTeacher_file_path())) {
                radio.setVisibility(View.VISIBLE);
                holder.getView(R.id.teacherdesc).setVisibility(View.GONE);
                radio.bindManager(audioBtnManager);
                radio.resetAnimation();
                radio.setProgram(bean.getTeacher_file_path(), 5, false);
                radio.loadDurationAsync(bean.getTeacher_file_path());
            } else {
                radio.setVisibility(View.GONE);
                holder.getView(R.id.teacherdesc).setVisibility(View.VISIBLE);
            }
            // Content priority: a merged audio file first, then a single text answer, then a grid
            // for any other non-empty list. If none applies, the content blocks keep whatever
            // visibility they already had.
            if (StringUtil.isNotEmpty(bean.getMerge_file())) {
                bindAudio(holder, bean);
            } else if (StringUtil.hasItems(bean.getList()) && bean.getList().size() == 1 && StringUtil.isNotEmpty(bean.getList().get(0).getHomework_desc())) {
                bindText(holder, bean);
            } else if (StringUtil.hasItems(bean.getList())) {
                bindGrid(holder, bean, isVideo);
            }
        } catch (Exception e) {
            // Any exception while binding is logged, and the row stays as far as it got.
            ErrorLogger.log(e);
        }
    }

    /**
     * Greys out the status, time, name and comment text, switches to the unselected bottom
     * background, and shows the no-homework block instead of the teacher block.
     */
    public final void showNoHomework(CommonViewHolder holder) {
        TextView teachername = (TextView) holder.getView(R.id.teachername);
        TextView teacherdesc = (TextView) holder.getView(R.id.teacherdesc);
        TextView teachertime = (TextView) holder.getView(R.id.teachertime);
        TextView homeworkstatus = (TextView) holder.getView(R.id.homework_status);
        RelativeLayout teacherbottomlay = (RelativeLayout) holder.getView(R.id.teacherbottomlay);
        LinearLayout laynohomework = (LinearLayout) holder.getView(R.id.lay_nohomework);
        LinearLayout lay_teacher = (LinearLayout) holder.getView(R.id.lay_teacher);
        laynohomework.setVisibility(View.VISIBLE);
        lay_teacher.setVisibility(View.GONE);
        homeworkstatus.setTextColor(Color.parseColor("#B6B6B6"));
        teachertime.setTextColor(Color.parseColor("#B6B6B6"));
        teacherdesc.setTextColor(Color.parseColor("#B6B6B6"));
        teachername.setTextColor(Color.parseColor("#B6B6B6"));
        teacherbottomlay.setBackgroundResource(R.drawable.myhomework_bottom_style_shape);
    }

    /**
     * Supplies the shared AudioBtnManager that every audio button in the rows binds to.
     */
    public static interface AudioManagerProvider extends IBaseListener {
        public AudioBtnManager getAudioManager();
    }

    /**
     * These four accessors all return the same inherited jjBaseContext: one builds each Intent and
     * one starts it.
     */
    public static Activity activityForVideoIntent(HomeworkRecordRenderer renderer) {
        return renderer.jjBaseContext;
    }

    public static Activity activityForVideoStart(HomeworkRecordRenderer renderer) {
        return renderer.jjBaseContext;
    }

    public static Activity activityForGalleryIntent(HomeworkRecordRenderer renderer) {
        return renderer.jjBaseContext;
    }

    public static Activity activityForGalleryStart(HomeworkRecordRenderer renderer) {
        return renderer.jjBaseContext;
    }

}
