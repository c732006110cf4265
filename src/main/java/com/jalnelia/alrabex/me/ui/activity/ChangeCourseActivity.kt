/*
 * Shows two swipeable pages inside a title activity with notifications, pairing
 * IncompleteCourseFragment and ChangeCourseRecordFragment with the two titles in mTitles through a
 * SlidingTabLayout. init sets the title and builds the pager. The initial styling call and the
 * page listener keep the selected tab's text style in step with the current page. lastTabPosition
 * holds the previously styled tab so the helper can restyle both the old and the new tab.
 */
package com.jalnelia.alrabex.me.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.jalnelia.base.utils.SlidingTabSelectItemUtils
import com.jalnelia.alrabex.R
import com.jalnelia.alrabex.activitybase.AbsNotificationVMTitleActivity
import com.jalnelia.alrabex.activitybase.NotificationViewModel
import com.jalnelia.alrabex.me.ui.fragment.ChangeCourseRecordFragment
import com.jalnelia.alrabex.me.ui.fragment.IncompleteCourseFragment
import kotlinx.android.synthetic.main.activity_change_course.*

@Route(path = "/me/change_course")
class ChangeCourseActivity : AbsNotificationVMTitleActivity<NotificationViewModel>() {
    // Fragment order must match mTitles, because index 0 of each list is paired with the first
    // tab.
    private val mFragments = ArrayList<Fragment>()
    /**未结课 和 调课记录 tab标题  */
    private val mTitles = arrayOf("未结课", "调课记录")
    // -1 means no tab has been styled yet, so the first styling call passes -1 as the previous
    // tab.
    private var lastTabPosition = -1

    override fun getLayoutId(): Int {
        return R.layout.activity_change_course
    }

    override fun init() {
        setTitleText("调课")
        initViewPager()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    /**
     * 初始化viewpager 两个tab
     */
    fun initViewPager() {
        mFragments.add(IncompleteCourseFragment())
        mFragments.add(ChangeCourseRecordFragment())
        tab_change_course.setViewPager(viewpager, mTitles, this, mFragments)
        tab_change_course.currentTab = 0
        // onPageSelected only fires when the page changes, so the starting tab is styled here by
        // hand.
        changeSelectTabStyle(0)
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {

            }

            override fun onPageSelected(position: Int) {
                changeSelectTabStyle(position)
            }

            override fun onPageScrollStateChanged(i: Int) {

            }
        })
    }

    override fun startObserver() {
        // Content is shown before the base observers start.
        showContent(true)
        super.startObserver()
    }

    override fun createViewMdel(): NotificationViewModel = NotificationViewModel()

    /**
     * 切换tab选中文字样式
     */
    private fun changeSelectTabStyle(currentTabPosition: Int) {
        SlidingTabSelectItemUtils.changeSelectTabStyle(
            tab_change_course,
            currentTabPosition,
            lastTabPosition
        )
        // This is recorded after the helper runs so the next call gets this tab as the previous
        // one. For example, a swipe from 0 to 1 calls the helper with (1, 0), and lastTabPosition
        // then becomes 1.
        lastTabPosition = currentTabPosition
    }
}
