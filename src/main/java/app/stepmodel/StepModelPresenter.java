/*
 * Requests the step models of one step and passes the result to the attached StepModelView. The
 * reply arrives through onAfterNet, which is matched on the request path.
 */
package app.stepmodel;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Ask4Stepmodel;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import java.util.List;

import app.core.BasePresenter;
import app.util2.CommonUtils;

/**
 * 文件名：StepModelPresenter
 * 功能：课程加载Presenter
 */
public class StepModelPresenter extends BasePresenter<StepModelView> implements INetinfo2Listener {

	public void loadStepModel(String step_id, String step_type){
		Ask4Stepmodel ask4Stepmodel = new Ask4Stepmodel();
		ask4Stepmodel.setStep_id(step_id);
		ask4Stepmodel.setStep_type(step_type);



		// Passing this as listener routes the reply back into onAfterNet.
		CommonUtils.stringHelper.postJson(ask4Stepmodel, this);
	}

	@Override
	public void onAfterNet(String url, Response response, NetErrorBean error, Object tag) {
		// Only the stepmodel path is handled here, and any other path is ignored.
		switch (url) {
			case "/course/stepmodel.json":
				// Any response that is not an Ans4Stepmodel, including null, goes to showError.
				if (response != null && response instanceof Ans4Stepmodel){

					List<Stepmodelinfo> list = ((Ans4Stepmodel)response).getRlt_data();

					view.showStepModels(list);
				} else {
					// With no error bean, the view receives an empty string rather than null.
					String msg = error == null ? "" : error.msg;

					view.showError(msg);
				}
				break;
		}
	}
}
