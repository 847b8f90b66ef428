/*
 * Builds a radio home screen from a banner carousel, two groups of up to three FM lines and a
 * featured grid, and keeps the FM lines in step with an audio player. RadioPlaylistManager starts
 * the banner, FM and featured loads, and each result comes back through onPaperDataReady with a
 * tag; that method reads the manager's cache and refreshes the matching view. Clicking an FM line
 * turns its item into a Program and hands it to AudioManager. The player's played, paused and
 * ended callbacks find that program's line, record or clear it as radioController.currentLine, and
 * recolor it. A program that ends without being forced to stop makes the next FM item play, and
 * onResume resyncs the highlighted line with the player.
 */
package com.galredex.pbook.fragment.fragmentradio;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.coursestep2.IDAA;
import com.galredex.pbook.activity.courseactivity.coursestep2.PaperDataLoader;
import com.galredex.pbook.activity.homeactivity.pagedetails.PaperDetailsActivity;
import com.galredex.pbook.activity.homeactivity.paperlist.NewspaperListActivity;
import com.galredex.pbook.bean.Banners;
import com.galredex.pbook.bean.home.radio.Ans4FMBean;
import com.galredex.pbook.bean.home.radio.FMItemBean;
import com.galredex.pbook.bean.home.radio.StarpaperItemBean;
import com.galredex.pbook.bean.intent.NewspaperListActivityIntentBean;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.fragment.fragmentradio.radiolist.FmRadioListActivity;
import com.galredex.pbook.fragment.fragmentradio.widget.BannerLooperView;
import com.galredex.pbook.service.Program;
import com.galredex.pbook.util.IGxtConstants;
import com.galredex.pbook.widget.MyGridView;
import com.galredex.pbook.widget.TryRefreshableView;
import com.galredex.pbook.widget.audiov2.audiov2.AudioManager;
import com.galredex.pbook.widget.audiov2.audiov2.PlayMode;

import app.util2.CommonUtils;
import home.banner.BannerClickHandler;
import home.banner.RadioPlaylistManager;

import java.util.Date;
import java.util.List;

