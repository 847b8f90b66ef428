// Stand-in for xUtils 2 (com.lidroid.xutils, not served from Maven Central): where BitmapUtils got a picture from.
package com.lidroid.xutils.bitmap.callback;

public enum BitmapLoadFrom {
    MEMORY_CACHE, DISK_CACHE, URI
}
