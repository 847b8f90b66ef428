// Stand-in for Umeng Share (outside service, not served): an image to share, from a drawable
// resource or a URL; nothing is shared.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, int resourceId) {
    }

    public UMImage(Context context, String url) {
    }
}
