/*
 * Shows one flash card page, built from the FlashCardPageBean passed in its arguments.
 * onCreateView inflates the card layout and gives the view, the host FlashcardActivity and the
 * bean to a FragmentFlashCardUIBean, which does all the drawing. The host activity calls
 * onPlayStarted and onPlayStopped, and both forward to the UI bean.
 */
package com.galredex.pbook.activity.courseactivity.flashcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.activity.flashcard.FlashCardPageBean;
import com.galredex.pbook.bean.activity.flashcard.FragmentFlashCardUIBean;
import com.galredex.pbook.service.Program;
import com.galredex.pbook.util.IGxtConstants;

import app.util2.CommonUtils;

public class FragmentFlashCard extends Fragment implements IGxtConstants {
    public View rootView;

    public boolean isVisibleToUser;
    public FlashcardActivity activity;
        public FragmentFlashCardUIBean uiBean;

    public FlashCardPageBean pageBean;

    /**
     * Only the page bean goes into the arguments, as a Serializable, so the page can be rebuilt
     * when the framework recreates the fragment.
     */
    public static Fragment newInstance(int position, FlashCardPageBean pageBean) {
        Fragment fragment = new FragmentFlashCard();
        Bundle args = new Bundle();
        args.putSerializable("GEC_INTENT_KEY", pageBean);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 页面初始化
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();//获取页面里面的信息
        try {
            // The cast requires a FlashcardActivity host; if it or inflation fails, the exception
            // is logged and rootView may come back null.
            activity = (FlashcardActivity) getActivity();
            pageBean = (FlashCardPageBean) bundle.getSerializable("GEC_INTENT_KEY");//获取学习卡里的对象信息
            rootView = inflater.inflate(R.layout.fragment_flashcard, container, false);
                uiBean = new FragmentFlashCardUIBean(rootView);
    // uiBean exists only after this point; the play callbacks below dereference it.
    uiBean.init(activity,pageBean);
        }catch (Exception ee){
            CommonUtils.logException(ee);
        }

        return rootView;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored for readers outside this class; nothing in this class reads it.
        this.isVisibleToUser = isVisibleToUser;
    }

    public void onPlayStarted(Program program) {
        // Called by the host only when this fragment's page is current and playback has started.
        uiBean.drawPlaying(program);
    }

    public void onPlayStopped(Program program) {
       uiBean.initSongUi(program);
    }
}
