// Stand-in for Alivc live pusher SDK (outside service, not served): the app's CPU use since the last
// sample, as a share of all cores.
package com.alivc.live.pusher.report;

import android.content.Context;
import android.os.Process;
import android.os.SystemClock;

class SystemMonitor {

    private long lastCpuMs = Process.getElapsedCpuTime();
    private long lastWallMs = SystemClock.elapsedRealtime();

    void setContext(Context context) {
    }

    double getCpuUsage() {
        long cpuMs = Process.getElapsedCpuTime();
        long wallMs = SystemClock.elapsedRealtime();
        long elapsed = wallMs - lastWallMs;
        double usage = elapsed <= 0 ? 0
                : (double) (cpuMs - lastCpuMs) / elapsed / Runtime.getRuntime().availableProcessors();
        lastCpuMs = cpuMs;
        lastWallMs = wallMs;
        return usage;
    }
}
