/*
 * Shares a web page to WeChat as a link card with a small thumbnail. share picks one of three
 * shareWeb overloads according to which thumbnail source the WebShareOption holds. Each overload
 * checks that WeChat is installed and that the link is not empty, calls onStartShare, gets the
 * thumbnail bytes and hands them to webShare. webShare builds the request and sends it through the
 * IWXAPI made in the constructor. The resource and URL overloads build the bytes on a new thread,
 * call webShare back on the main thread, and fall back to the app icon when they get no image.
 */
package com.jalnelia.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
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

public class WechatFriendShareImp implements IShare {

    private Context context;
    private ShareOption shareOption;
    private IWXAPI api;

    public WechatFriendShareImp(ShareOption shareOption) {
        this.shareOption = shareOption;
        // Keeping only the application context means this object does not hold on to the context
        // passed in the option.
        this.context = shareOption.getContext().getApplicationContext();
        this.api = WXAPIFactory.createWXAPI(context, shareOption.getAppId());
    }

    @Override
    public void share() {
        // Any option type other than WebShareOption is ignored, and the listener is never called.
        if (shareOption instanceof WebShareOption) {
            WebShareOption webShareOption = (WebShareOption) shareOption;
            // A byte array wins only when it is non-empty; an empty array falls through to the
            // thumbnail URL check.
            if (webShareOption.getThumb() != null && webShareOption.getThumb().length > 0) {
                shareWeb(webShareOption.getUrl(), webShareOption.getTitle(), webShareOption.getContent(),
                        webShareOption.getThumb(), webShareOption.getListener());
            } else {
                if (!TextUtils.isEmpty(webShareOption.getThumbUrl())) {
                    shareWeb(webShareOption.getUrl(), webShareOption.getTitle(), webShareOption.getContent(),
                            webShareOption.getThumbUrl(), webShareOption.getListener());
                } else {
                    if (webShareOption.getResImg() != -1) {
                        shareWeb(webShareOption.getUrl(), webShareOption.getTitle(), webShareOption.getContent(),
                                webShareOption.getResImg(), webShareOption.getListener());
                    } else {
                        // With no thumbnail source at all, the empty string reaches the URL
                        // overload. There new URL("") throws MalformedURLException, and the app
                        // icon is used instead.
                        shareWeb(webShareOption.getUrl(), webShareOption.getTitle(), webShareOption.getContent(),
                                "", webShareOption.getListener());
                    }
                }
            }

        }
    }

    /**
     * description:
     *          res分享
     */
    public void shareWeb(final String url, final String title, final String content, final int imgRes,
                         final IShareListener listener) {

        // The checks run in order and stop at the first error, so a missing WeChat app is reported
        // before an empty link.
        if (!api.isWXAppInstalled() && listener != null) {
            listener.onShareError("\u624b\u673a\u672a\u5b89\u88c5\u5fae\u4fe1\uff0c\u8bf7\u5230\u5e94\u7528\u5546\u5e97\u4e0b\u8f7d");
            return;
        }
        if (TextUtils.isEmpty(url) && listener != null) {
            listener.onShareError("\u65e0\u6548\u7684\u5206\u4eab\u94fe\u63a5");
            return;
        }
        if (listener != null) {
            // onStartShare fires before the thumbnail work begins, so the listener sees it even
            // when that work later fails.
            listener.onStartShare();
        }

        // Decoding and scaling run on a new thread, and the bytes come back on the main thread for
        // webShare. If the resource decodes to null, createScaledBitmap throws, and the error
        // consumer reports a share failure.
        Observable.create(new ObservableOnSubscribe<byte[]>() {
            @Override
            public void subscribe(ObservableEmitter<byte[]> emitter) throws Exception {
                //发送图片
                Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), imgRes);
                //微信分享的大小有限制  100k以内  150*150
                Bitmap thumb = Bitmap.createScaledBitmap(bmp, 150, 150, true);
                // createScaledBitmap can return the source itself when it is already 150x150.
                // Recycling the source only when it is a different bitmap keeps the bitmap being
                // encoded intact.
                if (thumb != bmp) {
                    bmp.recycle();
                }
                byte[] result = BitmapUtil.bmpToByteArray(thumb, true);

                //没有图片的情况下  去获取一下app的ico 图片
                if (result == null || result.length == 0) {
                    getAppIconAndReturn(emitter);
                } else {
                    emitter.onNext(result);
                }
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<byte[]>() {
                    @Override
                    public void accept(byte[] bytes) throws Exception {

                        webShare(url, title, content, bytes, listener);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Every error from the chain, including the bare Throwable from
                        // getAppIconAndReturn, becomes the same fixed failure message.
                        if (listener != null) {
                            listener.onShareError("\u5206\u4eab\u5931\u8d25");
                        }
                    }
                });
    }

