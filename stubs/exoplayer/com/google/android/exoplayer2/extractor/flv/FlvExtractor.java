// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2; served, but the project uses its package-private RtpDataChannel, RtspMessageChannel and TouchTracker): type level only, an extractor; FACTORY makes one.
package com.google.android.exoplayer2.extractor.flv;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

public final class FlvExtractor implements Extractor {
    public static final ExtractorsFactory FACTORY = () -> new Extractor[]{new FlvExtractor()};
}
