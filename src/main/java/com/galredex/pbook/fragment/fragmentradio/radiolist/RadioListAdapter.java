/*
 * Binds each radio list row from a PaperFmBean: the title, the elapsed time, a mm:ss duration,
 * play-state styling and a download icon driven by download_status. Tapping a row builds a Program
 * and hands it to the audio manager. The details icon opens the paper's detail screen. The
 * download icon goes to FMListResManager directly on Wi-Fi, and otherwise after a confirmation
 * dialog that DownloadConfirmListener completes. The adapter keeps no playing or download state of
 * its own; it only reflects fields already set on each bean.
 */
package com.galredex.pbook.fragment.fragmentradio.radiolist;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.pagedetails.PaperDetailsActivity;
import com.galredex.pbook.bean.Paperclassinfo;
import com.galredex.pbook.bean.home.radio.PaperFmBean;
import com.galredex.pbook.fragment.fragmentradio.radiolist.download.FMListResManager;
import com.galredex.pbook.service.Program;
import com.galredex.pbook.widget.audiov2.audiov2.AudioManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.List;

import app.download3.DownloadConstants;
import app.util2.CommonUtils;

/**
 * Binds one PaperFmBean per row. The public fields activity, playlistManager, audioManager,
 * elleTorInfo and downloadManager are read when a row is tapped, not when it is bound, so they
 * must be assigned before the user can tap.
 */
public class RadioListAdapter extends BaseQuickAdapter<PaperFmBean, BaseViewHolder> implements DownloadConstants{

    public FragmentActivity activity;
    public RadioPlaylistManager playlistManager;
    public AudioManager audioManager;
    public Paperclassinfo elleTorInfo;

    public FMListResManager downloadManager;

    /**
     * Formats a millisecond duration as minutes and seconds, so 125000 gives "02:05". Hours are
     * dropped, so 3725000 also gives "02:05".
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
    {
        // UTC keeps the format a pure duration. With a default zone such as UTC+05:30, the minutes
        // would be shifted by 30.
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public RadioListAdapter(@Nullable List<PaperFmBean> data, FragmentActivity fragmentActivity) {
        super(R.layout.item_fm_radiolist,data);
        activity = fragmentActivity;
    }


    @Override
    public void convert(BaseViewHolder helper, final PaperFmBean item) {
        // Any exception while binding is logged and swallowed. The rest of that row's setup is
        // then skipped, including listeners that come after the failing step.
        try {
            TextView txt1  = helper.getView(R.id.txt1);
            TextView txt2  = helper.getView(R.id.txt2);
            TextView txt3  = helper.getView(R.id.txt3);
            ImageView img1 = helper.getView(R.id.img);
            final ImageView img2 = helper.getView(R.id.img2);
            ImageView img3 = helper.getView(R.id.img3);
            ImageView img4 = helper.getView(R.id.img4);
            final ImageView img5 = helper.getView(R.id.img5);
            RelativeLayout laylay = helper.getView(R.id.laylay);
            final SeekBar downingbar = helper.getView(R.id.downingbar);
            if (CommonUtils.isNotEmptyStr(item.getPaper_title())) {
                txt1.setText(item.getPaper_title());
            }else {
                txt1.setText("");
            }
            if (CommonUtils.isNotEmptyStr(item.getElapsed_time())) {
                txt2.setText(item.getElapsed_time());
            }else {
                txt2.setText("");
            }

            if(CommonUtils.isNotEmptyStr(item.getPaper_model_time())){
                // Paper_model_time is parsed as milliseconds. A non-numeric value throws here and
                // ends binding through the catch below.
                txt3.setText(timeFormat.format(new Date(Long.valueOf(item.getPaper_model_time()))));
            }else{
                txt3.setText("00:00");
            }
            img4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtils.startActivity(activity, PaperDetailsActivity.class, item.getPaper_id());
                }
            });

            // isPlaying is the flag that RadioPlaylistManager.markPlaying and unmarkPlaying set.
            if (item.isPlaying) {
                img1.setImageResource(R.drawable.fr_fm_play);
                //播放中音乐标题文字
                txt1.setTextColor(activity.getResources().getColor(R.color.fr_fm_play));

            }else {
                img1.setImageResource(R.drawable.fr_fm_pause);
                //非播放中音乐标题文字
                txt1.setTextColor(activity.getResources().getColor(R.color.gray_8d));
            }

            laylay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds the same kind of Program as RadioPlaylistManager.buildProgram, with
                    // type 17 so that isRadioProgram recognizes it. The later assignment leaves
                    // info.id holding the play mode's name.
                    Program program = new Program(item.getPaper_model_resources(), 17);
                    program.info.id = elleTorInfo.getPaper_type();
                    program.online = true;
                    program.title = item.getPaper_title();
                    program.timeText = item.getElapsed_time();
                    program.paperId = item.getPaper_id();
                    program.info.id = playlistManager.playMode.name();
                    audioManager.play(program);
                }
            });
            img5.setOnClickListener(v -> {
                startDownload(item,v);
            });
            // download_status picks the download widgets. 3 shows the progress bar at
            // downloading_percent, and 4 shows the waiting icon. 10, which FMListResManager
            // reports for a url with no record, shows the download icon. 1 hides the icon and the
            // bar and shows img2. Any other value leaves the views as they were.
            switch (item.download_status) {
                case 3:

                    img5.setVisibility(View.VISIBLE);
                    img2.setVisibility(View.GONE);
                    downingbar.setVisibility(View.VISIBLE);
                    CommonUtils.logDebug("下载中进度 " + item.downloading_percent);
                    downingbar.setProgress(item.downloading_percent);
                    break;
                case 4:
                    img5.setVisibility(View.VISIBLE);
                    downingbar.setVisibility(View.INVISIBLE);
                    img5.setImageResource(R.drawable.download_wait);
                    img2.setVisibility(View.GONE);
                    break;
                case 10:
                    img5.setVisibility(View.VISIBLE);
                    downingbar.setVisibility(View.INVISIBLE);
                    img5.setImageResource(R.drawable.fm_list_download);
                    img2.setVisibility(View.GONE);
                    break;
                case 1:
                    img5.setVisibility(View.INVISIBLE);
                    downingbar.setVisibility(View.INVISIBLE);
                    img2.setVisibility(View.VISIBLE);
                    break;
                default:

            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * On Wi-Fi the download action runs at once. Otherwise a confirmation dialog asks first, and
     * only its confirm button runs the same action, through DownloadConfirmListener.
     */
    private void startDownload(PaperFmBean item, View v) {
        if (CommonUtils.systemInfo.isWifiConnected()) {
            downloadManager.onDownloadAction(item);
        }else {
            CommonUtils.showConfirmDialog(activity,"当前不在wifi网络下，是否下载？","下载","再等等",new DownloadConfirmListener(this,item));

        }
    }


}
