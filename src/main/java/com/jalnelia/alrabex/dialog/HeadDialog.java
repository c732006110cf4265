/*
 * Shows a bottom-anchored, full-width dialog with a four-column grid of head strings. The user
 * picks one entry and confirms. Tapping a grid item only moves the adapter's selection. The
 * confirm button passes the adapter's current selection to OnHeadDialogItemChooseListener and
 * closes the dialog. The cancel button closes it without a callback. The listener is optional and
 * set after construction.
 */
package com.jalnelia.alrabex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalnelia.base.utils.AppUtils;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.adapter.HeadRvAdapter;

import java.util.List;

public class HeadDialog extends Dialog {
    private List<String> heads;
    private String head;
    private TextView tv_cancel, tv_confirm, tv_title;
    private RecyclerView rv_head;
    private HeadRvAdapter headRvAdapter;
    private OnHeadDialogItemChooseListener chooseListener;

    public void setOnHeadDialogItemChooseListener(OnHeadDialogItemChooseListener chooseListener) {
        this.chooseListener = chooseListener;
    }

    public HeadDialog(Context context, List<String> heads, String head) {
        super(context, R.style.NoBgDialog);
        setContentView(R.layout.dialog_head_choose);
        this.heads = heads;
        this.head = head;
        // This runs after setContentView, so the window attributes apply to the window that
        // already holds the inflated layout.
        initFullWidth();
        initView();
        setCanceledOnTouchOutside(true);
    }

    private void initFullWidth() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Clearing the decor view's padding together with MATCH_PARENT width lets the content
        // reach both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    private void initView() {
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(com.velnovio.video.R.id.tv_confirm);
        tv_title = findViewById(com.velnovio.video.R.id.tv_title);
        rv_head = findViewById(R.id.rv_head);
        AppUtils.setTextViewMedium(tv_title);
        AppUtils.setTextViewMedium(tv_confirm);
        rv_head.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The adapter receives the current head along with the list, and it keeps the selection
        // that confirm later reads.
        headRvAdapter = new HeadRvAdapter(R.layout.item_head, heads, head);
        headRvAdapter.setOnItemClickListener(onItemClickListener);
        rv_head.setAdapter(headRvAdapter);
        tv_cancel.setOnClickListener(onClickListener);
        tv_confirm.setOnClickListener(onClickListener);
    }

    public interface OnHeadDialogItemChooseListener {
        void onHeadItemChoose(String head);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            int id = v.getId();
            // Cancel only dismisses the dialog; the listener is not called, so any selection
            // tapped in the grid is discarded.
            if (id == R.id.tv_cancel) {
                dismiss();
            } else if (id == com.velnovio.video.R.id.tv_confirm) {
                if (chooseListener != null) {
                    // getSelect is read at confirm time, so only the last tapped item is reported.
                    chooseListener.onHeadItemChoose(headRvAdapter.getSelect());
                }
                dismiss();
            }
        }
    };

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // This check guards against a null list or a position beyond the list, so no lookup
            // happens when the two are out of step.
            if (heads != null && heads.size() > position) {
                headRvAdapter.setSelect(heads.get(position));
            }
        }
    };
}
