package app.view;

import com.galredex.pbook.bean.activity.dictionary.WordListBean;

import app.view.BaseView;
/**
 * 词库
 */
public interface WordListView extends BaseView {


    /**
     * 显示单词列表
     */
    void showWordList(WordListBean info);

    /**
     * 显示错误信息
     */
    void showErrorMessage(String msg);
}
