/*
 * Sets up process-wide services when the app process starts. attachBaseContext wraps the incoming
 * context through LocaleUtil before the framework keeps it. onCreate then configures night mode,
 * the library init task, locale listeners, image loading, logging, toasts, fragment support and
 * the API client, in that order. It ends by restoring a saved login: the cached state and token in
 * SpRepository decide whether an authorization header is attached to ApiServiceManager.
 * ApiServiceManager.init runs before the header calls that follow it.
 */
package com.seltevel.chaoshandialect

import startup.LibraryInitializer
import android.app.Application
import android.content.Context
import android.view.Gravity
import androidx.appcompat.app.AppCompatDelegate
import com.seltevel.architecture.repository.local.SpRepository
import com.seltevel.architecture.repository.remote.ApiServiceManager
import com.seltevel.architecture.utils.ResourceUtils
import com.seltevel.chaoshandialect.constant.LoginState.LOGIN_STATE_LOGIN
import com.seltevel.chaoshandialect.constant.LoginState.LOGIN_STATE_UNLOGIN
import com.seltevel.chaoshaodialect.R
import com.seltevel.fragmentation.Fragmentation
import com.just.agentweb.h
import java.util.Locale
import task.DefaultInitTask
import locale.LocaleChangeListener
import locale.LocaleUtil
import image.ImageLoader
import toast.ToastUtil
import util.LogUtil

class CSDApplication : Application() {
    private val TAG = "CSDApplication"

    private fun initFLog() {
        LogUtil.builder(applicationContext)
            .tag("ChaoshanDialect")
            .showThreadInfo(false)
            .showBorder(true)
            .methodCount(3)
            .build()
    }

    override fun attachBaseContext(base: Context?) {
        LogUtil.d(TAG, "attachBaseContext")
        h.b(base)
        // Wrapping before super means later resource lookups through this context use the locale
        // LocaleUtil chooses.
        super.attachBaseContext(LocaleUtil.wrap(base))
    }

    override fun onCreate() {
        super.onCreate()
        LogUtil.d(TAG, "onCreate")
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO) //关闭夜间模式
        LibraryInitializer.getInstance().register(DefaultInitTask()).start()
        LocaleUtil.init(this)
        LocaleUtil.addLocaleChangeListener(object : LocaleChangeListener{
            override fun onAppLocaleChange(oldLocale: Locale, newLocale: Locale) {
                LogUtil.d(TAG, "监听到应用切换了语种，旧语种：${oldLocale}，新语种：${newLocale}")
            }

            override fun onSystemLocaleChange(oldLocale: Locale, newLocale: Locale) {
                LogUtil.d(TAG, "监听到系统切换了语种，旧语种：${oldLocale}，新语种：${newLocale}，是否跟随系统：${LocaleUtil.isFollowSystem()}")
            }

        })
        ImageLoader.init(this)
        this.initFLog()
        ToastUtil.init(this)
        // The vertical offset comes from the p120 dimension resource, truncated from Float to Int
        // pixels, so toasts sit that far above the bottom edge.
        ToastUtil.setGravity(Gravity.BOTTOM, 0, ResourceUtils.getDimension(R.dimen.p120).toInt())
        Fragmentation.getInstance()
            .debug(false)
            .install()
        // A system property can override the API base address; when it is absent the default
        // string is used.
        ApiServiceManager.init(System.getProperty("csd.api.baseUrl", "https://dialect.example/app/"))
        // A missing key reads as LOGIN_STATE_UNLOGIN, so a fresh install skips the token restore
        // entirely.
        val loginState: Int = SpRepository.getIntValue("KEY_LOGIN_STATE", LOGIN_STATE_UNLOGIN)
        LogUtil.d(TAG, "loginState")
        if (loginState == LOGIN_STATE_LOGIN) {
            val xtql: String = SpRepository.getStringValue("KEY_LOGIN_XTQL", "")
            LogUtil.d(TAG, "xtql")
            // A logged-in flag with no stored token is inconsistent. Resetting the flag to
            // logged-out means the next launch will not take this branch again, and no header is
            // added now.
            if (xtql.isEmpty()) {
                SpRepository.setIntValue("KEY_LOGIN_STATE", LOGIN_STATE_UNLOGIN) //缓存账号串为空，修改登录状态
            } else {
                // For example, a stored token abc becomes the header value "Bearer abc".
                val value = "Bearer $xtql"
                LogUtil.d(TAG, "value")
                ApiServiceManager.addHeader("authorization", value)
                ApiServiceManager.setXTQL(xtql)
            }
        }
    }
}
