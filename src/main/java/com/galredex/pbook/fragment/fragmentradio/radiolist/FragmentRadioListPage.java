/*
 * Shows the paged program list of one class, whose Paperclassinfo comes from the fragment
 * arguments. Page 1 loads when the view is created, and later pages come through load-more. Each
 * entry's download state is filled in from the FMusicListDao cache table, matched by resource URL.
 * Download broadcasts, registered in onResume and unregistered in onPause, update progress per
 * row. AudioManager callbacks mark the playing row and start the next entry when one ends. The
 * visible flag from setUserVisibleHint stops hidden pages from reacting to most player events.
 */
package com.galredex.pbook.fragment.fragmentradio.radiolist;

import app.analytics.FMusicListDao;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.coursestep2.PaperDataLoader;
import com.galredex.pbook.bean.Paperclassinfo;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.dbbean.FMusicListBean;
import com.galredex.pbook.bean.home.radio.Ans4PaperFmListBean;
import com.galredex.pbook.bean.home.radio.PaperFmBean;
import com.galredex.pbook.fragment.fragmentradio.radiolist.download.FMListResManager;
import com.galredex.pbook.service.Program;
import com.galredex.pbook.util.IGxtConstants;
import com.galredex.pbook.widget.audiov2.audiov2.AudioManager;
import com.galredex.pbook.widget.audiov2.audiov2.PlayMode;

import app.download3.DownloadConstants;

import logging.ErrorLogger;

import app.util2.ContextKt;
import app.util2.CommonUtils;
import app.util2.StringUtil;

public class FragmentRadioListPage extends Fragment implements IGxtConstants, DownloadConstants, PaperDataLoader.PaperDataListener, BaseQuickAdapter.RequestLoadMoreListener, RadioPlaylistManager.LoadCallback, AudioManager.AudioStateListener, AudioManager.AudioProgramListener {

    /**
     * Argument key under which newInstance stores the serialized Paperclassinfo that onCreateView
     * reads back.
     */
    public static final String PAGE_NUMBER_KEY = "pageNumber";

    public RecyclerView recyclerView;
    public RadioListAdapter adapter;

    public RadioPlaylistManager presenter;

    public AudioManager audioManager;

    public Paperclassinfo classInfo; //专栏信息

    public FMusicListDao musicResourceHelper; //音频缓存表
    public FMListResManager resManager;  //音频下载

    /**
     * Only classinfo goes into the arguments. onCreateView needs them, so the fragment must be
     * created here.
     */
    public static Fragment newInstance(int page, Paperclassinfo classinfo) {
        Fragment fragment = new FragmentRadioListPage();
        Bundle args = new Bundle();
        args.putSerializable(PAGE_NUMBER_KEY, classinfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_radio_list, container, false);

        // Created here but registered only in onResume.
        downloadReceiver = new DownLoadReceiver();
        musicResourceHelper = new FMusicListDao();

        //资源信息
        presenter = new RadioPlaylistManager(getActivity(), this);
        // Load-more results reach onLoadFinished through this callback. The constructor also
        // receives this fragment.
        presenter.loadCallback = this;

        //播放器相关
        audioManager = new AudioManager(getActivity(), this);
        // Routes the play, pause, end and mode callbacks below to this fragment.
        audioManager.programListener = this;

        //下载器相关
        resManager = new FMListResManager(getActivity());

        //获取专栏信息
        classInfo = (Paperclassinfo) getArguments().getSerializable(PAGE_NUMBER_KEY);
        //初始化recycleview
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The row adapter gets the player, class info, download manager and playlist so that rows
        // can act on them directly.
        adapter = new RadioListAdapter(presenter.paperFmList, getActivity());
        adapter.audioManager = audioManager;
        adapter.elleTorInfo = classInfo;
        adapter.downloadManager = resManager;
        adapter.playlistManager = presenter;
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(2);
        //避免点击时,item的闪烁
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);
        // Load-more fires when the list is within 6 items of its end.
        adapter.setPreLoadNumber(6);
        adapter.setOnLoadMoreListener(this, recyclerView); //设置加载更多监听

        presenter.page = 1;
        presenter.loadPaperFmList(presenter.page, classInfo.getPaper_type());

