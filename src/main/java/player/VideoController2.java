package player;

import com.galredex.pbook.activity.homeactivity.pagedetails.PDVideoLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The video rows of a paper's details list: when one starts playing, the others are paused.
 * reset() forgets the rows that are no longer shown.
 */
public class VideoController2 {

    private final List<PDVideoLayout> layouts = new ArrayList<>();

    public void reset() {
        for (int i = layouts.size() - 1; i >= 0; i--) {
            if (!layouts.get(i).isAttachedToWindow()) {
                layouts.remove(i);
            }
        }
    }

    public void register(PDVideoLayout layout) {
        if (!layouts.contains(layout)) {
            layouts.add(layout);
        }
    }

    public void notifyPlayStarted(int position) {
        for (PDVideoLayout layout : layouts) {
            if (layout.position != position) {
                layout.pauseKeepingPosition();
            }
        }
    }
}
