/*
 * Declares one operation that refreshes the playback service's notification for a program and its
 * play state.
 */
package app.radio.notification;

import com.galredex.pbook.service.Program;
import com.galredex.pbook.widget.audiov2.RadioPlayback2Service;

public interface RadioNotifier {
    void updateNotification(RadioPlayback2Service service, Program program, boolean isPlaying);
}
