// Stand-in for Umeng Share (outside service, not served): the share / sign-in platforms named.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE
}
