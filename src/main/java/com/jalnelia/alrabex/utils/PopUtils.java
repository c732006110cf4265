/*
 * Animates filter arrows. arrowAnim rotates the view over 300 ms from its current angle to -180
 * degrees when opening, or back to 0 when closing. dropFilterArrowAnim first swaps the arrow
 * drawable between the 666666 and cccccc icons.
 */
package com.jalnelia.alrabex.utils;

import android.animation.ObjectAnimator;
import android.view.View;

import com.jalnelia.alrabex.R;

/**
 * @ClassName PopUtils
 * @description
 */
public class PopUtils {

    public static void arrowAnim(View triangle, boolean isOpen) {
        ObjectAnimator animator;

        // Starting from getRotation() lets a toggle during a running animation continue from the
        // arrow's current angle.
        if (isOpen)
            animator = ObjectAnimator.ofFloat(triangle, "rotation", triangle.getRotation(), -180f);
        else
            animator = ObjectAnimator.ofFloat(triangle, "rotation", triangle.getRotation(), 0f);

        animator.setDuration(300);
        animator.start();

    }

    public static void dropFilterArrowAnim(View triangle, boolean isOpen) {
        if (isOpen)
            triangle.setBackgroundResource(R.drawable.icon_filter_arrow_666666);
        else
            triangle.setBackgroundResource(R.drawable.icon_filter_arrow_cccccc);
        arrowAnim(triangle, isOpen);
    }

}
