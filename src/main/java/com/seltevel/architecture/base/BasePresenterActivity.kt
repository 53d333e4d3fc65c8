/*
 * Extends BaseActivity with a PresenterManager taken from the saved state in onCreate. The manager
 * is exposed through the PresenterManager.Factory interface and is destroyed and cleared in
 * onDestroy.
 */
package com.seltevel.architecture.base

import android.os.Bundle
import com.seltevel.architecture.mvp.PresenterManager
import androidx.viewbinding.ViewBinding

abstract class BasePresenterActivity<B : ViewBinding> : BaseActivity<B>(), PresenterManager.Factory {

    private var mPresenterManager: PresenterManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Assigned after super.onCreate, so observeEvent and onInitView run while
        // getPresenterManager still returns null.
        mPresenterManager = PresenterManager.getPresenterManager(savedInstanceState)
    }

    override fun getPresenterManager(): PresenterManager? {
        return mPresenterManager
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mPresenterManager != null) {
            mPresenterManager!!.destroy()
        }
        mPresenterManager = null
    }
}
