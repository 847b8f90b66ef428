/*
 * Requests one page of the course list and forwards the raw response for its path to the attached
 * ResponseHandler. Replies for any other path are dropped.
 */
package app.syvibex;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.belnolin.SyviBexListRequestBean;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import app.core.BasePresenter;
import app.netinfo.callback.ResponseHandler;
import app.util2.CommonUtils;

/**
 * 文件名：SyviBexListPresenter
 * 功能：获取课程列表数据
 */
public class SyviBexListPresenter extends BasePresenter<ResponseHandler> implements INetinfo2Listener {

	/**
	 * 加载课程列表
	 */
	public void loadLockCourses(int page){
		SyviBexListRequestBean syviBexListRequestBean = new SyviBexListRequestBean("0");
		// The page number is sent as its decimal string, so page 3 becomes "3".
		syviBexListRequestBean.setPage_id(Integer.toString(page));

		// Passing this as listener brings the reply back through onAfterNet.
		CommonUtils.stringHelper.postJson(syviBexListRequestBean, this);
	}



	@Override
	public void onAfterNet(String url, Response response, NetErrorBean error, Object tag) {
		// Only the course3applelist path is handled; any other url falls through untouched.
		switch (url) {
			case "/course/course3applelist.json":
				// Only the response reaches the handler, and the error bean is not passed on.
				view.handleResponse(response);
				break;
		}
	}
}
