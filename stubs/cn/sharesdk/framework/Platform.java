/**
 * Stand-in for ShareSDK's Platform (not served by any registry): a plain share that hands the
 * text and image to the platform's own app with ACTION_SEND, and reports an error when that app
 * is not installed.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.mob.MobSDK;

import java.io.File;
import java.util.HashMap;

public abstract class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    private PlatformActionListener listener;

    public abstract String getName();

    /** Package of the app that receives the share. */
    protected abstract String getClientPackage();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        Context context = MobSDK.getContext();
        if (context == null || context.getPackageManager().getLaunchIntentForPackage(getClientPackage()) == null) {
            if (listener != null) {
                listener.onError(this, ACTION_SHARE, new IllegalStateException(getName() + " client is not installed"));
            }
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(getClientPackage());
        StringBuilder text = new StringBuilder();
        if (params.shareType == SHARE_WEBPAGE) {
            append(text, params.title);
            append(text, params.text);
            append(text, params.url != null ? params.url : params.titleUrl);
        }
        if (text.length() > 0) {
            intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        }
        if (params.imagePath != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(params.imagePath)));
        } else {
            intent.setType("text/plain");
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            // This stub reports completion as soon as the send intent starts, whereas ShareSDK
            // reports it from the platform's reply.
            if (listener != null) {
                listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
            }
        } catch (RuntimeException e) {
            if (listener != null) {
                listener.onError(this, ACTION_SHARE, e);
            }
        }
    }

    private static void append(StringBuilder sb, String part) {
        if (part != null && !part.isEmpty()) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(part);
        }
    }

    public static class ShareParams {
        String text;
        String title;
        String titleUrl;
        String url;
        String imagePath;
        int shareType = SHARE_TEXT;

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setShareTencentWeibo(boolean shareTencentWeibo) {
        }
    }
}
