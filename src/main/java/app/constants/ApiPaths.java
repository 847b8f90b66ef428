package app.constants;

import com.galredex.pbook.ApplicationController;

import java.io.File;

/**
 * Folders of the app's own records, each ending with a separator: the study-time records of the
 * music tasks (one file a task, "taskId_<id>") and the saved answers of the contest tests.
 */
public class ApiPaths {

    public static final String musicTaskRecordUrl =
            ApplicationController.getInstance().getFilesDir() + File.separator + "musicTaskRecord" + File.separator;

    public static final String ANSWER_RECORD_PATH =
            ApplicationController.getInstance().getFilesDir() + File.separator + "answerRecord" + File.separator;
}
