/*
 * Builds and maintains the page list for the flip-record activity from the activity's step-model
 * and homework responses, and uploads each recorded answer. loadPages turns every step model into
 * a FlipRecordPageBean, optionally marks the first as a start page, and appends one end page.
 * Counting, lookup and update methods all read the activity's pages list, so their results depend
 * on loadPages having run. uploadHomework posts a recording file, and a successful reply makes the
 * activity request homework again for that model. updateRecordItem is then used to copy the fresh
 * homework record into the matching page and fragment.
 */
package drasabex;

import com.galredex.pbook.activity.courseactivity.fliprecord.FlipRecordActivity;
import com.galredex.pbook.activity.courseactivity.fliprecord.FragmentFlipRecord;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.fliprecord.FlipRecordPageBean;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.course.Ans4Gethomework;
import com.galredex.pbook.bean.course.Gethomeworkinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.bean.net.FileUploadRequest;
import com.galredex.pbook.bean.wiki.UploadFileResultBean;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.util.IGxtConstants;
import com.lzy.okgo.model.HttpParams;

import app.training.TrainingStepParams;

import toast.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.galredex.pbook.tools.UserSession;

import app.util2.CommonUtils;
/**
 * 翻页录音页面的数据处理
 */
public class FlipRecordPresenter {
    /**
     * Owning activity whose pages, adapter, responses and helpers every method reads and mutates.
     */
    public FlipRecordActivity activity;


    public FlipRecordPresenter(FlipRecordActivity activity) {
        this.activity = activity;
    }

    /**
     * 通过stepModel找到所属page
     */
    public final FragmentFlipRecord findFragmentByModelId(String modelId) {
        // Only fragments the adapter has already created are in this map, so a page that was never
        // built yields null.
        for (Map.Entry<Integer, FragmentFlipRecord> fragmentFlipRecordEntry : activity.adapter.fragments.entrySet()) {
            FragmentFlipRecord frag = fragmentFlipRecordEntry.getValue();

            if (frag.pageBean != null && frag.pageBean.model_id != null && frag.pageBean.model_id.equals(modelId)) {
                return frag;
            }
        }

        return null;
    }

    /**
     * 作业上传结果回调
     */
    private void onUploadResult(Stepmodelinfo stepModel,
                                String TAG, Response response, NetErrorBean err, Object userdata) {
        // Only a non-null response with result code "00" triggers the refresh; any other outcome
        // shows the error code and message, or a generic failure text when no error object
        // arrived.
        if (response != null && "00".equals(response.getRlt_code())) {
            UploadFileResultBean res = (UploadFileResultBean) response;
            // Re-fetching homework for just this model lets the activity refresh the page that was
            // uploaded.
            activity.requestHomeworkWithTag(stepModel.getModel_id());
        } else {
            ToastUtil.show(activity, err == null ? "上传失败" : err.code + "--" + err.msg);
        }
    }

    /**
     * 加载作业
     */
    public void loadPages() {
        // Nothing happens until both the homework and step-model responses are present, so this
        // may be called after each request finishes.
        if (activity.homeworkResponse != null && activity.homeworkResponse.getRlt_data() != null) {
            if (activity.stepModelResponse != null && activity.stepModelResponse.getRlt_data() != null) {
                if (activity.stepModelResponse.getRlt_data().size() > 0) {
                    // The list is rebuilt from scratch, so calling this again never duplicates
                    // pages.
                    activity.pages.clear();
                    for (int i = 0; i < activity.stepModelResponse.getRlt_data().size(); i++) {
                        Stepmodelinfo stepModel = activity.stepModelResponse.getRlt_data().get(i);
                        // Stamping course, step and step info onto each model lets uploadHomework
                        // read them later from the model alone.
                        stepModel.setCourse_id(activity.stepInfo.getCourse_id());
                        stepModel.setStep_id(activity.stepInfo.getStep_id());
                        stepModel.setStepinfo(activity.stepInfo);

                        Gethomeworkinfo homeworkInfo = findHomeworkInfo(activity.homeworkResponse, stepModel.getModel_id());

                        FlipRecordPageBean pageBean = new FlipRecordPageBean(i);
                        pageBean.imgurl = stepModel.getModel_pic();
                        pageBean.txt = stepModel.getModel_text();
                        pageBean.audiourl = stepModel.getModel_audio();
                        pageBean.timestamp = stepModel.getModel_timestamp();
                        pageBean.model_id = stepModel.getModel_id();
                        pageBean.isTry = false;

                        // Only the first model can become a start page, and only when its validity
                        // is "1"; hasStartPage and getPageCount both key off this type.
                        if (i == 0 && stepModel.getModel_validity() != null && stepModel.getModel_validity().equals("1")) {
                            // 模块可用
                            pageBean.type = IGxtConstants.FlipRecordFragmentPageType.start;
                        } else {
                            pageBean.type = IGxtConstants.FlipRecordFragmentPageType.page;
                        }

                        if (homeworkInfo != null) {
                            pageBean.homeworkItem = homeworkInfo;
                            // The score is the part after the first colon, e.g. "x:3" gives 3; a
                            // string without a colon throws here.
                            pageBean.total_score = Integer.valueOf(homeworkInfo.getStep_properties_scores().split(":")[1]);
                        }

                        activity.pages.add(pageBean);
                    }

                    // 添加结果页
                    FlipRecordPageBean endPage = new FlipRecordPageBean(activity.stepModelResponse.getRlt_data().size());
                    endPage.type = IGxtConstants.FlipRecordFragmentPageType.end;
                    activity.pages.add(endPage);
                }
            }

            // Without a start page the counter starts at page 1; with one, navigation stays hidden
            // on the start page.
            if (!hasStartPage()) {
                activity.getPageCounter().setText("1/" + getPageCount());
            }
            else {
                activity.hideNavigation();
            }

            activity.getTitleView().setText("已完成" + getFinishedCount() + "/" + getPageCount());

            activity.adapter.notifyDataSetChanged();
        }
    }


