/*
 * Sits between RepeatReadRecorder and the adapter. It creates the recorder with itself as the
 * RecordView and passes each recorder event on to the PresenterListener under a different name.
 * Recorder state changes and step model updates both reset the row, an upload becomes
 * onRecordSuccess, and a prepare becomes onStartRecording.
 */
package com.galredex.pbook.activity.courseactivity.repeatread2;

import android.app.Activity;

import com.galredex.pbook.bean.course.Stepmodelinfo;

public class RepeatreadPresenter implements RepeatReadRecorder.RecordView {
    public PresenterListener view;
    public RepeatReadRecorder manager;

    public RepeatreadPresenter(PresenterListener view) {

        this.view = view;
        // The recorder is built here, so each presenter owns one recorder that reports back to
        // this instance.
        manager = new RepeatReadRecorder(this);
    }

    @Override
    public void onRecordTimeUpdate(String t, Stepmodelinfo model) {
        view.onRecordingUpdated(t, model);
    }

    @Override
    public void onRecordStateChanged(Stepmodelinfo stepmodelinfo) {
        // The recorder's state change is passed on as a cleared recording, which puts the row back
        // into its idle state.
        view.onRecordCleared(stepmodelinfo);
    }

    /**
     * The adapter's recording layout and both permission callbacks call this one entry point.
     */
    public void recordStep(Stepmodelinfo stepmodelinfo) {
        manager.toggleRecording(stepmodelinfo);
    }

    public void stopRecording() {
        manager.stopRecording();
    }

    @Override
    public void onStepModelUpdate(Stepmodelinfo model) {
        // A step model update is passed on as a deleted recording, which the adapter handles like
        // a cleared one.
        view.onRecordDeleted(model);
    }

    @Override
    public Activity onGetContext() {
        return view.onGetContext();
    }

    @Override
    public void onRecordUploaded(Stepmodelinfo stepmodelinfo) {
        view.onRecordSuccess(stepmodelinfo);
    }

    @Override
    public void onRecordPrepare() {
        view.onStartRecording();
    }

    public interface PresenterListener {
        void onRecordingUpdated(String t, Stepmodelinfo model);

        void onRecordCleared(Stepmodelinfo stepmodelinfo);

        void onRecordDeleted(Stepmodelinfo model);

        Activity onGetContext();

        void onRecordSuccess(Stepmodelinfo stepmodelinfo);

        void onStartRecording();
    }
}
