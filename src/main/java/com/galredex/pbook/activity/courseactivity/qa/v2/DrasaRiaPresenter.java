/*
 * Runs a multiple-choice question-and-answer step. init fetches the step's answer models, then the
 * saved homework (skipped in trial mode), and onSuccessAfterNet routes each response by URL.
 * initStepGroups groups the models into pages (stepGroups and pageDataList, in matching order),
 * and buildBarBeans turns pages plus homework into progress-bar items. A chosen answer is uploaded
 * per page; success reloads homework tagged "PRD:<modelId>" so only that page's bar is repainted.
 * The closeAfterUpload and continueAfterUpload flags steer what happens after an upload, and
 * continueAfterUpload ends in submitHomework, which opens the result screen.
 */
package com.galredex.pbook.activity.courseactivity.qa.v2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.galredex.pbook.activity.courseactivity.qa.QAPageDataBean;
import com.galredex.pbook.activity.courseactivity.qa.qaresult.QAResultActivity;
import com.galredex.pbook.bean.activity.qa.QABarBean;
import com.galredex.pbook.bean.course.Ans4Gethomework;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Gethomeworkinfo;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.controller.WaitingDialoger;
import com.galredex.pbook.controller.netinfo.INetinfoListener;
import com.galredex.pbook.controller.netinfo.NetAskAnsDoer;
import com.galredex.pbook.controller.util.BaseDoer;
import com.galredex.pbook.controller.util.IBaseListener;
import com.galredex.pbook.entity.LoginBackVo;

import adapter.PageListAdapter;
import app.config.AppConfig;
import logging.ErrorLogger;
import app.net2.CallResultAdapter;
import app.net2.RequestHelper;
import app.stepcomplete.StepCompletePresenter;
import app.stepcomplete.StepHost;
import app.training.TrainingStepParams;
import app.user.GxtCacheHelper;
import app.util2.ApiEndpoints;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;
import app.util2.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Network and bar-state logic for the question-and-answer pages; the view side is reached only
 * through DrasaRiaListener.
 */
public class DrasaRiaPresenter extends BaseDoer implements INetinfoListener, StepHost {

	/**
	 * Built with this as its StepHost, so it gets the step info and Activity from currentStepInfo
	 * and onGetContext.
	 */
	public StepCompletePresenter stepDoer;
	public DrasaRiaListener listener;
	public NetAskAnsDoer netDoer;
	public static int NO_SELECTION = -1;
	/**
	 * One list per model group, in first-seen order; each index matches the same index in
	 * pageDataList. Set only by initStepGroups, and read by isHomeworkComplete, buildBarBeans,
	 * countValidPages and updateBarBean.
	 */
	public List<List<Stepmodelinfo>> stepGroups;
	public WaitingDialoger waitingDialog;
	/**
	 * Latest gethomework response, with entries for models outside modelIdSet removed.
	 */
	public Ans4Gethomework homework;
	public Ans4Stepmodel stepModelResult;
	public List<QAPageDataBean> pageDataList = new ArrayList<>(5);
	/**
	 * When set, a successful upload closes the screen instead of reloading homework.
	 */
	public boolean closeAfterUpload = false;
	/**
	 * When set, the next homework response submits the score instead of refreshing bars. Any
	 * upload failure, network failure or buildBarBeans call clears it.
	 */
	public boolean continueAfterUpload = false;
	public static boolean loadingFlag;

	/**
	 * The net doer reports back to this object, so every request below ends in onSuccessAfterNet
	 * or onFailuerAfterNet. jjBaseContext is inherited from BaseDoer and is read only after
	 * super(listener) has run.
	 */
	public DrasaRiaPresenter(DrasaRiaListener listener) {
		super(listener);
		this.listener = listener;
		netDoer = new NetAskAnsDoer(this);
		waitingDialog = new WaitingDialoger(jjBaseContext);
		stepDoer = new StepCompletePresenter(this);
	}

