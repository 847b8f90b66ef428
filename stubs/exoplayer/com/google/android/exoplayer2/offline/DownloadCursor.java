// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2; served, but the project uses its package-private RtpDataChannel, RtspMessageChannel and TouchTracker): type level only, a cursor over downloads.
package com.google.android.exoplayer2.offline;

import java.io.Closeable;

public interface DownloadCursor extends Closeable {
    Download getDownload();

    int getCount();

    int getPosition();

    boolean moveToPosition(int position);

    @Override
    void close();
}
