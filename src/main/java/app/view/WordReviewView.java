/*
 * Display contract for word review: the words to review, an empty state, or a message.
 */
package app.view;

import com.galredex.pbook.bean.activity.dictionary.TodayLearnWordBean;

import java.util.List;

import app.view.BaseView;
/**
 * 单词复习
 */
public interface WordReviewView extends BaseView {

    void showReviewWords(List<TodayLearnWordBean> info);

    void showEmpty();

    void showMessage(String msg);
}