public class FragmentRadio extends Fragment implements IGxtConstants, IDAA, SwipeRefreshLayout.OnRefreshListener,
        TryRefreshableView.OnHeaderRefreshListener, AudioManager.AudioStateListener,
        PaperDataLoader.PaperDataListener, BannerLooperView.OnItemClickListener, AudioManager.AudioProgramListener {

    /**
     * Host activity cast to BaseActivity in onActivityCreated; stays null if the fragment had no
     * activity at that point.
     */
    public BaseActivity activity;

    /**
     * Created in onActivityCreated and released in onDestroy; its program callbacks arrive through
     * this fragment.
     */
    public AudioManager audioManager;
    public BannerLooperView bannerLooper;

    public RelativeLayout fm3Layout;    // fm3
    public RelativeLayout fm4Layout;
    /**
     * Holds the state shared by the callbacks below: the cached load results, the featured item
     * list, the play mode and currentLine, the FM line now shown as playing.
     */
    public RadioPlaylistManager radioController;
    public BannerClickHandler bannerHandler;
    /**
     * Built on radioController.starpaperItems itself, so the grid shows whatever that list holds
     * when notifyDataSetChanged runs.
     */
    public RadioFeaturedAdapter adapter;

    public RelativeLayout titleFm;         //fm条目
    public MyGridView gridView;       // 本周精选
    public RelativeLayout titleFeatured;    // 本周精选标题
    public TryRefreshableView refreshableView;

    @Override
    public void onRefresh() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_radio_layout, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Any exception during setup is only logged, so views after the failing step stay unwired.
        try {
            if (getActivity() == null)
                return;
            activity = (BaseActivity) getActivity();

            bannerHandler = new BannerClickHandler(activity);

            radioController = new RadioPlaylistManager(this.getActivity(), this);
            // Views are looked up through the activity, which works because the layout inflated in
            // onCreateView is attached to the activity by now.
            bannerLooper = (BannerLooperView) activity.findViewById(R.id.test_banner);
            // Banner taps arrive in onItemClick2 with the tapped position.
            bannerLooper.onItemClickListener = this;

            titleFm = (RelativeLayout) activity.findViewById(R.id.title_fm);
            fm3Layout = (RelativeLayout) activity.findViewById(R.id.fm3);//fm3 layout
            fm4Layout = (RelativeLayout) activity.findViewById(R.id.fm4);
            // Only the fm4 group gets its header image replaced here; fm3 keeps the image from its
            // layout.
            ImageView imageView = (ImageView) fm4Layout.findViewById(R.id.img);
            imageView.setImageResource(R.drawable.fm_parent);

            gridView = (MyGridView) activity.findViewById(R.id.noScrollgridview);
            titleFeatured = (RelativeLayout) activity.findViewById(R.id.title_featured);
            TextView textView = (TextView) titleFeatured.findViewById(R.id.title);

            textView.setText("本周精选");
            refreshableView = (TryRefreshableView) getActivity().findViewById(R.id.trymyRV);
            refreshableView.setOnHeaderRefreshListener(this);
            refreshableView.setLastUpdated(new Date().toLocaleString());
            // Pulling is switched off, so onHeaderRefresh only runs if the view triggers it in
            // some other way.
            refreshableView.pullEnabled = false;

            adapter = new RadioFeaturedAdapter(this.getActivity(), R.layout.fragmentradio_featured_item, radioController.starpaperItems);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> av, View v, int pos, long id) {
                    // pos indexes the adapter's list, and the item's paper id is handed to the
                    // details screen.
                    StarpaperItemBean item = adapter.getItem(pos);
                    CommonUtils.startActivity(FragmentRadio.this.getActivity(), PaperDetailsActivity.class, item.getPaper_id());

                }
            });

            // The fragment is passed in and also set as audioStateListener, so both the program
            // callbacks and the state callbacks reach this class.
            this.audioManager = new AudioManager(this.getActivity(), this);
            audioManager.audioStateListener = this;

            // Each load reports back through onPaperDataReady, with the tags "Daa_BannerList",
            // "Daa_Fm_Paper" and "Daa_Starpaper_Paper".
            radioController.loadBanners();
            radioController.loadFmList();
            radioController.loadStarPapers();

            titleFeatured.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), NewspaperListActivity.class);
                    NewspaperListActivityIntentBean intentData = new NewspaperListActivityIntentBean();
                    // The list screen reads this bean from the intent under the key
                    // "GEC_INTENT_KEY"; paper_belong is sent as the string "5".
                    intentData.paper_belong = "5";
                    intent.putExtra("GEC_INTENT_KEY", intentData);
                    startActivity(intent);
                }
            });
            titleFm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //fm列表
                    Intent intent = new Intent(getActivity(), FmRadioListActivity.class);
                    getActivity().startActivity(intent);
                }
            });
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    @Override
    public void onProgramEnded(Program program) {
        // Only programs with intentype 16 affect the FM lines; any other program is ignored here.
        if (program.info.intentype == 16) {
            // Clears currentLine before showing the pause look, so onResume no longer treats this
            // line as active.
            RelativeLayout view = radioController.findLineView(program, fm3Layout, fm4Layout);
            radioController.currentLine = null;
            updatePlayState(view, false); // 暂停
            CommonUtils.logDebug("当前播放模式 " + radioController.playMode);
            // Auto-advance happens only for a natural end; a null result from getNextFmItem leaves
            // playback stopped.
            if (!program.info.ifForcedInterrupt) {//不是被打断的 直接播放下一个
                FMItemBean data = radioController.getNextFmItem(program);
                if (data != null) {
                    Program nextProgram = radioController.toProgram(data);
                    audioManager.play(nextProgram);
                }

            }

        }

    }

    @Override
    public void onProgramPaused(Program program) {
        // Same handling as an ended program, but with no advance to the next item.
        if (program.info.intentype == 16) {
            RelativeLayout view = radioController.findLineView(program, fm3Layout, fm4Layout);
            radioController.currentLine = null;
            updatePlayState(view, false); // 暂停

        }
    }

    @Override
    public void onProgramPlayed(Program program) {
        // Remembering the line lets onResume and later callbacks restore or clear its highlight.
        if (program.info.intentype == 16) {
            RelativeLayout view = radioController.findLineView(program, fm3Layout, fm4Layout);
            radioController.currentLine = view;
            updatePlayState(view, true); // 播放

        }
    }

    @Override
    public void onProgramChanged(Program program) {

    }

    @Override
    public void onPlayModeChanged(Program program) {
        // A null program is skipped; otherwise info.id is turned into a PlayMode and stored on the
        // manager, and onProgramEnded logs it later.
        if (program != null && program.info.intentype == 16) {
            radioController.playMode = PlayMode.valueOf(program.info.id);
            CommonUtils.logDebug("变更后的playmode " + radioController.playMode);
        }

    }

    @Override
    public void onItemClick2(int index) {
        // The position from the carousel indexes the cached banner list, so the carousel and the
        // cache must hold the same list in the same order.
        List<Banners> bannerList = (List<Banners>) radioController.readCache("Daa_FR_BannerList");
        Banners banner = bannerList.get(index);
        bannerHandler.handleBanner(banner);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player when the fragment is destroyed; playback does not outlive it.
        audioManager.release();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // After resuming the player, a highlighted line is set back to paused if nothing is
            // playing, or if the player is on a program whose intentype is not 16.
            audioManager.resume();
            if (radioController.currentLine != null) {// 更新播放状态
                if (!audioManager.isPlaying()) {//暂停的情况下
                    updatePlayState(radioController.currentLine, false);
                } else {
                    if (audioManager.isPlaying()) {//正在播放
                        // Example: a line was highlighted and the player then switched to a
                        // program of another intentype; isPlaying is true, but the FM line is
                        // grayed.
                        if (audioManager.getCurrentProgram() != null && audioManager.getCurrentProgram().info != null && audioManager.getCurrentProgram().info.intentype != 16) {
                            updatePlayState(radioController.currentLine, false);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            CommonUtils.logException(ex);
        }
    }

    /**
     * 填充布局
     *
     * @param list
     * @param fmLayout
     */
    public final void fillFmLayout(List<FMItemBean> list, RelativeLayout fmLayout) {
        // Sizes 1 to 3 show and bind that many lines in list order. Any other size, including 0 or
        // more than 3, hides all three lines. Example: size 2 shows line1 and line2, binds list
        // items 0 and 1, and hides line3.
        int size = list.size();
        switch (size) {
            case 1:
                fmLayout.findViewById(R.id.line1).setVisibility(View.VISIBLE);
                fmLayout.findViewById(R.id.line2).setVisibility(View.INVISIBLE);
                fmLayout.findViewById(R.id.line3).setVisibility(View.INVISIBLE);
                RelativeLayout line1 = (RelativeLayout) fmLayout.findViewById(R.id.line1);
                bindFmItem(line1, list.get(0));
                break;
            case 2:
                fmLayout.findViewById(R.id.line1).setVisibility(View.VISIBLE);
                fmLayout.findViewById(R.id.line2).setVisibility(View.VISIBLE);
                fmLayout.findViewById(R.id.line3).setVisibility(View.INVISIBLE);
                RelativeLayout line11 = (RelativeLayout) fmLayout.findViewById(R.id.line1);
                RelativeLayout line21 = (RelativeLayout) fmLayout.findViewById(R.id.line2);

                bindFmItem(line11, list.get(0));
                bindFmItem(line21, list.get(1));
                break;
            case 3:
                fmLayout.findViewById(R.id.line1).setVisibility(View.VISIBLE);
                fmLayout.findViewById(R.id.line2).setVisibility(View.VISIBLE);
                fmLayout.findViewById(R.id.line3).setVisibility(View.VISIBLE);

                RelativeLayout line12 = (RelativeLayout) fmLayout.findViewById(R.id.line1);
                RelativeLayout line22 = (RelativeLayout) fmLayout.findViewById(R.id.line2);
                RelativeLayout line32 = (RelativeLayout) fmLayout.findViewById(R.id.line3);

                bindFmItem(line12, list.get(0));
                bindFmItem(line22, list.get(1));
                bindFmItem(line32, list.get(2));
                break;
            default:
                // INVISIBLE rather than GONE keeps the space of each line in the layout.
                fmLayout.findViewById(R.id.line1).setVisibility(View.INVISIBLE);
                fmLayout.findViewById(R.id.line2).setVisibility(View.INVISIBLE);
                fmLayout.findViewById(R.id.line3).setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * 绑定某个item
     *
     * @param line
     * @param item
     */
    public final void bindFmItem(RelativeLayout line, final FMItemBean item) {
        // Shows the title and makes a tap play the item. The line is highlighted only if the
        // player is playing and its current URL equals the item's resource URL.
        TextView tv = (TextView) line.findViewById(R.id.txt1);
        tv.setText(item.getPaper_title());
        line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Program program = radioController.toProgram(item);
                audioManager.play(program);
            }
        });

        // 判断是否正则播放
        if (audioManager.getCurrentProgram() != null && audioManager.isPlaying() && audioManager.getCurrentProgram().url.equals(item.getPaper_model_resources())) {
            updatePlayState(line, true);
        }
    }

    /**
     * true播放状态
     *
     * @param line
     */
    public final void updatePlayState(RelativeLayout line, boolean play) {
        // findLineView may return null when the program matches no line, and that case is ignored.
        if (line == null) {
            return;
        }
        // The play look uses the play icon and the play color; the pause look uses the pause icon
        // and gray text.
        if (play) {
            ImageView view = (ImageView) line.findViewById(R.id.fm_song_stauts);
            view.setImageResource(R.drawable.fr_fm_play);
            TextView tv = (TextView) line.findViewById(R.id.txt1);
            tv.setTextColor(getResources().getColor(R.color.fr_fm_play));
        } else {
            ImageView view = (ImageView) line.findViewById(R.id.fm_song_stauts);
            view.setImageResource(R.drawable.fr_fm_pause);
            TextView tv = (TextView) line.findViewById(R.id.txt1);
            tv.setTextColor(getResources().getColor(R.color.gray_8d));
        }
    }

    @Override
    public void onPaperDataReady(boolean success, String dataTag, String ans) {
        // A failed load changes nothing, so views keep their previous content.
        if (!success) {
            return;
        }
        // Unrecognized tags fall through and nothing is updated.
        switch (dataTag) {
            case "Daa_Fm_Paper":
                bindFmPaper();
                break;
            case "Daa_BannerList":
                List<Banners> list = (List<Banners>) radioController.readCache("Daa_FR_BannerList");
                // A null or empty list hides the carousel entirely instead of showing an empty
                // one.
                if (list != null && list.size() > 0) {
                    bannerLooper.setVisibility(View.VISIBLE);
                    bannerLooper.setBanners(list);
                } else {
                    bannerLooper.setVisibility(View.GONE);
                }
                break;
            case "Daa_Starpaper_Paper":
                // The items are reloaded into the list the adapter shares, and then the grid is
                // redrawn.
                radioController.loadStarpaperItems();
                adapter.notifyDataSetChanged();
                break;
        }

    }


    /**
     * 绑定FM
     */
    public final void bindFmPaper() {
        // The fm3 and fm4 groups are filled separately; a null group leaves its layout as it was.
        Ans4FMBean ans4FMBean = (Ans4FMBean) radioController.readCache("Daa_Fm_Paper");
        if (ans4FMBean != null && ans4FMBean.getRlt_data() != null) {

            if (ans4FMBean.getRlt_data().getFm3() != null) {
                fillFmLayout(ans4FMBean.getRlt_data().getFm3(), fm3Layout);
            }
            if (ans4FMBean.getRlt_data().getFm4() != null) {
                fillFmLayout(ans4FMBean.getRlt_data().getFm4(), fm4Layout);
            }
        }


    }

    @Override
    public void onHeaderRefresh(TryRefreshableView view) {
        // Runs on the view's handler after 1000 ms, then stamps the time and repeats the three
        // loads from onActivityCreated.
        refreshableView.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshableView.setLastUpdated("更新于:" + new Date().toLocaleString());

                radioController.loadBanners();
                radioController.loadFmList();
                radioController.loadStarPapers();
            }
        }, 1000);
    }
}
