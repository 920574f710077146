// Stand-in for Umeng share's ShareAction (com.umeng.socialize): sharing is not rebuilt; nothing leaves the app.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * share() sends nothing: it reports to the listener, on the main thread, the way a share ends when no
 * client can take it: onError with a Throwable naming the platform. The Java system property
 * "share.result" = "success" or "cancel" makes it report onResult or onCancel instead.
 */
public class ShareAction {
    public static final String RESULT_PROPERTY = "share.result";

    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withTargetUrl(String url) {
        return this;
    }

    public ShareAction withTitle(String title) {
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        final UMShareListener target = listener;
        final SHARE_MEDIA media = platform;
        if (target == null) {
            return;
        }
        final String result = System.getProperty(RESULT_PROPERTY, "");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if ("success".equals(result)) {
                    target.onResult(media);
                } else if ("cancel".equals(result)) {
                    target.onCancel(media);
                } else {
                    target.onError(media, new Throwable("no client installed to share to " + media));
                }
            }
        });
    }
}
