package com.galredex.pbook.startWith;

import com.galredex.pbook.tools.UserSession;

/**
 * The splash time, then what the launch asked for: a push message (TYPE_YOUMENG_PUSH, "TYPE_..."
 * with "_" between its parts) of a logged-in user first reports or loads what it names, whose
 * callbacks go on from there; anything else goes straight to GO_HOME.
 */
public class PreloadTask implements Runnable {

	static final long SPLASH_MILLIS = 2000;

	private final StartActivity activity;

	public PreloadTask(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(SPLASH_MILLIS);
		} catch (InterruptedException e) {
			return;
		}
		String push = activity.pushMessage;
		String type = push.length() >= 6 ? push.substring(0, 6) : push;
		String[] parts = push.split("_");
		if (UserSession.getLoginInfo() != null) {
			// 借阅详情: "001000_lendid"
			if (type.equals("001000") && push.length() > 7) {
				activity.requestLendDetails(push.substring(7));
				return;
			}
			// 消息: "002002_course_message", "002003_course_step_message", "003001_..._..._..._message"
			if ((type.equals("002002") && parts.length == 3) || (type.equals("002003") && parts.length == 4)
					|| (type.equals("003001") && parts.length == 5)) {
				activity.reportMessageUpdate(parts, type);
				return;
			}
		}
		activity.splashHandler.sendEmptyMessage(SplashHandler.GO_HOME);
	}
}
