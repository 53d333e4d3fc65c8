package com.seltevel.chaoshandialect.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Kept running while an article list that opens web pages is shown; it binds nothing.
 */
class WebService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY
}
