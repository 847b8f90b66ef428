package study;

import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.dbbean.CourseStepStatisBean;
import com.galredex.pbook.entity.LoginBackVo;

import java.util.List;

import app.analytics.CourseStepStatisDao;
import app.user.GxtCacheHelper;

/**
 * 记录步骤的学习时间：进入(1)新增一条开始记录，离开(2)给该步骤未结束的记录写上结束时间
 * (CourseStepStatisDao，时间为毫秒)
 */
public class StudyRecorder {

	public static final int STATE_START = 1;
	public static final int STATE_END = 2;

	public CourseStepStatisDao statisDao = new CourseStepStatisDao();

	public void record(Stepinfo stepInfo, int state) {
		if (stepInfo == null) {
			return;
		}
		String now = String.valueOf(System.currentTimeMillis());
		if (state == STATE_START) {
			CourseStepStatisBean bean = new CourseStepStatisBean();
			bean.course_id = stepInfo.getCourse_id();
			bean.period_id = stepInfo.getPeriod_id();
			bean.stepid = stepInfo.getStep_id();
			bean.step_type = stepInfo.getStep_type();
			bean.startime = now;
			bean.endtime = "-1";
			bean.isOngoing = "1";
			bean.createtime = now;
			bean.updatetime = now;
			bean.customerid = customerId();
			statisDao.save(bean);
		} else if (state == STATE_END) {
			List<CourseStepStatisBean> open = statisDao.getUnfinishedByStepId(stepInfo.getStep_id());
			if (open != null) {
				for (CourseStepStatisBean bean : open) {
					bean.endtime = now;
					bean.isOngoing = "0";
					bean.updatetime = now;
					statisDao.save(bean);
				}
			}
		}
	}

	/**
	 * 整理学习时间：删除当前用户每个步骤最新记录以外的未结束记录
	 */
	public void saveStudyTime() {
		statisDao.deleteStaleSteps(customerId());
	}

	private static String customerId() {
		LoginBackVo user = GxtCacheHelper.getLoginInfo();
		return user != null ? user.getCustomer_id() : "";
	}
}
