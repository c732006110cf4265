/*
 * Shows one result screen built entirely from Intent extras. openAct packs the caller's values
 * into an Intent, and init reads them back to fill the title, the success or failure icon, the
 * result text and the button text. init then appends one detail view chosen by the runtime type of
 * the serializable content. The route fields set in init are shared state read later by the two
 * navigation helpers, so init must run before any click or back press. The back arrow and the
 * system back key go through backWhere, the bottom button goes through goWhere, and each opens an
 * ARouter path and then finishes this screen.
 */
package com.jalnelia.custom.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnelia.base.activity.MvvmBaseActivity;
import com.jalnelia.base.utils.AppUtils;
import com.jalnelia.base.viewmodel.IMvvmBaseViewModel;
import com.jalnelia.custom.R;
import com.jalnelia.custom.bean.ResponseChangeClassData;
import com.jalnelia.custom.databinding.ActivityResultBinding;

import java.io.Serializable;

/**
 * 一些结果界面的统一处理
 *
 * 可显示信息：
 * 1. 标题
 * 2. 成功或失败
 * 3. 成功或失败提示文本
 * 4. 成功或失败的内容详情
 * 5. 按钮文字
 * 6. 返回和按钮跳转的目标界面
 */
public class ResultActivity extends MvvmBaseActivity<ActivityResultBinding, IMvvmBaseViewModel> {
    public static final String EXTRA_RESULT_TITLE = "extra_result_title"; // 标题
    public static final String EXTRA_RESULT_SUCCESS = "extra_result_success"; // 是否成功
    public static final String EXTRA_RESULT_RESULT = "extra_result_result"; // 成功或者失败后显示在控件上的文字
    public static final String EXTRA_RESULT_CONTENT = "extra_result_content"; // 具体内容，根据具体情况传
    public static final String EXTRA_RESULT_BUTTON_TEXT = "extra_result_button_text"; // 按钮显示的文字
    public static final String EXTRA_RESULT_BACK_WHERE = "extra_result_back_where"; // 关闭当前界面后返回哪个界面
    public static final String EXTRA_RESULT_BACK_WHERE_TAG = "extra_result_back_where_tag"; // 返回界面的路由tag
    public static final String EXTRA_RESULT_GO_WHERE = "extra_result_go_where"; // 点击按钮后跳转到哪个界面
    public static final String EXTRA_RESULT_GO_WHERE_TAG = "extra_result_go_where_tag"; // 跳转界面的路由tag

    /**
     * Route path and tag pairs, set in init and read only by backWhere and goWhere; each is null
     * when its extra is absent.
     */
    private String backWhere;
    private String backWhereTag;
    private String goWhere;
    private String goWhereTag;

    /**
     * Title bar views, looked up by id in init rather than through viewDataBinding.
     */
    private RelativeLayout rl_back;
    private TextView tv_title;

    /**
     * Every value, nulls included, is put as an extra under the constants above. A
     * ResponseChangeClassData or String content selects the detail view that init appends, and any
     * other type or null adds none. No task flag is added, so context should be an Activity.
     */
    public static void openAct(Context context, String title, boolean isSuccess, String resultText, Serializable serializable,
                               String buttonText, String backWhere, String backWhereTag, String goWhere, String goWhereTag) {
        Intent intent = new Intent(context, ResultActivity.class);
        intent.putExtra(EXTRA_RESULT_TITLE, title);
        intent.putExtra(EXTRA_RESULT_SUCCESS, isSuccess);
        intent.putExtra(EXTRA_RESULT_RESULT, resultText);
        intent.putExtra(EXTRA_RESULT_CONTENT, serializable);
        intent.putExtra(EXTRA_RESULT_BUTTON_TEXT, buttonText);
        intent.putExtra(EXTRA_RESULT_BACK_WHERE, backWhere);
        intent.putExtra(EXTRA_RESULT_BACK_WHERE_TAG, backWhereTag);
        intent.putExtra(EXTRA_RESULT_GO_WHERE, goWhere);
        intent.putExtra(EXTRA_RESULT_GO_WHERE_TAG, goWhereTag);
        context.startActivity(intent);
    }

    @Override
    protected void onRetryBtnClick(View view) {

    }

