// Stand-in for Umeng Share's ShareAction (not served): keeps what a share was given; open() shows
// no panel and shares nothing.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    public final Activity activity;
    public SHARE_MEDIA[] displayList;
    public String title;
    public String text;
    public String targetUrl;
    public UMImage media;
    public UMShareListener[] listeners;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTargetUrl(String url) {
        targetUrl = url;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    /**
     * Listeners are kept but never called; the SDK calls them back with a share's result, error or
     * cancellation.
     */
    public ShareAction setListenerList(UMShareListener... listeners) {
        this.listeners = listeners;
        return this;
    }

    public void open() {
    }
}
