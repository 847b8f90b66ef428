/*
 * Screen contract on top of BaseView: show a loading state, the fetched homework, its step model,
 * or an error message.
 */
package app.ui;

import com.galredex.pbook.bean.course.Ans4Gethomework;
import com.galredex.pbook.bean.course.Ans4Stepmodel;

import app.view.BaseView;
public interface HomeworkView extends BaseView {

    void showLoading();

    void showHomework(Ans4Gethomework ans4Gethomework);

    void showStepModel(Ans4Stepmodel ans4Stepmodel);

    void showError(String message);
}
