// Stand-in for OkGo 3 (com.lzy.okgo, not served from Maven Central): file helpers.
package com.lzy.okgo.utils;

import java.io.File;

public class IOUtils {
    /** Makes the folder (and its parents); true when it exists afterwards. */
    public static boolean createFolder(String folderPath) {
        if (folderPath == null || folderPath.trim().length() == 0) {
            return false;
        }
        File folder = new File(folderPath);
        return folder.isDirectory() || folder.mkdirs();
    }
}
