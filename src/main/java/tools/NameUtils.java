package tools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** A file name made of a prefix and the current time. */
public class NameUtils {

    public static String createFileName(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date());
    }
}
