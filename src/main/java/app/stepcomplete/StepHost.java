/*
 * Supplies the step that presenters in this package act on.
 */
package app.stepcomplete;

import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.controller.util.IBaseListener;

public interface StepHost extends IBaseListener {
    Stepinfo currentStepInfo();
}
