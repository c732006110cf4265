package com.jalnelia.alrabex.customview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.jalnelia.alrabex.R

/**
 * Description: 左右两侧显示文字的条目视图
 */
class ItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private var mLeftText: String? = null
    private var mLeftTextColor = 0
    private var mLeftTextSize = 0f
    private var mRightText: String? = null
    private var mRightTextColor = 0
    private var mRightTextSize = 0f

    init {
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemView, defStyleAttr, 0)
        mLeftText = typedArray.getString(R.styleable.ItemView_iv_left_text)
        mLeftTextColor =
            typedArray.getColor(R.styleable.ItemView_iv_left_text_color, context.resources.getColor(R.color.common_text_color))
        // getDimension returns pixels, with the sp14 resource as the fallback.
        mLeftTextSize = typedArray.getDimension(R.styleable.ItemView_iv_left_text_size, context.resources.getDimension(R.dimen.sp14))

        mRightText = typedArray.getString(R.styleable.ItemView_iv_right_text)
        mRightTextColor =
            typedArray.getColor(R.styleable.ItemView_iv_right_text_color, context.resources.getColor(R.color.common_text_color))
        mRightTextSize = typedArray.getDimension(R.styleable.ItemView_iv_right_text_size, context.resources.getDimension(R.dimen.sp14))
        typedArray.recycle()
        initView()
    }

    private fun initView() {
        // With attachToRoot true, the layout's children become children of this LinearLayout, so
        // findViewById below finds tv_left and tv_right.
        LayoutInflater.from(context).inflate(R.layout.view_itemview, this, true)
    }

    /**
     * The inflater calls this only when ItemView comes from XML, and that is when the stored
     * attribute values are applied to the child TextViews.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        initData()
    }

    private fun initData() {
        val leftTV = findViewById<TextView>(R.id.tv_left)
        leftTV.text = mLeftText
        leftTV.setTextColor(mLeftTextColor)
        // The size is already in pixels, so COMPLEX_UNIT_PX keeps it from being scaled a second
        // time.
        leftTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLeftTextSize)
        val rightTV = findViewById<TextView>(R.id.tv_right)
        rightTV.text = mRightText
        rightTV.setTextColor(mRightTextColor)
        rightTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, mRightTextSize)
    }

    fun setLeftText(content: String) {
        val leftTV = findViewById<TextView>(R.id.tv_left)
        leftTV.text = content
    }

    fun setRightText(content: String) {
        val rightTV = findViewById<TextView>(R.id.tv_right)
        rightTV.text = content
    }

    /**
     * This returns the XML attribute value; setLeftText does not change it.
     */
    fun getLeftText() = mLeftText ?: ""

    fun getRightText() = mRightText ?: ""

}
