/*
 * Keeps one random identifier per device in a properties file under external storage. getUuid
 * returns the cached value, else reads the UUID key from the file, else makes a new one and
 * schedules a write. Writes run on a Timer thread three seconds later and reschedule themselves on
 * failure, sharing a static retry count.
 */
package com.aliyun.common.utils;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class UuidStore {

  private static String cachedUuid = null;

  /**
   * Counts write attempts across all schedules; it is reset only when getUuid generates a new
   * value.
   */
  private static int retryCount = 0;

  public static int getRetryCount() {
    return retryCount;
  }

  public static void saveUuid(File file, String s) {
    scheduleUuidWrite(file, s);
  }

  public static int incrementRetryCount() {
    return retryCount++;
  }

  // Writes the UUID after a delay, retrying on failure up to 10 attempts.
  private static void scheduleUuidWrite(final File file, final String uuid) {
    if (file == null || TextUtils.isEmpty(uuid)) {
      return;
    }
    final Timer timer = new Timer();
    timer.schedule(new TimerTask() {
      @Override
      public void run() {
        // Ends this Timer's thread after its single run; each retry builds a fresh Timer.
        timer.cancel();
        boolean success = false;
        try {
          boolean exits;
          if (!file.exists()) {
            exits = file.createNewFile();
          } else {
            exits = true;
          }
          Properties properties = new Properties();
          properties.setProperty("UUID", uuid);
          if (exits) {
            Writer fileWriter = new FileWriter(file);
            properties.store(fileWriter, null);
            fileWriter.close();
            success = true;
          }
        } catch (Throwable ignored) {
        }
        // Counted after every attempt, successful or not, so a later saveUuid call starts from the
        // leftover count.
        incrementRetryCount();
        if (!success) {
          if (getRetryCount() < 10) {
            saveUuid(file, uuid);
          }
        }
      }
    }, 3 * 1000);
  }


  public static final File dataDir = new File(Environment.getExternalStorageDirectory(), "AlivcData");

  public static synchronized String getUuid() {
    if (!TextUtils.isEmpty(cachedUuid)) {
      return cachedUuid;
    }
    File file = new File(dataDir, "alivc_data.txt");
    try {
      boolean exits;
      if (!dataDir.exists()) {
        exits = dataDir.mkdir();
      } else {
        exits = true;
      }
      if (exits) {
        Properties properties = new Properties();
        // A missing file throws here and the exception is swallowed, leaving the cache empty so a
        // new value is generated.
        Reader r = new FileReader(file);
        properties.load(r);
        r.close();
        cachedUuid = properties.getProperty("UUID");
      }
    } catch (Throwable ignored) {
    }
    if (TextUtils.isEmpty(cachedUuid)) {
      retryCount = 0;
      // Random UUID with its hyphens removed, leaving 32 hex characters.
      cachedUuid = UUID.randomUUID().toString().replace("-", "");
      scheduleUuidWrite(file, cachedUuid);
    }
    return cachedUuid;
  }

}
