/*
 * Posts three requests through CommonUtils.stringHelper.postJson with itself as the listener, and
 * routes each reply in onAfterNet by the request's NET_TYPE. Learning info and today's words are
 * shown only when the reply is the matching result bean; leaving the plan succeeds on any non-null
 * reply. Failures of the words and exit requests go to showErrorMessage, unlike the learning-info
 * failure.
 */
package app.mvp;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.dictionary.ExitPlanRequest;
import com.galredex.pbook.bean.activity.dictionary.LearningInfoRequestBean;
import com.galredex.pbook.bean.activity.dictionary.LearningInfoResultBean;
import com.galredex.pbook.bean.activity.dictionary.TodayLearnWordRequestBean;
import com.galredex.pbook.bean.activity.dictionary.TodayLearnWordResultBean;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import app.core.BasePresenter;
import app.util2.CommonUtils;
import app.view.LearningView;

/**
 * 学习: the lexicon being learned and its counts, today's words for the dictation, and leaving the
 * plan. A learning info that can't be had is reported through showMessage (the empty page).
 */
public class TodayWordPresenter extends BasePresenter<LearningView> implements INetinfo2Listener {

    public void loadLearningInfo(String lexiconId) {
        LearningInfoRequestBean bean = new LearningInfoRequestBean();
        bean.setLexicon_id(lexiconId);
        CommonUtils.stringHelper.postJson(bean, this);
    }

    public void loadTodayWords(String lexiconId) {
        TodayLearnWordRequestBean bean = new TodayLearnWordRequestBean();
        bean.setLexicon_id(lexiconId);
        // Trial status goes out empty, never "1".
        bean.setTrial_status("");
        CommonUtils.stringHelper.postJson(bean, this);
    }

    public void exitPlan(String lexiconId, String clearStatus) {
        ExitPlanRequest bean = new ExitPlanRequest();
        bean.setLexicon_id(lexiconId);
        bean.setClear_status(clearStatus);
        CommonUtils.stringHelper.postJson(bean, this);
    }

    @Override
    public void onAfterNet(String webapi, Response rsp, NetErrorBean e, Object caller) {
        // Replies for a detached view are dropped, so no view call is made after the screen goes
        // away.
        if (view == null) return;
        // Empty when no error bean came with the reply.
        String msg = e == null ? "" : e.msg;
        if (LearningInfoRequestBean.NET_TYPE.equals(webapi)) {
            if (rsp instanceof LearningInfoResultBean) {
                view.showLearningInfo(((LearningInfoResultBean) rsp).getRlt_data());
            } else {
                view.showMessage(msg);
            }
        } else if (TodayLearnWordRequestBean.NET_TYPE.equals(webapi)) {
            // A reply of any other type, null included, counts as a failure.
            if (rsp instanceof TodayLearnWordResultBean) {
                view.showTodayWords(((TodayLearnWordResultBean) rsp).getRlt_data());
            } else {
                view.showErrorMessage(msg);
            }
        } else if (ExitPlanRequest.NET_TYPE.equals(webapi)) {
            // Any non-null response counts as success; hideLoading is the only signal the view
            // gets.
            if (rsp != null) {
                view.hideLoading();
            } else {
                view.showErrorMessage(msg);
            }
        }
    }
}
