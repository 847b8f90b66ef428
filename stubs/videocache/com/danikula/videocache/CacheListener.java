// Stand-in for AndroidVideoCache (com.danikula.videocache, not served from Maven Central): told how much of a url's file is cached (on the main thread).
package com.danikula.videocache;

import java.io.File;

public interface CacheListener {
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
