package com.seltevel.architecture.utils

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

/**
 * The application context, taken from the running process, so nothing has to hand it over first.
 */
object AppContext {
    @SuppressLint("PrivateApi")
    @JvmStatic
    fun get(): Context = Class.forName("android.app.ActivityThread")
        .getMethod("currentApplication").invoke(null) as Application
}