    @Override
    protected void init() {
        String title = getIntent().getStringExtra(EXTRA_RESULT_TITLE);
        // A missing flag defaults to false, so the failure icon is shown.
        boolean isSuccess = getIntent().getBooleanExtra(EXTRA_RESULT_SUCCESS, false);
        String resultText = getIntent().getStringExtra(EXTRA_RESULT_RESULT);
        String buttonText = getIntent().getStringExtra(EXTRA_RESULT_BUTTON_TEXT);
        backWhere = getIntent().getStringExtra(EXTRA_RESULT_BACK_WHERE); // 这是一个路由path
        backWhereTag = getIntent().getStringExtra(EXTRA_RESULT_BACK_WHERE_TAG); // 这个值是路由指定的tag，用于在目标activity或fragment里获取标识
        goWhere = getIntent().getStringExtra(EXTRA_RESULT_GO_WHERE); // 这是一个路由path
        goWhereTag = getIntent().getStringExtra(EXTRA_RESULT_GO_WHERE_TAG); // 这个值是路由指定的tag，用于在目标activity或fragment里获取标识
        // 可序列化的对象
        Serializable cls = getIntent().getSerializableExtra(EXTRA_RESULT_CONTENT);

        rl_back = findViewById(R.id.rl_back);
        tv_title = findViewById(R.id.tv_title);

        tv_title.setText(title);

        viewDataBinding.ivResult.setImageResource(isSuccess ? R.drawable.icon_result_success : R.drawable.icon_result_fail);
        viewDataBinding.tvResult.setText(resultText);
        AppUtils.setTextViewMedium(viewDataBinding.tvResult);
        viewDataBinding.tvNext.setText(buttonText);

        // The detail view depends on runtime type: ResponseChangeClassData gets the class change
        // summary, a String gets the reason view, and null or any other type leaves the layout
        // unchanged.
        if (cls instanceof ResponseChangeClassData) {
            View changeClassSuccessTopView = View.inflate(this, R.layout.result_class_success_append, null);
            ResponseChangeClassData data = (ResponseChangeClassData)cls;
            ((TextView)changeClassSuccessTopView.findViewById(R.id.tv_turn_out)).setText(data.getOriginClassName()); // 转出班级
            ((TextView)changeClassSuccessTopView.findViewById(R.id.tv_turn_in)).setText(data.getTargetClassName()); // 转入班级
            ((TextView)changeClassSuccessTopView.findViewById(R.id.tv_turn_out_count)).setText(TextUtils.isEmpty(data.getTurnClassSequence()) ? "无" : String.format(getString(R.string.change_class_success_class), data.getTurnClassSequence())); // 转出几班
            ((TextView)changeClassSuccessTopView.findViewById(R.id.tv_not_turn_out_count)).setText(TextUtils.isEmpty(data.getNotTurnClassSequence()) ? "无" : String.format(getString(R.string.change_class_success_class), data.getNotTurnClassSequence())); // 不转几班
            ((TextView)changeClassSuccessTopView.findViewById(R.id.tv_memo)).setText(data.getMemo());
            // Inserting at tvNext's current index puts the new view directly above the button and
            // pushes the button down one position.
            viewDataBinding.llContent.addView(changeClassSuccessTopView, viewDataBinding.llContent.indexOfChild(viewDataBinding.tvNext));
        } else if (cls instanceof String) {
            View failAppendView = View.inflate(this, R.layout.result_fail_append, null);
            String reason = (String) cls;
            ((TextView)failAppendView.findViewById(R.id.tv_reason)).setText(reason);
            viewDataBinding.llContent.addView(failAppendView, viewDataBinding.llContent.indexOfChild(viewDataBinding.tvNext));
        }

        // Both the back arrow and onBackPressed end in backWhere, so leaving this screen navigates
        // to the back route instead of simply popping it.
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backWhere();
            }
        });

        viewDataBinding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goWhere();
            }
        });
    }

    /**
     * Makes the status bar fully translucent over the content (alpha 0) and switches it to light
     * mode.
     */
    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * This screen uses no pull-to-refresh, no view model and no binding variable, so the base
     * activity receives null, null and 0.
     */
    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_result;
    }

    /**
     * The tag is passed under the fixed key extra_additional_tag, so the target must read that
     * same key to know where it was opened from.
     */
    private void goWhere() {
        Postcard postcard = ARouter.getInstance().build(goWhere);
        postcard.withString("extra_additional_tag", goWhereTag);
        postcard.navigation();
        finish(); // 跳转后关闭此界面
    }

    /**
     * Same sequence as goWhere, but with the back pair of route and tag.
     */
    private void backWhere() {
        Postcard postcard = ARouter.getInstance().build(backWhere);
        postcard.withString("extra_additional_tag", backWhereTag);
        postcard.navigation();
        finish(); // 跳转后关闭此界面
    }

    /**
     * super is not called, so the default pop never happens; back always opens the back route and
     * then finishes.
     */
    @Override
    public void onBackPressed() {
        backWhere();
    }
}
