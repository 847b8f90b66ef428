/*
 * Keeps one device identifier in a static cache and stores it as a "UUID" properties entry in a
 * file under external storage. The first getUuid call reads that file, or makes a new id and hands
 * it to a delayed write. The write runs on a one-shot Timer thread 3 s later and reschedules
 * itself on failure through a shared retry counter. The class also reports CPU use through a
 * SystemMonitor and memory use through ActivityManager, and both read the context that init
 * stores.
 */
package com.alivc.live.pusher.report;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class DeviceIdManager {

    /**
     * Directory on primary external storage; getUuid creates it with a single-level mkdir, so its
     * parent must already exist.
     */
    public static final File dataDir = new File(Environment.getExternalStorageDirectory(), "AliLiveData");
    private static Context appContext;
    private static String deviceUuid;
    private static int retryCount;
    private static SystemMonitor monitor;

    public static int getRetryCount() {
        return retryCount;
    }

    public static void init(Context context) {
        // Stores the application context, not the given one, and a null argument leaves it null;
        // the monitor still receives the context exactly as passed.
        DeviceIdManager.appContext = context != null ? context.getApplicationContext() : context;
        if (monitor == null) {
            monitor = new SystemMonitor();
        }
        monitor.setContext(context);
    }

    public static void saveUuid(File filePath, String uuid) {
        writeUuidFile(filePath, uuid);
    }

    public static int incrementRetryCount() {
        // Post-increment, so the caller gets the count from before this call.
        return retryCount++;
    }

    /**
     * Ignores a null file or an empty uuid; otherwise the write runs 3000 ms later on its own
     * Timer thread.
     */
    private static void writeUuidFile(final File file, final String uuid) {
        if (file == null || TextUtils.isEmpty(uuid)) {
            return;
        }
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                // Cancelled at the start, so this Timer runs only once and its thread ends; each
                // retry goes through saveUuid and creates a fresh Timer.
                timer.cancel();
                boolean result = true;
                try {
                    // createNewFile needs the parent directory to exist; if the file cannot be
                    // created, result stays false and nothing is stored.
                    if (!(file.exists() || file.createNewFile())) {
                        result = false;
                    }

                    Properties fileProperties = new Properties();
                    fileProperties.setProperty("UUID", uuid);

                    if (result) {
                        FileWriter writer = new FileWriter(file);
                        try {
                            fileProperties.store(writer, null);
                        } finally {
                            writer.close();
                        }
                    }
                } catch (Throwable e) {
                    result = false;
                }

                // The shared counter is bumped after every attempt, whether it worked or not.
                // After attempt n the count is n, so a failing write is tried again only while n <
                // 10: ten attempts at most, about 30 s apart in total, counted from the last reset
                // to 0.
                DeviceIdManager.incrementRetryCount();
                if (!result && DeviceIdManager.getRetryCount() < 10) {
                    DeviceIdManager.saveUuid(file, uuid);
                }
            }
        }, 3000);
    }

    /**
     * Creates the monitor lazily when init was never called, passing the stored application
     * context, which may be null.
     */
    public static double sampleCpuUsage() {
        if (monitor == null) {
            monitor = new SystemMonitor();
        }
        monitor.setContext(getContext());
        return monitor.getCpuUsage();
    }

    /**
     * The class lock keeps two first-time callers from each making and writing a different id.
     */
    public static synchronized String getUuid() {
        Properties properties;
        if (!TextUtils.isEmpty(deviceUuid)) {
            return deviceUuid;
        }

        File file = new File(dataDir, "alilive_data.txt");

        try {
            boolean result = true;
            // If the directory can neither be found nor made, the read is skipped and a fresh id
            // is made below.
            if (!(dataDir.exists() || dataDir.mkdir())) {
                result = false;
            }

            if (result) {
                properties = new Properties();
                // A missing or unreadable file throws here, and the empty catch leaves deviceUuid
                // empty, which leads to a new id below.
                FileReader reader = new FileReader(file);
                try {
                    properties.load(reader);
                } finally {
                    reader.close();
                }
                deviceUuid = properties.getProperty("UUID");
            }
        } catch (Throwable e) {
        }

        if (TextUtils.isEmpty(deviceUuid)) {
            // Resets the shared counter so that the write of this new id gets its full ten
            // attempts.
            retryCount = 0;
            // A random UUID with its hyphens removed, giving 32 hex characters.
            deviceUuid = UUID.randomUUID().toString().replace("-", "");
            writeUuidFile(file, deviceUuid);
        }
        return deviceUuid;
    }

    public static String getMemoryUsage() {
        String memoryUsed = "0";

        Context context = appContext;
        if (context != null) {
            try {
                ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
                if (activityManager != null) {
                    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                    activityManager.getMemoryInfo(memoryInfo);
                    long totalMemory = memoryInfo.totalMem;
                    if (totalMemory > 0) {
                        // Percent of memory in use, truncated to a whole number: total 4000 MB
                        // with 1000 MB free gives (1 - 0.25) * 100 = 75. It stays "0" without a
                        // context, without the service, or when total is 0.
                        memoryUsed = String.valueOf((int) ((1.0f - memoryInfo.availMem * 1.0f / totalMemory) * 100.0f));
                    }
                }
            } catch (Throwable e) {
            }
        }

        return memoryUsed;
    }

    public static Context getContext() {
        return appContext;
    }
}
