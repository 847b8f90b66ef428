package com.galredex.pbook.startWith;

/**
 * The online report of StartActivity.reportOnline, off the main thread: the public IP lookup and
 * the report that follows it (StartActivity.fetchPublicIp).
 */
public class OnlineReportTask implements Runnable {

	private final String clientVersion;
	private final String clientModel;

	public OnlineReportTask(StartActivity activity, String clientVersion, String clientModel) {
		this.clientVersion = clientVersion;
		this.clientModel = clientModel;
	}

	@Override
	public void run() {
		StartActivity.fetchPublicIp(clientVersion, clientModel);
	}
}
