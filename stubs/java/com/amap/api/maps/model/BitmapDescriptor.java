/* Stand-in for AMap 3D map SDK's BitmapDescriptor (com.amap.api.maps.model; see LatLng.java): a marker
 * image, either a drawable resource or a bitmap drawn from a view. */
package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class BitmapDescriptor {
    private final int resId;
    private final Bitmap bitmap;

    BitmapDescriptor(int resId, Bitmap bitmap) {
        this.resId = resId;
        this.bitmap = bitmap;
    }

    /** Shows this image in a marker's view. */
    public void applyTo(ImageView view) {
        if (bitmap != null) view.setImageBitmap(bitmap);
        else view.setImageResource(resId);
    }
}
