package support;

/**
 * The screen that shows the update download (VersionUpdaterDialogActivity): told which file to
 * download once the download may start.
 */
public interface UpdateDownloadListener {
    void startDownload(String downUrl);
}