	/**
	 * Groups models by model_group and keeps the order in which each group first appears. For
	 * example, models m1(A), m2(B), m3(A) give [[m1, m3], [m2]]. It also rebuilds pageDataList
	 * with one page per group. If an exception occurs, it is logged and the groups built so far
	 * are returned.
	 */
	public final List<List<Stepmodelinfo>> groupByModel(List<Stepmodelinfo> answersInfoNews) {
		List<List<Stepmodelinfo>> datas = new ArrayList<>();
		try {
			pageDataList.clear();
			Map<String, Integer> groupIndexMap = new HashMap<>();
			for (int i = 0; i < answersInfoNews.size(); i++) {
				Stepmodelinfo answersInfoNew = answersInfoNews.get(i);
				answersInfoNew.setIstry(listener.getStepInfo().istry());
				// groupIndexMap holds each group's position in datas, so a later member is
				// appended to the list already created for it.
				if (groupIndexMap.containsKey(answersInfoNew.getModel_group())) {
					List<Stepmodelinfo> groupItems = datas.get(groupIndexMap.get(answersInfoNew.getModel_group()));
					groupItems.add(answersInfoNew);
				} else {
					groupIndexMap.put(answersInfoNew.getModel_group(), datas.size());
					List<Stepmodelinfo> groupItems = new ArrayList<>();
					groupItems.add(answersInfoNew);
					datas.add(groupItems);
				}
			}

			for (int index = 0; index < datas.size(); index++) {
				List<Stepmodelinfo> group = datas.get(index);
				QAPageDataBean pageData = new QAPageDataBean();
				pageData.pageIndex = index;

				// Page type 2 is used only when the group's second model has a picture;
				// single-model groups are always type 1.
				if (group.size() > 1 && StringUtil.isNotBlank(group.get(1).getModel_pic())) {
					pageData.pageType = 2;
				} else {
					pageData.pageType = 1;
				}
				pageData.modelList.addAll(group);
				pageDataList.add(pageData);
			}
		} catch (Exception e) {
			ErrorLogger.log(e);
		}

		return datas;
	}

	/**
	 * Shows the waiting dialog and requests the step models by step id. The dialog is dismissed in
	 * either net callback.
	 */
	@Override
	public void init() {
		List<Object> datas = new ArrayList<Object>();
		waitingDialog.show();
		datas.add(listener.getStepInfo().getStep_id());
		netDoer.netInfo(datas, "/course/stepmodel.json");

	}

	/**
	 * Looks up a drawable by name at runtime; Android returns 0 when no such resource exists. For
	 * example, "qabar_gray_" + (2 + 1) resolves "qabar_gray_3".
	 */
	public int getDrawableId(String resourceName) {
		Context ctx = jjBaseContext;
		return ctx.getResources().getIdentifier(resourceName, "drawable", ctx.getPackageName());
	}

