/*
 * Sends three kinds of JSON request for a course step through the shared string helper, with this
 * object as the listener for all of them. onAfterNet routes each answer by its response class into
 * one LiveData per request, which the screens observe. Since every request shares one listener,
 * answers are told apart only by type, never by url or extra. Errors and null responses go to the
 * message LiveData instead.
 */
package com.galredex.pbook.activity.courseactivity.coursecommon.vm;

import androidx.lifecycle.MutableLiveData;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.course.Ans4Gethomework;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Ans4submithomework;
import com.galredex.pbook.bean.course.Ask4Stepmodel;
import com.galredex.pbook.bean.course.Ask4gethomework;
import com.galredex.pbook.bean.course.Ask4submithomework;
import com.galredex.pbook.bean.course.GethomeworkRltData;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.common.base.BaseViewModel;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import java.util.List;

import app.config.AppConfig;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;

/**
 * The data of one course step shared by its screens: the step models, the user's homework of
 * the step and the hand-in of it; a failed request posts its message (getMessage).
 */
public class StepViewModel extends BaseViewModel implements INetinfo2Listener {

    /**
     * Receives the error text of any failed request; it becomes an empty string when the response
     * is null and no error came with it.
     */
    private final MutableLiveData<String> message = new MutableLiveData<>();
    private final MutableLiveData<List<Stepmodelinfo>> stepModels = new MutableLiveData<>();
    private final MutableLiveData<GethomeworkRltData> homework = new MutableLiveData<>();
    private final MutableLiveData<String> submit = new MutableLiveData<>();

    public MutableLiveData<String> getMessage() {
        return message;
    }

    public MutableLiveData<List<Stepmodelinfo>> getStepModels() {
        return stepModels;
    }

    public MutableLiveData<GethomeworkRltData> homeworkResult() {
        return homework;
    }

    /** The hand-in's id once the server took it. */
    public MutableLiveData<String> submitResult() {
        return submit;
    }

    /**
     * The answer arrives as Ans4Stepmodel and lands in stepModels.
     */
    public void loadStepModels(String stepId, String stepType) {
        Ask4Stepmodel ask = new Ask4Stepmodel();
        ask.setStep_id(stepId);
        ask.setStep_type(stepType);
        CommonUtils.stringHelper.postJson(ask, this);
    }

    /**
     * Homework and hand-in requests carry the customer id from the file helper, the server url as
     * version, the device type and an encryption flag of "1"; step-model requests send none of
     * these.
     */
    public void loadHomework(String courseId, String stepId) {
        Ask4gethomework ask = new Ask4gethomework();
        ask.setCustomer_id(CommonUtils.fileHelper.getCustomerId());
        ask.setCourse_id(courseId);
        ask.setStep_id(stepId);
        ask.setVersion(AppConfig.getServerUrl());
        ask.setOs_type(DeviceUtils.getDeviceType());
        ask.setIs_encrypt("1");
        CommonUtils.stringHelper.postJson(ask, this);
    }

    /** Hands the step's homework in (the files were uploaded before). */
    public void loadStepData(String courseId, String stepId) {
        // Passes a null result and null scores, so this hand-in differs from submitHomework only
        // in those two fields.
        submitHomework(courseId, stepId, null, null);
    }

    /** Hands the step's homework in with its result (comment_info) and scores. */
    public void submitHomework(String courseId, String stepId, String commentInfo, String scores) {
        Ask4submithomework ask = new Ask4submithomework();
        ask.setCustomer_id(CommonUtils.fileHelper.getCustomerId());
        ask.setCourse_id(courseId);
        ask.setStep_id(stepId);
        ask.setComment_info(commentInfo);
        ask.setStep_properties_scores(scores);
        ask.setVersion(AppConfig.getServerUrl());
        ask.setOs_type(DeviceUtils.getDeviceType());
        ask.setIs_encrypt("1");
        CommonUtils.stringHelper.postJson(ask, this);
    }

    /**
     * setValue throws when it is not called on the main thread, so this callback has to run there.
     */
    @Override
    public void onAfterNet(String url, Response response, NetErrorBean error, Object extra) {
        // An error takes precedence even when a response is present; a response of any class not
        // matched below is dropped without a message.
        if (error != null || response == null) {
            message.setValue(error == null ? "" : error.msg);
        } else if (response instanceof Ans4Stepmodel) {
            stepModels.setValue(((Ans4Stepmodel) response).getRlt_data());
        } else if (response instanceof Ans4Gethomework) {
            homework.setValue(((Ans4Gethomework) response).getRlt_data());
        } else if (response instanceof Ans4submithomework) {
            submit.setValue(((Ans4submithomework) response).getRlt_data());
        }
    }
}
