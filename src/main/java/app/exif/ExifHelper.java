/*
 * Builds an ExifInterface from a path, reading content URIs through the ContentResolver on Android
 * Q and plain paths directly, and returns null when opening fails.
 */
package app.exif;

import android.content.Context;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.InputStream;

import mime.MimeTypes;

import tools.AndroidQUtils;
import tools.IoUtils;

public class ExifHelper {
    public static ExifInterface getExifInterface(Context context, String path) {
        InputStream is = null;
        try {
            if (AndroidQUtils.isAndroidQ() && MimeTypes.isContent(path)) {
                is = context.getContentResolver().openInputStream(Uri.parse(path));
                // openInputStream can return null; then the method falls through and returns null.
                if (is != null) {
                    return new ExifInterface(is);
                }
            } else {
                return new ExifInterface(path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.close(is);
        }
        return null;
    }
}
