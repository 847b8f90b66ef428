// Stand-in for Aliyun AUI live interaction kit (outside service, not served): the live room service is not
// there, so setup opens no room and answers its callback with an error.
package com.aliyun.aliinteraction.liveroom;

import android.content.Context;

import com.aliyun.aliinteraction.base.Callback;
import com.aliyun.aliinteraction.base.Error;
import com.aliyun.auipusher.LiveRole;

public class LivePrototype {

    public static class OpenLiveParam {
        public String liveId;
        public String nick;
        public LiveRole role;
        public String userExtension;
    }

    private static final LivePrototype instance = new LivePrototype();

    private int liveLayoutRes;

    public static LivePrototype getInstance() {
        return instance;
    }

    public void setLiveLayoutRes(int liveLayoutRes) {
        this.liveLayoutRes = liveLayoutRes;
    }

    public void setup(Context context, OpenLiveParam param, Callback<String> callback) {
        callback.onError(new Error("live room service not available"));
    }
}
