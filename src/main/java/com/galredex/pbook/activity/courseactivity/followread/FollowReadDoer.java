/*
 * Runs the follow-read step: init asks /course/stepmodel.json for the step's models, and
 * onSuccessAfterNet routes each reply by its URL. For non-trial steps the models reply triggers a
 * /course/gethomework.json request, and buildStepList merges the returned homework into each
 * model, appends an end marker and picks the starting page. uploadHomework posts a recorded file
 * and, on success, requests homework again with a "PRD:"+modelId tag so that the reply updates
 * only that model. stepModel must be set before buildStepList or checkHomeworkComplete can use it,
 * and homework is replaced by every homework reply.
 */
package com.galredex.pbook.activity.courseactivity.followread;

import android.app.Activity;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.course.Ans4Gethomework;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Ans4submithomework;
import com.galredex.pbook.bean.course.Gethomeworkinfo;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.bean.net.FileUploadRequest;
import com.galredex.pbook.bean.wiki.UploadFileResultBean;
import com.galredex.pbook.controller.WaitingDialoger;
import com.galredex.pbook.controller.netinfo.INetinfoListener;
import com.galredex.pbook.controller.netinfo.NetAskAnsDoer;
import com.galredex.pbook.controller.util.BaseDoer;
import com.galredex.pbook.controller.util.IBaseListener;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.stepcomplete.StepCompletePresenter;
import app.stepcomplete.StepHost;

import app.user.AppPaths;

import app.training.TrainingStepParams;
import app.util2.CommonUtils;
import app.util2.StringUtil;
import toast.ToastUtil;

/**
 * Receives netDoer's replies through INetinfoListener and serves as the host and completion
 * callback for recordDoer.
 */
public class FollowReadDoer extends BaseDoer implements INetinfoListener, StepHost, StepCompletePresenter.CompleteCallback {


    public WaitingDialoger waitingDialog;
    public FollowReadListener listener;
    public Ans4Stepmodel stepModel;
    /**
     * Rebuilt by buildStepList as the fetched models followed by one end-marker model, so its size
     * is the model count plus one.
     */
    public List<Stepmodelinfo> stepModels = new ArrayList<>(10);
    public NetAskAnsDoer netDoer;
    public StepCompletePresenter recordDoer;
    public Ans4Gethomework homework;
    /**
     * Written only by checkHomeworkComplete; holds the last result it computed.
     */
    public boolean homeworkComplete = false;
    /**
     * Passed to listener.onRecordSuccess after each accepted upload.
     */
    public static String successTag = "SUCCESS_RECORD";
    public static String wavPath = AppPaths.audioDir+"followread.wav";

    /**
     * The listener must already supply a context, because the waiting dialog is built from it;
     * netDoer and recordDoer get this object as their callback.
     */
    public FollowReadDoer(FollowReadDoer.FollowReadListener listener) {
        super(listener);
        this.listener = listener;
        waitingDialog = new WaitingDialoger(listener.onGetContext());
        netDoer = new NetAskAnsDoer(this);
        recordDoer = new StepCompletePresenter(this);
    }

    /**
     * Only rlt_code "00" counts as success; homework is then fetched again for this model so its
     * score arrives. On failure the toast shows "code--msg", or fixed text when there is no error
     * bean.
     */
    private void onRecordUploaded(Stepmodelinfo stepModelInfo, String requestUrl, Response result, NetErrorBean errorMsg, Object extraInfo) {
        waitingDialog.dismiss();
        if(result!=null&&"00".equals(result.getRlt_code())) {
            ToastUtil.show(jjBaseContext, "录制成功！");
            listener.onRecordSuccess(successTag);
            requestHomework(stepModelInfo.getModel_id());
        }else{
            ToastUtil.show(jjBaseContext, errorMsg==null?"系统返回异常":errorMsg.code+"--"+errorMsg.msg);
        }
    }

    /**
     * Trial steps never fetch homework. The request sends course id, step id and a tag.
     */
    public void requestHomework(String modelId){
        if(!listener.getCurrentStepInfo().istry()) {
            List<Object> list = new ArrayList<Object>();
            list.add(listener.getCurrentStepInfo().getCourse_id());
            list.add(listener.getCurrentStepInfo().getStep_id());
            if(StringUtil.isNotEmpty(modelId)){
                // For model "12" the tag is "PRD:12"; the homework reply handler splits it on ":"
                // to get "12" back and refreshes only that model.
                list.add("PRD:"+modelId);
            }else{
                list.add("repeatread");
            }
            netDoer.netInfo(list, "/course/gethomework.json");
        }
    }

    /**
     * Linear scan that returns the first item whose model id matches, or null if none does.
     */
    public final Gethomeworkinfo findHomework(Ans4Gethomework gethomeworks, String currentModelId){
        for(Gethomeworkinfo item:gethomeworks.getRlt_data().getList()){
            if(item.getModel_id().equals(currentModelId)){
                return item;
            }
        }

        return null;
    }

