/*
 * Shows the main user's course cart and keeps it in step with the server. Each resume, server-side
 * select action and retry goes through getData, which writes chooseAction, clickCartId and
 * stageNumber into the shared params map and asks ShopCartViewModel for the list. Results come
 * back through the IShopCartView callbacks. onShopCartListDataGetSuccess recounts the selection,
 * reorders the items and redraws the bottom bar. A local edit mode, toggled by the title bar's
 * right button, switches that bar from settling to deleting. In edit mode the picks live only in
 * deleteIds until the confirm dialog sends them.
 */
package com.jalnelia.alrabex.home.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnelia.base.utils.MoneyFormatUtils;
import com.jalnelia.base.utils.ToastHelper;
import com.jalnelia.custom.bean.ResponseGoodsDetailData;
import com.jalnelia.custom.bean.ResponseShopCartListData;
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;
import com.jalnelia.custom.dialog.DefaultAlertDialog;
import com.jalnelia.custom.view.MyTextView;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.activitybase.ActivityBase;
import com.jalnelia.alrabex.adapter.ShopCartAdapter;
import com.jalnelia.alrabex.databinding.ActivityShopCartBinding;
import com.jalnelia.alrabex.dialog.OriginalClassInfoDialog;
import com.jalnelia.alrabex.home.viewmodel.ShopCartViewModel;
import com.jalnelia.alrabex.loadservice.ShopCartEmptyCallBack;
import com.jalnelia.alrabex.order.ui.OrderConfirmActivity;
import com.jalnelia.alrabex.utils.StudentListCompareUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Implements IShopCartView so the view model can hand back the cart list, original-class data, the
 * settle check, a select-all failure and delete success.
 */
public class ShopCartActivity extends ActivityBase<ActivityShopCartBinding, ShopCartViewModel> implements ShopCartViewModel.IShopCartView {
    private RelativeLayout rl_back;
    private TextView tv_title;
    private MyTextView tv_right;

    /**
     * One request map is shared by all list calls: studentId is set once in init, and each getData
     * call overwrites the other three keys, so the map holds the most recent action.
     */
    private Map<String, Object> params = new HashMap<>();

    private ShopCartAdapter shopCartAdapter;
    //编辑(true) & 完成(false)
    private boolean isEdit = false;
    //需要删除的课程id
    private List<String> deleteIds = new ArrayList<>();
    //是否全选 传递到接口当中
    public static final String SELECTALL = "1";
    public static final String SELECTNOTHING = "2";
    //非编辑状态是否已选中所有可选中的课程，影响"全选"按钮选中状态
    private boolean notEditSelectAll;
    /**
     * May be null; every request then sends an empty string as studentId.
     */
    private ResponseUserInfoAndStudentList.StudentList mainUser;


