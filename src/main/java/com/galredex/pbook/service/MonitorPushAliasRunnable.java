/*
 * Runs a polling loop on a background thread that reads the monitored uid's cumulative send and
 * receive counters from TrafficStats in KB. It keeps the previous sample, plus the first sample
 * after construction, so that each pass can take the difference over the last interval.
 */
package com.galredex.pbook.service;

import android.net.TrafficStats;

import com.galredex.pbook.activity.login.IGXT;

/**
 * Samples this uid's traffic every 5 seconds until interrupted. The counters are static, so all
 * instances share them and each constructor resets them.
 */
public class MonitorPushAliasRunnable implements Runnable, IGXT {
	/**
	 * Zero until the first pass, so the first interval's difference equals the uid's whole total
	 * so far.
	 */
	public static long lastRx;
	public static long lastTx;
	public static long firstRx;
	public static long firstTx;
	public static boolean isFirst;
	private int muid;

	public MonitorPushAliasRunnable(int uid) {
		this.muid = uid;
		this.lastRx = 0;
		this.lastTx = 0;
		this.isFirst = true;
		this.firstRx = 0;
		this.firstTx = 0;
	}
	@Override
	public void run() {
		while (true) {
			int sec = 5;
			try {
				Thread.sleep(1000 * sec);
			} catch (InterruptedException e) {
				e.printStackTrace();
				// Catching the exception clears the interrupt flag; setting it again lets the code
				// that owns the thread still see the interrupt.
				Thread.currentThread().interrupt();
				return;
			}
			long totalRx = getTotalRxBytes();// totalRx表示到目前为止接收的总流量
			long totalTx = getTotalTxBytes();// totalTx表示到目前为止发送的总流量

			StringBuffer logbBuffer = new StringBuffer();
			logbBuffer.append("过去[" + sec + "]秒内, [" + muid + "]统计: 发送量 ["
					+ (totalTx - this.lastTx) + "]KB, 接收量 ["
					+ (totalRx - this.lastRx) + "]KB, 总量 ["
					+ (totalTx - this.lastTx + totalRx - this.lastRx)
					+ "] KB.");

			StringBuffer logbBuffer1 = new StringBuffer();
			logbBuffer1.append("累计发送量 [" + totalTx + "]KB, 累计接收量 ["
					+ totalRx + "]KB, 累计总量 [" + (totalTx + totalRx) + "] KB.");

			this.lastRx = totalRx;
			this.lastTx = totalTx;
			// isFirst is set back to true only in the constructor, so the first values keep the
			// first sample taken after construction.
			if (this.isFirst) {
				this.isFirst = false;
				this.firstRx = totalRx;
				this.firstTx = totalTx;
			}

		}

	}

	/*
	 * 下面两个函数获取该uid的历史流量(接收量和发送量)
	 */
	public long getTotalRxBytes() {
		// A total of -1 means the device does not support traffic stats, and 0 is returned;
		// otherwise bytes are divided by 1024 with truncation, so 2047 bytes count as 1 KB.
		return TrafficStats.getTotalRxBytes() == -1 ? 0 : TrafficStats
				.getUidRxBytes(muid) / 1024;// 转为KB
	}

	public long getTotalTxBytes() {
		return TrafficStats.getTotalTxBytes() == -1 ? 0 : TrafficStats
				.getUidTxBytes(muid) / 1024;
	}

	/*
	 * 获取移动网络历史上接收的总流量
	 */
	public long getMobileRxBytes() {
		return TrafficStats.getMobileRxBytes() == -1 ? 0 : TrafficStats
				.getMobileRxBytes() / 1024;
	}

}