	@Override
	public void onSuccessAfterNet(String url, Object result, Object requestObject) {
		// Dismissed for every URL, including the requests that did not show it.
		waitingDialog.dismiss();
		switch (url) {
		case "/course/stepmodel.json":
			stepModelResult = (Ans4Stepmodel) result;
			// Rebuilt on each stepmodel response; the homework filter below keeps only entries
			// whose model id is in this set.
			modelIdSet = new HashSet<>();
			if (stepModelResult != null) {
				if (stepModelResult.getRlt_data() != null) {
					for (Stepmodelinfo model : stepModelResult.getRlt_data()) {
						modelIdSet.add(model.getModel_id());
					}
				}
			}
			// Trial steps have no saved homework, so the view is told the data is ready straight
			// away.
			if (listener.getStepInfo().istry()) {
				listener.onHomeworkLoaded();
			} else {
				loadHomework(null);
			}

			break;

		case "/course/gethomework.json":
			try {
				homework = (Ans4Gethomework) result;
				if (homework != null) {
					if (homework.getRlt_data().getList() != null) {
						List<Integer> removeDatas = new ArrayList<>();
						// Indices are collected first and removed afterwards, so the list is not
						// changed while it is being scanned.
						for (int i = 0; i < homework.getRlt_data().getList().size(); i++) {
							Gethomeworkinfo info = homework.getRlt_data().getList().get(i);
							if (!modelIdSet.contains(info.getModel_id())) {
								removeDatas.add(i);
							}
						}
						if (removeDatas.size() > 0) {
							// remove from the end so the remaining indices stay valid
							for (int i = removeDatas.size() - 1; i >= 0; i--) {
								homework.getRlt_data().getList().remove((int) removeDatas.get(i));
							}
						}
					}
				}

				// The "PRD:<modelId>" tag marks a reload after one page's upload. For example,
				// "PRD:42" splits into the model id "42".
				if (requestObject != null && ((String) requestObject).startsWith("PRD")) {
					String modelId = ((String) requestObject).split(":")[1];
					List<QAPageDataBean> pageList = listener.getPagerAdapter().pages;
					int changeIndex = -1;
					for (int i = 0; i < pageList.size(); i++) {
						QAPageDataBean bean = pageList.get(i);
						if (bean.modelList.get(0).getModel_id().equals(modelId)) {
							// Records the choice the server now holds as the page's saved
							// selection.
							bean.savedIndex = bean.selectedIndex;
							changeIndex = i;
							break;
						}
					}
					// Checked before the bar update, so continuing after an upload goes straight
					// to scoring.
					if (continueAfterUpload) {
						continueAfterUpload = false;
						submitHomework(String.valueOf(countValidPages()));
						return;
					}
					if (changeIndex != -1) {
						updateBarBean(listener.getBarBeans(), changeIndex);
					}
				} else {
					if (continueAfterUpload) {
						continueAfterUpload = false;
						submitHomework(String.valueOf(countValidPages()));
						return;
					}
					listener.onHomeworkLoaded();
				}
			} catch (Exception e) {
				ErrorLogger.log(e);
			}

			break;
		case "/course/submithomework.json":
			// Status "4" is the value isHomeworkComplete treats as submitted. The result activity
			// gets both responses and is started with request code 19.
			homework.getRlt_data().setStatus("4");
			Intent intent = new Intent(jjBaseContext, QAResultActivity.class);
			intent.putExtra("homework", homework);
			intent.putExtra("modelinfo", stepModelResult);
			jjBaseContext.startActivityForResult(intent, 19);
			break;
		default:
			break;

		}
	}

	/**
	 * Linear search over the step models; returns the first model with the id, or null when none
	 * matches or nothing is loaded.
	 */
	public Stepmodelinfo findStepModelInfo(String model_id) {
		if (stepModelResult != null && !StringUtil.isEmpty(stepModelResult.getRlt_data())) {
			for (int i = 0; i < stepModelResult.getRlt_data().size(); i++) {
				if (stepModelResult.getRlt_data().get(i).getModel_id().equals(model_id)) {
					return stepModelResult.getRlt_data().get(i);
				}
			}
		}
		return null;
	}

	/**
	 * Returns the first homework entry recorded for the page's key model id, or null when there is
	 * no homework or no matching entry.
	 */
	public Gethomeworkinfo findHomeworkInfo(String modelId) {
		if (homework != null && homework.getRlt_data() != null && !StringUtil.isEmpty(homework.getRlt_data().getList())) {
			for (int k = 0; k < homework.getRlt_data().getList().size(); k++) {
				if (homework.getRlt_data().getList().get(k).getModel_id().equals(modelId)) {
					return homework.getRlt_data().getList().get(k);
				}
			}
		}
		return null;
	}

	/**
	 * Pages are keyed by the model id of their group's first model, which is the id uploadHomework
	 * sends as model_id.
	 */
	public final QAPageDataBean findPageData(String model_id) {
		for (int i = 0; i < pageDataList.size(); i++) {
			if (pageDataList.get(i).modelList.get(0).getModel_id().equals(model_id)) {
				return pageDataList.get(i);
			}
		}
		return null;
	}

