/*
 * Hosts two invoice tabs, order selection and invoice records, as fragments in a ViewPager bound
 * to a SlidingTabLayout. The activity registers with EventBus in init and unregisters in
 * onDestroy. While registered, a CommonStatusEvent with status 0 switches it to the record tab.
 * lastTabPosition remembers the last styled tab, so each page change restyles both the old and the
 * new tab.
 */
package com.jalnelia.alrabex.me.ui.activity

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.jalnelia.base.base.BaseTitleActivity
import com.jalnelia.base.utils.SlidingTabSelectItemUtils
import com.jalnelia.custom.event.CommonStatusEvent
import com.jalnelia.alrabex.R
import com.jalnelia.alrabex.me.ui.fragment.InvoiceRecordFragment
import com.jalnelia.alrabex.me.ui.fragment.InvoiceSelectFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 发票管理页面
 */
class InvoiceManagerActivity : BaseTitleActivity() {
    /**
     * Titles pair with mFragments by index: 0 is order selection, 1 is invoice records.
     */
    private val mTitles = arrayOf("订单选择", "发票记录")
    private val mFragments = ArrayList<Fragment>()
    /**
     * -1 means no tab has been styled yet; the first changeSelectTabStyle call passes it as the
     * previous position.
     */
    private var lastTabPosition = -1

    override fun init() {
        setTitleText("发票管理")
        EventBus.getDefault().register(this)
        initViewPager()
    }

    fun initViewPager() {
        mFragments.add(InvoiceSelectFragment())
        mFragments.add(InvoiceRecordFragment())
        findViewById<SlidingTabLayout>(R.id.tab_invoice_manager).setViewPager(findViewById<ViewPager>(R.id.viewpager_invoice), mTitles, this, mFragments)
        findViewById<SlidingTabLayout>(R.id.tab_invoice_manager).currentTab = 0
        // Tab 0 is styled directly because the page listener is only added on the next line.
        changeSelectTabStyle(0)
        findViewById<ViewPager>(R.id.viewpager_invoice).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                changeSelectTabStyle(position)
            }
        })
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_invoice_manager
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStatusEvent(event: CommonStatusEvent) {
        // Other status values are ignored.
        if (event.status == 0) {
            // Index 1 is the InvoiceRecordFragment tab.
            findViewById<SlidingTabLayout>(R.id.tab_invoice_manager).currentTab = 1
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun changeSelectTabStyle(position: Int) {
        SlidingTabSelectItemUtils.changeSelectTabStyle(
            findViewById<SlidingTabLayout>(R.id.tab_invoice_manager),
            position,
            lastTabPosition
        )
        // For example, moving from tab 0 to 1 passes (1, 0) and then stores 1 for the next change.
        lastTabPosition = position
    }
}
