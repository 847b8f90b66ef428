package listener;

import com.galredex.pbook.bean.course.Stepmodelinfo;

/** A recording page that tells whether it is recording, and for which step. */
public interface RecordStateProvider {

    boolean isRecording();

    Stepmodelinfo getStepInfo();
}
