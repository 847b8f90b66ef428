package tools;

/** A new name for a file of several crops: the time is put before its extension. */
public class FileNameUtils {

    public static String rename(String fileName) {
        int dot = fileName.lastIndexOf('.');
        String stamp = "_" + System.currentTimeMillis();
        return dot < 0 ? fileName + stamp : fileName.substring(0, dot) + stamp + fileName.substring(dot);
    }
}
