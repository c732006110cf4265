/*
 * Shows a bottom-anchored, full-width sheet with one class's title, teacher, campus address and
 * schedule, all read from the ResponseGoodsDetailData given to the constructor. The constructor
 * sizes the window, and then initView binds the views, fills in the text and puts a drag listener
 * on ll_drag. Dragging moves ll_move down with the finger. Releasing after more than a third of
 * ll_drag's height dismisses the sheet; otherwise back2DragOrigin animates it back, and canTouch
 * blocks touches while that runs.
 */
package com.jalnelia.alrabex.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnelia.base.utils.AppUtils;
import com.jalnelia.custom.bean.ResponseGoodsDetailData;
import com.jalnelia.custom.view.MyTextView;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.adapter.CourseRvAdapter;

public class OriginalClassInfoDialog extends Dialog {
    private LinearLayout ll_drag, ll_move;
    /**
     * Raw screen Y at ACTION_DOWN; MOVE and UP both measure from it, so each offset is the total
     * travel since touch-down rather than a per-event delta.
     */
    private float dragStartY;
    private ResponseGoodsDetailData goodsDetailData;
    private MyTextView tv_title;
    private boolean canTouch = true;
    private TextView tv_location, tv_time_during, tv_teacher_name, tv_ok;
    private View view_placeholder;
    /**
     * Shared by the OK button and the placeholder view, so tapping either one closes the dialog.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    public OriginalClassInfoDialog(Context context, ResponseGoodsDetailData goodsDetailData) {
        super(context, R.style.NoBgDialog);
        setContentView(R.layout.dialog_original_class_info);
        this.goodsDetailData = goodsDetailData;
        // With no data the dialog skips setup and is never shown, because initView reads
        // goodsDetailData on every field.
        if (goodsDetailData == null) {
            dismiss();
            return;
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initFullWidth();
        initView(context);
    }

    @Override
    public void show() {
        // The constructor returns before initView when the data is null, leaving the views
        // unbound, so show refuses to display that empty sheet.
        if (goodsDetailData == null) {
            return;
        }
        super.show();
    }

    /**
     * Anchors the window to the bottom edge and clears the decor padding so the content spans the
     * screen width.
     */
    private void initFullWidth() {
        Window window = getWindow();
        //设置对话框出现的位置
        window.setGravity(Gravity.BOTTOM);
        //Dialog外层布局设置
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams windowAttributes = window.getAttributes();
        windowAttributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowAttributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(windowAttributes);
    }

    private void initView(Context context) {
        tv_title = findViewById(R.id.tv_title);
        tv_location = findViewById(R.id.tv_location);
        tv_time_during = findViewById(R.id.tv_time_during);
        tv_teacher_name = findViewById(R.id.tv_teacher_name);
        tv_ok = findViewById(R.id.tv_ok);
        ll_drag = findViewById(R.id.ll_drag);
        ll_move = findViewById(R.id.ll_move);
        view_placeholder = findViewById(R.id.view_placeholder);
        tv_ok.setOnClickListener(onClickListener);
        view_placeholder.setOnClickListener(onClickListener);

        StringBuilder demo = new StringBuilder();
        // With a season, MyTextView gets both the season and the class name; without one, only the
        // class name is set.
        if (!TextUtils.isEmpty(goodsDetailData.getSeason())) {
            tv_title.setDefaultSeasonText(goodsDetailData.getSeason(), goodsDetailData.getClassName());
        } else {
            tv_title.setText(goodsDetailData.getClassName());
        }
        AppUtils.setTextViewMedium(tv_title);
        tv_teacher_name.setText(getContext().getString(R.string.teacher_name, goodsDetailData.getTeacherName()));
        tv_location.setText(goodsDetailData.getCampusDetailAddress());
        demo.delete(0, demo.length());
        demo.append(goodsDetailData.getAttendTime());
        demo.append(CourseRvAdapter.timeInterval);
        demo.append(goodsDetailData.getClassWeekDay());
        // The second separator is added only when there is a weekday, so an empty weekday gives
        // attend time, one separator and then the timeslot, not two separators in a row.
        if (!TextUtils.isEmpty(goodsDetailData.getClassWeekDay())) {
            demo.append(CourseRvAdapter.timeInterval);
        }
        demo.append(goodsDetailData.getTimeslotName());
        tv_time_during.setText(demo.toString());
        ll_drag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (canTouch) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN: {
                            dragStartY = event.getRawY();
                            return true;
                        }
                        case MotionEvent.ACTION_MOVE: {
                            // Example: touch-down at raw Y 500 and a move to 560 give an offset of
                            // 60, so ll_move is shifted 60 px down.
                            float dragOffsetY = event.getRawY() - dragStartY;
                            // Upward drags are clamped: when ll_drag's translation plus the offset
                            // is negative, the offset becomes 0 and ll_move stays at rest.
                            if (ll_drag.getTranslationY() + dragOffsetY < 0) {
                                dragOffsetY = 0;
                            }
                            ll_move.setTranslationY(dragOffsetY);
                            return true;
                        }
                        case MotionEvent.ACTION_UP: {
                            // getHeight() / 3 is integer division. For a 300 px handle the limit
                            // is 100, so releasing 120 px below the start dismisses and releasing
                            // 80 px below animates back.
                            if (event.getRawY() - dragStartY > ll_drag.getHeight() / 3) {
                                dismiss();
                            } else {
                                back2DragOrigin();
                            }
                            return true;
                        }
                    }
                }
                // Other actions, and every event while canTouch is false, return false, so the
                // event is not consumed.
                return false;
            }
        });
    }

    private void back2DragOrigin() {
        canTouch = false;
        // Animates from the current offset to 0 over 200 ms. canTouch comes back only in
        // onAnimationEnd, so a new drag cannot start partway through.
        ObjectAnimator animator = ObjectAnimator.ofFloat(ll_move, "translationY", ll_move.getTranslationY(), 0);
        animator.setDuration(200);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                canTouch = true;
            }
        });
        animator.start();
    }
}
