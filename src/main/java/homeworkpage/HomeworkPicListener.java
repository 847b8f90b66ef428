package homeworkpage;

import com.galredex.pbook.bean.course.Ans4Gethomework;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.controller.util.IWithFindViewBaseListener;

/**
 * The video homework screen as HomeworkPageHelper sees it: its step, its homework state, its step
 * models, and how to refresh or close it.
 */
public interface HomeworkPicListener extends IWithFindViewBaseListener {

    void onFinish();

    Ans4Stepmodel getStepModel();

    Stepinfo getStepInfo();

    /** The last gethomework reply, or null before it arrives. */
    Ans4Gethomework getHomeworkResult();

    /** Requests the homework state again (status and submit counts). */
    void onRetry();

    void closeActivity();
}
