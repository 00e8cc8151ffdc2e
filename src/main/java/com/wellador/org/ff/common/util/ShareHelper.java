/*
 * Sends shares to QQ, QZone, WeChat and WeChat Moments through ShareSDK. Each method fetches the
 * platform, fills a fresh ShareParams and calls share. The image-only methods send just the local
 * image path as SHARE_IMAGE. The text variants send as SHARE_WEBPAGE with a fixed title and text
 * plus an invite link built from the two static fields. Results go to the PlatformActionListener
 * passed in, which is attached to the platform before share is called.
 */
package com.wellador.org.ff.common.util;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareHelper {
    /**
     * Joined with invitationCode each time a text share is built; both fields are public, static
     * and mutable, and each text share reads them at call time.
     */
    public static String inviteUrlPrefix = "http://pc.example/static/distr/index.html?invitationCode=";
    /**
     * Assign this before any text share, because the link uses whatever value the field holds at
     * that moment.
     */
    public static String invitationCode = "";

    /**
     * 分享到QQ，带文字
     */
    public static void shareToQQWithText(String imagePath, PlatformActionListener callback) {
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        Platform.ShareParams sp2 = new Platform.ShareParams();
        sp2.setText("先试装后买单,邀请好友享优惠");
        sp2.setTitle("尿素系统神机超省钱,现在购买最高优惠1300");
        sp2.setImagePath(imagePath);
        // QQ and QZone carry the link through setTitleUrl, whereas the WeChat variants use setUrl.
        sp2.setTitleUrl(inviteUrlPrefix + invitationCode);
        sp2.setShareType(Platform.SHARE_WEBPAGE);
        // The listener is set before share so that this share's outcome is delivered to the
        // caller's callback.
        qq.setPlatformActionListener(callback);
        qq.share(sp2);
    }

    /**
     * 分享图片到QQ
     */
    public static void shareImageToQQ(String imagePath, PlatformActionListener callback) {
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        Platform.ShareParams sp2= new Platform.ShareParams();
        sp2.setImagePath(imagePath);
        sp2.setShareType(Platform.SHARE_IMAGE);
        qq.setPlatformActionListener(callback);
        qq.share(sp2);
    }



    /**
     * 分享到QQ空间，带文字
     */
    public static void shareToQZoneWithText(String imagePath, PlatformActionListener callback) {
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        Platform.ShareParams sp2 = new Platform.ShareParams();
        sp2.setText("先试装后买单,邀请好友享优惠");
        sp2.setTitle("尿素系统神机超省钱,现在购买最高优惠1300");
        sp2.setTitleUrl(inviteUrlPrefix + invitationCode);
        sp2.setImagePath(imagePath);
        sp2.setShareType(Platform.SHARE_WEBPAGE);
        qzone.setPlatformActionListener(callback);
        qzone.share(sp2);
    }


    /**
     * 分享图片到QQ空间
     */
    public static void shareImageToQZone(String imagePath, PlatformActionListener callback) {
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        Platform.ShareParams sp2= new Platform.ShareParams();
        sp2.setImagePath(imagePath);
        // Only the QZone image share sets the Tencent Weibo option, and it turns it off.
        sp2.setShareTencentWeibo(false);
        sp2.setShareType(Platform.SHARE_IMAGE);
        qzone.setPlatformActionListener(callback);
        qzone.share(sp2);
    }


    /**
     * 分享图片到朋友圈
     */
    public static void shareImageToWechatMoments(String imagePath, PlatformActionListener callback) {
        Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        Platform.ShareParams sp2 = new Platform.ShareParams();
        sp2.setImagePath(imagePath);
        sp2.setShareType(Platform.SHARE_IMAGE);
        wechatMoments.setPlatformActionListener(callback);
        wechatMoments.share(sp2);
    }

    /**
     * 分享带文字到朋友圈
     */
    public static void shareToWechatMoments(String imagePath, PlatformActionListener callback) {
        Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        Platform.ShareParams sp2 = new Platform.ShareParams();
        sp2.setText("先试装后买单,邀请好友享优惠");
        sp2.setTitle("尿素系统神机超省钱,现在购买最高优惠1300");
        sp2.setImagePath(imagePath);
        // Same fixed title, text and invite link as the other text shares, passed through setUrl.
        sp2.setUrl(inviteUrlPrefix + invitationCode);
        sp2.setShareType(Platform.SHARE_WEBPAGE);
        wechatMoments.setPlatformActionListener(callback);
        wechatMoments.share(sp2);
    }


    /**
     * 分享图片到微信
     */
    public static void shareImageToWechat(String imagePath, PlatformActionListener callback) {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams sp2 = new Platform.ShareParams();
        sp2.setImagePath(imagePath);
        sp2.setShareType(Platform.SHARE_IMAGE);
        wechat.setPlatformActionListener(callback);
        wechat.share(sp2);
    }


    /**
     * 分享带文字到微信
     */
    public static void shareToWechat(String imagePath, PlatformActionListener callback) {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams sp2 = new Platform.ShareParams();
        sp2.setText("先试装后买单,邀请好友享优惠");
        sp2.setTitle("尿素系统神机超省钱,现在购买最高优惠1300");
        sp2.setUrl(inviteUrlPrefix + invitationCode);
        sp2.setImagePath(imagePath);
        sp2.setShareType(Platform.SHARE_WEBPAGE);
        wechat.setPlatformActionListener(callback);
        wechat.share(sp2);
    }

}
