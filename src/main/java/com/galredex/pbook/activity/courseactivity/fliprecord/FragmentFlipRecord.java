/*
 * Shows one page of the flip-record step; the page type in its FlipRecordPageBean picks both the
 * layout and the controller that drives it. End pages use the result layout and
 * FlipRecordResultView. Start pages use FlipRecordPageController, and practice pages use
 * FlipRecordDoer, both on the same page layout. Visibility changes and playback events from the
 * host activity go only to the controller that matches the page type.
 */
package com.galredex.pbook.activity.courseactivity.fliprecord;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.fliprecord.doer.FlipRecordPageController;
import com.galredex.pbook.activity.courseactivity.fliprecord.doer.FlipRecordDoer;
import com.galredex.pbook.bean.activity.fliprecord.FlipRecordPageBean;
import com.galredex.pbook.service.Program;
import com.galredex.pbook.util.IGxtConstants;

import drasabex.FlipRecordResultView;

import app.util2.CommonUtils;

public class FragmentFlipRecord extends Fragment implements IGxtConstants {
    public View rootView;

    public boolean isVisibleToUser;
    public FlipRecordActivity activity;
    public FlipRecordPageBean pageBean;

    public FlipRecordResultView endPresenter;
    public FlipRecordDoer practicePresenter;
    public FlipRecordPageController startPresenter;//讲解页面
    /**
     * The bean is stored as a Serializable argument so the page can be rebuilt when the framework
     * recreates the fragment.
     */
    public static Fragment newInstance(FlipRecordPageBean pageBean) {
        Fragment fragment = new FragmentFlipRecord();
        Bundle args = new Bundle();
        args.putSerializable("GEC_INTENT_KEY", pageBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        try {
            // The cast requires a FlipRecordActivity host; any failure here is logged and rootView
            // may come back null.
            activity = (FlipRecordActivity) getActivity();
            pageBean = (FlipRecordPageBean) bundle.getSerializable("GEC_INTENT_KEY");
            // All three controllers are created for every page, but only the one chosen below is
            // bound to this fragment.
            endPresenter = new FlipRecordResultView();
            practicePresenter = new FlipRecordDoer();
            startPresenter = new FlipRecordPageController();
            switch (pageBean.type) {
                case end:

                    rootView = inflater.inflate(R.layout.activity_fliprecordrlt, container, false);
                    endPresenter.bind(this);
                    break;

                case start:

                    rootView = inflater.inflate(R.layout.fragment_fliprecord, container, false);
                    startPresenter.bind(this);
                    break;

                case page:

                    rootView = inflater.inflate(R.layout.fragment_fliprecord, container, false);
                    practicePresenter.bind(this);
                    break;
            }
        } catch (Exception ee) {
            CommonUtils.logException(ee);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes every pending callback and message from both handlers, so nothing queued runs
        // against the destroyed view; both objects exist whatever the page type.
        startPresenter.messageHandler.removeCallbacksAndMessages(null);
        practicePresenter.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // This can run before onCreateView has read pageBean; the null check skips dispatch then.
        // Calls for both visible and hidden changes go to the controller matching the page type.
        if (pageBean != null) {
            switch (pageBean.type) {
                case start:

                    startPresenter.onResume();
                    break;
                case page:
                    practicePresenter.onVisibleChanged();
                    break;
                case end:
                    endPresenter.refresh();
                    break;
            }
        }
    }
    /**
     * Start and practice pages react to playback; end pages ignore it.
     */
    public void onPlayStarted(Program program) {
        if (isPracticePage()) {
            practicePresenter.handleProgramEvent(program);
        }
        if (isStartPage()) {
            startPresenter.onAudioEvent(program);
        }
    }

    /**
     * Mirrors onPlayStarted for the stop side, routed by the same page-type checks.
     */
    public void onPlayStopped(Program program) {
        if (isPracticePage()) {
            practicePresenter.onProgramChanged(program);
        }
        if (isStartPage()) {
            startPresenter.onAudioStop(program);
        }
    }

    /**
     * Only practice pages refresh their display here; other types do nothing.
     */
    public void stopPracticePlayback() {
        if (isPracticePage()) {
            practicePresenter.refreshDisplay();
        }
    }



    /**
     * False until onCreateView has read the page bean.
     */
    public boolean isStartPage() {
        return pageBean != null && pageBean.type == FlipRecordFragmentPageType.start;
    }

    public boolean isPracticePage() {
        return pageBean != null && pageBean.type == FlipRecordFragmentPageType.page;
    }
}