        return view;
    }

    @Override
    public void onLoadMoreRequested() {
        // The check is deferred briefly onto the view's message queue instead of running inside
        // the adapter callback.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Stops when everything is loaded. For example, 40 items with totalCount 40 ends
                // load-more. A negative totalCount never ends it.
                if (presenter.paperFmList.size() >= presenter.totalCount && presenter.totalCount >= 0) {
                    adapter.loadMoreEnd();
                } else {
                    // The page is bumped before the request. onLoadFinished lowers it again on
                    // failure, so a retry asks for the same page.
                    presenter.page++;
                    presenter.loadMore(getClassInfo().getPaper_type());
                }

            }
        }, 5);
    }

    @Override
    public void onLoadFinished(boolean success, Response resp) {
        if (!success) {
            presenter.page--;
            adapter.loadMoreFail();
        } else {
            // A successful reply with no data, or with an empty list, is treated as the end of the
            // list.
            if (resp == null) {
                adapter.loadMoreEnd();
                return;
            }
            Ans4PaperFmListBean bean = (Ans4PaperFmListBean) resp;
            if (bean.getRlt_data() == null || !StringUtil.hasItems(bean.getRlt_data().getPaperFmBean())) {
                adapter.loadMoreEnd();
                return;
            }

            //标识下载状态
            for (PaperFmBean paperFmBean : bean.getRlt_data().getPaperFmBean()) {
                FMusicListBean fMusicListBean = musicResourceHelper.findByUrl(paperFmBean.getPaper_model_resources());
                if (fMusicListBean == null) {
                    continue;
                }
                paperFmBean.download_status = fMusicListBean.downloadstate;
            }

            adapter.addData(bean.getRlt_data().getPaperFmBean());
            adapter.loadMoreComplete();
            //标识正在播放条目
            refreshPlayingItem();
        }
    }

    @Override
    public void onProgramChanged(Program program) {
    }

    @Override
    public void onProgramPlayed(Program program) {
        CommonUtils.logDebug("fragment " + classInfo.getPaper_type() + " startpaly " + (this.getUserVisibleHint()));
        // Hidden pages ignore this event, and only type 17 programs concern this list.
        if (!visible) {
            return;
        }
        if (program == null) {
            return;
        }
        if (program.info == null) {
            return;
        }
        if (program.info.intentype != 17) {
            return;
        }

        // markPlaying returns the row index or -1. currentIndex is kept so that onResume can clear
        // a stale playing flag.
        int index = presenter.markPlaying(program);
        if (index != -1) {
            presenter.currentIndex = index;
            adapter.notifyItemChanged(index);
        }
    }

    @Override
    public void onProgramPaused(Program program) {
        CommonUtils.logDebug("fragment " + classInfo.getPaper_type() + " pauseplay " + (this.getUserVisibleHint()));
        if (!visible) {
            return;
        }
        if (program == null) {
            return;
        }
        if (program.info == null) {
            return;
        }
        if (program.info.intentype != 17) {
            return;
        }
        // Unmarks the row and forgets currentIndex so that onResume does not touch it.
        int index = presenter.unmarkPlaying(program);
        if (index != -1) {
            presenter.currentIndex = -1;
            adapter.notifyItemChanged(index);
        }
    }

    @Override
    public void onPlayModeChanged(Program program) {
        if (!visible) {
            return;
        }
        if (program == null) {
            return;
        }
        // The new play mode arrives as a name in program.info.id.
        if (program.info.intentype != 17) {
            return;
        }
        //修改播放式
        presenter.playMode = PlayMode.valueOf(program.info.id);

        CommonUtils.logDebug("变更后的playmode " + presenter.playMode);
    }

    @Override
    public void onProgramEnded(Program program) {
        CommonUtils.logDebug("fragment " + classInfo.getPaper_type() + " finishplay " + (this.getUserVisibleHint()));
        if (program == null) {
            return;
        }
        if (program.info == null) {
            return;
        }
        if (program.info.intentype != 17) {
            return;
        }

        // Unmarking happens before the visibility check, so hidden pages also clear their playing
        // flag. Only the visible page continues to the next entry.
        int index = presenter.unmarkPlaying(program);
        if (index != -1) {
            presenter.currentIndex = -1;
            adapter.notifyItemChanged(index);
        }
        if (!visible) {
            return;  //注意这一条
        }
        //播放完成的条目,造成一个一直播放的效果.
        if (program.info.ifForcedInterrupt) { //主动停止，不连续播放
            return;
        }

        //构建nextprogram  然后播放.
        PaperFmBean next = presenter.getNextPaper(program);
        // A null result means there is nothing to continue with, and playback stops.
        if (next == null) {
            return;
        }
        Program nextProgram = presenter.buildProgram(next);
        nextProgram.info.id = classInfo.getPaper_type(); //独立标示:  每个专栏都单独支持
        audioManager.play(nextProgram);
    }

    @Override
    public void onResume() {
        super.onResume();
        CommonUtils.logDebug("fragment " + classInfo.getPaper_type() + " onresume " + visible + " " + toString() + " " + visible);
        //连接业务
        try {
            // Reconnects on every resume. The manager is released only in onDestroy.
            audioManager.connect();

            //注册广播接收者
            IntentFilter mFilter = new IntentFilter();//实例化对象
            mFilter.addAction("Broadcast_UI_WaitDownLoad");
            mFilter.addAction("Broadcast_UI_DownLoading");
            mFilter.addAction("Broadcast_UI_Finish_DownLoad");
            mFilter.addAction("Broadcast_UI_Error_DownLoad");
            //失败后的net no
            mFilter.addAction("Broadcast_Service_Net_NO");
            // Registered on the application context, so onPause must unregister from that same
            // context. Each resume pairs with one pause.
            ContextKt.registerReceiverCompat(getActivity().getApplicationContext(), downloadReceiver, mFilter);

            // For example, if currentIndex is 3 and the player is stopped or playing a non-17
            // program, row 3's flag is cleared. A playing type 17 program keeps it.
            if (presenter.currentIndex != -1) {
                // 如果播放器未播放, 或者播放的不是类型17 , 把状态重置
                if (!audioManager.isPlaying() || (audioManager.isPlaying() && audioManager.getCurrentProgram() != null && audioManager.getCurrentProgram().info != null &&
                        audioManager.getCurrentProgram().info.intentype != 17)) {
                    presenter.paperFmList.get(presenter.currentIndex).isPlaying = false; //清除播放状态
                    adapter.notifyItemChanged(presenter.currentIndex);
                }
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Wrapped in try because unregistering a receiver that was never registered throws,
            // for example when onResume failed before registering it.
            getActivity().getApplicationContext().unregisterReceiver(downloadReceiver);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        audioManager.release();
    }

    /**
     * Redraws only the row that getPlayingIndex reports, and does nothing for -1 or when the page
     * is hidden.
     */
    public final void refreshPlayingItem() {
        if (!visible) {
            return;
        }
        int index = presenter.getPlayingIndex(audioManager);
        if (index != -1) {
            adapter.notifyItemChanged(index);
        }
    }

    /**
     * Written only by setUserVisibleHint and false until then. It gates the player callbacks and
     * refreshPlayingItem.
     */
    public boolean visible = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        visible = isVisibleToUser;
        // This can run before onCreateView has set classInfo. The visible flag is still recorded
        // for later callbacks.
        if (classInfo == null) {
            return;
        }
        if (isVisibleToUser) {
            refreshPlayingItem();
            CommonUtils.logDebug("fragment " + classInfo.getPaper_type() + " 可视 " + (this.getUserVisibleHint()) + " " + isVisibleToUser + " " + toString());
        } else {
            CommonUtils.logDebug("fragment " + classInfo.getPaper_type() + " 隐藏 " + (this.getUserVisibleHint()) + " " + isVisibleToUser + " " + toString());
        }
    }

    @Override
    public void onPaperDataReady(boolean success, String eventType, String errorStr) {
        if (!success) {
            return;
        }
        //加载数据后,刷新缓存标识,标识进度
        presenter.restoreList();
        for (PaperFmBean paperFmBean : presenter.paperFmList) {
            FMusicListBean fMusicListBean = musicResourceHelper.findByUrl(paperFmBean.getPaper_model_resources());
            if (fMusicListBean == null) {
                continue;
            }
            paperFmBean.download_status = fMusicListBean.downloadstate;
        }

        adapter.setNewData(presenter.paperFmList);
        refreshPlayingItem();
    }

    public DownLoadReceiver downloadReceiver;
    private Paperclassinfo getClassInfo() {
        return classInfo;
    }

    /**
     * Finds the row by the resource URL in "KEY_LESSONID" and maps the action to a status: 4
     * waiting, 3 downloading with a percent, 1 finished, 10 error or no network. Broadcasts for
     * resources not in this list are ignored.
     */
    public class DownLoadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try { //保护一下
                //下载进度，进度条设置
                CommonUtils.logWarning("GXT", "接收到音乐广播信息: %s" + intent.getAction());
                String fmSrcUrl = intent.getStringExtra("KEY_LESSONID");
                int index = presenter.indexOfResource(fmSrcUrl);
                if (index == -1) {
                    return;
                }
                PaperFmBean bean = presenter.paperFmList.get(index);
                switch (intent.getAction()) {
                    case "Broadcast_UI_WaitDownLoad": //待下载.
                        bean.download_status = 4;
                        break;
                    case "Broadcast_UI_DownLoading"://下载中 用来接收进带那个
                        // A missing extra gives -1. The cast truncates, so 42.9 becomes 42.
                        double percent = intent.getDoubleExtra("KEY_LESSONID_Percent", -1);
                        bean.download_status = 3;
                        bean.downloading_percent = (int) percent;
                        break;
                    case "Broadcast_UI_Finish_DownLoad"://下载完毕
                        bean.download_status = 1;
                        // A finished download makes the manager start the next queued one.
                        resManager.downloadNext();
                        break;
                    case "Broadcast_UI_Error_DownLoad"://下载错误
                        bean.download_status = 10;
                        break;
                    case "Broadcast_Service_Net_NO"://下载失败
                        bean.download_status = 10;
                        break;
                    default:
                        break;
                }
                CommonUtils.logDebug("下载中更新位置 " + index);
                // The row is redrawn even for an unmatched action, which leaves its status
                // unchanged.
                adapter.notifyItemChanged(index);
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
    }


}
