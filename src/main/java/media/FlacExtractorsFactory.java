/*
 * Supplies ExoPlayer with FLAC extractors taken from FlacExtractor.FACTORY. The overload that
 * takes a Uri passes this factory to ExtractorFactories.
 */
package media;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;

import java.util.List;
import java.util.Map;

import extractor.ExtractorFactories;

public final class FlacExtractorsFactory implements ExtractorsFactory {

  @Override
  public final Extractor[] createExtractors() {
    // Static factory method of the shrunk FlacExtractor
    return FlacExtractor.FACTORY.createExtractors();
  }

  /** @see com.google.android.exoplayer2.extractor.ExtractorsFactory#createExtractors(Uri, Map) */
  @Override
  public Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
    // The URI and response headers go to ExtractorFactories along with this factory, rather than
    // being dropped.
    return ExtractorFactories.createExtractors(this, uri, responseHeaders);
  }
}
