/*
 * Drives the user center screen: each public method starts work in the presenter's coroutine
 * scope, and network calls go through the shared HTTP repository. A dedicated listener object for
 * each request turns its callbacks into calls on the attached view. An avatar change first
 * compresses the picked image with Luban, then uploads the compressed file from inside the
 * compression callback. A name change stores the requested name in a field so its success callback
 * can hand that name back to the view. Every view call uses a null-safe access, so a null view
 * simply skips the call.
 */
package com.seltevel.chaoshandialect.usercenter

import com.seltevel.architecture.http.HttpRequestListener
import com.seltevel.architecture.mvp.BasePresenter
import com.seltevel.architecture.utils.FileUtils
import com.seltevel.chaoshandialect.repository.CSDApiManager
import com.seltevel.chaoshandialect.usercenter.model.UserInfoResponseModel
import top.zibin.luban.OnCompressListener
import top.zibin.luban.Luban
import image.ImageLoader
import util.LogUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserCenterPresenter : BasePresenter<IUserCenterView>() {

    private val mUserInfoListener = object : HttpRequestListener<UserInfoResponseModel> {
        override fun onStart() {
            view?.onLoading()
        }

        override fun onFailed(errorCode: Int?, errorMsg: String?) {
            view?.onLoadFail()
        }

        override fun onSuccess() {
            view?.onLoadSuccess()
        }

        // Gives the view the model before clearing the loading state, so the content is in place
        // when loading is reported as done.
        override fun onSuccess(data: UserInfoResponseModel) {
            view?.updateUserInfo(data)

            view?.onLoadSuccess()
        }

        override fun onError(e: Throwable) {
            view?.onLoadFail()
        }

        override fun onDataEmpty() {
            super.onDataEmpty()
        }

    }

    /**
     * Holds the name from the latest changeUserName call. If two calls overlap, both success
     * callbacks report whichever name was set last.
     */
    private var mUserName = ""

    /**
     * Passes the String result of the avatar upload straight to the view.
     */
    private val mChangeAvatarListener = object : HttpRequestListener<String> {

        override fun onStart() {
            super.onStart()
        }

        override fun onFailed(errorCode: Int?, errorMsg: String?) {

        }

        override fun onSuccess(data: String) {
            view?.uploadAvatarSuccess(data)
        }

        override fun onSuccess() {


        }

        override fun onError(e: Throwable) {
        }

        override fun onDataEmpty() {
            super.onDataEmpty()
        }
    }

    fun changeAvatar(path: String) {

        LogUtil.i(TAG, "changeAvatar path:$path ")

        val file = File(path)

        // File.length() returns 0 for a path that does not exist, so a bad path shows up here as
        // size 0.
        LogUtil.i(TAG, "changeAvatar file size:${file.length()} ")

        // Output goes to the app's external "compress" files directory.
        Luban.with(globalContext)
            .setTargetDir(globalContext.getExternalFilesDir("compress").toString())
            .load(file)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                }

                // compressFile may be null, and the upload starts only for a non-null file. It is
                // launched in the presenter scope because this callback runs outside the
                // presenter's coroutines.
                override fun onSuccess(index: Int, compressFile: File?) {
                    LogUtil.i(TAG, "onSuccess compressFile path:${compressFile?.path} size:${compressFile?.length()}")
                    compressFile?.let {
                        mPresenterScope.launch {
                            mHttpRequestRepository.executeHttp(mChangeAvatarListener) {
                                CSDApiManager.getInstance().changeAvatarApi(it)
                            }
                        }
                    }
                }

                // On a compression failure nothing is uploaded and the view is not notified; the
                // error is only logged.
                override fun onError(index: Int, e: Throwable) {
                    LogUtil.i(TAG, "onError compress failed:$e")
                }
            }).launch()
    }

    /**
     * The Void payload is not used; the name shown by the view comes from mUserName.
     */
    private val mChangeUserNameListener = object : HttpRequestListener<Void> {
        override fun onStart() {
            super.onStart()
        }

        override fun onFailed(errorCode: Int?, errorMsg: String?) {
        }

        override fun onSuccess(data: Void) {

        }

        override fun onSuccess() {
            view?.changeUserNameSuccess(mUserName)
        }

        override fun onError(e: Throwable) {
        }

        override fun onDataEmpty() {
            super.onDataEmpty()
        }
    }

    fun changeUserName(name: String) {
        mPresenterScope.launch {
            // Set before the request starts, so the field is already filled when this listener's
            // onSuccess() reads it.
            mUserName = name
            mHttpRequestRepository.executeHttp(mChangeUserNameListener) {
                CSDApiManager.getInstance().changeUserNameApi(name)
            }
        }
    }

    private val mUserCancelListener = object : HttpRequestListener<Void> {
        override fun onStart() {
            super.onStart()
        }

        override fun onFailed(errorCode: Int?, errorMsg: String?) {
        }

        override fun onSuccess(data: Void) {

        }

        override fun onSuccess() {

            view?.userCancelSuccess()
        }

        override fun onError(e: Throwable) {
        }

        override fun onDataEmpty() {
            super.onDataEmpty()
        }

    }

    /**
     * The view learns of the cancellation only through userCancelSuccess.
     */
    fun cancelUser() {
        mPresenterScope.launch {

            mHttpRequestRepository.executeHttp(mUserCancelListener) {
                CSDApiManager.getInstance().userCancelApi()
            }
        }
    }

    fun loadUserInfo() {
        mPresenterScope.launch {
            mHttpRequestRepository.executeHttp(mUserInfoListener) {
                CSDApiManager.getInstance().getUserInfoApi()
            }
        }
    }

    /**
     * Runs on Dispatchers.IO because both steps delete files. Any exception is printed, and if
     * clearDiskCache throws, the media directory is left in place.
     */
    fun clearCache() {
        mPresenterScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    ImageLoader.clearDiskCache()
                    FileUtils.deleteDir(File(globalContext.cacheDir, "media"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
