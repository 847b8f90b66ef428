package support;

import com.galredex.pbook.activity.bg.VersionUpdaterDialogActivity;

/**
 * Starts the download of the new version's package (VersionUpdaterDialogActivity.APK_URL) through
 * the listener, which binds the DownloadService.
 */
public class DownloadHelper {

    public static void start(UpdateDownloadListener listener) {
        listener.startDownload(VersionUpdaterDialogActivity.APK_URL);
    }
}
