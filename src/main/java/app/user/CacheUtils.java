/*
 * File helpers built on fileOf, which resolves relative names against the app cache folder so that
 * callers can pass either a short name or an absolute path. The text caches read and write whole
 * files as UTF-8. The delete, list and size helpers walk folder trees recursively, and
 * getAvailableSpace reports free space on external app storage when it is mounted.
 */
package app.user;

import android.os.Environment;
import android.os.StatFs;

import com.galredex.pbook.ApplicationController;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Small text caches kept as files, and the sizes and clean-up of the cache folders. A name that is
 * not an absolute path is a file in the app's cache folder. Sizes of free space are in MB.
 */
public class CacheUtils {

    public static File fileOf(String name) {
        File file = new File(name);
        if (!file.isAbsolute()) file = new File(ApplicationController.getInstance().getCacheDir(), name);
        return file;
    }

    /** The text of the file, "" when there is none. */
    public static String readCache(String name) {
        File file = fileOf(name);
        // Missing files and folders both read as an empty string.
        if (!file.isFile()) return "";
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from the file length; if the stream ends early, only the bytes
            // read are decoded.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) break;
                read += n;
            }
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void writeCache(String name, String content) {
        File file = fileOf(name);
        // Creates missing parent folders first; an existing file is overwritten, and null content
        // leaves it empty.
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write((content == null ? "" : content).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Makes the folder. */
    public static void saveUrl(String dir) {
        fileOf(dir).mkdirs();
    }

    public static void remove(String name) {
        fileOf(name).delete();
    }

    public static void deleteCache(String path) {
        if (path != null) fileOf(path).delete();
    }

    public static void deleteFile(String path) {
        fileOf(path).delete();
    }

    /** Deletes the file, or what the folder holds. */
    public static void clearCache(String name) {
        if (name == null) return;
        File file = fileOf(name);
        // A folder is emptied but kept; a plain file is deleted.
        if (file.isDirectory()) clearDirectory(name);
        else file.delete();
    }

    public static void clearDirectory(String path) {
        File[] files = fileOf(path).listFiles();
        // listFiles gives null for a missing path or a plain file, which leaves nothing to clear.
        if (files == null) return;
        for (File file : files) deleteRecursively(file);
    }

    public static void delete(String path) {
        deleteRecursively(fileOf(path));
    }

    public static void deleteDirectory(String path) {
        deleteRecursively(fileOf(path));
    }

    public static boolean deleteRecursively(File file) {
        // Children go first because File.delete fails on a non-empty folder; the result is only
        // that of the top file.
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) deleteRecursively(child);
        }
        return file.delete();
    }

    public static void copyFile(File from, File to) {
        if (to.getParentFile() != null) to.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            // Copies in 8 KB chunks; read returns -1 at the end, which stops the loop.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The files of the folder and its sub-folders. */
    public static List<File> listFiles(String path) {
        List<File> list = new ArrayList<>();
        collect(fileOf(path), list);
        return list;
    }

    private static void collect(File dir, List<File> list) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            // Only plain files are collected, so folders count toward neither getFileCount nor
            // getTotalSize.
            if (file.isDirectory()) collect(file, list);
            else list.add(file);
        }
    }

    public static int getFileCount(String path) {
        return listFiles(path).size();
    }

    /** Bytes held by the folder. */
    public static long getTotalSize(String path) {
        long size = 0;
        for (File file : listFiles(path)) size += file.length();
        return size;
    }

    /** Free MB where the app keeps its files. */
    public static long getAvailableSpace() {
        File dir = ApplicationController.getInstance().getFilesDir();
        // External app storage is used only when it is mounted and its folder exists; otherwise
        // the free space of the internal files folder is reported.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && ApplicationController.getInstance().getExternalFilesDir(null) != null) {
            dir = ApplicationController.getInstance().getExternalFilesDir(null);
        }
        StatFs statFs = new StatFs(dir.getPath());
        // Integer division truncates to whole MB: 1,572,864,000 bytes give 1500, and anything
        // under 1 MB gives 0.
        return statFs.getAvailableBytes() / (1024 * 1024);
    }
}
