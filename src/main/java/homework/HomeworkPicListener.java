package homework;

import com.galredex.pbook.bean.course.Ans4Gethomework;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.controller.util.IWithFindViewBaseListener;

/**
 * The picture homework screen as HomeworkPageHelper sees it: its step, its homework state, its
 * step models, and how to reload or close it.
 */
public interface HomeworkPicListener extends IWithFindViewBaseListener {

    void onFinish();

    Ans4Stepmodel getStepModel();

    /** The step the homework belongs to. */
    Stepinfo getCurrentStep();

    /** The last gethomework reply, or null before it arrives. */
    Ans4Gethomework getHomework();

    /** Called once the homework was saved or submitted; the screen reloads its state. */
    void onSaveSuccess();

    /** Leaves the screen. */
    void finishPage();
}
