/*
 * Listener type that supplies an empty-state hint plus submit and cancel labels.
 */
package app.course.detail;

import com.galredex.pbook.controller.util.IBaseListener;

public interface CourseTextProvider extends IBaseListener {

    String getEmptyHint();

    String getSubmitText();

    String getCancelText();
}
