package app.view;

import com.galredex.pbook.bean.activity.dictionary.AllThesaurusListBean;
import com.galredex.pbook.bean.activity.dictionary.LearningInfo;
import com.galredex.pbook.bean.activity.dictionary.TodayLearnWordBean;

import java.util.List;

import app.view.BaseView;
/**
 * 词库
 */
public interface ThesaurusView extends BaseView {

    /**
     * 显示学习信息
     */
    void showLearningInfo(LearningInfo learningInfo);

    /**
     * 显示全部词库
     */
    void showAllThesaurus(AllThesaurusListBean info);


    /**
     * 显示全部单词
     */
    void showTodayWords(List<TodayLearnWordBean> info);

    /**
     * 显示错误信息
     */
    void showErrorMessage(String msg);

    /**
     * 显示信息
     */
    void showMessage(String msg);
    
    /**
     * 隐藏加载中视图
     */
    void hideLoading();
}
