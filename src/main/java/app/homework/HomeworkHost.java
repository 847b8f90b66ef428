/*
 * Host contract for HomeworkDoer, supplying the current step's info and its step model.
 */
package app.homework;

import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.controller.util.IBaseListener;

public interface HomeworkHost extends IBaseListener {

    // 步骤模型数据
    Ans4Stepmodel getStepModel();

    // 当前步骤信息
    Stepinfo getStepInfo();
}
