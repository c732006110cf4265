/*
 * Base activity that fixes the setup order in onCreate: the content view from getLayoutId, then
 * the header hook, then the subclass's init, then the status bar. Subclasses override the open
 * steps to change a single stage. They also get small helpers for starting another activity by
 * class.
 */
package com.jalnelia.base.base

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.jaeger.library.StatusBarUtil

abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before init, so the views already exist when init looks them up.
        setCustomContentView()
        initHeander()
        init()
        setStatusBar()
    }

    open fun setCustomContentView() {
        setContentView(getLayoutId())
    }

    open fun initHeander() {

    }

    abstract fun getLayoutId(): Int

    open fun setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this@BaseActivity, null)
        StatusBarUtil.setLightMode(this@BaseActivity)
    }

    open fun startActivityAndFinish(clazz: Class<*>) {
        startActivity(clazz)
        finish()
    }

    open fun startActivity(clazz: Class<*>) {
        startActivity(Intent(this@BaseActivity, clazz))
    }

    abstract fun init()

    override fun onDestroy() {
        super.onDestroy()
    }
}
