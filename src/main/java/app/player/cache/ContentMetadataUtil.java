/*
 * Reads redirect and content-length values from ExoPlayer cache content metadata.
 */
package app.player.cache;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.cache.ContentMetadata;

public final class ContentMetadataUtil {

  @Nullable
  public static Uri getRedirectUri(ContentMetadata metadata) {
    // A missing exo_redir entry yields null instead of a Uri.
    String redirectedUriString = metadata.get("exo_redir", (String) null);
    return redirectedUriString == null ? null : Uri.parse(redirectedUriString);
  }

  public static long getContentLength(ContentMetadata metadata) {
    // Returns C.LENGTH_UNSET when no length is stored.
    return metadata.get(ContentMetadata.KEY_CONTENT_LENGTH, C.LENGTH_UNSET);
  }

}
