/*
 * Wraps Glide so callers can load an image into an ImageView in one call. Every load method starts
 * from Glide.with(context), adds its own mix of placeholder and error drawables, scaling, circle
 * clipping and disk-cache mode, and ends with into(imageView). The class keeps no state; Glide
 * ties each request to the context's lifecycle and replaces any request already running for the
 * same view. clearView is the only method that cancels without loading.
 */
package com.jalnelia.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoaderManager {

    /**
     * Loads an in-memory Bitmap and centre-crops it. dontAnimate turns off the transition, so the
     * result replaces the placeholder at once; errorResId shows if the request fails.
     */
    public static void loadVideo(Context context, Bitmap imgPath, final ImageView imageView,
                                 int placeholderResId, int errorResId) {

        RequestOptions options = new RequestOptions()
                .placeholder(placeholderResId)
                .error(errorResId);
        Glide.with(context)
                .asBitmap()
                .load(imgPath)
                .centerCrop()
                .apply(options)
                .dontAnimate()
                .into(imageView);
    }


    /**
     * AUTOMATIC lets Glide choose, per data source, what to keep on disk. The options carry only
     * placeholder and error, so applying them after centerCrop leaves the crop in place.
     */
    public static void load(Context context, String url, final ImageView imageView,
                            int placeholderResId, int errorResId) {

        RequestOptions options = new RequestOptions()
                .placeholder(placeholderResId)
                .error(errorResId);
        Glide.with(context)
                .load(url)
                .centerCrop()
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imageView);
    }

    /**
     * 禁用缓存策略
     *
     * @param context       上下文
     * @param url           图片URL
     * @param imageView     ImageView
     * @param placeholderId 占位图
     * @param errorId       错误图
     */
    public static void loadNullCache(Context context, String url, final ImageView imageView,
                                     int placeholderId, int errorId) {

        RequestOptions options = new RequestOptions()
                .placeholder(placeholderId)
                .error(errorId);
        // DiskCacheStrategy.NONE writes neither the fetched data nor the cropped result to disk,
        // so each load fetches again unless Glide's memory cache still holds the image.
        Glide.with(context)
                .load(url)
                .centerCrop()
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    /**
     * 兼容任何 Glide.with(context).load(Object object) 方法能够加载的对象
     *
     * @param context   上下文
     * @param object    被加载对象
     * @param imageView ImageView
     */
    public static void load(Context context, Object object, final ImageView imageView) {

        // Takes whatever Glide's load(Object) accepts, such as a Uri, File, resource id or Bitmap,
        // and sets no placeholder or error drawable.
        Glide.with(context)
                .load(object)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imageView);
    }

    public static void load(Context context, String url, final ImageView imageView) {

        Glide.with(context)
                .load(url)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imageView);
    }

    /**
     * 禁用缓存策略
     *
     * @param context   上下文
     * @param url       图片URL
     * @param imageView ImageView
     */
    public static void loadNullCache(Context context, String url, final ImageView imageView) {

        Glide.with(context)
                .load(url)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    public static void loadNullCacheCenterInside(Context context, String url, final ImageView imageView) {

        // centerInside shrinks the image to fit wholly inside the view and never enlarges it. The
        // centerCrop used elsewhere instead fills the view and cuts off the overflow. As in
        // loadNullCache, the disk cache is skipped.
        Glide.with(context)
                .load(url)
                .centerInside()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    /**
     * 清除加载
     *
     * @param context   上下文
     * @param imageView ImageView
     */
    public static void clearView(Context context, final ImageView imageView) {

        // Cancels any pending request on this view and releases the resource Glide put into it.
        Glide.with(context).clear(imageView);
    }

    public static void loadCircleCrop(Context context, String url, final ImageView imageView) {

        // CircleCrop clips the loaded bitmap to a circle, leaving the corners transparent.
        Glide.with(context)
                .load(url)
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imageView);
    }

    public static void loadCircleCrop(Context context, int resId, final ImageView imageView) {
        // Loads a drawable resource by its int id instead of a URL, with the same circle clipping.
        Glide.with(context)
                .load(resId)
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imageView);
    }

    public static void loadCircleCrop(Context context, String url, final ImageView imageView,
                                      int errBitMap) {
        // errBitMap serves as both placeholder and error image. Glide draws these drawables
        // without the CircleCrop transform, so they appear unclipped unless the resource is
        // already round.
        RequestOptions options = new RequestOptions()
                .placeholder(errBitMap)
                .error(errBitMap)
                .transform(new CircleCrop());
        Glide.with(context)
                .load(url)
                .centerCrop()
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imageView);
    }

    public static void loadCircleCrop(Context context, int resId, final ImageView imageView,
                                      int errBitMap) {
        RequestOptions options = new RequestOptions()
                .placeholder(errBitMap)
                .error(errBitMap)
                .transform(new CircleCrop());
        Glide.with(context)
                .load(resId)
                .centerCrop()
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imageView);
    }

    public static void loadWithoutCenterCrop(Context context, String url, final ImageView imageView) {

        // No transformation is set, so when into(imageView) runs Glide picks one from the
        // ImageView's scaleType, and the view's own scaling decides the fit.
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    public static void loadWithoutCenterCrop(Context context, int resId, final ImageView imageView) {

        Glide.with(context)
                .load(resId)
                .into(imageView);
    }

    public static void loadWithoutCenterCrop(Context context, String url, final ImageView imageView,
                                             int placeholderResId, int errorResId) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderResId)
                .error(errorResId);
        // skipMemoryCache(false) keeps Glide's memory cache on, which is the default.
        // DiskCacheStrategy.ALL stores both the fetched data and the decoded result on disk.
        Glide.with(context)
                .load(url)
                .apply(options)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public static void LoadCircle(Context context, String url, ImageView imageView, int placeId,
                                  int erroeId) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeId)
                .error(erroeId)
                .transform(new CircleCrop());
        // Clips to a circle without centerCrop and without an explicit disk strategy, so Glide's
        // default caching applies. As above, the placeholder and error drawables are not clipped.
        Glide.with(context).load(url).apply(options).into(imageView);
    }


}
