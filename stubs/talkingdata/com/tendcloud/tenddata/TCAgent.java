// Stand-in for TalkingData analytics (outside service, not served): records nothing.
package com.tendcloud.tenddata;

import android.content.Context;

import java.util.Map;

public class TCAgent {

    public static void onEvent(Context context, String eventId, String label, Map<String, ?> map) {
    }
}
