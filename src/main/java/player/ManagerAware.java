package player;

import com.galredex.pbook.widget.audiov2.AudioBtnManager;

/** An audio button that is handed the AudioBtnManager that plays for it. */
public interface ManagerAware {

    void bindManager(AudioBtnManager manager);
}
