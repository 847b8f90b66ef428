package app.mvp;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.dictionary.AllThesaurusListRequestBean;
import com.galredex.pbook.bean.activity.dictionary.AllThesaurusListResultBean;
import com.galredex.pbook.bean.activity.dictionary.ExitPlanRequest;
import com.galredex.pbook.bean.activity.dictionary.LearningInfoRequestBean;
import com.galredex.pbook.bean.activity.dictionary.LearningInfoResultBean;
import com.galredex.pbook.bean.activity.dictionary.TodayLearnWordRequestBean;
import com.galredex.pbook.bean.activity.dictionary.TodayLearnWordResultBean;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import app.core.BasePresenter;
import app.util2.CommonUtils;
import app.view.ThesaurusView;

/**
 * 词库练习: the learning header (the lexicon in progress), the pages of all lexicons, the words of
 * today's task for the dictation, and leaving a plan. Replies come back through onAfterNet by
 * their url.
 */
public class ThesaurusPresenter extends BasePresenter<ThesaurusView> implements INetinfo2Listener {

    /** An empty lexicon id asks for the lexicon being learned now. */
    public void loadLearningInfo(String lexiconId) {
        LearningInfoRequestBean bean = new LearningInfoRequestBean();
        bean.setLexicon_id(lexiconId);
        CommonUtils.stringHelper.postJson(bean, this);
    }

    /** pageId goes out as a decimal string, ten lexicons a page. */
    public void loadThesaurusPage(int pageId) {
        AllThesaurusListRequestBean bean = new AllThesaurusListRequestBean();
        bean.setPage_id(Integer.toString(pageId));
        CommonUtils.stringHelper.postJson(bean, this);
    }

    public void loadTodayWords(String lexiconId) {
        TodayLearnWordRequestBean bean = new TodayLearnWordRequestBean();
        bean.setLexicon_id(lexiconId);
        bean.setTrial_status("");
        CommonUtils.stringHelper.postJson(bean, this);
    }

    /** clearStatus "1" also clears the learning records of the lexicon, "" only leaves the plan. */
    public void exitPlan(String lexiconId, String clearStatus) {
        ExitPlanRequest bean = new ExitPlanRequest();
        bean.setLexicon_id(lexiconId);
        bean.setClear_status(clearStatus);
        CommonUtils.stringHelper.postJson(bean, this);
    }

    @Override
    public void onAfterNet(String webapi, Response rsp, NetErrorBean e, Object caller) {
        // Replies that arrive after the view is gone are dropped.
        if (view == null) return;
        String msg = e == null ? "" : e.msg;
        if (LearningInfoRequestBean.NET_TYPE.equals(webapi)) {
            if (rsp instanceof LearningInfoResultBean) {
                view.showLearningInfo(((LearningInfoResultBean) rsp).getRlt_data());
            } else {
                view.showErrorMessage(msg);
            }
        } else if (AllThesaurusListRequestBean.NET_TYPE.equals(webapi)) {
            if (rsp instanceof AllThesaurusListResultBean) {
                view.showAllThesaurus(((AllThesaurusListResultBean) rsp).getRlt_data());
            } else {
                view.showMessage(msg);
            }
        } else if (TodayLearnWordRequestBean.NET_TYPE.equals(webapi)) {
            if (rsp instanceof TodayLearnWordResultBean) {
                view.showTodayWords(((TodayLearnWordResultBean) rsp).getRlt_data());
            } else {
                view.showErrorMessage(msg);
            }
        } else if (ExitPlanRequest.NET_TYPE.equals(webapi)) {
            if (rsp != null) {
                view.hideLoading();
            } else {
                view.showErrorMessage(msg);
            }
        }
    }
}
