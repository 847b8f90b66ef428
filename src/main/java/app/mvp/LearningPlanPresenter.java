/*
 * Sends four kinds of lexicon requests through CommonUtils.stringHelper.postJson with itself as
 * the listener, and routes each reply in onAfterNet by matching the webapi against the request
 * bean's NET_TYPE. Replies that carry data must be of the expected result bean type; the exit and
 * settings replies only need to be non-null. The learning info kept from a refreshThesaurus reply
 * supplies the plan counts for a later startLearning, so those counts are only sent once such a
 * reply has arrived.
 */
package app.mvp;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.dictionary.ExitPlanRequest;
import com.galredex.pbook.bean.activity.dictionary.LearningInfo;
import com.galredex.pbook.bean.activity.dictionary.LearningInfoRequestBean;
import com.galredex.pbook.bean.activity.dictionary.LearningInfoResultBean;
import com.galredex.pbook.bean.activity.dictionary.LearningSettingsRequestBean;
import com.galredex.pbook.bean.activity.dictionary.TodayLearnWordRequestBean;
import com.galredex.pbook.bean.activity.dictionary.TodayLearnWordResultBean;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import app.core.BasePresenter;
import app.util2.CommonUtils;
import app.view.ReviewView;

/**
 * 词库详情: the lexicon's learning info, leaving or clearing its plan (hideLoading: the screen
 * closes), learning it again with the plan it had (showWordsReady: the learning screen opens),
 * and the words for the dictation.
 */
public class LearningPlanPresenter extends BasePresenter<ReviewView> implements INetinfo2Listener {

    /** The info last shown; startLearning sends its plan counts again. */
    public LearningInfo learningInfo;

    public void refreshThesaurus(String lexiconId) {
        LearningInfoRequestBean bean = new LearningInfoRequestBean();
        bean.setLexicon_id(lexiconId);
        CommonUtils.stringHelper.postJson(bean, this);
    }

    public void setLearningStatus(String lexiconId, String clearStatus) {
        ExitPlanRequest bean = new ExitPlanRequest();
        bean.setLexicon_id(lexiconId);
        bean.setClear_status(clearStatus);
        CommonUtils.stringHelper.postJson(bean, this);
    }

    public void startLearning(String lexiconId) {
        LearningSettingsRequestBean bean = new LearningSettingsRequestBean();
        bean.setLexicon_id(lexiconId);
        // Before any refreshThesaurus reply has arrived, learningInfo is null and the request
        // carries only the lexicon id; the review count is taken from the info's
        // planset_review_num.
        if (learningInfo != null) {
            bean.setPlanlearn_num(learningInfo.getPlanlearn_num());
            bean.setPlanreview_num(learningInfo.getPlanset_review_num());
        }
        CommonUtils.stringHelper.postJson(bean, this);
    }

    public void startWordDictation(String lexiconId, boolean isTrial) {
        TodayLearnWordRequestBean bean = new TodayLearnWordRequestBean();
        bean.setLexicon_id(lexiconId);
        // isTrial true sends "1", false an empty string.
        bean.setTrial_status(isTrial ? "1" : "");
        CommonUtils.stringHelper.postJson(bean, this);
    }

    @Override
    public void onAfterNet(String webapi, Response rsp, NetErrorBean e, Object caller) {
        // A reply that arrives after the view is detached is dropped, and nothing is stored
        // either.
        if (view == null) return;
        // With no error bean, the message shown on failure is the empty string.
        String msg = e == null ? "" : e.msg;
        if (LearningInfoRequestBean.NET_TYPE.equals(webapi)) {
            if (rsp instanceof LearningInfoResultBean) {
                // Stored before it is shown so that startLearning reuses these counts; a failed
                // refresh keeps the previous info.
                learningInfo = ((LearningInfoResultBean) rsp).getRlt_data();
                view.showLearningInfo(learningInfo);
            } else {
                view.showMessage(msg);
            }
        } else if (ExitPlanRequest.NET_TYPE.equals(webapi)) {
            if (rsp != null) {
                view.hideLoading();
            } else {
                view.showMessage(msg);
            }
        } else if (LearningSettingsRequestBean.NET_TYPE.equals(webapi)) {
            if (rsp != null) {
                view.showWordsReady();
            } else {
                view.showMessage(msg);
            }
        } else if (TodayLearnWordRequestBean.NET_TYPE.equals(webapi)) {
            if (rsp instanceof TodayLearnWordResultBean) {
                view.showTodayWords(((TodayLearnWordResultBean) rsp).getRlt_data());
            } else {
                view.showMessage(msg);
            }
        }
    }
}
