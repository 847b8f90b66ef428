package app.mvp;

import com.galredex.pbook.activity.dictionary.bean.LearnReusltBean;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.dictionary.TodayLearnWordCompletedRequestBean;
import com.galredex.pbook.bean.activity.dictionary.TodayLearnWordRequestBean;
import com.galredex.pbook.bean.activity.dictionary.TodayLearnWordResultBean;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import java.util.List;

import app.core.BasePresenter;
import app.util2.CommonUtils;
import app.view.WordReviewView;

/**
 * 单词学习: today's task words of a lexicon, and the report of the words done. A report taken by
 * the server answers showEmpty (the screen closes); any failure answers showMessage.
 */
public class CompletedWordsPresenter extends BasePresenter<WordReviewView> implements INetinfo2Listener {

    /** The trial flag goes out as "1" when set, else as an empty string. */
    public void loadTodayWords(String lexiconId, boolean isTrial) {
        TodayLearnWordRequestBean bean = new TodayLearnWordRequestBean();
        bean.setLexicon_id(lexiconId);
        bean.setTrial_status(isTrial ? "1" : "");
        CommonUtils.stringHelper.postJson(bean, this);
    }

    public void submitCompleted(String lexiconId, List<LearnReusltBean> results) {
        TodayLearnWordCompletedRequestBean bean = new TodayLearnWordCompletedRequestBean();
        bean.setLexicon_id(lexiconId);
        bean.setComplete_words(results);
        CommonUtils.stringHelper.postJson(bean, this);
    }

    @Override
    public void onAfterNet(String webapi, Response rsp, NetErrorBean e, Object caller) {
        if (view == null) return;
        String msg = e == null ? "" : e.msg;
        if (TodayLearnWordRequestBean.NET_TYPE.equals(webapi)) {
            if (rsp instanceof TodayLearnWordResultBean) {
                view.showReviewWords(((TodayLearnWordResultBean) rsp).getRlt_data());
            } else {
                view.showMessage(msg);
            }
        } else if (TodayLearnWordCompletedRequestBean.NET_TYPE.equals(webapi)) {
            if (rsp != null) {
                view.showEmpty();
            } else {
                view.showMessage(msg);
            }
        }
    }
}
