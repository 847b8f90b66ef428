/*
 * Holds the radio playlist shown by the list: the loaded PaperFmBean rows, the current page, the
 * play mode and the total count. Rows are matched to a Program by comparing the bean's resource
 * url with Program.url. That match drives marking rows as playing and finding the next item to
 * play. loadMore posts a page request and routes the fmlist response to loadCallback, while other
 * responses fall through to PaperDataLoader. restoreList fills the list from the cached copy.
 */
package com.galredex.pbook.fragment.fragmentradio.radiolist;

import android.app.Activity;

import com.galredex.pbook.activity.courseactivity.coursestep2.PaperDataLoader;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.home.radio.Ans4PaperFmListBean;
import com.galredex.pbook.bean.home.radio.Ask4PaperFmListBean;
import com.galredex.pbook.bean.home.radio.PaperFmBean;
import com.galredex.pbook.service.Program;
import com.galredex.pbook.widget.audiov2.audiov2.AudioManager;
import com.galredex.pbook.widget.audiov2.audiov2.PlayMode;

import java.util.ArrayList;
import java.util.List;

import app.util2.CommonUtils;

public class RadioPlaylistManager extends PaperDataLoader {

    public LoadCallback loadCallback;
    public List<PaperFmBean> paperFmList = new ArrayList<PaperFmBean>();
    public int page = 1;
    public PlayMode playMode = PlayMode.STATE_ORDER_Cycle;

    public Integer totalCount;
    public int currentIndex = -1;

    public RadioPlaylistManager(Activity activity, PaperDataListener listener) {
        super(activity, listener);
    }

    /**
     * 移除播放标志，返回移除位置。位置为-1表示未清除任何一项播放标志
     */
    public int unmarkPlaying(Program program) {
        // Clears the flag on every row whose resource equals the url; if several match, the index
        // of the last one is returned. Rows with an empty resource are skipped.
        String url = program.url;
        int index = -1;
        for (int i = 0; i < paperFmList.size(); i++) {
            PaperFmBean bean = paperFmList.get(i);
            if (CommonUtils.isNotEmptyStr(bean.getPaper_model_resources())
                    && bean.getPaper_model_resources().equals(url)) {
                bean.isPlaying = false;
                index = i;
            }
        }
        return index;
    }

    /**
     * 设置播放标志，返回设置位置。位置为-1表示未设置任何一项播放标志
     */
    public int markPlaying(Program program) {
        String url = program.url;
        int index = -1;
        // Other rows keep whatever flag they had, because this loop does not clear them.
        for (int i = 0; i < paperFmList.size(); i++) {
            PaperFmBean bean = paperFmList.get(i);
            if (CommonUtils.isNotEmptyStr(bean.getPaper_model_resources())
                    && bean.getPaper_model_resources().equals(url)) {
                bean.isPlaying = true;
                index = i;
            }
        }
        return index;
    }

    /**
     * Returns -1 unless audio is playing a Program of type 17, the type buildProgram uses.
     * Otherwise it also marks the matching row as playing, as a side effect.
     */
    public int getPlayingIndex(AudioManager audioManager) {
        if (audioManager.isPlaying()) {
            Program current = audioManager.getCurrentProgram();
            if (current != null && current.info.intentype == 17) {
                return markPlaying(current);
            }
        }
        return -1;
    }

    public PaperFmBean getNextPaper(Program currentProgram) {
        if (paperFmList == null) {
            return null;
        }
        // 获取下一个资源
        CommonUtils.logDebug("当前URL " + currentProgram.url);

        int position = -1;
        PaperFmBean bean = null;
        for (int i = 0; i < paperFmList.size(); i++) {
            bean = paperFmList.get(i);
            // Stops at the first row whose resource equals the current url, so bean holds that row
            // when the loop breaks.
            if (bean.getPaper_model_resources().equals(currentProgram.url)) {
                position = i;
                break;
            }
        }

        CommonUtils.logDebug("捕获位置 " + position);

        if (position == -1) {
            return null;
        }

        // Single-cycle mode repeats the current row. Every other mode moves to the next row and
        // returns null at the end of the list, so in a list of 5 the row at index 4 has no next.
        if (playMode == PlayMode.STATE_Single_Cycle) {
            return bean;
        } else {
            if (position + 1 < paperFmList.size()) {
                return paperFmList.get(position + 1);
            }else {
                return null;
            }
        }
    }


    public int indexOfResource(String url) {
        for (int i = 0; i < paperFmList.size(); i++) {
            if (paperFmList.get(i).getPaper_model_resources().equals(url)) {
                return i;
            }
        }
        return -1;
    }

    public Program buildProgram(PaperFmBean item) {
        if (paperFmList == null) {
            return null;
        }
        Program program = new Program(item.getPaper_model_resources(), 17);
        program.online = true;
        program.title = item.getPaper_title();
        program.timeText = item.getElapsed_time();
        program.paperId = item.getPaper_id();
        program.info.id = playMode.name();
        return program;
    }

    /**
     * Sends the current page and paper type with the "loadmore" flag. onAfterNet matches that
     * flag, so loadCallback must be set before the response arrives.
     */
    public void loadMore(String paperType) {
        // 加载数据
        Ask4PaperFmListBean ask4PaperFmListBean = new Ask4PaperFmListBean();
        ask4PaperFmListBean.setPage_id(page);
        ask4PaperFmListBean.setPaper_type(paperType);
        CommonUtils.stringHelper.postEncryptedJson(ask4PaperFmListBean, this, "loadmore");
    }


    @Override
    public void onAfterNet(String url, Response response, NetErrorBean netErrorBean, Object flag) {
        // Only the fmlist url tagged "loadmore" is handled here. A network error reports failure
        // with a null response.
        if (url.equals("/readingpaper/fmlist.json") && flag != null && ((String)flag).equals("loadmore")) {
            if (netErrorBean != null) {
                loadCallback.onLoadFinished(false, null);
            } else {
                loadCallback.onLoadFinished(true, response);
            }
        } else {
            super.onAfterNet(url, response, netErrorBean, flag);
        }
    }

    public void restoreList() {
        // 提前获取数据
        Ans4PaperFmListBean bean = (Ans4PaperFmListBean) readCache("Daa_Paper_FM_list");
        // The list is replaced only when the cache holds a full response; otherwise the current
        // rows and totalCount stay.
        if (bean != null && bean.getRlt_data() != null && bean.getRlt_data().getPaperFmBean() != null) {
            totalCount = bean.getRlt_data().getTotal();
            paperFmList.clear();
            paperFmList.addAll(bean.getRlt_data().getPaperFmBean());
        }
    }

    public static interface LoadCallback {
        void onLoadFinished(boolean successful, Response response);
    }

    public boolean isRadioProgram(Program program) {
        return program != null && program.info != null && program.info.intentype == 17;
    }
}
