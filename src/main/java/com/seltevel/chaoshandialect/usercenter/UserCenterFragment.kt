/*
 * Shows the signed-in user's profile page and lets the user edit it: avatar, nickname, display
 * language, cache, password, account cancellation and logout. The presenter loads and changes the
 * data, then calls back through the IUserCenterView methods, which refresh the binding and post
 * EventBus events so other screens can update. An avatar change runs the PictureSelector gallery,
 * crops with UCrop into an app-specific Sandbox folder, compresses with Luban, and passes the crop
 * path to the presenter. The back icon and onBackPressedSupport both post BackFromUserCenter
 * instead of leaving the screen, and the back callback is enabled only while the fragment is not
 * hidden.
 */
package com.seltevel.chaoshandialect.usercenter

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment

import coil.transform.CircleCropTransformation

import binding.FragmentUserCenterBinding

import com.seltevel.architecture.repository.local.SpRepository
import com.seltevel.architecture.repository.remote.ApiServiceManager
import com.seltevel.architecture.singleclick.onSingleClick
import com.seltevel.architecture.utils.ResourceUtils
import com.seltevel.architecture.utils.SoftKeyboardUtils
import com.seltevel.chaoshandialect.MainActivity2
import com.seltevel.chaoshandialect.constant.LoginState.LOGIN_STATE_UNLOGIN
import com.seltevel.chaoshandialect.event.BackFromUserCenter
import com.seltevel.chaoshandialect.event.RefreshAvatar
import com.seltevel.chaoshandialect.event.RefreshUserName
import com.seltevel.chaoshandialect.login.signin.SigninActivity
import com.seltevel.chaoshandialect.usercenter.model.UserInfoResponseModel
import com.seltevel.chaoshandialect.webview.WebViewActivity
import com.seltevel.chaoshaodialect.R
import com.seltevel.common.base.CSDBaseFragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnMediaEditInterceptListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import com.ly.genjidialog.GenjiDialog
import com.ly.genjidialog.listener.ViewConvertListener
import com.ly.genjidialog.other.DialogGravity
import com.ly.genjidialog.other.ViewHolder
import com.yalantis.ucrop.UCrop

import io.getstream.avatarview.coil.loadImage

import java.io.File
import java.util.ArrayList
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import top.zibin.luban.Luban
import engine.SelectorCropEngine
import engine.SelectorImageEngine
import locale.LocaleUtil
import util.LogUtil
import toast.ToastUtil

