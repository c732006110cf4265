/*
 * Builds bottom-anchored pickers with the pickerview library: one date and time picker and two
 * option pickers that share colours, text size and cancel-on-outside-tap settings. Each method
 * configures a builder, builds the view, and then sets its data or starting date. If getDialog
 * returns a dialog, the method also stretches the container to full width at the bottom and sets a
 * slide animation, bottom gravity and a light dim. None of the methods calls show, so callers
 * display the returned view themselves.
 */
package com.jalnelia.custom.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jalnelia.custom.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OptionPickerUtils {
    /**
     * type is passed to setType, one flag per column matching the six labels set below.
     * defaultDate must follow dateFormat's pattern. onCustomLayout must be non-null because the
     * layout callback calls it unconditionally.
     */
    public static TimePickerView showTimerPicker(Context context, boolean[] type, String defaultDate,
                                                              Calendar startCalendar, Calendar endCalendar, OnTimeSelectListener listener,
                                                              SimpleDateFormat dateFormat, final OnCustomLayout onCustomLayout) {

        TimePickerBuilder pickerBuilder = new TimePickerBuilder(context, listener)
                .setType(type)
                .setLayoutRes(R.layout.dialog_time_choose, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // Hands the inflated dialog_time_choose view to the caller, which wires up
                        // its own controls.
                        onCustomLayout.onCustomLayout(v);
                    }
                }).setLabel("年", "月", "日", "时", "分", "秒")
                .setOutSideCancelable(true) // 点击外部可取消
                .isCyclic(false) // 不循环滚动
                .isCenterLabel(false) // 标签不只显示在中间
                .isDialog(false); // 不以对话框样式显示

        // The range is set on the builder before build, so the built view uses it from the start;
        // the calendars are passed on unchanged.
        pickerBuilder.setRangDate(startCalendar, endCalendar); // 设置时间范围

        TimePickerView pickerView = pickerBuilder.build();

        // An empty default starts the picker at the current time. A string that does not match
        // dateFormat's pattern is only logged, and the picker keeps the date it had after build.
        if (!TextUtils.isEmpty(defaultDate)) {
            try {
                Date date = dateFormat.parse(defaultDate);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                pickerView.setDate(calendar);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            pickerView.setDate(Calendar.getInstance());
        }

        Dialog mPickerDialog = pickerView.getDialog();

        if (mPickerDialog != null) {

            // MATCH_PARENT width, zero side margins and bottom gravity make the picker content
            // span the full width at the bottom of the dialog.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(layoutParams);

            Window dialogWindow = mPickerDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);// 弹出动画
                dialogWindow.setGravity(Gravity.BOTTOM);// 显示在底部
                dialogWindow.setDimAmount(0.1f);// 背景变暗程度
            }
        }
        return pickerView;
    }

    /**
     * 创建选择器
     *
     * @param mContext                上下文
     * @param onOptionsSelectListener 选择器的监听事件
     * @param textSizeContent         内容文字大小
     * @param layoutRes               自定义布局的资源id
     * @param customListener          自定义布局的回调
     * @param options1                第一组数据
     * @param options2                第二组数据
     * @param options3                第三组数据
     * @return 选择器
     */
    public static OptionsPickerView createOptionPickerView(Context mContext, OnOptionsSelectListener onOptionsSelectListener,
                                                           final int textSizeContent,
                                                           int layoutRes, CustomListener customListener,
                                                           List<String> options1, List<List<String>> options2, List<List<List<String>>> options3) {
        // Selected and unselected item colours come from app colour resources, and textSizeContent
        // goes straight to the library's content text size.
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(mContext, onOptionsSelectListener)
                .setLayoutRes(layoutRes, customListener)
                .setTextColorCenter(mContext.getResources().getColor(R.color.color_picker_select_text)) // 选中项颜色
                .setTextColorOut(mContext.getResources().getColor(R.color.color_picker_unselect_text)) // 未选中项颜色
                .setContentTextSize(textSizeContent) // 文字大小
                .isDialog(false)// 不以对话框样式显示
                .setOutSideCancelable(true); // 点击外部可取消
        OptionsPickerView optionsPickerView = optionsPickerBuilder.build();
        // Data is set only when options1 has items; otherwise the picker is built with no data. A
        // null or empty options2 or options3 is passed as null, so options1 with 3 items and an
        // empty options2 supplies only the first level.
        if (options1 != null && options1.size() > 0) optionsPickerView.setPicker(options1, options2 != null && options2.size() >= 1 ? options2 : null, options3 != null && options3.size() >= 1 ? options3 : null);

        Dialog mPickerDialog = optionsPickerView.getDialog();
        if (mPickerDialog != null) {

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            optionsPickerView.getDialogContainerLayout().setLayoutParams(layoutParams);

            Window dialogWindow = mPickerDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);// 弹出动画
                dialogWindow.setGravity(Gravity.BOTTOM);// 显示在底部
                dialogWindow.setDimAmount(0.1f);// 背景变暗程度
            }
        }

        return optionsPickerView;
    }

    /**
     * 创建带标签的选择器
     *
     * @param mContext                上下文
     * @param onOptionsSelectListener 选择器的监听事件
     * @param textSizeContent         内容文字大小
     * @param layoutRes               自定义布局的资源id
     * @param customListener          自定义布局的回调
     * @param label1                  第一组标签
     * @param label2                  第二组标签
     * @param label3                  第三组标签
     * @param options1                第一组数据
     * @param options2                第二组数据
     * @param options3                第三组数据
     * @return 选择器
     */
    public static OptionsPickerView createAppointmentOptionPickerView(Context mContext,
                                                                                   OnOptionsSelectListener onOptionsSelectListener,
                                                                                   final int textSizeContent,
                                                                                   int layoutRes, CustomListener customListener,
                                                                                   String label1, String label2, String label3,
                                                                                   List options1, List<List> options2, List<List<List>> options3) {
        // Same setup as createOptionPickerView, plus doubled line spacing, one label per column
        // and labels shown only beside the centre item.
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(mContext, onOptionsSelectListener)
                .setLayoutRes(layoutRes, customListener)
                .setTextColorCenter(mContext.getResources().getColor(R.color.color_picker_select_text)) // 选中项颜色
                .setTextColorOut(mContext.getResources().getColor(R.color.color_picker_unselect_text)) // 未选中项颜色
                .setContentTextSize(textSizeContent) // 文字大小
                .isDialog(false)// 不以对话框样式显示
                .setLineSpacingMultiplier(2.0f)
                .setLabels(label1, label2, label3)
                .setTypeface(null)
                .isCenterLabel(true)
                .setOutSideCancelable(true); // 点击外部可取消
        OptionsPickerView optionsPickerView = optionsPickerBuilder.build();
        // The same empty-list rules as createOptionPickerView apply; the lists are raw, so items
        // of any type can be passed.
        if (options1 != null && options1.size() > 0) optionsPickerView.setPicker(options1, options2 != null && options2.size() >= 1 ? options2 : null, options3 != null && options3.size() >= 1 ? options3 : null);

        Dialog mPickerDialog = optionsPickerView.getDialog();
        if (mPickerDialog != null) {

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            optionsPickerView.getDialogContainerLayout().setLayoutParams(layoutParams);

            Window dialogWindow = mPickerDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);// 弹出动画
                dialogWindow.setGravity(Gravity.BOTTOM);// 显示在底部
                dialogWindow.setDimAmount(0.1f);// 背景变暗程度
            }
        }

        return optionsPickerView;
    }

    /**
     * Receives the time picker's custom layout view once it has been inflated.
     */
    public interface OnCustomLayout {
        void onCustomLayout(View v);
    }
}
