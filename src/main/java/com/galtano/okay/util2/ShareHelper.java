/*
 * Opens a share panel that offers the five platforms passed to setDisplayList. Title, text, link,
 * image and listener are each attached only when not null, so a caller can pass null to leave any
 * of them out.
 */
package com.galtano.okay.util2;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMImage;

import static com.umeng.socialize.bean.SHARE_MEDIA.QQ;
import static com.umeng.socialize.bean.SHARE_MEDIA.QZONE;
import static com.umeng.socialize.bean.SHARE_MEDIA.SINA;
import static com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN;
import static com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN_CIRCLE;

/**
 * 分享工具
 */
public class ShareHelper {
    public static void share(Activity activity, String title, String content, String url,
                             UMImage media, UMShareListener listener) {
        ShareAction share = new ShareAction(activity).setDisplayList(WEIXIN, WEIXIN_CIRCLE, SINA, QQ, QZONE);
        if (title != null) share.withTitle(title);          //标题
        if (content != null) share.withText(content);      //描述
        if (url != null) share.withTargetUrl(url);        //目标链接
        if (media != null) share.withMedia(media);        //媒体
        if (listener != null) share.setListenerList(listener);    //回调
        // All builder calls have to come before open, which shows the panel with whatever was
        // attached.
        share.open();
    }

}
