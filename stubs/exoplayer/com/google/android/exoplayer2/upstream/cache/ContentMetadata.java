// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2; served, but the project uses its package-private RtpDataChannel, RtspMessageChannel and TouchTracker): type level only, metadata of cached content.
package com.google.android.exoplayer2.upstream.cache;

public interface ContentMetadata {
    String KEY_CONTENT_LENGTH = "exo_len";
    String KEY_REDIRECTED_URI = "exo_redir";

    byte[] get(String key, byte[] defaultValue);

    String get(String key, String defaultValue);

    long get(String key, long defaultValue);

    boolean contains(String key);
}
