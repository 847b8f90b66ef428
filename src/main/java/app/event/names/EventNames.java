/*
 * Declares event name constants, each implicitly public static final, whose values are the
 * constant names with the first letter capitalised. The two WeChat-pay constants are the
 * exception: their values spell WX in capitals. Any code that compares event names against these
 * values depends on the exact strings, so changing a value changes every match made against it.
 */
package app.event.names;

/**
 * 事件名称常量。
 */
public interface EventNames {

	String loginStatusChange = "LoginStatusChange"; // 登录状态变化

	String  planOrderStatusChange= "PlanOrderStatusChange";// 蓝图订单状态变化

	String planChange= "PlanChange";//蓝图信息变化

	String completedPlan = "CompletedPlan";// 完成课程

	String deletePlan = "DeletePlan";// 删除课程

	String taskGroupListRefresh = "TaskGroupListRefresh";// 任务刷新

	String planPauseStatusChange = "PlanPauseStatusChange";// 暂停

	/**
	 * Each pay-success constant has a separate WeChat counterpart with a distinct value, so the
	 * two names never compare equal.
	 */
	String planOrderPaySuccess = "PlanOrderPaySuccess";
	String planOrderWxPaySuccess = "PlanOrderWXPaySuccess"; // 微信支付成功

	String sesameOrderPaySuccess = "SesameOrderPaySuccess";
	String sesameOrderWxPaySuccess = "SesameOrderWXPaySuccess"; // 微信支付成功


	String sesameOrdered = "SesameOrdered";
	String sesameHomeRefresh = "SesameHomeRefresh";
	String customSongListRefresh = "CustomSongListRefresh"; // 创建自定义列表刷新
	String songListRefresh = "SongListRefresh";


	String msEnrollSuccess = "MsEnrollSuccess";
	String msAnswerEnd = "MsAnswerEnd"; //答题结束通知


	String joinClassStatusChange = "JoinClassStatusChange";// 加入班级状态变化

	String fillInStudentInfoSuccess = "FillInStudentInfoSuccess"; // 填写学生卡信息成功

	String thesaurusStatusChange = "ThesaurusStatusChange";// 词汇包状态变化

	String todayWordsTaskCompleted = "TodayWordsTaskCompleted";// 今日单词完成任务

	String hideFairy = "HideFairy";

	String refreshTrainingGround = "RefreshTrainingGround";

	String refreshNew = "RefreshNew";

}
