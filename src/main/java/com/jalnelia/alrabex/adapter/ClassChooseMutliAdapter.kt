/*
 * Shows a class filter as one list with three row kinds: section titles, single-choice content
 * chips and a single row that holds nested week and time lists. Chip choices live in
 * contentSelectIds, which maps each item's conigType to the chosen configItemId. The week and time
 * choices live in weekSelectId, timeSelectIds and timeData, which the nested adapters read and the
 * two click listeners update. setTimeRecyclerView runs when the time row is bound, and it must run
 * before either nested listener fires, because it creates both nested adapters.
 */
package com.jalnelia.alrabex.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalnelia.custom.bean.ResponseClassFilterData.ConfigItem
import com.jalnelia.alrabex.R

class ClassChooseMutliAdapter(data: MutableList<ConfigItem>?,
                              var contentSelectIds: HashMap<String, String>,
                              var weekSelectId: String = "",
                              var timeSelectIds: ArrayList<String> = ArrayList(),
                              var timeData: MutableList<ConfigItem> = ArrayList()): BaseMultiItemQuickAdapter<ConfigItem, BaseViewHolder>(data) {

    init {
        // 0: title, 1: selectable content, 2: week/time filter
        addItemType(ConfigItem.ITEM_TYPE_TITLE, R.layout.item_common_title)
        addItemType(ConfigItem.ITEM_TYPE_CONTENT, R.layout.item_common_check_content)
        addItemType(ConfigItem.ITEM_TYPE_CLASS_TIME, R.layout.item_class_filter_time)
        for (timeSelectId in timeSelectIds) {

        }
    }

    /**
     * Replaces the whole selection map rather than merging into it, so later chip clicks write
     * into the map the caller passed in.
     */
    fun setSelect(selectIds: HashMap<String, String>) {
        contentSelectIds = selectIds

        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: ConfigItem) {
        when(helper.itemViewType) {
            ConfigItem.ITEM_TYPE_TITLE -> {
                helper.setText(R.id.tv_title, item.configItemName)
            }
            ConfigItem.ITEM_TYPE_CONTENT -> {
                val tvContent = helper.getView<TextView>(R.id.tv_content)

                // With an empty map every chip draws as unselected. Otherwise a chip is selected
                // only when its id equals the value stored for its conigType, e.g. with {"grade"
                // to "3"} the chip of type "grade" with id "3" is white on the valid background
                // and id "4" is grey.
                if (contentSelectIds.size > 0) {
                    if (item.configItemId != null && item.configItemId.equals(contentSelectIds[item.conigType])) {
                        tvContent.setTextColor(tvContent.context.getColor(R.color.white))
                        tvContent.setBackgroundResource(R.drawable.class_choose_item_valid_bg)
                    } else {
                        tvContent.setTextColor(tvContent.context.getColor(R.color.color_666666))
                        tvContent.setBackgroundResource(R.drawable.class_choose_item_invalid_bg)
                    }
                } else {
                    tvContent.setTextColor(tvContent.context.getColor(R.color.color_666666))
                    tvContent.setBackgroundResource(R.drawable.class_choose_item_invalid_bg)
                }

                tvContent.text = item.configItemName

                tvContent.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (item.itemType == ConfigItem.ITEM_TYPE_CONTENT) {
                            // Putting under the item's conigType replaces any earlier choice of
                            // that type, so each type keeps at most one chosen chip. Redrawing the
                            // whole list turns the old chip grey.
                            contentSelectIds.put(item.conigType, item.configItemId)
                            this@ClassChooseMutliAdapter.notifyDataSetChanged()
                        }
                    }
                })
            }
            ConfigItem.ITEM_TYPE_CLASS_TIME -> {
                setTimeRecyclerView(helper, item)
            }
        }
    }

    /**
     * Both nested adapters are rebuilt each time the time row is bound, so these hold only the
     * latest ones.
     */
    private var weekFilterRvAdapter: ClassChooseTimeWeekFilterRvAdapter ?= null
    /**
     * Reading this before setTimeRecyclerView has run throws UninitializedPropertyAccessException.
     */
    private lateinit var timeFilterRvAdapter: ClassChooseTimeFilterRvAdapter 
    /**
     * Clicking the week that is already chosen does nothing. A new week clears the chosen times
     * and shows that week's childrenItems as the time list, or an empty list if it has none.
     */
    val onWeekItemClickListener = OnItemClickListener { adapter, _, position ->
        weekFilterRvAdapter?.let {
            if (!weekSelectId.equals(it.getItem(position).configItemId)) {
                weekSelectId = it.getItem(position).configItemId
                it.setSelectId(weekSelectId)
                timeSelectIds.clear()
                timeData = it.getItem(position).childrenItems ?: ArrayList()
                timeFilterRvAdapter.setList(timeData)
            }
        }

    }

    /**
     * Toggles the clicked time in the selection, e.g. [a], then a click on a gives [], then a
     * click on b gives [b].
     */
    val onTimeClickListener = OnItemClickListener { adapter, view, position ->
        val id = timeFilterRvAdapter.getItem(position).configItemId
        if (timeSelectIds.contains(id)) {
            timeSelectIds.remove(id)
        } else {
            timeSelectIds.add(id)
        }
        timeFilterRvAdapter.setSelectIds(timeSelectIds)
    }

    fun setTimeRecyclerView(helper: BaseViewHolder, item: ConfigItem) {
        weekFilterRvAdapter = ClassChooseTimeWeekFilterRvAdapter(R.layout.item_choose_class_week_filter, item.childrenItems, weekSelectId)
        weekFilterRvAdapter?.setOnItemClickListener(onWeekItemClickListener)

        val weekRv = helper.getView<RecyclerView>(R.id.rv_week_day)
        weekRv.layoutManager = LinearLayoutManager(weekRv.context)
        weekRv.adapter = weekFilterRvAdapter

        // The time list gets null data while no week is chosen, so it shows no rows until a week
        // is picked.
        timeFilterRvAdapter = ClassChooseTimeFilterRvAdapter(R.layout.item_choose_class_week_time, if (TextUtils.isEmpty(weekSelectId)) null else timeData, timeSelectIds)
        timeFilterRvAdapter.setOnItemClickListener(onTimeClickListener)

        val timeRv = helper.getView<RecyclerView>(R.id.rv_time)
        timeRv.layoutManager = LinearLayoutManager(timeRv.context)
        timeRv.adapter = timeFilterRvAdapter
    }

    /**
     * Resets only the week and time choices, not contentSelectIds. Nothing is redrawn here, so the
     * reset shows only after the list is refreshed and the time row is bound again.
     */
    fun clearSelectState() {
        weekSelectId = ""
        timeSelectIds.clear()
    }

}
