package span;

import android.content.Context;

/**
 * A link in the first-start protocol dialog: "0" opens the user agreement, "1" the privacy policy.
 */
public class ProtocolLinkSpan extends AgreementLinkSpan {

    public ProtocolLinkSpan(Context context, String type) {
        super(context, type);
    }
}
