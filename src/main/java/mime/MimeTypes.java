package mime;

import android.text.TextUtils;

/**
 * The media kinds of the picture selector (its chooseMode: 0 all, 1 image, 2 video, 3 audio) and
 * checks on mime types and paths.
 */
public class MimeTypes {

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int audioType() {
        return 3;
    }

    public static boolean isImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image");
    }

    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }

    /** A content:// uri. */
    public static boolean isContent(String path) {
        return !TextUtils.isEmpty(path) && path.startsWith("content://");
    }

    /** A uri (content:// or http(s)://) rather than a plain file path. */
    public static boolean isUriPath(String path) {
        return isContent(path) || (!TextUtils.isEmpty(path) && (path.startsWith("http://") || path.startsWith("https://")));
    }
}
