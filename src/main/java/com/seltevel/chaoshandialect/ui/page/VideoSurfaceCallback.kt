/*
 * Gives the view model the holder's surface when it is created and passes null when it is
 * destroyed, so the view model drops a surface that no longer exists.
 */
package com.seltevel.chaoshandialect.ui.page

import android.view.SurfaceHolder
import com.seltevel.chaoshandialect.viewmodel.VideoPageViewModel

class VideoSurfaceCallback(private val viewModel: VideoPageViewModel) :
    SurfaceHolder.Callback {
    override fun surfaceCreated(holder: SurfaceHolder) {
        viewModel.attachSurface(holder.surface)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // doNothing
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        viewModel.attachSurface(null)
    }
}
