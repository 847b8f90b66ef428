/*
 * Keeps each period's downloadStatus in step with CourseResManager: loadDownloadStatus() reads
 * every state once, the receiver rereads one period's state whenever CourseResManager broadcasts
 * about it, and updateItemView() draws a row from the stored state. Taps on a row and
 * checkAndStartDownload() both hand the period to updateDownloadState. registerReceiver() and
 * unregisterReceiver() must be called in pairs.
 */
package app.coursedetail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.course.Ans4Periodlist;
import com.galredex.pbook.bean.course.Periodlistinfo;
import com.galredex.pbook.controller.coursecache.CourseResManager;
import com.galredex.pbook.controller.util.IBaseListener;
import com.galredex.pbook.controller.util.NetRefreshListView;

import app.adapter.viewholder.CommonViewHolder;

/**
 * Caching of a downloadable course's periods on its period list: each row shows its cache state
 * (CourseResManager's STATE_*), a tap on it starts, queues or pauses the caching, and the rows
 * follow CourseResManager's broadcasts. A period opens only once it is cached.
 */
public class CourseDownloadDoer {

    public interface DownloadHost extends IBaseListener {
        Ans4Periodlist getPeriodList();

        AdapterView getListView();

        NetRefreshListView.ListAdapter getListAdapter();
    }

    /**
     * Every broadcast that can change a period's state or its percent; one receiver handles them
     * all.
     */
    private static final String[] ACTIONS = {CourseResManager.ACTION_DOWNLOADING, CourseResManager.ACTION_DOWNLOAD_WAIT,
            CourseResManager.ACTION_DOWNLOAD_FINISH, CourseResManager.ACTION_DOWNLOAD_PAUSE,
            CourseResManager.ACTION_DOWNLOAD_REMOVE, CourseResManager.ACTION_DOWNLOAD_PERCENT_REFRESH};

    private final DownloadHost host;
    private final CourseResManager resManager;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the period named in the broadcast is reread; the list is redrawn even when no
            // period matches.
            String periodId = intent.getStringExtra(CourseResManager.EXTRA_LESSON_ID);
            for (Periodlistinfo period : periods()) {
                if (period.getPeriod_id().equals(periodId)) {
                    period.downloadStatus = resManager.getDownloadState(periodId);
                }
            }
            host.getListAdapter().notifyDataSetChanged();
        }
    };

    public CourseDownloadDoer(DownloadHost host) {
        this.host = host;
        this.resManager = new CourseResManager(host.onGetContext());
    }

    /**
     * An empty list while the periods have not loaded, so callers loop over nothing instead of
     * failing.
     */
    private java.util.List<Periodlistinfo> periods() {
        Ans4Periodlist list = host.getPeriodList();
        return list == null || list.getRlt_data() == null
                ? java.util.Collections.<Periodlistinfo>emptyList() : list.getRlt_data().getList();
    }

    public void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        for (String action : ACTIONS) {
            filter.addAction(action);
        }
        // Registered on the host's context; unregistering a receiver that was never registered
        // throws IllegalArgumentException.
        host.onGetContext().registerReceiver(receiver, filter);
    }

    public void unregisterReceiver() {
        host.onGetContext().unregisterReceiver(receiver);
    }

    /**
     * Call before the list is drawn, since updateItemView only reads the stored state.
     */
    public void loadDownloadStatus() {
        for (Periodlistinfo period : periods()) {
            period.downloadStatus = resManager.getDownloadState(period.getPeriod_id());
        }
    }

    public void updateItemView(CommonViewHolder holder, Periodlistinfo info) {
        ImageView status = holder.getView(R.id.downloadstatus);
        View downloading = holder.getView(R.id.downinglay);
        // Downloading and waiting rows show the progress view; every other state shows the status
        // icon, a done mark when finished and the download icon otherwise.
        boolean busy = info.downloadStatus == CourseResManager.STATE_DOWNLOADING
                || info.downloadStatus == CourseResManager.STATE_WAITING;
        downloading.setVisibility(busy ? View.VISIBLE : View.GONE);
        status.setVisibility(busy ? View.GONE : View.VISIBLE);
        status.setImageResource(info.downloadStatus == CourseResManager.STATE_FINISHED
                ? R.drawable.icon_video_downloaded : R.drawable.course_lesson_download);
        // Both views hand the period to the same call, so a tap works whichever one is showing.
        status.setOnClickListener(v -> resManager.updateDownloadState(info));
        downloading.setOnClickListener(v -> resManager.updateDownloadState(info));
    }

    /** True when the period is cached and can be opened; otherwise its caching is started. */
    public boolean checkAndStartDownload(Periodlistinfo period) {
        int state = resManager.getDownloadState(period.getPeriod_id());
        if (state == CourseResManager.STATE_FINISHED) {
            return true;
        }
        // Example: a waiting period while another period is downloading stays queued; a waiting
        // period with nothing downloading, or a period in any state but downloading, is handed on.
        // A downloading period is left alone.
        if (state != CourseResManager.STATE_DOWNLOADING
                && (state != CourseResManager.STATE_WAITING || !resManager.hasDownloading())) {
            resManager.updateDownloadState(period);
        }
        return false;
    }
}
