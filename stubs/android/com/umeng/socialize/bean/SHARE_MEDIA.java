// Stand-in for Umeng Share's platform list (not served): the platforms ShareHelper offers.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, SINA, QQ, QZONE
}