class UserCenterFragment : CSDBaseFragment<IUserCenterView, UserCenterPresenter, FragmentUserCenterBinding>(),
    IUserCenterView {

    /**
     * Non-null only while the language popup exists; its dismiss listener resets it to null, and
     * initPopWindow builds a new window only when it is null, so repeated taps show at most one
     * popup.
     */
    private var mPopWindow: PopupWindow? = null
    /**
     * Last model received in updateUserInfo; it stays null until the presenter delivers one, and
     * until then the About row does nothing.
     */
    private var mUserInfoModel: UserInfoResponseModel? = null

    @JvmField
    var mCancelDialog: GenjiDialog? = null

    /**
     * Same guard for the change-avatar dialog in showChangeAvatarTipsDialog.
     */
    @JvmField
    var mChangeAvatarDialog: GenjiDialog? = null

    /**
     * Registered in onCreate, enabled or disabled in onHiddenChanged, and removed in onDestroy.
     */
    private val backPressedCallback = BackPressedCallback()

    companion object {

        // The bundle is attached only when it is non-null, so the fragment's arguments stay null
        // otherwise.
        fun newInstance(bundle: Bundle? = null): UserCenterFragment {
            val fragment = UserCenterFragment()
            bundle?.let {
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    /**
     * The result arrives later through updateUserInfo, with onLoading, onLoadSuccess and
     * onLoadFail around the request.
     */
    override fun loadInitData() {
        presenter?.loadUserInfo()
    }


    /**
     * Compress engine that PictureSelector calls. Luban skips files under 100 KB (ignoreBy) and
     * reports each result through CompressResultListener to the selector's callback.
     */
    private class ImageFileCompressEngine : CompressFileEngine {
        override fun onStartCompress(
            context: Context?,
            source: ArrayList<Uri>,
            call: OnKeyValueResultCallbackListener?
        ) {
            Luban.with(context)
                .load(source)
                .ignoreBy(100)
                .setRenameListener { filePath ->
                    val indexOf = filePath.lastIndexOf(".")
                    // The output keeps the source extension, so "/x/photo.png" becomes
                    // "CMP_<time>.png". A path with no dot gets ".jpg".
                    val postfix = if (indexOf != -1) filePath.substring(indexOf) else ".jpg"
                    DateUtils.getCreateFileName("CMP_") + postfix
                }
                .setCompressListener(CompressResultListener(call))
                .launch()
        }
    }

    /**
     * Builds a fresh UCrop.Options on each call. This matters because
     * MeOnMediaEditInterceptListener changes the instance it is given. The output format is JPEG,
     * and the sandbox directory is passed through g.
     */
    private fun buildOptions(): UCrop.Options {
        val options = UCrop.Options()
        options.i(true)
        options.h(true)
        options.k(true)
        options.l(true)
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.f(60)
        options.g(getSandboxPath())
        options.d(false)
        options.b(false)
        options.c(false)
        options.j(100f)
        return options
    }

    /**
     * Returns the Sandbox folder under the app's external files directory with a trailing
     * separator and creates the folder when it is absent. Both the crop destination and the crop
     * options use this path.
     */
    private fun getSandboxPath(): String {
        val externalFilesDir = mActivity.getExternalFilesDir("")
        val customFile = File(externalFilesDir!!.absolutePath, "Sandbox")
        if (!customFile.exists()) {
            customFile.mkdirs()
        }
        return customFile.absolutePath + File.separator
    }

    override fun onInitView(states: Bundle?) {
        mViewBinding?.run {
            // Pad the toolbar and page body by the window insets
            ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
                val statusBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // The systemBars insets cover both the status bar and the navigation bar: the top
                // inset pads the toolbar and the bottom inset pads the page body. The insets are
                // returned unconsumed so child views still receive them.
                toolbar.updatePadding(top = statusBars.top)
                pageBody.updatePadding(bottom = statusBars.bottom)
                insets
            }

            // When LocaleUtil has no stored locale, the page is treated as simplified Chinese.
            val curLanguage = LocaleUtil.getLocale() ?: Locale.SIMPLIFIED_CHINESE


            LogUtil.d(this@UserCenterFragment.TAG, "curLanguage:${curLanguage.language}")


            // Locale equality compares language, country and variant, so only exact matches pick a
            // label. For example, en_US does not equal Locale.ENGLISH and shows the simplified
            // Chinese label.
            tvLaunge.text = if (curLanguage == Locale.TAIWAN) {
                getString(R.string.language_tw)
            } else if (curLanguage == Locale.ENGLISH) {
                getString(R.string.language_en)
            } else {
                getString(R.string.language_cn)
            }

            ivHead.onSingleClick {
                showChangeAvatarTipsDialog()
            }

            // Switches to edit mode: the editor is filled with the current name and gets the
            // keyboard, and the cancel and save buttons take the place of the email line.
            tvUsername.onSingleClick {
                etUsername.visibility = View.VISIBLE
                etUsername.requestFocus()
                etUsername.setText(tvUsername.text)
                SoftKeyboardUtils.focusAndShowSoftInput(etUsername)
                tvUsername.visibility = View.GONE
                tvCancel.visibility = View.VISIBLE
                tvSave.visibility = View.VISIBLE
                tvEmail.visibility = View.GONE
            }

            // Returns to read mode and discards whatever was typed; the displayed name is
            // unchanged.
            tvCancel.onSingleClick {
                etUsername.visibility = View.GONE
                etUsername.clearFocus()
                etUsername.setText(null)
                SoftKeyboardUtils.hideSoftInput(etUsername)
                tvUsername.visibility = View.VISIBLE
                tvCancel.visibility = View.GONE
                tvSave.visibility = View.GONE
                tvEmail.visibility = View.VISIBLE
            }

            // Returns to read mode and sends the typed text to the presenter before clearing the
            // editor. The label changes only when changeUserNameSuccess arrives.
            tvSave.onSingleClick {
                etUsername.visibility = View.GONE
                etUsername.clearFocus()
                SoftKeyboardUtils.hideSoftInput(etUsername)
                tvUsername.visibility = View.VISIBLE
                tvCancel.visibility = View.GONE
                tvSave.visibility = View.GONE
                tvEmail.visibility = View.VISIBLE
                presenter?.changeUserName(etUsername.text.toString())
                etUsername.setText(null)
            }

            tvLaunge.onSingleClick {
                // The popup is as wide as the llLanguage row and is anchored under the language
                // text.
                initPopWindow(llLanguage.width, tvLaunge)
            }

            tvClear.onSingleClick {
                // The toast appears as soon as clearCache is called, not when clearing completes.
                presenter.clearCache()
                ToastUtil.show(R.string.user_clear)
            }

            tvModifyPassword.onSingleClick {
                startActivity(Intent(mActivity, ChangePwsActivity::class.java))
            }

            tvUnregister.onSingleClick {
                showCancelDialog()
            }

            tvAbout.onSingleClick {
                // Opens companyIntroduce in WebViewActivity under the "EXTR_WEB_URL" extra.
                // Nothing happens when the model has not loaded yet or the field is empty.
                mUserInfoModel?.let {
                    if (it.companyIntroduce.isNotEmpty()) {
                        val intent = Intent(mActivity, WebViewActivity::class.java)
                        intent.putExtra("EXTR_WEB_URL", it.companyIntroduce)
                        startActivity(intent)
                    }
                }
            }

            tvLogout.onSingleClick {
                // Logout marks the stored login state as unlogged, empties the stored string, and
                // removes the "authorization" header from ApiServiceManager so later requests go
                // without it. It then opens sign-in and finishes the host.
                SpRepository.setIntValue("KEY_LOGIN_STATE", LOGIN_STATE_UNLOGIN)
                SpRepository.setStringValue("KEY_LOGIN_XTQL", "")
                ApiServiceManager.removeHeader("authorization")
                startActivity(Intent(mActivity, SigninActivity::class.java))
                finishActivity()
            }
            ivBack.onSingleClick {
                // Closing is left to whoever receives BackFromUserCenter; this fragment does not
                // pop itself.
                EventBus.getDefault().post(BackFromUserCenter())
            }
        }
    }


    /**
     * Replaces PictureSelector's edit step with a direct UCrop launch. A content URI is used as it
     * is, and a plain file path is wrapped with Uri.fromFile. The crop is written as
     * CROP_<time>.jpeg under outputCropPath. The crop is launched with the selector's fragment and
     * requestCode so the result returns to that fragment.
     */
    private class MeOnMediaEditInterceptListener(
        private val outputCropPath: String,
        private val options: UCrop.Options
    ) : OnMediaEditInterceptListener {
        override fun onStartMediaEdit(fragment: Fragment, currentLocalMedia: LocalMedia, requestCode: Int) {
            val currentEditPath = currentLocalMedia.availablePath
            val inputUri = if (PictureMimeType.isContent(currentEditPath)) {
                currentEditPath.toUri()
            } else {
                Uri.fromFile(File(currentEditPath))
            }
            val destinationUri = Uri.fromFile(File(outputCropPath, DateUtils.getCreateFileName("CROP_") + ".jpeg"))
            val uCrop = UCrop.of(inputUri, destinationUri)
            // This changes the options instance shared for the whole selector session, so every
            // later crop in that session also sees i(false).
            options.i(false)
            uCrop.withOptions(options)
            uCrop.k(CropCallback())
            uCrop.m(fragment.requireActivity(), fragment, requestCode)
        }
    }

    /**
     * Opens the gallery for exactly one image, hosted in R.id.fl_container, with compression,
     * cropping and the edit interceptor above. The result's cutPath, the crop output, is what goes
     * to changeAvatar.
     */
    fun showAvatarSelectorDialog() {
        PictureSelector.create(mActivity)
            .openGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setMaxSelectNum(1)
            .setMinSelectNum(1)
            .setCompressEngine(ImageFileCompressEngine())
            .setImageEngine(SelectorImageEngine.create())
            .setCropEngine(SelectorCropEngine())
            .setEditMediaInterceptListener(MeOnMediaEditInterceptListener(getSandboxPath(), buildOptions()))
            .isOriginalControl(false)
            .buildLaunch(R.id.fl_container, object : OnResultCallbackListener<LocalMedia> {
                override fun onCancel() {
                    // Nothing to do
                }

                override fun onResult(result: ArrayList<LocalMedia>) {
                    LogUtil.d(this@UserCenterFragment.TAG, "onResult result size:${result.size}")
                    // Guards against an empty list or a null first entry; a cancelled pick reaches
                    // onCancel, which does nothing.
                    if (result.isNotEmpty() && result[0] != null) {
                        presenter?.changeAvatar(result[0].cutPath)
                    }
                }
            })
    }

    override fun initViewBinding(inflater: LayoutInflater): FragmentUserCenterBinding {
        return FragmentUserCenterBinding.inflate(inflater)
    }

    /**
     * Caches the model for the About row. The avatar loads only when the URL is non-empty, so the
     * default head stays otherwise. Coil loading is tied to this fragment's lifecycle,
     * circle-cropped, with a 300 ms crossfade.
     */
    override fun updateUserInfo(model: UserInfoResponseModel) {
        mUserInfoModel = model
        mViewBinding?.run {
            tvUsername.text = model.nickName
            tvEmail.text = model.email
            if (!model.avatar.isNullOrEmpty()) {
                ivHead.loadImage(data = model.avatar) {
                    placeholder(R.drawable.ic_default_head)
                    crossfade(true)
                    crossfade(300)
                    transformations(CircleCropTransformation())
                    lifecycle(this@UserCenterFragment)
                }
            }
        }
    }

    /**
     * Updates the label only after the presenter confirms, then posts RefreshUserName so other
     * screens show the new name.
     */
    override fun changeUserNameSuccess(name: String) {
        mViewBinding?.run {
            tvUsername.text = name
        }
        EventBus.getDefault().post(RefreshUserName(name))
    }

    /**
     * The event is posted before the local reload, so listeners get the path even when the binding
     * is already null.
     */
    override fun uploadAvatarSuccess(path: String) {
        EventBus.getDefault().post(RefreshAvatar(path))
        mViewBinding?.run {
            ivHead.loadImage(data = path) {
                placeholder(R.drawable.ic_default_head)
                crossfade(true)
                crossfade(300)
                transformations(CircleCropTransformation())
                lifecycle(this@UserCenterFragment)
            }
        }
    }

    /**
     * Resets the stored login state, opens sign-in and finishes the host; the toast is shown last.
     */
    override fun userCancelSuccess() {
        SpRepository.setIntValue("KEY_LOGIN_STATE", LOGIN_STATE_UNLOGIN)
        startActivity(Intent(mActivity, SigninActivity::class.java))
        finishActivity()
        ToastUtil.show(R.string.user_cancel_success_tip)
    }

    override fun onLoading() {
        // onLoadSuccess and onLoadFail both hide this dialog, so any finished request closes it.
        showProgressTipDialog(R.string.data_loading)
    }

    override fun onLoadSuccess() {
        hideProgressTipDialog()
    }

    override fun onLoadFail() {
        hideProgressTipDialog()
    }

    /**
     * The back callback is enabled only while the fragment is visible, so a hidden instance in the
     * same activity does not intercept back presses.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (!hidden) {
            backPressedCallback.isEnabled = true
        } else {
            backPressedCallback.isEnabled = false
        }
    }

    /**
     * Inflates the language list on every call, but builds and shows a window only when none
     * exists. The window accepts outside touches and has a transparent background, and it sits
     * under the anchor, shifted left by the p25 dimension.
     */
    private fun initPopWindow(itemWidth: Int, parentView: View) {
        val contentView = LayoutInflater.from(mActivity).inflate(R.layout.layout_language_window, null, false)
        val tvJt: TextView = contentView.findViewById(R.id.tv_jt)
        val tvFt: TextView = contentView.findViewById(R.id.tv_ft)
        val tvEn: TextView = contentView.findViewById(R.id.tv_en)
        //防止重复按按钮
        if (mPopWindow == null) {
            // The window is built focusable, then made non-focusable.
            mPopWindow = PopupWindow(contentView, itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
                isFocusable = false
            }

            mPopWindow?.apply {
                isTouchable = true
                isOutsideTouchable = true
                setOnDismissListener {
                    mPopWindow = null
                }

            }

            // Each language row stores the chosen locale, starts MainActivity2 with a fade, and
            // finishes the current activity so the new locale applies to freshly created screens.
            tvJt.setOnClickListener {
                LocaleUtil.setLocale(mActivity, Locale.SIMPLIFIED_CHINESE)
                startActivity(Intent(mActivity, MainActivity2::class.java))
                mActivity.overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out)
                mActivity.finish()
            }
            tvFt.setOnClickListener {
                LocaleUtil.setLocale(mActivity, Locale.TAIWAN)
                startActivity(Intent(mActivity, MainActivity2::class.java))
                mActivity.overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out)
                mActivity.finish()
            }
            tvEn.setOnClickListener {
                LocaleUtil.setLocale(mActivity, Locale.ENGLISH)
                startActivity(Intent(mActivity, MainActivity2::class.java))
                mActivity.overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out)
                mActivity.finish()
            }

            mPopWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            mPopWindow?.showAsDropDown(parentView, (-1 * ResourceUtils.getDimension(R.dimen.p25)).toInt(), 0);
        }


    }


    /**
     * Shows a centered p300×p180 dialog at 0.5 dim with both cancel flags off. Its buttons are
     * wired to CancelAccountCancelListener and CancelAccountSureListener, which receive this
     * fragment.
     */
    private fun showCancelDialog() {
        if (mCancelDialog != null) {
            return
        }

        GenjiDialog().apply {

            this.getDialogOptions().apply {
                setLayoutId(R.layout.layout_user_cancel)

                setGravity(DialogGravity.CENTER_CENTER)
                setWidth(ResourceUtils.getDimension(R.dimen.p300).toInt())
                setHeight(ResourceUtils.getDimension(R.dimen.p180).toInt())
                setAnimStyle(R.style.AlphaEnterExitAnimation)
                setDimAmount(0.5f)
                setOutCancel(false)
                setTouchCancel(false)

                setConvertListener(object : ViewConvertListener() {
                    override fun convertView(holder: ViewHolder, dialog: GenjiDialog) {
                        val tvCancel: TextView? = holder.getView(R.id.tv_cancel)
                        val tvSure: TextView? = holder.getView(R.id.tv_sure)

                        tvCancel?.onSingleClick(listener = CancelAccountCancelListener(this@UserCenterFragment))

                        tvSure?.onSingleClick(listener = CancelAccountSureListener(this@UserCenterFragment))

                    }

                })
            }

            // Assigned inside apply, before showOnWindow runs, so the guard at the top is active
            // as soon as the dialog shows.
            mCancelDialog = this

        }.showOnWindow(childFragmentManager)


    }

    /**
     * Same structure as showCancelDialog but with the p250 height and the change-avatar layout;
     * the buttons go to ChangeAvatarCancelListener and ChangeAvatarSureListener.
     */
    private fun showChangeAvatarTipsDialog() {
        if (mChangeAvatarDialog != null) {
            return
        }

        GenjiDialog().apply {

            this.getDialogOptions().apply {
                setLayoutId(R.layout.layout_change_avatar_dialog)

                setGravity(DialogGravity.CENTER_CENTER)
                setWidth(ResourceUtils.getDimension(R.dimen.p300).toInt())
                setHeight(ResourceUtils.getDimension(R.dimen.p250).toInt())
                setAnimStyle(R.style.AlphaEnterExitAnimation)
                setDimAmount(0.5f)
                setOutCancel(false)
                setTouchCancel(false)

                setConvertListener(object : ViewConvertListener() {
                    override fun convertView(holder: ViewHolder, dialog: GenjiDialog) {
                        val tvCancel: TextView? = holder.getView(R.id.tv_cancel)
                        val tvSure: TextView? = holder.getView(R.id.tv_sure)

                        tvCancel?.onSingleClick(listener = ChangeAvatarCancelListener(this@UserCenterFragment))

                        tvSure?.onSingleClick(listener = ChangeAvatarSureListener(this@UserCenterFragment))

                    }

                })
            }

            mChangeAvatarDialog = this

        }.showOnWindow(childFragmentManager)


    }

    override fun onDestroy() {
        // Removes the callback from the dispatcher before the base class tears down.
        backPressedCallback.remove()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dismissing here fires the dismiss listener, which nulls mPopWindow, so no popup outlives
        // the fragment's view.
        mPopWindow?.apply {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as LifecycleOwner, so the dispatcher uses the callback
        // only while the fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onBackPressedSupport(): Boolean {
        // Posts the same event as the back icon and returns true.
        EventBus.getDefault().post(BackFromUserCenter())
        return true
    }
}
