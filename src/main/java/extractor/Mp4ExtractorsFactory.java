/*
 * ExoPlayer ExtractorsFactory limited to plain MP4. The no-argument form returns what the
 * library's Mp4Extractor factory creates, and the URI-aware form passes itself to
 * ExtractorFactories.
 */
package extractor;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;

import java.util.List;
import java.util.Map;

import extractor.ExtractorFactories;

public final class Mp4ExtractorsFactory implements ExtractorsFactory {

  @Override
  public Extractor[] createExtractors() {
    return Mp4Extractor.FACTORY.createExtractors();
  }

  @Override
  public Extractor[] createExtractors(Uri uri, Map<String, List<String>> map) {
    return ExtractorFactories.createExtractors(this, uri, map);
  }
}
