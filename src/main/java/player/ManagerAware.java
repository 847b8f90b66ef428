package player;

import com.galredex.pbook.widget.audiov2.AudioBtnManager;

/**
 * A view that takes the AudioBtnManager once it is connected to the playback service.
 */
public interface ManagerAware {

    void bindManager(AudioBtnManager manager);
}
