/*
 * Hosts a single MainFragment2 and owns the back-key behaviour for it. registerBackHandler builds
 * one handler shared by two registration paths: OnBackInvokedCallback on API 33 and above, and
 * OnBackPressedCallback below that. The callback that was created is kept in a field so onDestroy
 * can unregister exactly that one. The handler pops MainViewModel.backStack while it holds more
 * than one entry. At the root it needs two presses within 2000 ms to finish the activity, showing
 * a tip on the first.
 */
package com.seltevel.chaoshandialect

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.enableEdgeToEdge
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import com.seltevel.architecture.databinding.ActivitySingleFragmentFitsBinding
import com.seltevel.chaoshandialect.main.MainFragment2
import com.seltevel.chaoshandialect.viewmodel.MainViewModel
import com.seltevel.chaoshaodialect.R
import com.seltevel.common.base.BaseCSDSingleFragmentActivity
import com.seltevel.fragmentation.SupportFragment
import androidx.viewbinding.ViewBinding
import toast.ToastUtil

/**
 * 应用的主Activity
 */
class MainActivity2 : BaseCSDSingleFragmentActivity() {
    private var onBackInvokedCallback: OnBackInvokedCallback? = null
    private var onBackPressedCallback: OnBackPressedCallback? = null
    /**
     * Time of the last tip-showing press in epoch milliseconds; 0 means no tip has been shown yet.
     */
    var mLastTime: Long = 0L

    /**
     * Obtained through viewModels(), so it is scoped to this activity and backStack is kept across
     * configuration changes.
     */
    val vm: MainViewModel by viewModels()

    @RequiresApi(23)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        this.registerBackHandler()
    }

    override fun onCreateFragment(): SupportFragment {
        return MainFragment2.newInstance()
    }

    override fun initViewBinding(inflater: LayoutInflater): ViewBinding {
        return ActivitySingleFragmentFitsBinding.inflate(inflater)
    }

    private fun registerBackHandler() {
        // The lambda ends with Unit so its type is () -> Unit, which fits both callback wrappers
        // below.
        val handler = {
            if (this.vm.backStack.size > 1) {
                // 可回退则出栈
                this.vm.backStack.removeLastOrNull()
                Log.d("MainActivity2", "handler 1");
            } else {
                // 无法继续回退，提示用户
                val currentTime = System.currentTimeMillis()
                // First press at t=10000 shows the tip, since mLastTime was 0. A second press at
                // 11500 is 1500 ms later, so finish() runs. A press at 12500 instead (2500 ms
                // later) would show the tip again and restart the window.
                if (currentTime - mLastTime > 2000 || mLastTime == 0L) {
                    mLastTime = currentTime;
                    ToastUtil.show(R.string.app_exit_tip)
                } else {
                    this.finish()
                }
            }
            Unit
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            // Android 13（ Api 33）及以上，采用 OnBackInvokedCallback
            onBackInvokedCallback = OnBackInvokedCallback { handler() }
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                onBackInvokedCallback!!
            )
        } else {
            // Android 13（ Api 33）以下，采用 OnBackPressedCallback
            onBackPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handler()
                }
            }
            // Passing this as the lifecycle owner ties the callback to the activity lifecycle; the
            // true passed at construction makes it enabled from the start.
            onBackPressedDispatcher.addCallback(this, onBackPressedCallback!!)
        }
    }

    /**
     * Unregisters on the same API branch used at registration, so the field checked here is the
     * one that was set. Clearing it drops the reference to a handler that captures this activity.
     */
    override fun onDestroy() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedCallback?.let {
                onBackInvokedDispatcher.unregisterOnBackInvokedCallback(it)
            }
            onBackInvokedCallback = null
        } else {
            onBackPressedCallback?.remove()
            onBackPressedCallback = null
        }
        super.onDestroy()
    }
}
