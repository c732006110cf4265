/*
 * Fragment base whose subclasses supply a layout id and an init() step. The layout is inflated
 * without attaching to the container, and init() runs each time a view is created, including after
 * the view is destroyed and rebuilt.
 */
package com.jalnelia.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Fragment基类：onCreateView 填充 getLayoutId()，onViewCreated 里调用 init()。
 */
abstract class BaseFragment : Fragment() {

    abstract fun getLayoutId(): Int

    /**
     * 视图创建之后调用，此时 view 已可查找
     */
    abstract fun init()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself;
        // container only supplies layout params.
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }
}
