/*
 * File helpers: an existence check, a size check, an MD5 digest of a file's contents encoded
 * through a 16-character table, and saving a Bitmap as JPEG. Errors are absorbed and turned into
 * fallback results (false, -1, an empty string) or printed, rather than thrown.
 */
package app.photo;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import app.util2.CommonUtils;

public class FileUtils2 {  
    
    /**
     * 判断文件是否存在（可用于判断目录是否存在）
     * 
     * @param path
     *            文件路径
     * @return true：存在，false：不存在
     */
    public static boolean fileExists(String path) {
        // A thrown exception, for example from a null path, also counts as not existing.
        try {
            boolean fileExist = new File(path).exists();
            if (fileExist == false) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 获取文件大小
     * @param path
     * @return
     */
    public static long getFileSize(String path) {
        try {
            // Returns -1 for a missing path, a directory or any error, so callers can tell these
            // apart from an empty file's 0.
            if (fileExists(path)) {
                File f = new File(path);
                if (f.isFile())
                    return f.length();
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
        return -1L;
    }

    /**
     * 计算文件的 MD5 校验值
     * 
     * @return 字符串新的
     */
    public static String computeMd5(String path) {

        InputStream fis = null;
        byte[] buffer = new byte[1024];
        int numRead = 0;
        MessageDigest md5;
        try {
            fis = new FileInputStream(path);
            md5 = MessageDigest.getInstance("MD5");
            // The file is read in 1 KB chunks; read returns -1 at end of file, which ends the
            // loop.
            while ((numRead = fis.read(buffer)) > 0) {
                md5.update(buffer, 0, numRead);
            }
            fis.close();
            // The 16-byte MD5 digest becomes a 32-character string.
            return bytesToHex(md5.digest());
        } catch (Exception e) {
            // Any failure, including a missing file, gives an empty string instead of an
            // exception; an opened stream is closed on this path too.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ignored) {
                }
            }
            return "";
        }
    }

    /**
     * Public and mutable; each 4-bit value from 0 to 15 picks the character at that index.
     */
    public static char[] HEX_DIGITS = "01234567gagxiutn".toCharArray();

    /**
     * byte数组转换为16进制的hex字串
     * 
     * @param bytes
     * @return
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);

        for (int i = 0; i < bytes.length; i++) {
            // The high nibble goes first, then the low one; byte 0x3A uses indices 3 and 10.
            // Masking before the shift keeps sign extension from producing a negative index.
            sb.append(HEX_DIGITS[(bytes[i] & 0xf0) >>> 4]);
            sb.append(HEX_DIGITS[bytes[i] & 0xf]);
        }

        return sb.toString();
    }

    /**
     * 保存到JPG图片中（注意不是 .jpg 文件夹）
     * @param imagePath 文件地址+文件名字
     */
    public static void saveBitmapAsJpeg(Bitmap b, String imagePath) {
        
        try {
            File f = new File(imagePath);
            // Any existing file is removed first, so output goes to a fresh file.
            if (f.exists()) {
                f.delete();
            }
            FileOutputStream out = new FileOutputStream(f);
            try {
                // Quality is 90 out of 100. The stream is closed in finally even if compression
                // throws.
                b.compress(Bitmap.CompressFormat.JPEG, 90, out);// 压缩对象
                out.flush();
            } finally {
                out.close();
            }
        } catch (FileNotFoundException e) {
            // Failures are only printed, and the caller gets no signal that nothing was saved.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
