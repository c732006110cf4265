/*
 * Shows a bottom-anchored, full-width sheet that lists students, each with a toggle that switches
 * that student's course schedule on or off. The studentIds list from the caller is stored as is
 * and also handed to StudyStudentRvAdapter, so toggles change the caller's own list in place. The
 * toggle handler adds or removes ids and makes sure at least one listed student stays selected.
 * ll_drag drives drag-to-dismiss with a snap-back animation, and canTouch blocks touches while
 * that animation runs.
 */
package com.jalnelia.alrabex.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jalnelia.base.utils.ToastHelper;
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.adapter.StudyStudentRvAdapter;

import java.util.List;

/**
 * 我的课表学员切换
 */
public class StudyStudentChooseDialog extends Dialog {

    private LinearLayout ll_drag, ll_move;
    private float dragStartY;
    private boolean canTouch = true;
    private RecyclerView rv_student;
    private StudyStudentRvAdapter studentRvAdapter;
    private List<ResponseUserInfoAndStudentList.StudentList> studentList;
    /**
     * The caller's list object itself, not a copy; every toggle edits it directly.
     */
    private List<String> studentIds;

    private OnItemChildClickListener onItemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Only clicks on tb_check are handled. Checking adds the student's id unless it is
            // already there, so the list holds no duplicates.
            if (view.getId() == R.id.tb_check) {
                if (((ToggleButton) view).isChecked()) {
                    if (!studentIds.contains(studentRvAdapter.getItem(position).getStudentId())) {
                        studentIds.add(studentRvAdapter.getItem(position).getStudentId());
                    }
                } else {
                    // Unchecking removes the id and then scans studentList for any id still
                    // selected. Ids in studentIds that belong to no listed student do not count.
                    studentIds.remove(studentRvAdapter.getItem(position).getStudentId());
                    boolean hasChoose = false;
                    for (ResponseUserInfoAndStudentList.StudentList studentList : studentList) {
                        if (studentIds.contains(studentList.getStudentId())) {
                            hasChoose = true;
                            break;
                        }
                    }
                    // Example: with A and B selected, unchecking A leaves [B], which matches, so
                    // nothing more happens. Unchecking B then leaves [], nothing matches, so the
                    // toast appears and B is re-added, restoring [B].
                    if (!hasChoose) {
                        ToastHelper.showShortToastCenter("至少需开启一个学员课程信息");
                        studentIds.add(studentRvAdapter.getItem(position).getStudentId());
                    }
                }
                // Runs after every tb_check click, so the adapter always gets the list as it now
                // stands.
                studentRvAdapter.setStudentIds(studentIds);
            }
        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    public StudyStudentChooseDialog(Context context, List<ResponseUserInfoAndStudentList.StudentList> studentList, List<String> studentIds) {
        super(context, R.style.NoBgDialog);
        setContentView(R.layout.dialog_study_student_choose);
        this.studentList = studentList;
        this.studentIds = studentIds;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initFullWidth();
        initView(context);
    }

    /**
     * Pins the window to the bottom with no decor padding, at full screen width and a height that
     * follows the layout.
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
        ll_drag = findViewById(R.id.ll_drag);
        ll_move = findViewById(R.id.ll_move);
        rv_student = findViewById(R.id.rv_student);
        rv_student.setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets the same studentIds list, so the adapter and the click handler work on
        // one shared selection.
        studentRvAdapter = new StudyStudentRvAdapter(R.layout.item_study_student_choose, studentList, studentIds);
        studentRvAdapter.setOnItemChildClickListener(onItemChildClickListener);
        rv_student.setAdapter(studentRvAdapter);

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
                            // Example: touch-down at raw Y 400 and a move to 450 give an offset of
                            // 50, so ll_move is drawn 50 px lower.
                            float dragOffsetY = event.getRawY() - dragStartY;
                            // A negative sum of ll_drag's translation and the offset resets the
                            // offset to 0, so an upward drag cannot lift ll_move above its resting
                            // place.
                            if (ll_drag.getTranslationY() + dragOffsetY < 0) {
                                dragOffsetY = 0;
                            }
                            ll_move.setTranslationY(dragOffsetY);
                            return true;
                        }
                        case MotionEvent.ACTION_UP: {
                            // Integer division: a 240 px handle gives a limit of 80, so a release
                            // 90 px down dismisses and a release 60 px down snaps back.
                            if (event.getRawY() - dragStartY > ll_drag.getHeight() / 3) {
                                dismiss();
                            } else {
                                back2DragOrigin();
                            }
                            return true;
                        }
                    }
                }
                // Returning false leaves the event unconsumed. This happens for any other action
                // and for every event while canTouch is false.
                return false;
            }
        });
    }


    private void back2DragOrigin() {
        // canTouch stays false until onAnimationEnd, so the 200 ms slide back to 0 cannot be
        // interrupted by a new drag.
        canTouch = false;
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
