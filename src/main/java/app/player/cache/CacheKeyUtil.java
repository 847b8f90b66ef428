package app.player.cache;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;

/** Utility methods for obtaining and working with cache keys for {@link DataSpec}s. */
public final class CacheKeyUtil {

  private static final CacheKeyFactory DEFAULT_CACHE_KEY_FACTORY = CacheKeyFactory.DEFAULT;

  /**
   * Gets the cache key for a {@link DataSpec}.
   *
   * @param dataSpec The {@link DataSpec}.
   * @return The cache key.
   */
  public static String getCacheKey(DataSpec dataSpec) {
    return dataSpec.key != null ? dataSpec.key : dataSpec.uri.toString();
  }

}