	/**
	 * Does nothing in trial mode. A non-blank modelId adds the "PRD:<modelId>" tag that
	 * onSuccessAfterNet checks for in requestObject, so only that page's bar is repainted instead
	 * of calling onHomeworkLoaded.
	 */
	public void loadHomework(String modelId) {
		if (!listener.getStepInfo().istry()) {
			List<Object> datas = new ArrayList<Object>();
			datas.add(listener.getStepInfo().getCourse_id());
			datas.add(listener.getStepInfo().getStep_id());
			if (StringUtil.isNotBlank(modelId)) {
				datas.add("PRD" + ":" + modelId);
			}
			netDoer.netInfo(datas, "/course/gethomework.json");
		}
	}

	@Override
	public void onFailuerAfterNet(String requestUrl, String rltCode, String rltMsg, Object info) {
		waitingDialog.dismiss();
		// Cleared so that a later homework response does not submit on its own.
		continueAfterUpload = false;
	}

	@Override
	public Stepinfo currentStepInfo() {
		return listener.getStepInfo();
	}

	@Override
	public Activity onGetContext() {
		return jjBaseContext;
	}

	/**
	 * True only when there is one homework entry per group and the homework status is "4". For
	 * example, 3 groups, 3 entries and status "4" give true; any other status gives false.
	 */
	public boolean isHomeworkComplete() {
		if ((homework != null && homework.isEmptyData() == false && stepGroups.size() == homework.getRlt_data().getList().size()
		// 是否之前提交过，如果提交了，定义为完成状态
				&& homework.getRlt_data().getStatus().equals("4"))) {
			return true;
		}
		return false;
	}

	/**
	 * Refills bars with one item per page and a final completion item. An unanswered page gets a
	 * gray bar (resType 1). An answered page gets yellow (2) before submission, and green (3) or
	 * red (4) after submission, chosen by the chosen option's validity.
	 */
	public void buildBarBeans(List<QABarBean> bars) {
		bars.clear();
		boolean isComplete = isHomeworkComplete();
		// Rebuilding the bars ends any pending upload-and-continue.
		if (continueAfterUpload) {
			continueAfterUpload = false;
		}
		QABarBean homeBar;
		for (int position = 0; position < pageDataList.size(); position++) {
			homeBar = new QABarBean();

			if (position == 0) {
				// selecType 5 marks the first bar and 6 marks every later one.
				homeBar.selecType = 5;
			} else {
				homeBar.selecType = 6;
			}

			homeBar.type = 1;
			homeBar.resType = 1;
			Stepmodelinfo info = pageDataList.get(position).modelList.get(0);
			Gethomeworkinfo homeworkinfo = findHomeworkInfo(info.getModel_id());
			if (homeworkinfo == null) {// 未做
				homeBar.resId = getDrawableId("qabar_gray_" + (position + 1));
				homeBar.resType = 1;
			} else {// 已经做过
				QAPageDataBean pageData = findPageData(info.getModel_id());
				Gethomeworkinfo thisHomeworkinfo = pageData.homeworkInfo;
				// On the first pass for a page, the saved answer is restored by marking the option
				// whose model id equals homework_desc, which holds the chosen option's id.
				if (thisHomeworkinfo == null) {// 加载
					for (Stepmodelinfo thisModelInfo : pageData.modelList) {
						if (thisModelInfo.getModel_id().equals(homeworkinfo.getHomework_desc())) {
							thisModelInfo.getCustomModelInfoBean().qaselectindex = 1;
						}
					}
				} else {
					if (thisHomeworkinfo != null) {
						// 答案一致
						if (thisHomeworkinfo.getHomework_desc().equals(homeworkinfo.getHomework_desc())) {
						}
					}
				}

				pageData.homeworkInfo = homeworkinfo;

				if (isComplete) {// 提交
					// homework_desc is the chosen option's model id, and a validity of "1" means
					// that option is correct.
					Stepmodelinfo thisModelInfo = findStepModelInfo(homeworkinfo.getHomework_desc());
					String valid = thisModelInfo.getModel_validity();
					if (valid.equals("1")) {// 正确
						homeBar.resId = getDrawableId("qabar_green_" + (position + 1));
						homeBar.resType = 3;
					} else {
						homeBar.resId = getDrawableId("qabar_red_" + (position + 1));
						homeBar.resType = 4;// 错误
					}
				} else {
					homeBar.resId = getDrawableId("qabar_yellow_" + (position + 1));
					homeBar.resType = 2;
				}
			}
			homeBar.index = position;
			bars.add(homeBar);
		}

		QABarBean lastBar = new QABarBean();
		// The last bar shows complete when every group has a homework entry. Its index is
		// stepGroups.size(), one past the last page.
		if (homework != null && homework.getRlt_data() != null && StringUtil.hasItems(homework.getRlt_data().getList()) && homework.getRlt_data().getList().size() == stepGroups.size()) {
			lastBar.resId = getDrawableId("qabar_complete");
			lastBar.type = 2;// 完成
			lastBar.resType = 5;
		} else {
			lastBar.resId = getDrawableId("qabar_uncomplete");
			lastBar.type = 1;
			lastBar.resType = 5;
		}
		lastBar.index = stepGroups.size();
		bars.add(lastBar);
		listener.setBarsEnabled(true);
	}

