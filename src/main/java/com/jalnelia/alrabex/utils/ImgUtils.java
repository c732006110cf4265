/*
 * Loads images through ImageLoaderManager with fallback drawables. Profile heads use the default
 * head mipmap for both fallbacks; other images get placeholder_bg as the view background and the
 * caller's drawable for both fallbacks.
 */
package com.jalnelia.alrabex.utils;

import android.content.Context;
import android.widget.ImageView;

import com.jalnelia.base.utils.ImageLoaderManager;
import com.jalnelia.alrabex.R;

/**
 * @ClassName ImgUtils
 * @description
 */
public class ImgUtils {

    public static void setHeadImg(ImageView imageView, String url, Context context) {
        ImageLoaderManager.load(context, url, imageView, R.mipmap.image_head_default, R.mipmap.image_head_default);
    }

    public static void setImageWithPlaceholderBg(Context context, String url, ImageView imageView, int errorDrawable) {
        imageView.setBackgroundResource(R.drawable.placeholder_bg);
        ImageLoaderManager.load(context, url, imageView, errorDrawable, errorDrawable);
    }

}
