// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2; served, but the project uses its package-private RtpDataChannel, RtspMessageChannel and TouchTracker): type level only, the cache key of a request (DEFAULT: its key, else its uri).
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.upstream.DataSpec;

public interface CacheKeyFactory {
    CacheKeyFactory DEFAULT = dataSpec -> dataSpec.key != null ? dataSpec.key : dataSpec.uri.toString();

    String buildCacheKey(DataSpec dataSpec);
}