    /**
     * Searches stepModels, so it only finds models after buildStepList has run; the end marker is
     * searched too.
     */
    public final Stepmodelinfo findStepModel(String modelId) {
        for (int i = 0; i < stepModels.size(); i++) {
            if (stepModels.get(i).getModel_id().equals(modelId)) {
                return stepModels.get(i);
            }
        }

        return null;
    }

    /**
     * Needs stepModel with at least one model; onSuccessAfterNet calls it only after checking
     * that.
     */
    public void buildStepList(){
        stepModels.clear();
        for(int i=0; i<stepModel.getRlt_data().size(); i++){
            Stepmodelinfo item = stepModel.getRlt_data().get(i);
            item.getCustomModelInfoBean().index = i;
            item.getCustomModelInfoBean().title_play_status = 2;
            if(homework!=null&&homework.getRlt_data()!=null&&StringUtil.hasItems(homework.getRlt_data().getList())) {
                Gethomeworkinfo homeworkItem = findHomework(homework, item.getModel_id());
                if(homeworkItem!=null){
                    item.getCustomModelInfoBean().isHomeworkFinished=true;
                    item.getCustomModelInfoBean().homeworkItem = homeworkItem;
                    // A scores string such as "x:85" gives total_score 85; a string with no ":"
                    // leaves the score untouched.
                    if(StringUtil.isNotEmpty(homeworkItem.getStep_properties_scores())
                            &&homeworkItem.getStep_properties_scores().contains(":")){
                        item.getCustomModelInfoBean().total_score = Integer.valueOf(homeworkItem.getStep_properties_scores().split(":")[1]);
                    }
                }
            }

            // uploadHomework later reads course and step ids from the model itself, so every model
            // gets a copy of the current step's fields.
            item.setStep_type(listener.getCurrentStepInfo().getStep_type());
            item.setIstry(listener.getCurrentStepInfo().istry());
            item.setStep_id(listener.getCurrentStepInfo().getStep_id());
            item.setCourse_id(listener.getCurrentStepInfo().getCourse_id());
            item.setStepinfo(listener.getCurrentStepInfo());
        }

        // With 3 homework items the model at index 2 opens automatically; with no homework the
        // first model does.
        if(homework!=null&&homework.getRlt_data()!=null&&StringUtil.hasItems(homework.getRlt_data().getList())) {
                int count = homework.getRlt_data().getList().size();
                stepModel.getRlt_data().get(count-1).getCustomModelInfoBean().is_autopage_open = true;
        }else{
            stepModel.getRlt_data().get(0).getCustomModelInfoBean().is_autopage_open = true;
        }

        stepModels.addAll(stepModel.getRlt_data());
        // The marker is added after the real models and never gets step fields or homework.
        Stepmodelinfo endModel = new Stepmodelinfo();
        endModel.setModel_id("-489");

        endModel.getCustomModelInfoBean().playingimg = -489;
        stepModels.add(endModel);

        // Same rule as the auto-open model: 3 homework items make page 2 current, otherwise page
        // 0.
        if(homework!=null&&!homework.isEmptyData()) {
            listener.setCurrentPage(homework.getRlt_data().getList().size()-1);
        }else{
            listener.setCurrentPage(0);
        }

    }

    /**
     * Complete once the homework count reaches the model count; 3 items for 4 models gives false,
     * 4 or more gives true, and any missing data gives false.
     */
    public boolean checkHomeworkComplete(){
        Ans4Gethomework localHomework = homework;
        Ans4Stepmodel stepModel = FollowReadDoer.this.stepModel;
        if(stepModel!=null&&stepModel.getRlt_data()!=null&&localHomework!=null
                &&localHomework.getRlt_data()!=null
                &&localHomework.getRlt_data().getList()!=null
                &&localHomework.getRlt_data().getList().size()>=stepModel.getRlt_data().size()){
            homeworkComplete = true;
        }else{
            homeworkComplete = false;
        }
        return  homeworkComplete;
    }

    @Override
    public void init() {
        // The dialog shown here is dismissed in onSuccessAfterNet or onFailuerAfterNet.
        List<Object> params = new ArrayList<Object>();
        params.add(listener.getCurrentStepInfo().getStep_id());
        waitingDialog.show();
        netDoer.netInfo(params, "/course/stepmodel.json");
    }

    /**
     * The average score is sent only when it is non-empty, so the request carries either two or
     * three parameters.
     */
    public void submitHomework(){
        List<Object> params = new ArrayList<Object>();
        params.add(listener.getCurrentStepInfo().getCourse_id());
        params.add(listener.getCurrentStepInfo().getStep_id());
        if(StringUtil.isNotEmpty(listener.getCurrentStepInfo().custom_avagescore)){
            params.add(listener.getCurrentStepInfo().custom_avagescore);
        }
        netDoer.netInfo(params, "/course/submithomework.json");
    }

