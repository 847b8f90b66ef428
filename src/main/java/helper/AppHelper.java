package helper;

import android.app.Activity;
import android.graphics.BitmapFactory;

import app.util2.WeChatShareKt;

/**
 * Shares a web page (title, text and a thumbnail from the app's drawables) to WeChat, for the web
 * and sort screens.
 */
public class AppHelper {

	public static ShareHelper shareHelper = new ShareHelper();

	public static class ShareHelper {
		public void shareWeb(Activity activity, String title, String content, String url, int thumbResId) {
			WeChatShareKt.showWebShareDialog(activity, url,
					BitmapFactory.decodeResource(activity.getResources(), thumbResId), title, content);
		}
	}
}
