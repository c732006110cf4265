/*
 * Wraps every subclass screen in a shared title bar. setCustomContentView inflates the base title
 * layout, inflates the subclass's own layout into its fl_real_content frame, and installs the
 * combined tree. BaseActivity.onCreate calls this before initHeander, init and setStatusBar. So
 * the lateinit title views are already bound when those steps use them.
 */
package com.jalnelia.base.base

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.DrawableRes

import com.jaeger.library.StatusBarUtil
import com.jalnelia.base.R

abstract class BaseTitleActivity : BaseActivity() {

    lateinit var tv_title: TextView
    lateinit var iv_title_back: ImageView
    lateinit var rl_title: RelativeLayout

    override fun setCustomContentView() {
        val rootView =
            LayoutInflater.from(this@BaseTitleActivity).inflate(R.layout.activity_base_title_layout,null)
        this.iv_title_back = rootView.findViewById(R.id.iv_title_back)
        this.tv_title = rootView.findViewById(R.id.tv_title)
        this.rl_title = rootView.findViewById(R.id.rl_title)
        val contentView =
            LayoutInflater.from(this@BaseTitleActivity).inflate(getLayoutId(),null)
        val flRealContent = rootView.findViewById<FrameLayout>(R.id.fl_real_content)
        // Clears anything the base layout placed in the frame, so the subclass layout becomes its
        // only child.
        flRealContent.removeAllViews()
        flRealContent.addView(contentView)
        setContentView(rootView)
    }

    override fun initHeander() {
        iv_title_back.setOnClickListener {
            finish()
        }
    }

    override fun setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this@BaseTitleActivity,this@BaseTitleActivity.rl_title)
        StatusBarUtil.setLightMode(this@BaseTitleActivity)
    }

    fun setTitleText(title: String) {
        this.tv_title.text = title
    }

    fun setTitleText(titleResId: Int) {
        setTitleText(getString(titleResId))
    }

    fun setRightText(title: String) {
        // Looked up in the installed view tree on each call, so it only works after setContentView
        // has run.
        val tvTitleRight = findViewById<TextView>(R.id.tv_title_right)
        tvTitleRight.text = title
    }

    fun setRightText(titleResId: Int) {
        setRightText(getString(titleResId))
    }

    fun setRightImageRes(@DrawableRes imgRes: Int) {
        val ivTitleRight = findViewById<ImageView>(R.id.iv_title_right)
        ivTitleRight.setImageResource(imgRes)
    }

    fun setCustomTitleColor(@DrawableRes colorRes: Int) {
        this.rl_title.setBackgroundResource(colorRes)
    }

    open fun getTitleView(): TextView {
        return this@BaseTitleActivity.tv_title
    }
}