    /**
     * Sends the ids from the model, the recognized text as homework_desc, and the file under the
     * part name "file".
     */
    public void uploadHomework(final Stepmodelinfo stepModelInfo, final String mp3Path){
        waitingDialog.show();
        com.lzy.okgo.model.HttpParams params = new HttpParams();
        params.put("customer_id", CommonUtils.fileHelper.getCustomerId(), new boolean[0]);
        params.put("course_id", stepModelInfo.getCourse_id(), new boolean[0]);
        params.put("step_id", stepModelInfo.getStep_id(), new boolean[0]);
        params.put("model_id", stepModelInfo.getModel_id(), new boolean[0]);
        params.put("homework_desc", stepModelInfo.getCustomModelInfoBean().iatResult, new boolean[0]);

        List<File> fileList  = new ArrayList<File>();
        final File mp3Sound = new File(mp3Path);
        // When the file is missing there is no request; the dialog is closed and the user is asked
        // to record again.
        if (mp3Sound.exists()) {
                fileList.add(mp3Sound);
        } else {
            ToastUtil.show(jjBaseContext, "文件不存在，请重新录制！");
            waitingDialog.dismiss();
            return;
        }
        TrainingStepParams.addTrainingParams(params, stepModelInfo.getStepinfo());

        FileUploadRequest fileUpload = new FileUploadRequest("/course/dohomework.json", params, "file", fileList);
        // The upload result comes back through onRecordUploaded rather than through
        // onSuccessAfterNet.
        CommonUtils.stringHelper.uploadFile(fileUpload, UploadFileResultBean.class, (r, result, errorMsg, extraInfo) -> {
            onRecordUploaded(stepModelInfo, r, result, errorMsg, extraInfo);
        });
    }

    @Override
    public void onFailuerAfterNet(String requestUrl, String failuerResult, String errorMsg, Object extraInfo) {
        waitingDialog.dismiss();
        ToastUtil.show(jjBaseContext, "网络获取失败，请稍后再试");
    }

    @Override
    public void onSuccessAfterNet(String requestUrl, Object result, Object extraInfo) {
        // The dialog is dismissed first for every reply, including the ones that change nothing.
        waitingDialog.dismiss();
        switch (requestUrl) {
            case "/course/stepmodel.json": {
                stepModel = (Ans4Stepmodel) result;
                // An empty or missing model list ends handling here, leaving no pages built.
                if (stepModel != null && stepModel.getRlt_data() != null && stepModel.getRlt_data().size() > 0) {
                    // Trial steps build pages at once from the homework already held, which is
                    // null until a homework reply has arrived.
                    if(listener.getCurrentStepInfo().istry()){
                        buildStepList();
                        listener.setHomeworkDone(checkHomeworkComplete());
                    }else {
                        requestHomework(null);
                    }
                }
            }break;
            case "/course/gethomework.json": {
                homework = (Ans4Gethomework) result;
                // Only a tag starting with "PRD" updates a single model; other tags or no tag
                // rebuild the whole list.
                if(extraInfo!=null){
                    String modelIdTag = (String)extraInfo;
                    if(modelIdTag.startsWith("PRD")){
                        String modelId = modelIdTag.split(":")[1];
                        Stepmodelinfo stepModelInfo = findStepModel(modelId);
                        Gethomeworkinfo homeworkItem = findHomework(homework, modelId);
                        stepModelInfo.getCustomModelInfoBean().isHomeworkFinished=true;
                        stepModelInfo.getCustomModelInfoBean().homeworkItem = homeworkItem;
                        if(StringUtil.isNotEmpty(homeworkItem.getStep_properties_scores())
                                &&homeworkItem.getStep_properties_scores().contains(":")){
                            int score = Integer.valueOf(homeworkItem.getStep_properties_scores().split(":")[1]);
                            CommonUtils.showLongToast("返回分值： "+score+" 识别结果 "+stepModelInfo.getCustomModelInfoBean().iatResult);
                            stepModelInfo.getCustomModelInfoBean().total_score = score;
                        }
                        listener.refreshModel(modelId);
                    }else{
                        buildStepList();
                    }
                }else {
                    buildStepList();
                }

                // Runs after every homework reply, so the done flag follows the latest homework
                // count.
                listener.setHomeworkDone(checkHomeworkComplete());
            }break;
            case "/course/submithomework.json":{
                Ans4submithomework homeworkSubmitResult = (Ans4submithomework)result;
                // A null result skips onSubmitDone, so the UI is never told the submit finished.
                if(homeworkSubmitResult==null){
                    return;
                }
                listener.onSubmitDone();
            }break;
        }
    }

    @Override
    public void onFinished() {

    }

    @Override
    public Stepinfo currentStepInfo(){
        return listener.getCurrentStepInfo();
    }

    @Override
    public Activity onGetContext(){
        return jjBaseContext;
    }

    /**
     * Implemented by the screen: it supplies the current step and reacts to page, model, recording
     * and submit changes.
     */
    public interface FollowReadListener extends IBaseListener {
        void setCurrentPage(int currentPage);

        Stepinfo getCurrentStepInfo();

        void setHomeworkDone(boolean isDone);

        void refreshModel(String modelId);

        void onRecordSuccess(String tag);

        void onSubmitDone();
    }
}
