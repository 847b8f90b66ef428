/*
 * ExoPlayer extractor factory that supplies only Matroska extractors. The overload that takes a
 * URI passes this factory, the URI and the response headers to
 * ExtractorFactories.createExtractors.
 */
package app.media2;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;

import java.util.List;
import java.util.Map;

import extractor.ExtractorFactories;

public final class MatroskaExtractorFactory implements ExtractorsFactory {

    @Override
    public final Extractor[] createExtractors() {
        return MatroskaExtractor.FACTORY.createExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
        return ExtractorFactories.createExtractors(this, uri, responseHeaders);
    }

}
