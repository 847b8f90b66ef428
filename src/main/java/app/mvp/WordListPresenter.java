/*
 * Asks for a lexicon's word groups through CommonUtils.stringHelper.postJson. In onAfterNet it
 * shows them when the reply is a WordListResultBean, and otherwise shows the error message.
 */
package app.mvp;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.dictionary.WordListRequestBean;
import com.galredex.pbook.bean.activity.dictionary.WordListResultBean;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import app.core.BasePresenter;
import app.util2.CommonUtils;
import app.view.WordListView;

/**
 * 词单: every word group of one lexicon.
 */
public class WordListPresenter extends BasePresenter<WordListView> implements INetinfo2Listener {

    public void loadWordList(String lexiconId) {
        WordListRequestBean bean = new WordListRequestBean();
        bean.setLexicon_id(lexiconId);
        CommonUtils.stringHelper.postJson(bean, this);
    }

    @Override
    public void onAfterNet(String webapi, Response rsp, NetErrorBean e, Object caller) {
        // Other webapis and a detached view end the call without any view update.
        if (view == null || !WordListRequestBean.NET_TYPE.equals(webapi)) return;
        if (rsp instanceof WordListResultBean) {
            view.showWordList(((WordListResultBean) rsp).getRlt_data());
        } else {
            // An empty string when no error bean came with the reply.
            view.showErrorMessage(e == null ? "" : e.msg);
        }
    }
}
