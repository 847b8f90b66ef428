/*
 * Sends homework requests for a course step and routes the replies to a HomeworkView. loadHomework
 * and loadStepModel post JSON requests, and submitHomework uploads files with form fields. Each
 * passes this object as the listener. onAfterNet then matches the reply's URL path and calls the
 * view with the typed result or an error message.
 */
package app.course;

import app.config.AppConfig;
import app.core.BasePresenter;
import app.training.TrainingStepParams;
import app.ui.HomeworkView;
import app.user.GxtCacheHelper;
import app.util2.CommonUtils;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.course.Ans4Gethomework;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Ask4Stepmodel;
import com.galredex.pbook.bean.course.Ask4gethomework;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.net.FileUploadRequest;
import com.galredex.pbook.bean.wiki.UploadFileResultBean;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.galredex.pbook.entity.LoginBackVo;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.List;

public class HomeworkController
        extends BasePresenter<HomeworkView>
        implements INetinfo2Listener
{


    public HomeworkController()
    {
    }


    /**
     * Fetches the homework for a step; the reply arrives in onAfterNet under the gethomework path.
     */
    public void loadHomework(String stepId, String courseId)
    {
        Ask4gethomework answer = new Ask4gethomework();
        answer.setVersion(AppConfig.getServerUrl());
        answer.setCourse_id(courseId);
        answer.setStep_id(stepId);
        CommonUtils.stringHelper.postJson(answer, this);
    }

    public void loadStepModel(String stepId, String stepType)
    {
        Ask4Stepmodel ask = new Ask4Stepmodel();
        ask.setStep_id(stepId);
        ask.setStep_type(stepType);

        CommonUtils.stringHelper.postJson(ask, this);
    }

    /**
     * Uploads the given files under the form field "file" together with the step's identifiers.
     * customer_id is sent only when the cached login has one, and homework_desc is always sent
     * empty.
     */
    public void submitHomework(Stepinfo stepinfo, String modleId, String homeworks,List<File> files)
    {
        HttpParams params =new HttpParams();
        LoginBackVo user = GxtCacheHelper.getLoginInfo();
        if (user.getCustomer_id() != null)
            params.put("customer_id", user.getCustomer_id());
        params.put("course_id", stepinfo.getCourse_id());
        params.put("step_id", stepinfo.getStep_id());
        params.put("model_id", modleId);
        params.put("homework_ids", homeworks);
        params.put("homework_desc", "");
        // Adds further fields derived from stepinfo to the same params before the request is
        // built, so they travel with the upload.
        TrainingStepParams.addTrainingParams(params, stepinfo);
        FileUploadRequest request = new FileUploadRequest("/course/dohomework.json", params, "file", files);

        CommonUtils.stringHelper.uploadFile(request, UploadFileResultBean.class, this);
    }

    @Override
    public void onAfterNet(String url, Response result, NetErrorBean error, Object attch)
    {
        // Replies whose path matches none of the three cases are ignored.
        switch (url)
        {
            case "/course/gethomework.json":
                // Success is judged here by result type alone. Anything else, including a null
                // result, becomes an error, with an empty message when no error bean came back.
                if (result instanceof Ans4Gethomework)
                {
                    view.showHomework((Ans4Gethomework)result);
                }
                else
                {
                    view.showError((error != null) ? error.msg : "");
                }
                break;

            case "/course/stepmodel.json":
                if (result instanceof Ans4Stepmodel)
                {
                    view.showStepModel((Ans4Stepmodel)result);
                }
                else
                {
                    view.showError((error != null) ? error.msg : "");
                }
                break;
            case "/course/dohomework.json":
                // An upload counts as successful only when its result code is "00". A null result
                // or any other code shows the error message, or an empty one if error is null.
                if (result == null || !"00".equals(result.getRlt_code()))
                {
                    view.showError((error != null)?error.msg : "");
                }
                else
                {
                    view.showLoading();
                }


                break;
        }
    }
}
