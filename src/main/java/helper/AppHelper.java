package helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import app.util2.CommonUtils;
import app.util2.WeChatShareKt;
import app.util2.WebViewConfigurer;

/**
 * Shared helpers of the web and sort screens: verbose logging, image loading, web view setup and
 * sharing a web page (title, text and a thumbnail from the app's drawables) to WeChat.
 */
public class AppHelper {

	public static WebViewConfigurer webViewHelper = CommonUtils.mathHelper;
	public static ShareHelper shareHelper = new ShareHelper();

	public static void logVerbose(String tag, String msg) {
		CommonUtils.logVerbose(tag, msg);
	}

	public static void loadImageWithSizes(Context context, ImageView imageView, String url, int... sizes) {
		CommonUtils.loadImageWithSizes(context, imageView, url, sizes);
	}

	public static class ShareHelper {
		public void shareWeb(Activity activity, String title, String content, String url, int thumbResId) {
			WeChatShareKt.showWebShareDialog(activity, url,
					BitmapFactory.decodeResource(activity.getResources(), thumbResId), title, content);
		}
	}
}
