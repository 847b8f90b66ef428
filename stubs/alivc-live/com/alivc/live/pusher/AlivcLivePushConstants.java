// Stand-in for Alivc live pusher SDK (outside service, not served): the report topics; no pusher is
// there, so none is named.
package com.alivc.live.pusher;

public class AlivcLivePushConstants {

    public enum Topic {
        ;

        public String getValue() {
            return name();
        }
    }
}