	public Set<String> modelIdSet = new HashSet<>();

	/**
	 * Sends one page's answer as form fields with an empty file list. model_id is the page's key
	 * model and homework_desc is the chosen option. The score field joins the step properties and
	 * validity, for example "p" and "1" give "p:1". On success the screen either closes or reloads
	 * homework tagged with modelId.
	 */
	public void uploadHomework(Stepmodelinfo modelInfo, final String modelId) {
		List<File> files = new ArrayList<>();
		HashMap<String, String> params = new HashMap<>();

		LoginBackVo user = GxtCacheHelper.getLoginInfo();
		if (user.getCustomer_id() != null) {
			params.put("customer_id", user.getCustomer_id());
		}
		params.put("course_id", listener.getStepInfo().getCourse_id());
		params.put("step_id", listener.getStepInfo().getStep_id());
		params.put("model_id", modelId);
		params.put("homework_desc", modelInfo.getModel_id());
		params.put("step_properties_scores", listener.getStepInfo().getStep_properties() + ":" + modelInfo.getModel_validity());
		params.put("version", AppConfig.getServerUrl());
		params.put("os_type", DeviceUtils.getDeviceType());
		TrainingStepParams.addTrainingMap(params, modelInfo.getStepinfo());

		RequestHelper.uploadFiles(ApiEndpoints.buildUrl("/course/dohomework.json"), "file", files, params, new CallResultAdapter() {
			@Override
			public void success(JsonObject data) {
				CommonUtils.logWarning("GXT", "上传成功 ");
				if (closeAfterUpload) {
					closeAfterUpload = false;
					listener.onClose();
				} else {
					loadHomework(modelId);
				}
			}

			@Override
			public void failure(String message) {
				CommonUtils.logWarning("GXT", "上传失败 " + message);
				// Both flags are cleared so that a later, unrelated success does not close the
				// screen or submit.
				closeAfterUpload = false;
				continueAfterUpload = false;
			}
		});

	}

	/**
	 * The flag must be set before the upload starts because the success callback reads it.
	 */
	public void uploadAndClose(Stepmodelinfo modelInfo, final String modelId) {
		closeAfterUpload = true;
		uploadHomework(modelInfo, modelId);
	}

	public void uploadAndContinue(Stepmodelinfo modelInfo, final String modelId) {
		continueAfterUpload = true;
		uploadHomework(modelInfo, modelId);
	}

