/*
 * Position tests and moves for an ExoPlayer DownloadCursor, all in terms of getCount, getPosition
 * and moveToPosition. Position -1 means before the first row and count means after the last.
 */
package app.download2;

import com.google.android.exoplayer2.offline.DownloadCursor;

public final class DownloadCursorUtils {
    /**
     * An empty cursor counts as both after the last row and before the first, whatever its
     * position.
     */
    public static boolean isAfterLast(DownloadCursor downloadCursor) {
        int count = downloadCursor.getCount();
        if (count == 0) {
            return true;
        }
        return downloadCursor.getPosition() == downloadCursor.getCount();
    }

    public static boolean isBeforeFirst(DownloadCursor downloadCursor) {
        if (downloadCursor.getCount() == 0) {
            return true;
        }
        return downloadCursor.getPosition() == -1;
    }

    /**
     * False on an empty cursor even when position is 0.
     */
    public static boolean isFirst(DownloadCursor downloadCursor) {
        return downloadCursor.getPosition() == 0 && downloadCursor.getCount() != 0;
    }

    public static boolean isLast(DownloadCursor downloadCursor) {
        int count = downloadCursor.getCount();
        return downloadCursor.getPosition() == count - 1 && count != 0;
    }

    public static boolean moveToFirst(DownloadCursor downloadCursor) {
        return downloadCursor.moveToPosition(0);
    }

    public static boolean moveToLast(DownloadCursor downloadCursor) {
        // On an empty cursor this asks for position -1.
        return downloadCursor.moveToPosition(downloadCursor.getCount() - 1);
    }

    public static boolean moveToNext(DownloadCursor downloadCursor) {
        // From the before-first position -1 this moves to 0, so a loop of moveToNext starts at the
        // first row.
        return downloadCursor.moveToPosition(downloadCursor.getPosition() + 1);
    }

    public static boolean moveToPrevious(DownloadCursor downloadCursor) {
        return downloadCursor.moveToPosition(downloadCursor.getPosition() - 1);
    }
}
