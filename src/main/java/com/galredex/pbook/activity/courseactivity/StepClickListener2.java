/*
 * Serves both as the click handler and as the dispatch host: a tap hands the fragment's step to
 * StepDispatcher, which gets the activity through onGetContext, while onUnknownStep shows an
 * upgrade toast.
 */
package com.galredex.pbook.activity.courseactivity;

import android.app.Activity;
import android.view.View;

import app.presenter.StepDispatcher;
import toast.ToastUtil;

/** Tap on a step page: opens the step's screen for its type. */
class StepClickListener2 implements View.OnClickListener, StepDispatcher.DispatchHost {
    private final StepFragment fragment;

    StepClickListener2(StepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A detached fragment or an unloaded step leaves nothing to open.
        if (fragment.getActivity() == null || fragment.stepInfo == null) {
            return;
        }
        new StepDispatcher(this).dispatchStep(fragment.stepInfo);
    }

    @Override
    public Activity onGetContext() {
        return fragment.getActivity();
    }

    @Override
    public void onUnknownStep() {
        ToastUtil.show(fragment.getActivity(), "当前版本不支持该步骤，请升级到最新版本");
    }
}
