/* Stand-in for AMap 3D map SDK's MapView (com.amap.api.maps): the served 3dmap jar needs native
 * libraries and AMap's tile servers, neither of which exists here. A plain FrameLayout with no map
 * renderer: its AMap's markers and info windows are child views placed by position, its lines are drawn
 * on it, and a click on it reaches the map-click listener. The lifecycle calls have no renderer to
 * start or stop; onDestroy drops the markers. */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float touchX = -1, touchY = -1;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setWillNotDraw(false);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        map.clear();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        map.layoutOverlays(right - left, bottom - top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Polyline polyline : map.getPolylines()) {
            PolylineOptions options = polyline.getOptions();
            Path path = new Path();
            boolean first = true;
            for (LatLng point : options.getPoints()) {
                float[] xy = map.toScreen(point);
                if (first) path.moveTo(xy[0], xy[1]);
                else path.lineTo(xy[0], xy[1]);
                first = false;
            }
            linePaint.setColor(options.getColor());
            linePaint.setStrokeWidth(options.getWidth());
            canvas.drawPath(path, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchX = event.getX();
            touchY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    /** A click on the bare map: reports the point last touched, or the centre. */
    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        map.onMapTapped(touchX < 0 ? getWidth() / 2f : touchX, touchY < 0 ? getHeight() / 2f : touchY);
        touchX = touchY = -1;
        return handled;
    }
}
