/*
 * Loads an avatar from path into the ImageView through ImageLoaderManager, passing
 * R.mipmap.image_head_default for both image-resource arguments.
 */
package com.jalnelia.alrabex.utils;

import android.content.Context;
import android.widget.ImageView;

import com.jalnelia.base.utils.ImageLoaderManager;
import com.jalnelia.alrabex.R;

public class HeadImgUtils {

    public static void setHeadImg(ImageView ivHeadImg, String path, Context context) {
        ImageLoaderManager.load(context, path, ivHeadImg, R.mipmap.image_head_default, R.mipmap.image_head_default);
    }
}
