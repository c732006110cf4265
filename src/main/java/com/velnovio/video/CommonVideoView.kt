/*
 * Wraps a video widget inflated from a layout with a play/pause button, a preview image, a seek
 * bar, time labels and a fullscreen button, and drives them all through one Handler. Callers set a
 * source with setVideoUrl or showFirst. The prepared callback can seek to mCurrentProgress and
 * start playback, and the first rendered frame sizes the seek bar in milliseconds and starts a 200
 * ms refresh loop. That loop writes the position into the seek bar, whose change callback copies
 * it into mCurrentProgress, the shared position used by onActivityResume and getVideoProgress.
 * Each touch toggles the progress panel, and a delayed HIDE_PROGRESS message hides it again after
 * five seconds.
 */
package com.velnovio.video

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import com.blankj.utilcode.util.NetworkUtils
import com.jalnelia.base.BaseApplication
import com.jalnelia.base.utils.ImageLoaderManager
import com.jalnelia.base.utils.ToastHelper
import com.jalnelia.custom.dialog.DefaultAlertDialog
import kotlinx.android.synthetic.main.custom_video_view.view.*

/**
 * 自定义播放器
 */
open class CommonVideoView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * 当前播放位置
     */
    var mCurrentProgress = 0
    /**
     * 是否在首个界面中播放
     */
    var isFirstPlaying = false
    /**
     * 是否是全屏
     */
    var isFullScreen = true
    /**
     * 点击全屏按钮
     */
    var mOnCommonVideoViewListener : OnCommonVideoViewListener? = null

    // Built with the no-argument Handler constructor, so it runs on the looper of the thread that
    // creates the view. It carries both the HIDE_PROGRESS message and the what-0 runnables of the
    // refresh loop.
    var mHandler: Handler = object : Handler(){
        override fun handleMessage(msg: Message) {
            if(msg.what == HIDE_PROGRESS){
                // Here isFullScreen true means the progress panel is hidden; the touch listener
                // reads it to decide whether the next tap shows or hides the panel.
                isFullScreen = true
                ll_play_progress.visibility = View.GONE
            }
        }
    }

    init {
        init(context, attrs, defStyleAttr)
    }

    fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        initView()
    }

    fun initView() {
        LayoutInflater.from(context).inflate(R.layout.custom_video_view, this, true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The framework calls this when the view comes from XML, by which time init has already
        // inflated the children that these listeners reference.
        initVideoView()
    }

    /**
     * 初始化播放器相关的点击监听器
     */
    fun initVideoView() {
        // 准备监听，刚进来时需要快进到指定位置时，在此处控制
        custom_video_view.setOnPreparedListener(MediaPlayer.OnPreparedListener {
            // Only when the caller passed isFirstPlaying = true does preparation seek to the saved
            // position and start playback; otherwise the video waits for the play button.
            if(isFirstPlaying){
                custom_video_view.seekTo(mCurrentProgress)
                playVideo()
            }
        })
        // 信息变化监听
        custom_video_view.setOnInfoListener { mp, what, extra ->
            when(what){
                MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START ->{
                    // The seek bar range becomes the duration in milliseconds, so from here on
                    // seek bar progress, mCurrentProgress and seekTo all use the same unit.
                    seekbar.max = custom_video_view.duration
                    tv_total_time.text = getFormatTime(custom_video_view.duration)
                    setVideoProgress()
                }
                MediaPlayer.MEDIA_INFO_BUFFERING_END -> {    // 结束缓冲，重新开始播放
                    Log.e(TAG,"END")
                }
            }
            // Returning false reports the info event as not handled.
            return@setOnInfoListener false
        }
        // 播放错误监听
        custom_video_view.setOnErrorListener { mp, what, extra ->
            Log.e(TAG," onError")
            // Returning true reports the error as handled by this listener.
            return@setOnErrorListener true
        }
        // 视频播放结束
        custom_video_view.setOnCompletionListener {
            playComplete()
        }
        // 视频点击事件
        custom_video_view.setOnTouchListener { v, event ->
            if(event.action == MotionEvent.ACTION_DOWN){
                if(isFullScreen){
                    // 全屏切换，显示进度条
                    isFullScreen = false
                    ll_play_progress.visibility = View.VISIBLE
                }else{
                    // 全屏切换，隐藏进度条
                    isFullScreen = true
                    ll_play_progress.visibility = View.GONE
                }
                // Clearing the pending hide before scheduling a new one restarts the timer on
                // every tap, so the panel stays visible for HIDE_TIME after the last touch.
                mHandler.removeMessages(HIDE_PROGRESS)
                hideProgress()
            }
            return@setOnTouchListener false
        }

        seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Also fires for programmatic updates from the refresh loop, so mCurrentProgress
                // follows playback as well as dragging.
                mCurrentProgress = progress
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Stops the refresh loop, whose posted runnables carry what 0, so it does not move
                // the thumb while the user drags.
                mHandler.removeMessages(0)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Seeks only when the drag ends, then restarts the loop that was stopped in
                // onStartTrackingTouch.
                custom_video_view.seekTo(mCurrentProgress)
                setVideoProgress()
            }
        })
        // 开始播放按钮
        iv_play.setOnClickListener {
            iv_preview.visibility = View.GONE
            // Playback starts only after the network check passes or the user confirms the dialog.
            checkWifi()
        }
        // 全屏按钮
        iv_fullscreen.setOnClickListener {
            mOnCommonVideoViewListener?.onClickFullScreen()
        }
    }

    /**
     * 设置视频路径
     */
    fun setVideoUrl(videoUrl : String, progress: Int = 0, isFirstPlaying: Boolean = false) {
        // Stored before the path is set so that the prepared callback, which runs afterwards,
        // reads the flag for this source.
        this.isFirstPlaying = isFirstPlaying
        try {
            custom_video_view.setVideoPath(videoUrl)
        } catch (e: Exception) {
            ToastHelper.showShortToast("视频路径异常")
        }
        custom_video_view.requestFocus()
        // This is the position the prepared callback seeks to when isFirstPlaying is true.
        mCurrentProgress = progress                         // 记录播放位置
    }

    /**
     * 显示第一帧图像
     */
    fun showFirst(videoUrl : String){
        iv_preview.visibility = View.VISIBLE
        // The preview comes from the video URL with a snapshot query appended, so the image is
        // fetched from the server instead of being decoded locally.
        ImageLoaderManager.load(context,"$videoUrl?x-oss-process=video/snapshot,t_1000,f_jpg,m_fast",iv_preview)
        setVideoUrl(videoUrl)
        // The panel starts visible, which matches isFullScreen false; no hide is scheduled until
        // the first touch.
        isFullScreen = false
        ll_play_progress.visibility = View.VISIBLE
    }

    /**
     * 判断当前网络下是否可以播放视频
     * 不是wifi 则弹窗询问是否继续播放
     */
    fun checkWifi() {
        // isGrantNoWifi lives on BaseApplication, so one confirmation skips this dialog in every
        // later check.
        if (NetworkUtils.isWifiConnected() || BaseApplication.isGrantNoWifi) {
            playVideo()
        } else {
            val newAlertDialog = DefaultAlertDialog(context).setTitle("检测到你未打开wifi,请问是否继续播放").setOkContent("继续播放").setCancelContent("取消")
            newAlertDialog.setOnDialogClickLister(object : DefaultAlertDialog.OnDialogClickListener {
                // Only confirm is handled; cancelling leaves the video stopped with the preview
                // already hidden.
                override fun onConfirmClick() {
                    BaseApplication.isGrantNoWifi = true           // 设置为始终允许
                    playVideo()
                    newAlertDialog.dismiss()
                }
            })
            newAlertDialog.show()
        }
    }

    /**
     * SeekTo  播放新进度
     */
    fun seekToProgress(progress: Int){
        custom_video_view.seekTo(progress)
        seekbar.progress = progress
        tv_current_time.text = getFormatTime(progress)
    }

    /**
     * 播放控制,如果暂停则播放,如果播放中则停止
     */
    open fun playVideo() {
        // This is a toggle, so calling it while the video plays pauses it; a caller that means to
        // start must check isPlaying first.
        if (custom_video_view.isPlaying) {
            mHandler.removeMessages(0)
            custom_video_view.pause()
            iv_play.setImageResource(R.drawable.ic_vector_play_24)
        } else {
            custom_video_view.start()
            setVideoProgress()
            iv_play.setImageResource(R.drawable.ic_vector_pause_24)
        }
    }

    /**
     * 返回是否正从播放媒体
     */
    fun isPlaying(): Boolean {
        return custom_video_view.isPlaying
    }

    /**
     * 停止
     */
    fun onActivityStop(){
        custom_video_view.pause()
        iv_play.setImageResource(R.drawable.ic_vector_play_24)
        mHandler.removeMessages(0)
    }

    /**
     * activity resume
     */
    fun onActivityResume(){
        // Only seeks; playback is not restarted here.
        custom_video_view.seekTo(mCurrentProgress)
    }

    /**
     * 指定位置播放
     */
    fun playWithDuration(progress: Int) {
        // Scales a seek-bar value to milliseconds, e.g. max 100, duration 60000 and progress 25
        // give 15000. seekbar.max must be nonzero, and the product is computed in Long before
        // dividing.
        custom_video_view.seekTo((progress.toLong() * custom_video_view.duration / seekbar.max).toInt())
        // playVideo toggles, so if the video is already playing this seeks and then pauses.
        playVideo()
    }

    /**
     * 播放完成，更新进度显示
     */
    fun playComplete() {
        tv_current_time.text = getFormatTime(custom_video_view.currentPosition)
        seekbar.progress = custom_video_view.currentPosition
        // 播放按钮重置
        iv_play.setImageResource(R.drawable.ic_vector_play_24)
        // Stops the refresh loop so it does not keep polling a finished video.
        mHandler.removeMessages(0)
    }

    /**
     * 设置当前播放进度
     */
    fun setVideoProgress() {
        // Each run reschedules itself, which gives a 200 ms loop that lasts until
        // removeMessages(0) clears it. Each call adds one more pending runnable.
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                tv_current_time.text = getFormatTime(custom_video_view.currentPosition)
                seekbar.progress = custom_video_view.currentPosition
                setVideoProgress()
            }
        }, REFRESH_DURATION)
    }

    /**
     * 返回当前播放进度
     */
    fun getVideoProgress(): Int {
        return mCurrentProgress
    }

    /**
     * 隐藏进度条
     */
    fun hideProgress(){
        val message = Message.obtain()
        message.what = HIDE_PROGRESS
        mHandler.sendMessageDelayed(message, HIDE_TIME)
    }

    /**
     * 获取格式化后的时间字符串
     */
    fun getFormatTime(time: Int): String {
        // The output is mm:ss built from minute and second only. For example, 75000 ms is 75 s,
        // which gives minute 1 and second 15 and returns "01:15".
        val totalSecond = time / 1000
        val second = totalSecond % 60
        val minute = (totalSecond % 3600) / 60
        val hour = totalSecond / 3600
        // Prefixing "00" and keeping the last two characters pads single digits, so "005" becomes
        // "05".
        return "00$minute".substring(("00$minute".length - 2)) + ":" + "00$second".substring(("00$second".length - 2))
    }

    /**
     * 获取视频预览图
     */
    fun setPreviewImage(url: String){
        // Frame extraction runs on a new thread, and only the bitmap update is posted back through
        // mHandler.
        Thread {
            kotlin.run {
                val mmr = MediaMetadataRetriever()
                var bitmap: Bitmap? = null
                try {
                    // Sources containing "http" use the overload that takes headers, here an empty
                    // map; all other sources are treated as local paths.
                    if(url.contains("http")){
                        mmr.setDataSource(url, HashMap<String,String>())
                    }else{
                        mmr.setDataSource(url)
                    }
                    bitmap = mmr.frameAtTime
                    mHandler.post {
                        iv_preview.setImageBitmap(bitmap)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    try {
                        // release has its own try block, so a failure there is only logged.
                        mmr.release()
                    } catch (e: RuntimeException) {
                        e.printStackTrace()
                    }
                }
            }
        }.start()
    }

    /**
     * 创建接口
     */
    interface OnCommonVideoViewListener{
        fun onClickFullScreen()
    }

    /**
     * 点击全屏
     */
    fun setOnCommonVideoViewListener(listener : OnCommonVideoViewListener){
        mOnCommonVideoViewListener = listener
    }

    // All times are in milliseconds: the panel hides 5 s after a tap, and the position refreshes
    // every 200 ms.
    companion object {
        val TAG = "CommonVideoView"
        val HIDE_TIME : Long = 5000
        val HIDE_PROGRESS = 10
        val REFRESH_DURATION : Long = 200
    }

}
