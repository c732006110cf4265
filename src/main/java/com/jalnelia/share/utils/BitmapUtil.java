/*
 * Encodes a bitmap as lossless PNG into a byte array for share thumbnail data, optionally
 * recycling it. Recycling happens after compress, so the bytes are already captured, and a failure
 * to close the in-memory stream is only logged.
 */
package com.jalnelia.share.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 图片处理工具类
 */
public class BitmapUtil {
    /**
     * 图片转成字节数组
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if(needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
