package com.jalnelia.custom.view.quickindextview.adapter;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/**
 * Data source of QuickIndexView. Every data item is one position; convert() gives its index
 * text, and items whose text is empty take no row. Subclasses draw the selection extras.
 */
public abstract class BaseQuickIndexAdapter<T> {
    private final DataSetObservable observable = new DataSetObservable();
    private final List<T> data;

    public BaseQuickIndexAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public int getItemCount() {
        return data.size();
    }

    /**
     * Index text of the item at position, or null when it has none.
     */
    public String getDrawText(int position) {
        if (position < 0 || position >= data.size()) {
            return null;
        }
        return convert(data.get(position));
    }

    public abstract String convert(T data);

    /**
     * Size of the area reserved left of the index for the selection extra (e.g. a letter pop-up).
     */
    public abstract ExtraRect getExtraRect();

    /**
     * Draws the extra of the selected row; isSelect is true while the finger is down.
     */
    public abstract void onDrawItemSelectExtra(boolean isSelect, Canvas canvas, float x, float y, int position, Paint paint);

    /**
     * Draws the background of the selected row centred on (x, y).
     */
    public abstract void onDrawItemSelectBg(Canvas canvas, float x, float y, Paint paint);

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    public static class ExtraRect {
        private final float width;
        private final float height;

        public ExtraRect(float width, float height) {
            this.width = width;
            this.height = height;
        }

        public float getWidth() {
            return width;
        }

        public float getHeight() {
            return height;
        }
    }
}
