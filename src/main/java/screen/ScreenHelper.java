package screen;

import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.galredex.pbook.test.record.SelfLocatioBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups of pictures of a point-read page, shown one group at a time on the screen. setGroups
 * reads each picture as the page made it (name, audio, picture, x, y, action: the
 * SelfLocatioBean(title, subtitle, code, startOffset, endOffset, text) constructor) into the
 * values the page lays out: label, thumbUrl (its audio), url, animate, and x, y on the screen,
 * scaled from the 640 px wide design. Each time a group is to be shown, MSG_SHOW_GROUP goes to
 * the handler, arg1 1 when it comes after the one shown before.
 */
public class ScreenHelper {
    public static final int MSG_SHOW_GROUP = 12;
    public static final int DESIGN_WIDTH = 640;
    public static final int DESIGN_HEIGHT = 1136;

    public final Handler handler;
    public boolean isLandscape;
    public int screenWidth;
    public int screenHeight;
    public List<List<SelfLocatioBean>> groups = new ArrayList<List<SelfLocatioBean>>();
    public int currentGroup;

    public ScreenHelper(Context context, Handler handler) {
        this.handler = handler;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        isLandscape = screenWidth > screenHeight;
    }

    public void setGroups(List<List<SelfLocatioBean>> groups) {
        float ratio = screenWidth / (float) (isLandscape ? DESIGN_HEIGHT : DESIGN_WIDTH);
        for (List<SelfLocatioBean> group : groups) {
            for (SelfLocatioBean location : group) {
                location.label = location.title;
                location.thumbUrl = location.subtitle;
                location.url = location.code;
                location.animate = location.text;
                location.x = (int) (Math.max(location.startOffset, 0) * ratio);
                location.y = (int) (Math.max(location.endOffset, 0) * ratio);
                location.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                location.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                location.scale = 1;
            }
        }
        this.groups = groups;
        currentGroup = 0;
        handler.obtainMessage(MSG_SHOW_GROUP, 1, 0).sendToTarget();
    }

    public List<SelfLocatioBean> getLocations() {
        return groups.isEmpty() ? new ArrayList<SelfLocatioBean>() : groups.get(currentGroup);
    }

    public boolean hasPrevious() {
        return currentGroup > 0;
    }

    public boolean hasNext() {
        return currentGroup < groups.size() - 1;
    }

    public void previous() {
        if (hasPrevious()) {
            currentGroup--;
            handler.obtainMessage(MSG_SHOW_GROUP, 0, 0).sendToTarget();
        }
    }

    public void next() {
        if (hasNext()) {
            currentGroup++;
            handler.obtainMessage(MSG_SHOW_GROUP, 1, 0).sendToTarget();
        }
    }
}
