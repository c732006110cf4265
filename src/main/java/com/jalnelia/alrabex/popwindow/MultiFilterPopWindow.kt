/*
 * Shows grouped filter options in a three-column grid inside a popup and reports the chosen values
 * when confirmed. Construction copies the caller's selected ids into its own map, flattens the
 * filter groups into one row list of titles, option items and a single week block, then gives that
 * list and the shared selection collections to the adapter. Taps on option items write into
 * mContentSelectIds, which the adapter also holds. Confirm passes the selections to the listener;
 * reset puts every group back on its first option.
 */
package com.jalnelia.alrabex.popwindow

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.jalnelia.custom.bean.ResponseClassFilterData
import com.jalnelia.custom.view.ConfirmButton
import com.jalnelia.custom.view.MyTextView
import com.jalnelia.alrabex.R
import com.jalnelia.alrabex.adapter.ClassChooseMutliAdapter
import me.jessyan.autosize.utils.AutoSizeUtils

class MultiFilterPopWindow(
    context: Context,
    val filters: List<ResponseClassFilterData>,
    var mMultiSelectIds: HashMap<String, String>,
    var weekSelectId: String = "",
    originTimeSelectIds: ArrayList<String> = arrayListOf()
) : PopupWindow(context) {

    interface OnMultiFilterSelectListener {
        fun onMultiFilterSelect(
            contentSelectIds: HashMap<String, String>,
            selectWeek: String,
            selectTime: ArrayList<String>,
            isChange: Boolean
        )
    }

    /**
     * Null until setFilterSelectListener is called, and null again after clear(); confirm then
     * skips the callback but still dismisses.
     */
    private var multiFilterSelectListener: OnMultiFilterSelectListener? = null

    lateinit var multiFilterAdapter: ClassChooseMutliAdapter

    val mAdapterData = arrayListOf<ResponseClassFilterData.ConfigItem>()//适配器数据列表
    /**
     * Holds the id of the first option of each non-week group; isChange treats any selected id
     * found here as unchanged.
     */
    var mDefaultContents = arrayListOf<String>()
    /**
     * Holds at most one selected id per configType, starting as a copy of mMultiSelectIds, so taps
     * do not alter the caller's map.
     */
    var mContentSelectIds =
        hashMapOf<String, String>()

    /**
     * Holds the children of the week option whose id equals weekSelectId; it is rebuilt on each
     * setAdapterData call.
     */
    var timeData: MutableList<ResponseClassFilterData.ConfigItem> = arrayListOf()
    var timeSelectIds = arrayListOf<String>()

    /**
     * The caller's selections must be copied before initView, because setAdapterData only fills a
     * default where a type has no selection yet.
     */
    init {
        setWidth(AutoSizeUtils.dp2px(context, 375f))
        mContentSelectIds.putAll(mMultiSelectIds)
        timeSelectIds.addAll(originTimeSelectIds)
        initView(context)
    }

    fun setFilterSelectListener(filterSelectListener: OnMultiFilterSelectListener?) {
        this.multiFilterSelectListener = filterSelectListener
    }

    private fun initView(context: Context) {
        val layout = View.inflate(context, R.layout.popwindow_multifilter_choose, null)
        val recyclerView = layout.findViewById<RecyclerView>(R.id.rv_multi_filter)
        val placeHolderView = layout.findViewById<View>(R.id.view_placeholder)
        val btnConfirm = layout.findViewById<ConfirmButton>(R.id.tv_confirm)
        val btnReSet = layout.findViewById<MyTextView>(R.id.tv_reset)
        // Sends the adapter's week and time values rather than this popup's fields, since the
        // adapter holds the user's current picks.
        btnConfirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (multiFilterSelectListener != null) {
                    multiFilterSelectListener!!.onMultiFilterSelect(
                        mContentSelectIds,
                        multiFilterAdapter.weekSelectId,
                        multiFilterAdapter.timeSelectIds,
                        isChange()
                    )
                }
                dismiss()
            }
        })
        btnReSet.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                reSet()
            }
        })
        // A tap on the placeholder area resets before dismissing, so the picks are dropped and the
        // listener is not called.
        placeHolderView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                reSet()
                dismiss()
            }
        })
        setAdapterData()
        val layoutManager = GridLayoutManager(context, 3)
        // option items take one column, headers and the week block take the full row
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With three columns, an option item fills one cell, so three options share a row,
                // while titles and the week block span the whole row.
                return if (mAdapterData[position].itemType == ResponseClassFilterData.ConfigItem.ITEM_TYPE_CONTENT) 1 else 3
            }
        }
        recyclerView.layoutManager = layoutManager
        multiFilterAdapter = ClassChooseMutliAdapter(
            mAdapterData,
            mContentSelectIds,
            weekSelectId,
            timeSelectIds,
            timeData
        )
        multiFilterAdapter.setOnItemChildClickListener(onMultiItemChildClickListener)
        recyclerView.adapter = multiFilterAdapter

        contentView = layout
        // Touches outside do not dismiss the popup; the placeholder view handles closing instead.
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable(0))
    }

    /**
     * Returns the children of the first item whose id equals the selected id; an empty or null id
     * matches an empty or null selection, and no match gives null.
     */
    private fun getNextLevelData(
        firstLevelSelectId: String?,
        firstLevelData: List<ResponseClassFilterData.ConfigItem>
    ): List<ResponseClassFilterData.ConfigItem>? {
        for (item in firstLevelData) {
            if (TextUtils.isEmpty(item.configItemId) && TextUtils.isEmpty(firstLevelSelectId)) {
                return item.childrenItems
            } else if (item.configItemId != null && item.configItemId.equals(firstLevelSelectId)) {
                return item.childrenItems
            }
        }
        return null
    }

    /**
     * Returns true if any item has a non-empty child list; a null or empty list gives false.
     */
    private fun isHaveNextLevel(items: List<ResponseClassFilterData.ConfigItem>?): Boolean {
        var isHave = false
        if (items != null && items.isNotEmpty()) {
            for (item in items) {
                if (item.childrenItems != null && item.childrenItems.size > 0) {
                    isHave = true
                }
            }
        }
        return isHave
    }

    /**
     * Each group adds a title row. A "week_day_type" group then adds one CLASS_TIME row holding
     * all its days, while any other group adds each option as its own row. For example, a group of
     * three options plus a week group of seven days gives six rows. A group with a null list adds
     * only its title.
     */
    fun setAdapterData() {
        mAdapterData.clear()
        timeData.clear()
        for (data in filters) {
            val configItem1 = ResponseClassFilterData.ConfigItem()
            configItem1.configItemName = data.configName
            configItem1.itemType = ResponseClassFilterData.ConfigItem.ITEM_TYPE_TITLE
            mAdapterData.add(configItem1)
            val configItem2 = ResponseClassFilterData.ConfigItem()
            configItem2.conigType = data.configType
            configItem2.childrenItems = arrayListOf()
            if (null != data.list) {
                for (i in data.list.indices) {
                    val configItem3 = data.list[i]
                    if (data.configType.equals("week_day_type")) {
                        configItem2.childrenItems.add(configItem3)
                        if (weekSelectId.equals(configItem3.configItemId)){
                            if (null != configItem3.childrenItems){
                                timeData.addAll(configItem3.childrenItems)
                            }
                        }
                    } else {
                        configItem3.conigType = data.configType
                        configItem3.itemType = ResponseClassFilterData.ConfigItem.ITEM_TYPE_CONTENT
                        // The first option is the group's default. It becomes the selection only
                        // when none exists for that type. mDefaultContents only grows here, so
                        // reSet clears it first.
                        if (i == 0) {
                            if (TextUtils.isEmpty(mContentSelectIds[configItem3.conigType])) {
                                mContentSelectIds[configItem3.conigType] = configItem3.configItemId
                            }
                            mDefaultContents.add(configItem3.configItemId)
                        }
                        mAdapterData.add(configItem3)
                    }
                }
                if (data.configType.equals("week_day_type")) {
                    configItem2.itemType = ResponseClassFilterData.ConfigItem.ITEM_TYPE_CLASS_TIME
                    mAdapterData.add(configItem2)
                }
            }
        }
    }

    /**
     * Any week choice counts as a change. Otherwise the selection has changed when a selected id
     * is not among all the defaults. For example, defaults [a1, b1] and selection {A: a1, B: b2}
     * give true.
     */
    fun isChange():Boolean{
        if (!TextUtils.isEmpty(multiFilterAdapter.weekSelectId)){
            return true
        }
        for (selectId in mContentSelectIds.values){
            if (!mDefaultContents.contains(selectId)){
                return true
            }
        }
        return false
    }

    /**
     * Clearing the map before setAdapterData makes every type fall back to its first option. The
     * popup's weekSelectId field is left unchanged, so timeData is rebuilt for it.
     */
    fun reSet() {
        multiFilterAdapter.clearSelectState()
        mDefaultContents.clear()
        mContentSelectIds.clear()
        setAdapterData()
        multiFilterAdapter.setSelect(mContentSelectIds)
    }

    /**********************************事件****************************************/
    // A getter, not a stored value: initView runs from init above, before a stored value here is set
    val onMultiItemChildClickListener: OnItemChildClickListener get() = object : OnItemChildClickListener {
        override fun onItemChildClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            val configItem = multiFilterAdapter.getItem(position)
            // Only option rows change the selection. Putting by type replaces the earlier pick in
            // the same group, which keeps one id per group.
            if (configItem.itemType == ResponseClassFilterData.ConfigItem.ITEM_TYPE_CONTENT) {
                mContentSelectIds.put(configItem.conigType,configItem.configItemId)
                multiFilterAdapter.notifyDataSetChanged()
            }
        }

    }

    /**
     * Drops the listener reference; confirm afterwards only dismisses.
     */
    fun clear() {
        multiFilterSelectListener = null
    }
}
