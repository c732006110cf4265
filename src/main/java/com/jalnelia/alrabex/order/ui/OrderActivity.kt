/*
 * Runs the order list screen, with four fragments paged in a ViewPager and bound to a sliding tab
 * strip. The titles in mTitles match, by index, the fragments added in initViewPager. Every page
 * selection, whether by swipe or by tab, goes through changeSelectTabStyle, which passes the new
 * and previous positions to the styling helper and then records the new one.
 */
package com.jalnelia.alrabex.order.ui

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.jalnelia.base.utils.SlidingTabSelectItemUtils
import com.jalnelia.alrabex.R
import com.jalnelia.alrabex.activitybase.AbsNotificationVMTitleActivity
import com.jalnelia.alrabex.activitybase.NotificationViewModel
import kotlinx.android.synthetic.main.activity_order.*

class OrderActivity : AbsNotificationVMTitleActivity<NotificationViewModel>() {
    private val mFragments = ArrayList<Fragment>()
    // Titles must stay in the same order and count as the fragments added in initViewPager,
    // because the tab strip pairs them by index.
    private val mTitles = arrayOf("待支付", "部分支付", "已支付", "已取消")

    override fun getLayoutId(): Int {
        return R.layout.activity_order
    }

    override fun init() {
        setTitleText("我的订单")

        initViewPager()
    }

    fun initViewPager() {
        mFragments.add(PayNotFragment())
        mFragments.add(PayPartFragment())
        mFragments.add(PayoffFragment())
        mFragments.add(PayCancelFragment())
        tab_order.setViewPager(viewpager_order, mTitles, this, mFragments)
        // onPageSelected does not fire for the page shown at start, so tab 0 is styled here while
        // lastTabPosition is still -1.
        tab_order.currentTab = 0
        changeSelectTabStyle(0)
        // With four pages, a limit of 3 keeps every page alive, so switching tabs never recreates
        // a fragment.
        viewpager_order.offscreenPageLimit = 3
        viewpager_order.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                changeSelectTabStyle(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    override fun createViewMdel(): NotificationViewModel {
        return NotificationViewModel()
    }

    override fun startObserver() {
        showContent(true)
        super.startObserver()
    }

    // Starts at -1 so that the first styling call has no previous tab to reset.
    private var lastTabPosition: Int = -1

    private fun changeSelectTabStyle(position: Int) {
        SlidingTabSelectItemUtils.changeSelectTabStyle(tab_order, position, lastTabPosition)
        this.lastTabPosition = position
    }
}
