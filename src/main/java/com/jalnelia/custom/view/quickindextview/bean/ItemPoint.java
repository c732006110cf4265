/*
 * Mutable holder for one index row's rectangle, text and adapter position; every field has a
 * getter and a setter.
 */
package com.jalnelia.custom.view.quickindextview.bean;

/**
 * Bounds and text of one index row of QuickIndexView. position is the index in the adapter's
 * data; inVisibleArea tells whether the row was drawn in the last pass.
 */
public class ItemPoint {
    private float left;
    private float top;
    private float right;
    private float bottom;
    /**
     * Index into the adapter's data rather than the row number: items with empty text take no row,
     * so positions can skip values.
     */
    private int position;
    private String text;
    /**
     * The constructor does not set this, so it starts false until setInVisibleArea is called.
     */
    private boolean inVisibleArea;

    /**
     * Bounds come in left, top, right, bottom order, the same order as a RectF.
     */
    public ItemPoint(float left, float top, float right, float bottom, int position, String text) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.position = position;
        this.text = text;
    }

    public float getLeft() {
        return left;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public float getTop() {
        return top;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public float getRight() {
        return right;
    }

    public void setRight(float right) {
        this.right = right;
    }

    public float getBottom() {
        return bottom;
    }

    public void setBottom(float bottom) {
        this.bottom = bottom;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isInVisibleArea() {
        return inVisibleArea;
    }

    public void setInVisibleArea(boolean inVisibleArea) {
        this.inVisibleArea = inVisibleArea;
    }
}
