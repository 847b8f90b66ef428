package com.alibaba.dingpaas.room;

// Resource ids copied into this module.
public final class R {
    private R() {
    }

    public final static class string {
        private string() {
        }

        public final static int app_name = 2131951688;
    }

}
