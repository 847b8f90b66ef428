/*
 * Static methods named after the DownloadManager.Listener callbacks and taking the same arguments
 * plus the listener. Every body is empty, so a call does nothing and the listener is never
 * invoked.
 */
package app.download2;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.Requirements;

public final class DownloadListenerNotifier {
    /**
     * exc may be null per its annotation; it is ignored like every other argument.
     */
    public static void notifyDownloadChanged(DownloadManager.Listener listener, DownloadManager downloadManager, Download download, @Nullable Exception exc) {
    }

    public static void notifyDownloadRemoved(DownloadManager.Listener listener, DownloadManager downloadManager, Download download) {
    }

    public static void notifyDownloadsPausedChanged(DownloadManager.Listener listener, DownloadManager downloadManager, boolean downloadsPaused) {
    }

    public static void notifyIdle(DownloadManager.Listener listener, DownloadManager downloadManager) {
    }

    public static void notifyInitialized(DownloadManager.Listener listener, DownloadManager downloadManager) {
    }

    /**
     * notMetRequirements is an int; it is ignored here.
     */
    public static void notifyRequirementsStateChanged(DownloadManager.Listener listener, DownloadManager downloadManager, Requirements requirements, int notMetRequirements) {
    }

    public static void notifyWaitingForRequirementsChanged(DownloadManager.Listener listener, DownloadManager downloadManager, boolean waitingForRequirements) {
    }
}
