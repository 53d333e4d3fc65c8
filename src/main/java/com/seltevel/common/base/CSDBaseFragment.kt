/*
 * Base presenter fragment that turns MVP load callbacks into UI feedback. Loading shows a progress
 * dialog, success and failure hide it, failures also toast, and empty data inserts an empty-state
 * view into mRootView. mTipProgressDialog holds at most one dialog at a time; it is created only
 * while the fragment is visible to the user and is cleared when hidden or when showing fails.
 * languageType maps LocaleUtil's current locale to one of three constants.
 */
package com.seltevel.common.base

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.seltevel.architecture.mvp.BasePresenter
import com.seltevel.architecture.mvp.IMvpView
import com.seltevel.architecture.mvp.PresenterFragment
import com.seltevel.architecture.utils.KeyboardHelper
import com.seltevel.common.R
import com.seltevel.common.dialog.TipProgressDialog
import locale.LocaleUtil
import toast.ToastUtil
import java.util.Locale

abstract class CSDBaseFragment<V : IMvpView, P : BasePresenter<V>, B : ViewBinding> :
    PresenterFragment<V, P, B>() {


    /**
     * Failure ends loading, so the dialog is closed before the message is toasted.
     */
    override fun onLoadFail(msg: String?) {
        hideProgressTipDialog()
        ToastUtil.showText(msg)
    }

    override fun onLoadEmptyData() {
        showEmptyDataTip()
    }

    override fun onLoadFail() {
        hideProgressTipDialog()
        ToastUtil.showRes(R.string.data_load_fail)
    }

    override fun onLoading() {
        showProgressTipDialog(R.string.data_loading)
    }

    override fun onLoadSuccess() {
        hideProgressTipDialog()
    }


    protected var mTipProgressDialog: TipProgressDialog? = null

    /**
     * Does nothing while the fragment is not visible or a dialog is already held, so the resId of
     * such a call is ignored.
     */
    protected fun showProgressTipDialog(resId: Int = 0) {
        if (!isVisibleToUser) {
            return
        } else {
            try {
                if (mTipProgressDialog == null) {
                    mTipProgressDialog = TipProgressDialog()
                    mTipProgressDialog!!.showDialog(childFragmentManager, resId)
                }
            } catch (ime: IllegalStateException) {
                ime.printStackTrace()
                // The dialog was not shown, so a later call may show a new one.
                mTipProgressDialog = null
            }
        }
    }

    override fun onVisible() {
        super.onVisible()
    }

    protected fun hideProgressTipDialog() {
        // Does nothing when no dialog is held; clearing the field lets the next show call create a
        // new dialog.
        if (mTipProgressDialog != null) {
            mTipProgressDialog!!.hideDialog()
            mTipProgressDialog = null
        }
    }

    //懒加载
    private val mEmptyTipView: View by lazy {
        // Inflated from mActivity on first use by either show or hide, so mActivity must be set by
        // then.
        View.inflate(mActivity, R.layout.layout_empty, null)
    }

    protected fun showEmptyDataTip() {
        // The parent check stops a second add, which Android rejects for a view that already has a
        // parent.
        if (mEmptyTipView.parent == null) {
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Index 0 places the empty view before the existing children, filling both directions.
            mRootView.addView(mEmptyTipView, 0, params)
        }
    }

    protected fun hideEmptyDataTip() {
        if (mEmptyTipView.parent != null) {
            mRootView.removeView(mEmptyTipView)
        }
    }

    protected fun hideKeyBoard() {
        KeyboardHelper.hideKeyboard(mActivity);
    }


    companion object {
        /**
         * 简体中文
         */
        const val LANGUAGE_TYPE_SIMPLIFIED_CHINESE = 1

        /**
         * 繁体中文
         */
        const val LANGUAGE_TYPE_TRADITIONAL_CHINESE = 2

        /**
         * 英语
         */
        const val LANGUAGE_TYPE_ENGLISH = 3
    }

    /**
     * A null locale falls back to simplified Chinese. Matching is exact: Locale.TAIWAN is zh_TW
     * and Locale.ENGLISH is plain en, so en_US or zh_HK gives LANGUAGE_TYPE_SIMPLIFIED_CHINESE.
     */
    val languageType: Int
        get() {
            //获取当前的语言
            val locale = LocaleUtil.getLocale() ?: Locale.SIMPLIFIED_CHINESE

            return if (locale == Locale.TAIWAN) {
                LANGUAGE_TYPE_TRADITIONAL_CHINESE
            } else if (locale == Locale.ENGLISH) {
                LANGUAGE_TYPE_ENGLISH
            } else {
                LANGUAGE_TYPE_SIMPLIFIED_CHINESE
            }
        }

}
