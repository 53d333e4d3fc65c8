/*
 * Holds at most one VideoView and forwards playback commands to it; each command does nothing
 * while no view is bound. rebindVideoView swaps the bound view and stops the previous one first.
 * release stops playback and unbinds the view.
 */
package com.seltevel.chaoshandialect.ui.page

import android.widget.VideoView

class VideoViewController {
    private var mVideoView: VideoView? = null

    fun rebindVideoView(videoView: VideoView) {
        // Rebinding the same view leaves it playing; only a different view stops the old one.
        if (mVideoView != null && mVideoView != videoView) {
            mVideoView!!.stopPlayback()
        }
        mVideoView = videoView
    }


    /**
     * Returns -1 when no view is bound; otherwise returns the VideoView's value in milliseconds.
     */
    val duration: Int
        get() = if (mVideoView != null) {
            mVideoView!!.duration
        } else -1

    val position: Int
        get() = if (mVideoView != null) {
            mVideoView!!.currentPosition
        } else -1

    fun start() {
        if (mVideoView != null) {
            mVideoView!!.start()
        }
    }

    fun pause() {
        if (mVideoView != null) {
            mVideoView!!.pause()
        }
    }

    fun resume() {
        if (mVideoView != null) {
            mVideoView!!.resume()
        }
    }

    fun seek(position: Int) {
        if (mVideoView != null) {
            mVideoView!!.seekTo(position)
        }
    }

    fun stop() {
        if (mVideoView != null) {
            mVideoView!!.stopPlayback()
        }
    }

    fun release() {
        if (mVideoView != null) {
            mVideoView!!.stopPlayback()
        }
        // After release, every command is ignored until rebindVideoView binds a view again.
        mVideoView = null
    }
}
