/*
 * Shows a confirmation screen for moving a student from one class to another and submits the move.
 * openAct packs four ids into the Intent, and init reads them back before calling getData, so the
 * extras must be set before the activity starts. init builds the list, and the first fetch then
 * goes through the view model. onConfirmDataGetSuccess fills a header (student), the course list
 * and a footer (tips and buttons). The shared click listener either closes the screen or asks the
 * view model to perform the change, which ends on ResultActivity with either success or failure.
 */
package com.jalnelia.alrabex.me.ui;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnelia.base.activity.MvvmBaseActivity;
import com.jalnelia.custom.bean.ResponseChangeClassConfirmData;
import com.jalnelia.custom.bean.ResponseChangeClassData;
import com.jalnelia.custom.ui.ResultActivity;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.adapter.ChangeClassConfirmRvAdapter;
import com.jalnelia.alrabex.databinding.ActivityChangeClassConfirmBinding;
import com.jalnelia.alrabex.me.viewmodel.ChangeClassConfirmViewModel;
import com.jalnelia.alrabex.utils.ImgUtils;

public class ChangeClassConfirmActivity extends MvvmBaseActivity<ActivityChangeClassConfirmBinding, ChangeClassConfirmViewModel> implements ChangeClassConfirmViewModel.IChangeClassConfirmView {

    /**
     * Intent keys written by openAct and read back in init, so both sides must use these same
     * constants.
     */
    public static final String EXTRA_STUDENT_ID = "extra_student_id";
    public static final String EXTRA_ORIGIN_CLASS_ID = "extra_origin_class_id";
    public static final String EXTRA_TARGET_CLASS_ID = "extra_target_class_id";
    public static final String EXTRA_ORIGIN_ORDER_ID = "extra_origin_order_id";

    private RelativeLayout rl_back;
    private TextView tv_title;

    private View header;//加头布局
    private View footer;//加尾布局
    private ChangeClassConfirmRvAdapter changeClassConfirmRvAdapter;

    private String studentId;
    private String originClassId;
    private String targetClassId;
    private String originOrderId;

    /**
     * studentId, originClassId and targetClassId feed the confirm query; originOrderId is kept
     * only for the final change request.
     */
    public static void openAct(Context context, String studentId, String originClassId, String targetClassId, String originOrderId) {
        Intent intent = new Intent(context, ChangeClassConfirmActivity.class);
        intent.putExtra(EXTRA_STUDENT_ID, studentId);
        intent.putExtra(EXTRA_ORIGIN_CLASS_ID, originClassId);
        intent.putExtra(EXTRA_TARGET_CLASS_ID, targetClassId);
        intent.putExtra(EXTRA_ORIGIN_ORDER_ID, originOrderId);
        context.startActivity(intent);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_class_confirm;
    }

    @Override
    protected void init() {
        // Registers the content container with the load-state helper, so the retry callback below
        // can re-run getData.
        setLoadSir(viewDataBinding.llContent);


        rl_back = findViewById(R.id.rl_back);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("转班确认");
        rl_back.setOnClickListener(onClickListener);

        viewDataBinding.rvCourse.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data, and the header and footer are attached only once the
        // first response arrives.
        changeClassConfirmRvAdapter = new ChangeClassConfirmRvAdapter(R.layout.item_change_class_confirm_course, null);
        viewDataBinding.rvCourse.setAdapter(changeClassConfirmRvAdapter);


        // The ids are read after the views are set up but before getData, because the query below
        // uses them.
        studentId = getIntent().getStringExtra(EXTRA_STUDENT_ID);
        originClassId = getIntent().getStringExtra(EXTRA_ORIGIN_CLASS_ID);
        targetClassId = getIntent().getStringExtra(EXTRA_TARGET_CLASS_ID);
        originOrderId = getIntent().getStringExtra(EXTRA_ORIGIN_ORDER_ID);

        getData();
    }

    /**
     * Shows the loading dialog before the request, so the screen is blocked until a callback
     * renders the result.
     */
    private void getData() {
        showLoadingDialog();
        viewModel.getConfirmData(studentId, originClassId, targetClassId);
    }

