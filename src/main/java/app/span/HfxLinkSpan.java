/*
 * Clickable text span that opens the user agreement page when linkType is "0" and the privacy page
 * for any other value, null included. It draws the link in a fixed blue with no underline.
 */
package app.span;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.galredex.pbook.util.HFXIntent;

public class HfxLinkSpan extends ClickableSpan {
    public final Context context;
    public final String linkType;

    /**
     * linkType  协议类型 0:用户协议 其他:隐私政策
     */
    public HfxLinkSpan(Context context, String linkType) {
        this.context = context;
        this.linkType = linkType;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if ("0".equals(linkType)) {
            HFXIntent intent = new HFXIntent(context);
            intent.openUserProtocolPage();
        } else {
            HFXIntent intent = new HFXIntent(context);
            intent.openPrivacyPage();
        }
    }

    /**
     * 显示样式
     */
    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // super applies the default link color and underline first; the two calls after it
        // override both.
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#00b7ee"));
        ds.setUnderlineText(false);
    }
}
