// Stand-in for Umeng Push (outside service, not served in this API): no push service is there,
// so the agent is never enabled or registered, has no device token, sets no alias, and enable()
// answers its callback with onFailure.
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static PushAgent instance;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public boolean isEnabled() {
        return false;
    }

    public boolean isRegistered() {
        return false;
    }

    public String getRegistrationId() {
        return "";
    }

    public void enable(IUmengRegisterCallback callback) {
        if (callback != null) {
            callback.onFailure("-1", "push service not available");
        }
    }

    public void onAppStart() {
    }

    public boolean addAlias(String alias, String aliasType) throws Exception {
        return false;
    }

    public boolean removeAlias(String alias, String aliasType) throws Exception {
        return false;
    }
}
