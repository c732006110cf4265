package com.jalnelia.alrabex.customview

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.jalnelia.alrabex.R

class BadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var badgeNum = 0 //显示的消息数量
    private var circleBackGround: Drawable? = null
    private var ovalBackGround: Drawable? = null
    private var midSizeBackGround: Drawable? = null
    private var isChangeBackGround = true //超出指定显示数字是否改变背景大小，默认是true
    private var isShowAdd = true //超出指定显示数字是否显示加号，默认是true
    private var showAddLimitNum = 99  //显示加号的标识是否超出此指定数字，默认是99
    private var isHideBadge = true //无消息的显示效果，默认是隐藏
    private var hideBadgeLimitNum = 0  //数量小于等于此数字时隐藏，默认是0

    init {
        // Attributes are resolved from XML and then defStyleAttr; the values below are the
        // fallbacks when both leave an attribute unset.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BadgeView, defStyleAttr, 0)

        badgeNum = typedArray.getInt(R.styleable.BadgeView_bv_badgeNum, 0)
        // A missing drawable falls back to transparent, so the background is never null.
        circleBackGround = typedArray.getDrawable(R.styleable.BadgeView_bv_circleBackGround)
            ?: ColorDrawable(context.getColor(R.color.transparent))
        midSizeBackGround = typedArray.getDrawable(R.styleable.BadgeView_bv_midSizeBackGround)
            ?: ColorDrawable(context.getColor(R.color.transparent))
        ovalBackGround = typedArray.getDrawable(R.styleable.BadgeView_bv_ovalBackGround)
            ?: ColorDrawable(context.getColor(R.color.transparent))
        isChangeBackGround = typedArray.getBoolean(R.styleable.BadgeView_bv_isChangeBackGround, true)
        isShowAdd = typedArray.getBoolean(R.styleable.BadgeView_bv_isShowAdd, true)
        showAddLimitNum = typedArray.getInt(R.styleable.BadgeView_bv_showAddLimitNum, 99)
        isHideBadge = typedArray.getBoolean(R.styleable.BadgeView_bv_isHideBadge, true)
        hideBadgeLimitNum = typedArray.getInt(R.styleable.BadgeView_bv_hideBadgeLimitNum, 0)
        typedArray.recycle()
        initView()
    }

    private fun initView() {
        setBackground(circleBackGround)
        setBadgeNum(badgeNum)
    }

    /**
     * Visibility is set before the text and background. With the defaults, 0 hides the badge, 5
     * uses the circle, 42 uses the mid-size background, and 120 shows "99+" on the oval
     * background.
     */
    fun setBadgeNum(num: Int) {
        badgeNum = num
        //无消息隐藏
        if (isHideBadge && badgeNum <= hideBadgeLimitNum) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
        }
        //超过指定数字显示加号
        if (isShowAdd && badgeNum > showAddLimitNum) {
            text = "${showAddLimitNum}+"
            if (isChangeBackGround) {
                background = ovalBackGround
            } else {
                background = circleBackGround
            }
        } else {
            //默认显示 达到10 显示中小型背景。
            if (badgeNum >= 10) {
                background = midSizeBackGround
            } else {
                background = circleBackGround
            }
            text = badgeNum.toString() + ""
        }
    }

    /**
     * This does not redraw the current badge; call setBadgeNum to apply the new limit.
     */
    fun setAddLimitNum(limitNum: Int) {
        showAddLimitNum = limitNum
    }

    /**
     * This does not change the current visibility until setBadgeNum is called again.
     */
    fun setHideLimitNum(limitNum: Int) {
        hideBadgeLimitNum = limitNum
    }
}
