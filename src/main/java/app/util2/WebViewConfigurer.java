/*
 * Turns on DOM storage, plugins, file access, automatic image loading, mixed-content compatibility
 * and JavaScript in a WebView's settings.
 */
package app.util2;

import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewConfigurer {
    public void configure(WebView webView) {

        try {
            WebSettings s = webView.getSettings();
            s.setDomStorageEnabled(true);
            s.setPluginState(WebSettings.PluginState.ON);
            s.setAllowFileAccess(true);
            s.setLoadsImagesAutomatically(true);
            s.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            s.setJavaScriptEnabled(true);
        } catch (Exception e) {
            // Failures are logged and swallowed, and any settings after the call that threw stay
            // unapplied.
            CommonUtils.logException(e);
        }
    }
}