    /**
     * description:
     *          bt分享
     */
    public void shareWeb(final String url, final String title, final String content, final byte[] imgRes,
                         final IShareListener listener) {

        if (!api.isWXAppInstalled() && listener != null) {
            listener.onShareError("\u624b\u673a\u672a\u5b89\u88c5\u5fae\u4fe1\uff0c\u8bf7\u5230\u5e94\u7528\u5546\u5e97\u4e0b\u8f7d");
            return;
        }
        if (TextUtils.isEmpty(url) && listener != null) {
            listener.onShareError("\u65e0\u6548\u7684\u5206\u4eab\u94fe\u63a5");
            return;
        }
        if (listener != null) {
            listener.onStartShare();
        }
        // This path runs synchronously on the caller's thread. The bytes go to webShare unscaled,
        // so the caller is responsible for their size.
        webShare(url, title, content, imgRes, listener);
    }

    private void webShare(String url, String title, String content, byte[] imgRes,
                          IShareListener listener) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        // thumbData gets the bytes exactly as the calling overload built them.
        msg.thumbData = imgRes;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        //SendMessageToWX.Req.WXSceneSession代表发送到好友对话，而微信发送到朋友圈，则应该使用 SendMessageToWX.Req.WXSceneTimeline
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        // The scene is always the timeline, whatever platform value was used to create the object.
        api.sendReq(req);
        // onEndShare means the request was handed to the SDK; it does not report whether the user
        // went on to share.
        if (listener != null) {
            listener.onEndShare();
        }
    }

    private String buildTransaction(final String type) {
        // Appends the current time in milliseconds so each request gets its own id. For example,
        // "webpage" at millis 123456 gives "webpage123456", and a null type gives just the digits.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    //url分享
    public void shareWeb(final String url, final String title, final String content, final String thumbUrl,
                         final IShareListener listener) {

        if (!api.isWXAppInstalled() && listener != null) {
            listener.onShareError("\u624b\u673a\u672a\u5b89\u88c5\u5fae\u4fe1\uff0c\u8bf7\u5230\u5e94\u7528\u5546\u5e97\u4e0b\u8f7d");
            return;
        }
        if (TextUtils.isEmpty(url) && listener != null) {
            listener.onShareError("\u65e0\u6548\u7684\u5206\u4eab\u94fe\u63a5");
            return;
        }
        if (listener != null) {
            listener.onStartShare();
        }
        Observable.create(new ObservableOnSubscribe<byte[]>() {
            @Override
            public void subscribe(ObservableEmitter<byte[]> emitter) throws Exception {
                //发送图片
                try {
                    // The image is fetched over the network off the main thread, once per share.
                    // If the response is not an image, decodeStream gives null and the app icon
                    // is used.
                    InputStream in = new URL(thumbUrl).openStream();
                    Bitmap bitmap;
                    try {
                        // The finally block closes the stream even if decoding throws.
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                    // decodeStream returns null for content it cannot decode, and the app icon is
                    // used in its place.
                    if (bitmap == null) {
                        getAppIconAndReturn(emitter);
                        return;
                    }
                    //分享的结果字符数组有限制 微信的接口大小  100k以内  提供的缩放
                    Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
                    if (thumb != bitmap) {
                        bitmap.recycle();
                    }
                    byte[] result = BitmapUtil.bmpToByteArray(thumb, true);

                    //没有图片的情况下  去获取一下app的ico 图片
                    if (result == null || result.length == 0) {
                        getAppIconAndReturn(emitter);
                    } else {
                        emitter.onNext(result);
                    }
                } catch (MalformedURLException e) {
                    // MalformedURLException is caught before IOException because it is a subclass
                    // of it. Both lead to the app icon rather than an error.
                    e.printStackTrace();
                    getAppIconAndReturn(emitter);
                } catch (IOException e) {
                    e.printStackTrace();
                    getAppIconAndReturn(emitter);
                }
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<byte[]>() {
                    @Override
                    public void accept(byte[] bytes) throws Exception {

                        // This runs on the main thread, so webShare and onEndShare are called
                        // there.
                        webShare(url, title, content, bytes, listener);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (listener != null) {
                            listener.onShareError("\u5206\u4eab\u5931\u8d25");
                        }
                    }
                });
    }

    /**
     * Last-resort thumbnail: decodes the icon set in the application info, scales it to 150x150
     * and emits its bytes. If the encoded bytes are null or empty, it signals onError instead,
     * which the callers turn into a share failure.
     */
    private void getAppIconAndReturn(ObservableEmitter<byte[]> emitter) {
        //分享的结果字符数组有限制 微信的接口大小  100k以内  提供的缩放
        int appIconRes = context.getApplicationInfo().icon;
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), appIconRes);
        Bitmap thumb = Bitmap.createScaledBitmap(bmp, 150, 150, true);
        if (thumb != bmp) {
            bmp.recycle();
        }
        byte[] result = BitmapUtil.bmpToByteArray(thumb, true);
        if (result == null || result.length == 0) {
            // This Throwable carries no message; the subscriber only uses it to trigger its fixed
            // failure text.
            emitter.onError(new Throwable());
        } else {
            emitter.onNext(result);
        }
    }
}
