package presenter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.galredex.pbook.controller.coursecache.CourseResManager;

/**
 * Listens to the course resource download broadcasts while the lesson list is open and passes
 * each lesson's new state (the broadcast action) to the screen.
 */
public class LessonListPresenter {

    /** The lesson list screen. */
    public interface ViewCallback {
        void onLessonStateChanged(String lessonId, String action);
    }

    public final Activity activity;
    public final ViewCallback callback;
    public BroadcastReceiver receiver;

    public LessonListPresenter(Activity activity, ViewCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /** Starts listening; destroy must be called when the screen goes away. */
    public void init() {
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String lessonId = intent.getStringExtra(CourseResManager.EXTRA_LESSON_ID);
                if (lessonId != null && intent.getAction() != null) {
                    callback.onLessonStateChanged(lessonId, intent.getAction());
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(CourseResManager.ACTION_DOWNLOAD_PAUSE);
        filter.addAction(CourseResManager.ACTION_DOWNLOAD_FINISH);
        filter.addAction(CourseResManager.ACTION_DOWNLOADING);
        filter.addAction(CourseResManager.ACTION_DOWNLOAD_PERCENT_REFRESH);
        filter.addAction(CourseResManager.ACTION_DOWNLOAD_WAIT);
        filter.addAction(CourseResManager.ACTION_DOWNLOAD_REMOVE);
        activity.registerReceiver(receiver, filter);
    }

    public void destroy() {
        if (receiver != null) {
            try {
                activity.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                // not registered
            }
            receiver = null;
        }
    }
}
