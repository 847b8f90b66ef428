/*
 * Display contract for a review screen: it receives learning info and the day's words, a
 * words-ready signal, messages, and a call to hide loading.
 */
package app.view;

import com.galredex.pbook.bean.activity.dictionary.LearningInfo;
import com.galredex.pbook.bean.activity.dictionary.TodayLearnWordBean;

import java.util.List;

import app.view.BaseView;
public interface ReviewView extends BaseView {
    /**
     * 显示学习信息
     */
    void showLearningInfo(LearningInfo info);

    /**
     * 显示全部单词
     */
    void showTodayWords(List<TodayLearnWordBean> info);

    void showWordsReady();

    /**
     * 显示信息
     */
    void showMessage(String msg);

    /**
     * 隐藏加载中
     */
    void hideLoading();
}
