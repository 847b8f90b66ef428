package com.galredex.pbook.activity.courseactivity.qa.fragment;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.widget.BaseAdapter;

import androidx.fragment.app.Fragment;

import com.galredex.pbook.activity.courseactivity.qa.QAPageDataBean;
import com.galredex.pbook.bean.course.Stepmodelinfo;

import java.util.List;

import app.util2.CommonUtils;

/**
 * A question page of the Q&A step: its stem (the first model, with its audio) and its options
 * (the other models). The option chosen is marked (qaselectindex 1) and kept in the page data
 * (selectedIndex, counted from the first option); the one handed in before starts as chosen.
 */
public abstract class QAPageFragment extends Fragment {

    protected QAPageDataBean pageData;
    protected List<Stepmodelinfo> options;
    private MediaPlayer player;

    protected final void setPage(QAPageDataBean pageData) {
        this.pageData = pageData;
        options = pageData.modelList.subList(1, pageData.modelList.size());
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).getCustomModelInfoBean().qaselectindex == 1 && pageData.selectedIndex == -1) {
                pageData.selectedIndex = i;
                pageData.savedIndex = i;
            }
        }
    }

    protected final Stepmodelinfo stem() {
        return pageData.modelList.get(0);
    }

    protected final boolean isChosen(int position) {
        return options.get(position).getCustomModelInfoBean().qaselectindex == 1;
    }

    protected final void choose(int position, BaseAdapter adapter) {
        for (int i = 0; i < options.size(); i++) {
            options.get(i).getCustomModelInfoBean().qaselectindex = i == position ? 1 : -1;
        }
        pageData.selectedIndex = position;
        adapter.notifyDataSetChanged();
    }

    protected final void playAudio(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        stopAudio();
        try {
            player = new MediaPlayer();
            player.setDataSource(url);
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    private void stopAudio() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopAudio();
    }
}