    /**
     * Retry re-issues the same query with the stored ids.
     */
    @Override
    protected void onRetryBtnClick(View view) {
        getData();
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    protected ChangeClassConfirmViewModel getViewModel() {
        return new ChangeClassConfirmViewModel();
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    public void onConfirmDataGetSuccess(ResponseChangeClassConfirmData data) {
        // The header is inflated once and then reused, so a second successful load rebinds the
        // same views.
        if (header == null) {
            header = View.inflate(this, R.layout.header_change_class_confirm, null);
        }

        ImageView iv_head = header.findViewById(R.id.iv_head);
        TextView tv_student_name = header.findViewById(R.id.tv_student_name);
        TextView tv_num = header.findViewById(R.id.tv_num);

        ImgUtils.setHeadImg(iv_head, data.getStudentHeadImgUrl(), this);
        tv_student_name.setText(data.getStudentName());
        tv_num.setText(String.format(getString(R.string.change_class_confirm_student_num), data.getStudentNo()));
        // Adding only when the header has no parent stops a second load from attaching the same
        // view twice.
        if (header.getParent() == null) {
            changeClassConfirmRvAdapter.addHeaderView(header);
        }


        // Replaces the course rows wholesale, so a reload does not append duplicates.
        changeClassConfirmRvAdapter.setList(data.getPxxclassBaseVos());


        if (footer == null) {
            footer = View.inflate(this, R.layout.footer_change_class_confirm, null);
        }
        TextView tv_choose_again = footer.findViewById(R.id.tv_choose_again);
        TextView tv_tips = footer.findViewById(R.id.tv_tips);
        TextView tv_confirm = footer.findViewById(R.id.tv_confirm);

        // Rebuilding from the plain text drops any earlier spans, so repeated loads never stack
        // underline spans.
        String confirm = tv_choose_again.getText().toString();
        SpannableString ss = new SpannableString(confirm);
        UnderlineSpan ul = new UnderlineSpan();//设置下划线
        ss.setSpan(ul, 0, confirm.length(), 0);
        tv_choose_again.setText(ss);


        tv_confirm.setOnClickListener(onClickListener);
        tv_choose_again.setOnClickListener(onClickListener);
        // The tip line is shown only when the response flags a mismatch between class sequences;
        // otherwise it is hidden entirely.
        if (!data.isWhetherLeftClassSequenceNotSame()) {
            tv_tips.setVisibility(View.GONE);
        } else {
            tv_tips.setVisibility(View.VISIBLE);
            String tips1 = getString(R.string.change_class_confirm_tips_1);
            String tips2 = getString(R.string.change_class_confirm_tips_2);
            String tips3 = getString(R.string.change_class_confirm_tips_3);
            // The message is tips1 + canTurn + tips2 + originAttend + tips3, and the two inserted
            // values are the ranges that get highlighted. For example, with tips1 of length 5,
            // canTurn "3", tips2 of length 4 and originAttend "2", the spans cover [5,6) and
            // [10,11).
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tips1 + data.getCanTurnClassSequence() + tips2 + data.getOriginAttendClassSequence() + tips3);
            // The ClickableSpan is used only for its updateDrawState styling (colour, bold, no
            // underline); its onClick is empty, so tapping does nothing.
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {}

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(getResources().getColor(R.color.color_change_class_tips_notify, null));
                    ds.setFakeBoldText(true);
                    ds.setUnderlineText(false);
                }
            }, tips1.length(), tips1.length() + (TextUtils.isEmpty(data.getCanTurnClassSequence()) ? 0 : data.getCanTurnClassSequence().length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Starts after tips1, the first value and tips2. An empty value counts as length 0 in
            // these offsets, so its span collapses to nothing.
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {}

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(getResources().getColor(R.color.color_change_class_tips_notify, null));
                    ds.setFakeBoldText(true);
                    ds.setUnderlineText(false);
                }
            }, tips1.length() + (TextUtils.isEmpty(data.getCanTurnClassSequence()) ? 0 : data.getCanTurnClassSequence().length()) + tips2.length(), tips1.length() + (TextUtils.isEmpty(data.getCanTurnClassSequence()) ? 0 : data.getCanTurnClassSequence().length()) + tips2.length() + (TextUtils.isEmpty(data.getOriginAttendClassSequence()) ? 0 : data.getOriginAttendClassSequence().length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_tips.setText(spannableStringBuilder);
        }
        // As with the header, the footer is attached only on the first load.
        if (footer.getParent() == null) {
            changeClassConfirmRvAdapter.addFooterView(footer);
        }
    }


    /**
     * An instance field initialised at construction, so it is already non-null when init attaches
     * it to rl_back.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Both back and "choose again" simply close this screen and return to the previous
                // one.
                case R.id.rl_back:
                case R.id.tv_choose_again:
                    finish();
                    break;
                case R.id.tv_confirm:
                    // The change request is keyed by the original order id rather than the
                    // original class id.
                    showLoadingDialog();
                    viewModel.changeClass(studentId, originOrderId, targetClassId);
                    break;
            }
        }
    };

    @Override
    public void onChangeClassSuccess(ResponseChangeClassData data) {

        // On success the result screen receives the response object and a true flag along with its
        // text and route strings.
        ResultActivity.openAct(this, "转班成功", true, "转班操作成功", data, "查看转入班级", "/me/change_class", "incomplete", "/me/change_class", "all_ready");
    }

    @Override
    public void onChangeClassFail(String failMessage) {

        // On failure it receives the server message and a false flag instead of response data.
        ResultActivity.openAct(this, "转班失败", false, "转班操作失败", failMessage, "我知道啦", "/me/change_class", "incomplete", "/me/change_class", "incomplete");
    }
}
