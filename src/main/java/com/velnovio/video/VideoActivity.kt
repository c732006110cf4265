/*
 * Full-screen player screen. It reads a video URL, a start position and a playing flag from the
 * launching intent and hands them to CommonVideoView. On leaving, it returns the view's current
 * position as a RESULT_OK extra under PROGRESS. Both the full-screen button and back report the
 * position, so the caller can resume from where playback stopped.
 */
package com.velnovio.video

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import kotlinx.android.synthetic.main.activity_video.*

class VideoActivity : AppCompatActivity() {

    companion object {
        const val VIDEO_URL = "video_url"
        const val PROGRESS = "progress"
        const val IS_PLAYINT = "is_playing"
    }

    var videoUrl = ""
    var videoProgress: Int = 0
    var isPlaying: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_video)
        this@VideoActivity.videoUrl = intent.getStringExtra(VIDEO_URL) ?: ""
        // Missing extras fall back to position 0 and not playing.
        this@VideoActivity.videoProgress = intent.getIntExtra(PROGRESS, 0)
        this@VideoActivity.isPlaying = intent.getBooleanExtra(IS_PLAYINT, false)
        common_videoview.setOnCommonVideoViewListener(object :
            CommonVideoView.OnCommonVideoViewListener {
            override fun onClickFullScreen() {
                setResultVideo()
                finish()
            }
        })
        common_videoview.setVideoUrl(videoUrl, this@VideoActivity.videoProgress, this@VideoActivity.isPlaying)
    }

    // Only the position is sent back; the URL and playing state are not.
    fun setResultVideo() {
        val result = Intent()
        result.putExtra(PROGRESS, common_videoview.getVideoProgress())
        setResult(Activity.RESULT_OK, result)
    }

    override fun onBackPressed() {
        setResultVideo()
        super.onBackPressed()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // A paused start does not seek once prepared, so the caller's position is set here.
        common_videoview.onActivityResume()
    }
}
