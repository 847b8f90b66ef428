/*
 * Asks the server whether a course item has homework history and reports the answer as a boolean
 * through HistoryCallback. requestHistory posts the two ids through NetAskAnsDoer, which later
 * calls onSuccessAfterNet or onFailuerAfterNet.
 */
package course.homework;

import com.galredex.pbook.bean.course.homeworkrecord.Ans4HomeworkRecordBean;
import com.galredex.pbook.controller.netinfo.INetinfoListener;
import com.galredex.pbook.controller.netinfo.NetAskAnsDoer;

import java.util.ArrayList;
import java.util.List;

import logging.ErrorLogger;

public class HomeworkRecordLoader implements INetinfoListener{

	public NetAskAnsDoer netDoer;
	public final HistoryCallback cb;
	public interface HistoryCallback{
		void onResult(boolean isHave);
	}
	
	public HomeworkRecordLoader(HistoryCallback cb) {
		netDoer = new NetAskAnsDoer(this);
		this.cb = cb;
		
	}
	
	public void requestHistory(String course_id,String id){
		try{
			List<Object> params=new ArrayList<Object>();
			params.add(course_id);
			params.add(id);
			netDoer.netInfo(params, "/course/gethistoryhomework.json");
		}catch(Exception e){
			// If sending throws, the error is only logged and cb is never called.
			ErrorLogger.log(e);
		}
	}

	@Override
	public void onSuccessAfterNet(String url, Object ret, Object obj) {
		Ans4HomeworkRecordBean bean = (Ans4HomeworkRecordBean)ret;
		if (bean!=null && bean.getRlt_data() != null && bean.getRlt_data().size() > 0) {
			cb.onResult(true);
		} else {
			cb.onResult(false);
		}
	}

	@Override
	public void onFailuerAfterNet(String url, String ret, String errmsg,
			Object obj) {
		// A network failure reports true, the same as finding history.
		cb.onResult(true);
	}
	
}
