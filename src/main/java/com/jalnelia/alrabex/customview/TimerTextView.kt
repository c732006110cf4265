package com.jalnelia.alrabex.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.jalnelia.alrabex.R

class TimerTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {
    var mText = ""
    var mSecond = 60
    var mCurrentSecond = 0

    var isVerificationSending = false

    init {
        init(context, attrs, defStyleAttr)
    }

    fun init(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.Timer, defStyleAttr, 0)
        // This captures the XML text so that stopTimer can restore it.
        mText = text.toString()
        mSecond = typedArray.getInteger(R.styleable.Timer_Second, 60)
        typedArray.recycle()
    }

    /**
     * Each tick counts down one second; with mSecond 60, the text reads "60s" at start and "重新发送"
     * after 60 ticks.
     */
    var runnable: Runnable = object : Runnable {
        override fun run() {
            mCurrentSecond--
            if (mCurrentSecond <= 0) {
                isVerificationSending = false
                isEnabled = true
                text = "重新发送"
            } else {
                text = "${mCurrentSecond}s后重发"
                // handler is null while the view is detached, so the countdown then stops.
                handler?.postDelayed(this, 1000)
            }
        }
    }

    fun startTimer() {
        mCurrentSecond = mSecond
        isEnabled = false
        text = "${mCurrentSecond}s后重发"
        // Removing the pending tick first keeps repeated starts from running two countdowns.
        handler?.removeCallbacks(runnable)
        handler?.postDelayed(runnable, 1000)
    }

    fun stopTimer() {
        handler?.removeCallbacks(runnable)
        isEnabled = true
        text = mText
    }
}