    @Override
    protected void init() {
        mainUser = StudentListCompareUtil.getMainUser();

        rl_back = findViewById(R.id.rl_back);
        tv_title = findViewById(com.velnovio.video.R.id.tv_title);
        tv_right = findViewById(com.velnovio.video.R.id.tv_right);
        // The edit button stays hidden until showContent reveals it, so it cannot be pressed on an
        // empty or failed cart.
        tv_right.setVisibility(View.GONE);

        tv_title.setText("购课车");
        tv_right.setText("编辑");

        //初始化缺省页面
        setLoadSir(viewDataBinding.llPlaceholder);

        viewDataBinding.rvShopCart.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; rows arrive only through setList in onShopCartListDataGetSuccess.
        shopCartAdapter = new ShopCartAdapter(null);
        shopCartAdapter.setOnItemClickListener(onItemClickListener);
        shopCartAdapter.setOnItemChildClickListener(onItemChildClickListener);
        viewDataBinding.rvShopCart.setAdapter(shopCartAdapter);
        viewDataBinding.cbSelectAll.setOnClickListener(onClickListener);
        viewDataBinding.tvSettle.setOnClickListener(onClickListener);
        tv_right.setOnClickListener(onClickListener);
        rl_back.setOnClickListener(onClickListener);

        params.put("studentId", mainUser != null ? mainUser.getStudentId() : "");
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * 点击item 跳转到对应课程详情
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            // Only valid courses open their detail page; taps on invalid courses do nothing.
            if (shopCartAdapter.getItem(position).isValid()) {
                CourseDetailActivity.Companion.openAct(ShopCartActivity.this, shopCartAdapter.getItem(position).getProductId());
            }
        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_back:
                    finish();
                    break;

                //全选
                case R.id.cb_select_all:
                    // In edit mode select-all is handled locally. deleteIds is rebuilt from
                    // scratch, and when the box is now checked it gets every valid, deletable
                    // course. That is the same set canDeleteCount counts, so setDeleteStatus then
                    // sees equal counts.
                    if (isEdit) {
                        deleteIds.clear();
                        if (viewDataBinding.cbSelectAll.isChecked() && shopCartAdapter != null && shopCartAdapter.getData() != null) {
                            for (ResponseShopCartListData.OrderPxxclassVosBean bean : shopCartAdapter.getData()) {
                                if (bean.isValid() && bean.isCanDel()) {
                                    deleteIds.add(bean.getId());
                                }
                            }
                        }

                        setDeleteStatus();
                        shopCartAdapter.setEdit(isEdit, deleteIds);
                    } else {
                        // The click has already flipped the checkbox, so its new state is the
                        // requested action. If the request fails, onSelectAllFail turns the box
                        // back.
                        getData(viewDataBinding.cbSelectAll.isChecked() ? SELECTALL : SELECTNOTHING, null, null, false);
                    }
                    break;

                //编辑/完成
                case com.velnovio.video.R.id.tv_right:
                    // Leaving edit mode drops the pending picks and brings back the price bar and
                    // settle text; entering it switches the bar to delete mode. setDeleteStatus
                    // does not read isEdit, so calling it before the flip gives the same result.
                    if (isEdit) {
                        if (deleteIds != null) {
                            deleteIds.clear();
                        }
                        viewDataBinding.llPrice.setVisibility(View.VISIBLE);
                        setSettleBtStatusAndPrice();
                    } else {
                        setDeleteStatus();
                    }
                    isEdit = !isEdit;
                    // The adapter gets the new mode together with the current deleteIds list.
                    shopCartAdapter.setEdit(isEdit, deleteIds);
                    break;

                //结算
                case R.id.tv_settle:
                    // In edit mode this button deletes after a confirmation showing the pick
                    // count. Otherwise it settles, but only after the server check in
                    // judgeCanSettle. settleCount comes from the last loaded list.
                    if (isEdit) {
                        if (deleteIds != null && deleteIds.size() > 0) {
                            showClearDialog(true, "删除", String.format(getString(R.string.shop_cart_delete_alert), deleteIds.size()));
                        } else {
                            ToastHelper.showShortToastCenter("您还没有选择课程哦");
                        }

                    } else {
                        if (settleCount > 0) {
                            judgeCanSettle();
                        } else {
                            ToastHelper.showShortToastCenter("您还没有选择课程哦");
                        }
                    }
                    break;
            }
        }
    };

    /**
     * The clean and original-class buttons work in both modes; only the select icons depend on
     * isEdit.
     */
    private OnItemChildClickListener onItemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            //清空失效课程
            if (view.getId() == R.id.tv_clean) {
                showClearDialog(false, "清空", "确定要清空所有失效课程吗？");
            } else if (view.getId() == R.id.tv_original) {
                //原班信息
                getOriginClassInfo(shopCartAdapter.getItem(position).getContinuousClassIds());
            } else if (isEdit) {
                //编辑状态 选中/取消选中要删除的课程
                if (view.getId() == R.id.iv_valid_select || view.getId() == R.id.iv_select) {
                    // Courses that cannot be deleted are refused before deleteIds is touched, so
                    // it only gets ids whose isCanDel is true.
                    if (!shopCartAdapter.getItem(position).isCanDel()) {
                        ToastHelper.showShortToastCenter("续报期间该课程不能删除哦～");
                        return;
                    }
                    // Tapping the same course again removes its id, so each tap toggles it.
                    if (!deleteIds.contains(shopCartAdapter.getItem(position).getId())) {
                        deleteIds.add(shopCartAdapter.getItem(position).getId());
                    } else {
                        deleteIds.remove(shopCartAdapter.getItem(position).getId());
                    }
                    // Redraws just that row, then updates the delete count and the select-all box.
                    shopCartAdapter.notifyItemChanged(position);

                    setDeleteStatus();
                }
            } else {
                //非编辑状态 通过接口切换对应item选中状态
                if (view.getId() == R.id.iv_valid_select || view.getId() == R.id.iv_select) {
                    // Outside edit mode the server owns selection. The tapped cart id is sent with
                    // no chooseAction, and the new state arrives with the next list result.
                    getData(null, shopCartAdapter.getItem(position).getId(), null, false);
                } else if (view.getId() == R.id.iv_next_select) {
                    // The next-stage icon sends SELECTNOTHING ("2") as stageNumber.
                    getData(null, shopCartAdapter.getItem(position).getId(), SELECTNOTHING, false);
                } else if (view.getId() == R.id.iv_last_select) {
                    // The previous stage sends SELECTALL ("1") as stageNumber.
                    getData(null, shopCartAdapter.getItem(position).getId(), SELECTALL, false);
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads with refresh true and no action on each resume, so the cart is fetched again
        // after returning from another screen.
        getData(null, null, null, true);
    }

    /**
     * 显示暂无购物车商品
     */
    @Override
    public void showRefreshEmpty() {
        // mLoadService may be null, in which case only the refresh stop and the edit button change
        // apply.
        if (mLoadService != null) {
            mLoadService.showCallback(ShopCartEmptyCallBack.class);
        }
        stopRefreshView(false);
        // Hides the edit button so an empty cart cannot enter edit mode.
        tv_right.setVisibility(View.GONE);
    }

    @Override
    public void showRefreshError(String msg) {
        super.showRefreshError(msg);
        tv_right.setVisibility(View.GONE);
    }

    @Override
    public void showContent(boolean noMore) {
        super.showContent(noMore);
        tv_right.setVisibility(View.VISIBLE);
    }

    //结算选中课程数
    private int settleCount = 0;
    /**
     * Counts the valid courses with isCanDel in the last loaded list; setDeleteStatus compares it
     * with deleteIds.size() to tick select-all.
     */
    private int canDeleteCount = 0;

    /**
     * 判断是否可结算
     */
    private void judgeCanSettle() {
        showLoadingDialog();
        // The answer comes back through onSettleSuccess, which opens order confirmation.
        viewModel.judgeCanSettle(mainUser == null ? "" : mainUser.getStudentId());
    }

    /**
     * 点击结算
     */
    private void actionClickSettle() {
        OrderConfirmActivity.Companion.openAct(this, null);
    }

    /**
     * 原班信息
     */
    private void getOriginClassInfo(String continuousClassIds) {
        showLoadingDialog();
        // The result is shown by onOriginClassInfoGet as an OriginalClassInfoDialog.
        viewModel.getOriginClassInfo(mainUser == null ? "" : mainUser.getStudentId(), continuousClassIds);
    }

    /**
     * 显示是否确认删除弹框
     *
     * @param valid   true删除选中的课程，false清空失效课程
     * @param title
     * @param content
     */
    private void showClearDialog(boolean valid, String title, String content) {
        DefaultAlertDialog newAlertDialog = new DefaultAlertDialog(this).setContent(content).setTitle(title);

        newAlertDialog.setOnDialogClickLister(new DefaultAlertDialog.OnDialogClickListener() {
            @Override
            public void onConfirmClick() {
                showLoadingDialog();
                List<String> ids;
                // With valid true the dialog sends deleteIds itself, and onDeleteSuccess later
                // clears that same list. With valid false it gathers the ids of all invalid
                // courses, skipping empty ids.
                if (valid) {
                    ids = deleteIds;
                } else {
                    ids = new LinkedList<>();
                    for (ResponseShopCartListData.OrderPxxclassVosBean orderPxxclassVosBean : shopCartAdapter.getData()) {
                        if (!orderPxxclassVosBean.isValid() && !TextUtils.isEmpty(orderPxxclassVosBean.getId())) {
                            ids.add(orderPxxclassVosBean.getId());
                        }
                    }
                }

                viewModel.deleteCartCourse(ids, mainUser == null ? "" : mainUser.getStudentId());
                // The dialog closes right after the request is sent; the loading dialog stays up
                // until the view model answers.
                newAlertDialog.dismiss();
            }
        });

        newAlertDialog.show();
    }

    /**
     * @param chooseAction 1全选 2全不选 全选方式
     * @param clickCartId  单选方式
     * @param stageNumber  阶段课程参数
     * @param refresh      是否刷新
     */
    private void getData(String chooseAction, String clickCartId, String stageNumber, boolean refresh) {
        showLoadingDialog();

        // Null values are written too, so a key from an earlier call never carries over. For
        // example, a single-item tap after select-all sends chooseAction null.
        params.put("chooseAction", chooseAction);
        params.put("clickCartId", clickCartId);
        params.put("stageNumber", stageNumber);

        viewModel.getShopCartList(params, refresh);
    }

    /**
     * 设置结算按钮显示
     */
    public void setSettleBtStatusAndPrice() {
        // Example: settleCount 3 fills the count format string with 3, while 0 falls back to the
        // plain settle text. The select-all box mirrors notEditSelectAll from the last load.
        viewDataBinding.tvSettle.setText(settleCount > 0 ? String.format(getString(R.string.shop_cart_settle_with_count), settleCount) : getString(R.string.shop_cart_settle));
        viewDataBinding.cbSelectAll.setChecked(notEditSelectAll);
        tv_right.setText("编辑");
    }

    /**
     * 设置编辑模式下相关显示
     */
    public void setDeleteStatus() {
        //删除
        tv_right.setText("完成");
        viewDataBinding.llPrice.setVisibility(View.GONE);

        int deleteCount = deleteIds != null ? deleteIds.size() : 0;
        viewDataBinding.tvSettle.setText(deleteCount > 0 ? String.format(getString(R.string.shop_cart_delete_with_count), deleteCount) : getString(R.string.shop_cart_delete));
        // Select-all is ticked when the pick count equals the deletable count. With nothing
        // deletable and nothing picked both are 0, so it shows ticked.
        viewDataBinding.cbSelectAll.setChecked((canDeleteCount == deleteCount) ? true : false);
    }

    @Override
    protected void onRetryBtnClick(View v) {
        // The empty page's button opens class choice for the main user's grade. The error page's
        // reload resends the params map exactly as getData last left it.
        if (v.getId() == R.id.tv_empty_load_all) {
            ClassChooseActivity.openAct(this, mainUser == null ? "" : mainUser.getGrade(), mainUser == null ? "" : mainUser.getGradeName(), null);
        } else if (v.getId() == R.id.tv_reload) {
            showLoadingDialog();
            viewModel.getShopCartList(params, true);
        }
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_cart;
    }

    @Override
    protected ShopCartViewModel getViewModel() {
        return new ShopCartViewModel();
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        // Returns null; this screen has no SmartRefreshLayout.
        return null;
    }

    /**
     * 获取购物车数据成功
     *
     * @param shopCartListData
     */
    @Override
    public void onShopCartListDataGetSuccess(ResponseShopCartListData shopCartListData) {
        // Counters restart here. notEditSelectAll starts true and any valid unselected course
        // clears it, so a list with no valid courses leaves it true.
        notEditSelectAll = true;
        settleCount = 0;
        canDeleteCount = 0;

        viewDataBinding.tvSettlePrice.setText(MoneyFormatUtils.getMallMoneySpan(shopCartListData.getRealFee(), 12, 20, 12));
        viewDataBinding.tvTotalPrice.setText(MoneyFormatUtils.getMallMoneySpan(shopCartListData.getTotalFee(), 10, 10, 10));
        viewDataBinding.tvTotalDiscount.setText(MoneyFormatUtils.getMallMoneySpan(shopCartListData.getTotalDiscount(), 10, 10, 10));

        //当计算优惠价格不等于0才显示
        if (TextUtils.isEmpty(shopCartListData.getTotalDiscount()) || "0".equals(shopCartListData.getTotalDiscount())
                || "0.00".equals(shopCartListData.getTotalDiscount())) {
            // The discount row is hidden only for those three exact strings; other text such as
            // "0.0" shows it.
            viewDataBinding.llPriceBottom.setVisibility(View.GONE);
        } else {
            viewDataBinding.llPriceBottom.setVisibility(View.VISIBLE);
        }
        //有效课程和阶段课程排在前面，失效课程排在分界项之后
        List<ResponseShopCartListData.OrderPxxclassVosBean> originList = new ArrayList<>();
        if (shopCartListData != null && shopCartListData.getOrderPxxclassVos() != null) {
            List<ResponseShopCartListData.OrderPxxclassVosBean> list = shopCartListData.getOrderPxxclassVos();
            int index = -1;//失效课程分界点，-1表示尚未出现失效课程
            int invalidNum = 0;//失效课程数量
            // Valid items are inserted just before the first invalid one and invalid items are
            // appended, keeping each group's order. Example: [V1, I1, V2, I2] gives [V1], then
            // [V1, I1] with index 1, then V2 at 1 giving [V1, V2, I1] with index 2, then [V1, V2,
            // I1, I2]. The divider later goes in at 2.
            for (int i = 0; i < list.size(); i++) {
                ResponseShopCartListData.OrderPxxclassVosBean bean = list.get(i);

                // Only valid courses affect the non-edit select-all box.
                if (bean.isValid() && !bean.isSelect()) {
                    notEditSelectAll = false;
                }
                if (bean.isValid() && bean.isCanDel()) {
                    canDeleteCount++;
                }

                // settleCount counts every selected item, valid or not.
                if (bean.isSelect()) {
                    settleCount++;
                }

                //阶段课程
                if (bean.isValid() && bean.getStagePxxclassVo() != null) {
                    // Stage courses are placed like normal valid ones, ahead of the invalid block.
                    bean.setItemType(ResponseShopCartListData.OrderPxxclassVosBean.ITEM_TYPE_VALID_SPECIAL);
                    if (index == -1) {
                        originList.add(bean);
                    } else {
                        originList.add(index, bean);
                        index++;
                    }

                } else if (!bean.isValid()) {
                    invalidNum++;

                    //记录第一个失效课程的位置
                    if (index == -1) {
                        // Before the first invalid item every earlier item was appended, so
                        // originList holds exactly the items before it. With indexOf returning i,
                        // index marks where the invalid block starts.
                        index = list.indexOf(bean);
                    }

                    // Type 5 marks the last invalid course: it is set here when that course ends
                    // the returned list, and after the loop otherwise. Others get type 4.
                    if (i == list.size() - 1) {
                        bean.setItemType(ResponseShopCartListData.OrderPxxclassVosBean.ITEM_TYPE_INVALID_NORMAL_LAST);
                    } else {
                        bean.setItemType(ResponseShopCartListData.OrderPxxclassVosBean.ITEM_TYPE_INVALID_NORMAL);
                    }
                    //失效课程需要显示在大于等于 index 的位置
                    originList.add(bean);
                } else {
                    bean.setItemType(ResponseShopCartListData.OrderPxxclassVosBean.ITEM_TYPE_VALID_NORMAL);
                    if (index == -1) {
                        originList.add(bean);
                    } else {
                        originList.add(index, bean);
                        index++;
                    }
                }
            }
            // Runs only if some course was invalid. The last entry of originList is then always
            // invalid, because valid items go in before index, so it is marked last. The divider
            // carries the invalid count and sits at index, between the two groups.
            if (index != -1) {
                ResponseShopCartListData.OrderPxxclassVosBean item = new ResponseShopCartListData.OrderPxxclassVosBean();
                item.setItemType(ResponseShopCartListData.OrderPxxclassVosBean.ITEM_TYPE_INVALID_TITLE);
                item.setInvalidNum(String.valueOf(invalidNum));
                originList.get(originList.size() - 1).setItemType(ResponseShopCartListData.OrderPxxclassVosBean.ITEM_TYPE_INVALID_NORMAL_LAST);

                originList.add(index, item);
            }

            // When the response has no course list, setList is not called and the adapter keeps
            // its old rows.
            shopCartAdapter.setList(originList);
        }

        // The bottom bar is redrawn for whichever mode is active, using the fresh counters.
        if (isEdit) {
            setDeleteStatus();
        } else {
            setSettleBtStatusAndPrice();
        }
    }

    /**
     * 获取原班信息成功
     *
     * @param classData
     */
    @Override
    public void onOriginClassInfoGet(ResponseGoodsDetailData classData) {
        new OriginalClassInfoDialog(this, classData).show();
    }

    /**
     * 全选失败，需要修复全选框
     */
    @Override
    public void onSelectAllFail(String isChooseAll) {
        // The request failed, so the box goes back to the state before the click: unchecked
        // when SELECTALL was asked for, checked when SELECTNOTHING was.
        viewDataBinding.cbSelectAll.setChecked(!SELECTALL.equals(isChooseAll));
    }

    /**
     * 判断结算成功
     */
    @Override
    public void onSettleSuccess() {
        // Order confirmation opens only after the server check started in judgeCanSettle reports
        // success.
        actionClickSettle();
    }

    /**
     * 清空/删除成功，清空deleteIds
     */
    @Override
    public void onDeleteSuccess() {
        // Clears the same list the delete dialog sent and the adapter was given, so the next round
        // of picks starts empty.
        deleteIds.clear();
    }
}
