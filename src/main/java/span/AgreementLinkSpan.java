package span;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.galredex.pbook.util.HFXIntent;

/**
 * A link in the agreement sentence: "0" opens the user agreement, "1" the privacy policy.
 */
public class AgreementLinkSpan extends ClickableSpan {

    public final Context context;
    public final String type;

    public AgreementLinkSpan(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public void onClick(View widget) {
        if ("0".equals(type)) {
            new HFXIntent(context).openUserProtocolPage();
        } else {
            new HFXIntent(context).openPrivacyPage();
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(0xFF6BCE5A);
        paint.setUnderlineText(false);
    }
}