	/**
	 * Counts pages whose saved choice is correct. For page i, the option matching homework_desc is
	 * looked up in stepGroups.get(i), which relies on both lists having the same order. It expects
	 * each page to have a homework entry and a matching option. Validities 1, 0 and 1 give 2.
	 */
	public int countValidPages() {
		int valid = 0;
		for (int i = 0; i < pageDataList.size(); i++) {
			Gethomeworkinfo homeworkinfo = findHomeworkInfo(pageDataList.get(i).modelList.get(0).getModel_id());
			Stepmodelinfo modelInfo = null;
			for (Stepmodelinfo item : stepGroups.get(i)) {
				if (item.getModel_id().equals(homeworkinfo.getHomework_desc())) {
					modelInfo = item;
					break;
				}
			}
			ErrorLogger.logMessage("page " + i + " 答案 " + homeworkinfo.getHomework_desc() + " 值 " + modelInfo.getModel_validity());
			if (modelInfo.getModel_validity().equals("1")) {
				valid++;
			}
		}
		return valid;
	}

	/**
	 * Paints the matching page's bar yellow and marks the final bar complete without checking
	 * other pages. Both changes are refreshed through the page adapter.
	 */
	public void markPageComplete(String modelId) {
		int changeIndex = -1;
		for (int i = 0; i < pageDataList.size(); i++) {
			QAPageDataBean bean = pageDataList.get(i);
			if (bean.modelList.get(0).getModel_id().equals(modelId)) {
				changeIndex = i;
				break;
			}
		}
		if (changeIndex != -1) {
			listener.getBarBeans().get(changeIndex).resId = getDrawableId("qabar_yellow_" + (changeIndex + 1));
			listener.getPageAdapter().refreshItem(changeIndex);
		}
		int last = listener.getBarBeans().size() - 1;
		QABarBean completeBar = listener.getBarBeans().get(last);
		completeBar.resId = getDrawableId("qabar_complete");
		completeBar.type = 2;
		listener.getPageAdapter().refreshItem(last);
	}

	/**
	 * Repaints one page's bar as answered and recomputes the completion bar using the same rule as
	 * buildBarBeans. It notifies only those two items and then disables the bars.
	 */
	public final void updateBarBean(List<QABarBean> bars, final int position) {
		bars.get(position).resId = getDrawableId("qabar_yellow_" + (position + 1));
		QABarBean completeBar = bars.get(bars.size() - 1);
		boolean isComplete = (homework != null && homework.getRlt_data() != null && StringUtil.hasItems(homework.getRlt_data().getList()) && homework.getRlt_data().getList().size() == stepGroups.size());
		if (isComplete) {
			completeBar.resId = getDrawableId("qabar_complete");
			completeBar.type = 2;
		} else {
			completeBar.resId = getDrawableId("qabar_uncomplete");
			completeBar.type = 1;
		}
		listener.getBarAdapter().notifyItemChanged(position);
		listener.getBarAdapter().notifyItemChanged(bars.size() - 1);
		listener.setBarsEnabled(false);
	}

	/**
	 * Sends the score as "properties:score", for example "p:2". Success leads to the result
	 * activity in onSuccessAfterNet.
	 */
	public void submitHomework(String score) {
		waitingDialog.show();
		continueAfterUpload = false;
		List<Object> datas = new ArrayList<Object>();
		datas.add(listener.getStepInfo().getCourse_id());
		datas.add(listener.getStepInfo().getStep_id());
		datas.add(listener.getStepInfo().getStep_properties() + ":" + score);
		netDoer.netInfo(datas, "/course/submithomework.json");
	}

	/**
	 * Requires stepModelResult to be loaded; it also rebuilds pageDataList through groupByModel.
	 */
	public void initStepGroups() {
		stepGroups = groupByModel(stepModelResult.getRlt_data());
	}

	/**
	 * Callbacks the hosting view provides: bar and page data, adapters to refresh, and the ready
	 * and close events.
	 */
	public interface DrasaRiaListener extends IBaseListener {

		public List<QABarBean> getBarBeans();

		public Stepinfo getStepInfo();

		public void onHomeworkLoaded();

		public QAPagerAdapter getPagerAdapter();

		public void setBarsEnabled(boolean enabled);

		public PageListAdapter getPageAdapter();

		public QABarAdapter getBarAdapter();

		public void onClose();
	}
}
