/*
 * Sends web pages, images and mini-program cards through the WeChat open SDK's IWXAPI, choosing
 * chat or timeline by the friend flag. share() reads a WebShareOption and picks one shareWeb
 * overload by thumbnail source. The resource and URL overloads decode and shrink the thumbnail on
 * a background thread with RxJava, then pass the bytes back on the main thread to webShare, which
 * builds and sends the request. When a URL thumbnail cannot be fetched or decoded, or an encoded
 * thumbnail comes out empty, the app icon is used instead via getAppIconAndReturn. Listeners get
 * onStartShare before the work, onEndShare after sending, and onShareError on rejection or
 * failure.
 */
package com.jalnelia.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.jalnelia.share.utils.BitmapUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class WechatShareImp implements IShare {
    /**
     * Null when built with the Context/appId constructor; share() then does nothing, and only the
     * direct shareWeb, shareImg and shareApplets calls do anything.
     */
    private ShareOption shareOption;
    private Context mContext;
    private IWXAPI api;
    /**
     * Kept separately because shareImg copies it into the request's userOpenId.
     */
    private String appId;
    //true:分享到朋友圈, false:分享给好友
    private boolean friend;

    public WechatShareImp(ShareOption shareOption, boolean isFriend) {
        this.shareOption = shareOption;
        this.mContext = shareOption.getContext().getApplicationContext();
        api = WXAPIFactory.createWXAPI(mContext, shareOption.getAppId());
        appId = shareOption.getAppId();
        friend = isFriend;
    }

    public WechatShareImp(Context mContext, String appId, boolean isFriend) {
        this.mContext = mContext;
        api = WXAPIFactory.createWXAPI(mContext, appId);
        this.appId = appId;
        friend = isFriend;
    }

    @Override
    public void share() {
        // Only a WebShareOption is handled, so any other option type or a null option makes this a
        // no-op. Thumbnail sources are tried in order: raw bytes, then a non-empty URL, then a
        // resource id other than -1, and otherwise an empty thumbnail URL. An option with both
        // bytes and a URL therefore uses the bytes.
        if (shareOption instanceof WebShareOption) {
            WebShareOption webshareOption = (WebShareOption) shareOption;
            if(webshareOption.getThumb() != null && webshareOption.getThumb().length>0) {
                shareWeb(webshareOption.getUrl(),
                        webshareOption.getTitle(),
                        webshareOption.getContent(),
                        webshareOption.getThumb(),
                        webshareOption.getListener());
            }else if(!TextUtils.isEmpty(webshareOption.getThumbUrl())) {
                shareWeb(webshareOption.getUrl(),
                        webshareOption.getTitle(),
                        webshareOption.getContent(),
                        webshareOption.getThumbUrl(),
                        webshareOption.getListener());
            }else if(webshareOption.getResImg() != -1) {
                shareWeb(webshareOption.getUrl(),
                        webshareOption.getTitle(),
                        webshareOption.getContent(),
                        webshareOption.getResImg(),
                        webshareOption.getListener());
            }else {
                shareWeb(webshareOption.getUrl(),
                        webshareOption.getTitle(),
                        webshareOption.getContent(),
                        "",
                        webshareOption.getListener());
            }
        }
    }

    /**
     * 分享网页
     *
     * @param url     网页链接
     * @param title   信息摘要
     * @param content 详细描述
     * @param imgRes  缩略图资源
     */
    public void shareWeb(final String url, final String title, final String content, final int imgRes, final IShareListener listener) {
        // These checks run before onStartShare, so a rejected share gives the listener
        // onShareError with no start or end call.
        if (!api.isWXAppInstalled() && listener != null) {
            listener.onShareError("手机未安装微信，请到应用商店下载");
            return;
        }
        if (TextUtils.isEmpty(url) && listener != null) {
            listener.onShareError("无效的分享链接");
            return;
        }
        if (listener != null) {
            listener.onStartShare();
        }
        // Decoding runs on a fresh thread from Schedulers.newThread(); observeOn moves the bytes
        // back to the main thread before webShare sends the request and calls the listener.
        Observable.create(new ObservableOnSubscribe<byte[]>() {
            @Override
            public void subscribe(ObservableEmitter<byte[]> emitter) throws Exception {
                Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), imgRes);
                // Thumbnails are forced to 150x150 whatever the aspect ratio. createScaledBitmap
                // can return the source itself when it is already that size, so the source is
                // recycled only when a new bitmap was made.
                Bitmap thumb = Bitmap.createScaledBitmap(bmp, 150, 150, true);
                if (thumb != bmp) {
                    bmp.recycle();
                }
                byte[] bytesArr = BitmapUtil.bmpToByteArray(thumb, true);
                if (bytesArr == null || bytesArr.length == 0) {
                    // An empty encoding is replaced by the app icon rather than sending a card
                    // without a thumbnail.
                    getAppIconAndReturn(emitter);
                }else{
                    emitter.onNext(bytesArr);
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<byte[]>() {
                    @Override
                    public void accept(byte[] bytesArr) throws Exception {
                        webShare(url, title, content, bytesArr, listener);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (listener != null) {
                            listener.onShareError("分享失败");
                        }
                    }
                });
    }

    /**
     * 分享网页
     *
     * @param url     网页链接
     * @param title   信息摘要
     * @param content 详细描述
     * @param bytes   缩略图
     */
    public void shareWeb(final String url, final String title, final String content, final byte[] bytes, final IShareListener listener) {
        if (!api.isWXAppInstalled() && listener != null) {
            listener.onShareError("手机未安装微信，请到应用商店下载");
            return;
        }
        if (TextUtils.isEmpty(url) && listener != null) {
            listener.onShareError("无效的分享链接");
            return;
        }
        if (listener != null) {
            listener.onStartShare();
        }
        // Bytes are sent as given, on the caller's thread, with no resizing.
        webShare(url, title, content, bytes, listener);
    }

    private void webShare(String url, String title, String content, byte[] bytesArr, IShareListener listener) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        msg.thumbData = bytesArr;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = friend ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // onEndShare fires as soon as the request is handed to the API. The boolean from sendReq
        // is not checked, so the callback marks the hand-off rather than the outcome.
        api.sendReq(req);
        if (listener != null) {
            listener.onEndShare();
        }
    }

    /**
     * Tags the request with the type followed by the current time in milliseconds; e.g. "webpage"
     * at a reading of 1000 ms gives "webpage1000", and a null type gives the digits alone.
     */
    private String buildTransaction(final String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 分享网页
     *
     * @param url     网页链接
     * @param title   信息摘要
     * @param content 详细描述
     * @param thumbUrl 缩略图
     */
    public void shareWeb(final String url, final String title, final String content, final String thumbUrl, final IShareListener listener) {
        if (!api.isWXAppInstalled() && listener != null) {
            listener.onShareError("手机未安装微信，请到应用商店下载");
            return;
        }
        if (TextUtils.isEmpty(url) && listener != null) {
            listener.onShareError("无效的分享链接");
            return;
        }
        if (listener != null) {
            listener.onStartShare();
        }
        // Same pipeline as the resource overload, but the thumbnail is fetched with URL.openStream
        // on the background thread.
        Observable.create(new ObservableOnSubscribe<byte[]>() {
            @Override
            public void subscribe(ObservableEmitter<byte[]> emitter) throws Exception {
                try {
                    URL mUrl = new URL(thumbUrl);
                    InputStream is = mUrl.openStream();
                    Bitmap bmp;
                    // The stream is closed even if decoding throws. decodeStream returns null for
                    // data it cannot decode, which is treated like a failed download.
                    try {
                        bmp = BitmapFactory.decodeStream(is);
                    } finally {
                        is.close();
                    }
                    if (bmp == null) {
                        getAppIconAndReturn(emitter);
                        return;
                    }
                    Bitmap thumb = Bitmap.createScaledBitmap(bmp, 150, 150, true);
                    if (thumb != bmp) {
                        bmp.recycle();
                    }
                    byte[] bytesArr = BitmapUtil.bmpToByteArray(thumb, true);
                    if (bytesArr == null || bytesArr.length == 0) {
                        getAppIconAndReturn(emitter);
                    }else{
                        emitter.onNext(bytesArr);
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    getAppIconAndReturn(emitter);
                } catch (IOException e) {
                    e.printStackTrace();
                    getAppIconAndReturn(emitter);
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<byte[]>() {
                    @Override
                    public void accept(byte[] bytesArr) throws Exception {
                        webShare(url, title, content, bytesArr, listener);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (listener != null) {
                            listener.onShareError("分享失败");
                        }
                    }
                });
    }

    /**
     * Fallback thumbnail built from the application's icon resource and scaled to 150x150. If even
     * that encodes to nothing, it signals onError, which both subscribers report as "分享失败".
     */
    private void getAppIconAndReturn(ObservableEmitter<byte[]> emitter) {
        int iconResId = mContext.getApplicationInfo().icon;
        Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), iconResId);
        Bitmap thumb = Bitmap.createScaledBitmap(bmp, 150, 150, true);
        if (thumb != bmp) {
            bmp.recycle();
        }
        byte[] bytesArr = BitmapUtil.bmpToByteArray(thumb, true);
        if (bytesArr == null || bytesArr.length == 0) {
            emitter.onError(new Throwable());
        }else{
            emitter.onNext(bytesArr);
        }
    }

    /**
     * 分享图片
     */
    public boolean shareImg(Bitmap bitmap) {
        // Unlike shareWeb, this reports problems with a toast and a false return instead of a
        // listener, and sends on the calling thread. True only means the request was passed to
        // sendReq.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(mContext, "手机未安装微信，请到应用商店下载", Toast.LENGTH_SHORT).show();
            return false;
        }else if (bitmap == null) {
            Toast.makeText(mContext, "无效的图片", Toast.LENGTH_SHORT).show();
            return false;
        }

        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        //设置缩略图
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        // Either way the caller's bitmap ends up recycled: here when scaling made a new thumbnail,
        // or inside bmpToByteArray when a 150x150 input was returned as is. Callers must treat it
        // as consumed.
        if (thumb != bitmap) {
            bitmap.recycle();
        }
        msg.thumbData = BitmapUtil.bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = friend ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        req.userOpenId = appId;
        api.sendReq(req);
        return true;
    }

    /**
     * Sends a mini-program card, always to a chat session whatever the friend flag. It needs a
     * non-null bitmap, which this call recycles in every branch, as shareImg does.
     */
    public boolean shareApplets(String path, String title, Bitmap bitmap, boolean isForceScale, int miniprogramType) {
        if (!api.isWXAppInstalled()) {
            Toast.makeText(mContext, "手机未安装微信，请到应用商店下载", Toast.LENGTH_SHORT).show();
            return false;
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = miniprogramType;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始Id
        miniProgramObj.path = path;            // 小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    // 小程序消息title
        msg.description = "消息";               // 小程序消息desc
        //小程序消息封面图片，小于128k
        if (isForceScale || bitmap.getAllocationByteCount() > 128000) {
            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 300, 240, true);
            if (thumb != bitmap) {
                bitmap.recycle();
            }
            msg.thumbData = BitmapUtil.bmpToByteArray(thumb, true);
        }else{
            msg.thumbData = BitmapUtil.bmpToByteArray(bitmap, true);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
        return true;
    }
}
