/*
 * Classifies a path by its lowercase suffix into a type code, and tests a path against a list of
 * suffixes.
 */
package app.course.download;

import java.util.ArrayList;
import java.util.List;

// 资源类型判断
public class ResourceTypes {
    public static List<String> SUPPORTED_VIDEO_EXTENSIONS;
    static {
        SUPPORTED_VIDEO_EXTENSIONS = new ArrayList<String>();
        SUPPORTED_VIDEO_EXTENSIONS.add("mp4");


    }

    // 返回值: "1" 视频, "2" 音频, "3" 图片, "0" 其他
    public static String getResourceType(String sourcePath) {
    	
    	// Suffixes are matched without a dot, so "clip.MP4" gives "1"; a null path throws here.
    	if (sourcePath.toLowerCase().endsWith("mp4")) {
    		return "1";
    	}
    	
    	if (sourcePath.toLowerCase().endsWith("mp3")) {
    		return "2";
    	}
    	if (sourcePath.toLowerCase().endsWith("jpg") || sourcePath.toLowerCase().endsWith("png") || sourcePath.toLowerCase().endsWith("bmp") ) {
    		return "3";
    	}

        return "0";
    }



    public static boolean endsWithAny(String sourcePath, List<String> posts) {
        // Null-safe and case-insensitive: "a.MP4" checked against SUPPORTED_VIDEO_EXTENSIONS,
        // which holds only "mp4", returns true.
        if (sourcePath == null || posts == null) {
            return false;
        }

        for(String p : posts) {
            if (sourcePath.toLowerCase().endsWith(p.toLowerCase())) {
                return true;
            }
        }
        return false;
    }
}