    /**
     * Expects the model to already have a page, a created fragment and a homework record; any of
     * them missing throws.
     */
    public void updateRecordItem(String model_id) {

        activity.getTitleView().setText("已完成" + getFinishedCount() + "/" + getPageCount());
        findStepModel(model_id);
        Gethomeworkinfo newResponse = findHomeworkInfo(activity.homeworkResponse, model_id);
        FragmentFlipRecord flipRecord = findFragmentByModelId(model_id);
        FlipRecordPageBean bean = findPageBean(model_id);
        bean.homeworkItem = newResponse;
        // Same score parsing as loadPages, e.g. "x:2" stores 2.
        bean.total_score = Integer.valueOf(newResponse.getStep_properties_scores().split(":")[1]);
        flipRecord.pageBean = bean;
        // Swapping in the updated bean and stopping practice playback keeps the fragment
        // consistent with the new record.
        flipRecord.stopPracticePlayback();
    }

    /**
     * 获取页面数量,结果页不计算在内
     */
    public int getPageCount() {
        if (activity.pages.isEmpty()) {
            return 0;
        }
        // The end page is never counted, and neither is a start page: start, 4 pages and end give
        // 6 entries and a count of 4.
        if (activity.pages.get(0).type == IGxtConstants.FlipRecordFragmentPageType.start) {
            return activity.pages.size() - 2;
        }
        else {
            return activity.pages.size() - 1;
        }
    }

    /**
     * 获取已完成页面数量
     */
    public int getFinishedCount() {
        if (activity.homeworkResponse != null && activity.homeworkResponse.getRlt_data() != null) {
            if (activity.homeworkResponse.getRlt_data().getList() != null) {
                // Counts homework records as returned, so it equals the number of finished pages
                // only when each page has one record.
                return activity.homeworkResponse.getRlt_data().getList().size();
            }
        }

        return 0;
    }

    public boolean hasStartPage() {
        return !activity.pages.isEmpty() && activity.pages.get(0).type == IGxtConstants.FlipRecordFragmentPageType.start;
    }
    /**
     * 在已做答案查找某个stepModel对应的作业
     */
    public final Gethomeworkinfo findHomeworkInfo(Ans4Gethomework answer, String model_id) {
        // The answer and its data must be non-null; only a missing list is treated as no match.
        if (answer.getRlt_data().getList() == null) {
            return null;
        }
        for (Gethomeworkinfo item : answer.getRlt_data().getList()) {
            if (item.getModel_id().equals(model_id)) {
                return item;
            }
        }

        return null;
    }

    public Stepmodelinfo findStepModel(String modelId) {
        // Linear search of the step models; the first model with an equal id wins.
        for (int i = 0;i < activity.stepModelResponse.getRlt_data().size();i++) {
            if (activity.stepModelResponse.getRlt_data().get(i).getModel_id().equals(modelId)) {
                return activity.stepModelResponse.getRlt_data().get(i);
            }
        }

        return null;
    }

    /**
     * 根据model_id特定page对象
     */
    public final FlipRecordPageBean findPageBean(String model_id) {
        // Returns the first page whose model id matches, scanning in page order.
        for (int i = 0;i < activity.pages.size();i++) {
            FlipRecordPageBean page = activity.pages.get(i);
            if (page.model_id.equals(model_id)) {
                return page;
            }
        }

        return null;
    }

    public void clearRecording(String modelId) {
        Stepmodelinfo stepModelInfo = findStepModel(modelId);
        // Clears the recognised text and resets the start time to -1 before recording again for
        // this model.
        stepModelInfo.getCustomModelInfoBean().iatResult = "";
        stepModelInfo.getCustomModelInfoBean().recording_startime = -1L;

        activity.followReadHelper.startRecording(stepModelInfo);
    }

    public void uploadHomework(Stepmodelinfo stepModel, String cachePath) {
        try {
            List<File> files = new ArrayList<>();
            files.add(new File(cachePath));

            HttpParams params = new HttpParams();
            LoginBackVo backVo = UserSession.getLoginInfo();

            // The customer id is sent only when the session has one.
            if (backVo.getCustomer_id() != null) {
                params.put("customer_id", backVo.getCustomer_id());
            }

            params.put("course_id", stepModel.getCourse_id());
            params.put("step_id", stepModel.getStep_id());
            params.put("model_id", stepModel.getModel_id());
            // The recognised text from the recording is sent as the homework description.
            params.put("homework_desc", stepModel.getCustomModelInfoBean().iatResult);
            TrainingStepParams.addTrainingParams(params, stepModel.getStepinfo());

            FileUploadRequest request = new FileUploadRequest("/course/dohomework.json", params, "file", files);
            // The lambda captures stepModel so the shared callback knows which model to refresh.
            CommonUtils.stringHelper.uploadFile(request, UploadFileResultBean.class, (tag, response, err, userdata) -> onUploadResult(stepModel, tag, response, err, userdata));
        } catch (Exception ex) {
            // Any failure while building the request, such as a missing session, shows an
            // upload-error toast.
            ToastUtil.show(activity, "上传异常");
        }
    }
}
