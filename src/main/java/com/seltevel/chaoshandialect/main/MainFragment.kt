/*
 * Hosts the home screen as the only child in a container, under a toolbar with a back icon and a
 * title. onViewCreated reuses a HomeFragment already held by the child fragment manager, or
 * creates one and loads it into fl_tab_container. onInitView pads for system bars, makes the back
 * icon finish the activity and shows pageTitle. The title can later be changed by
 * ChangeMainFragmentTitle events, which arrive while the fragment is registered on the default
 * EventBus between onAttach and onDetach. Destroying the view releases the shared audio player.
 */
package com.seltevel.chaoshandialect.main

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.binding.MainBinding
import com.seltevel.architecture.repository.local.SpRepository
import com.seltevel.architecture.singleclick.SingleClickUtil
import com.seltevel.chaoshandialect.event.ChangeMainFragmentTitle
import com.seltevel.chaoshandialect.home.HomeFragment
import com.seltevel.chaoshandialect.player.SimpleAudioPlayer
import com.seltevel.chaoshandialect.welcome.WelcomeFragment
import com.seltevel.chaoshaodialect.R
import com.seltevel.common.base.CSDBaseFragment

class MainFragment : CSDBaseFragment<IMainView, MainPresenter, MainBinding>() {

    /**
     * Children indexed by tab constant; here it only ever holds the home fragment at
     * TAB_INDEX_HOME.
     */
    private val mFragments = mutableListOf<CSDBaseFragment<*, *, *>>()

    /**
     * Toolbar text, copied into toolbarTitle in onInitView and replaced by each
     * ChangeMainFragmentTitle event.
     */
    var pageTitle: String = ""

    companion object {

        private const val TAB_INDEX_HOME = 0

        private const val KEY_TAB_INDEX = "KEY_TAB_INDEX"

        /**
         * Arguments are set only when a bundle is passed; with null the fragment keeps no
         * arguments.
         */
        fun newInstance(bundle: Bundle? = null): MainFragment {
            val fragment = MainFragment()
            bundle?.also {
                fragment.arguments = it
            }
            return fragment
        }
    }

    override fun initViewBinding(layoutInflater: LayoutInflater): MainBinding {
        return MainBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stores the welcome value under KEY_GUIDE on every creation, re-creation included.
        SpRepository.setIntValue("KEY_GUIDE", WelcomeFragment.WELCOME_VALUE)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cleared first so a rebuilt view does not append a second entry and shift the indexes.
        mFragments.clear()
        // After recreation the child manager may already hold HomeFragment; reusing it avoids
        // loading a second copy into the container.
        var fragment = findChildFragment(HomeFragment::class.java)
        if (fragment == null) {
            mFragments.add(HomeFragment.newInstance())
            loadMultipleRootFragment(R.id.fl_tab_container, TAB_INDEX_HOME, mFragments[TAB_INDEX_HOME])
        } else {
            mFragments.add(fragment)
        }
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        mViewBinding?.also { binding ->
            mViewBinding?.let { insetsBinding ->
                // Pad the toolbar and tab container by the system bar insets
                ViewCompat.setOnApplyWindowInsetsListener(insetsBinding.root) { _, insets ->
                    val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                    // Top inset goes to the toolbar and bottom inset to the tab container, so
                    // content clears both system bars.
                    insetsBinding.toolbar.updatePadding(top = systemBars.top)
                    insetsBinding.flTabContainer.updatePadding(bottom = systemBars.bottom)
                    // Returns the insets unconsumed.
                    insets
                }
            }
            SingleClickUtil.onSingleClick(binding.ivBack) {
                // Finishes the whole host activity rather than popping only this fragment.
                mActivity.finish()
            }
            binding.toolbarTitle.text = pageTitle
        }
    }

    private fun switchFragment(index: Int, preIndex: Int) {
        showHideFragment(mFragments[index], mFragments[preIndex])
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The isRegistered check avoids EventBus's error when the same subscriber is registered
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDetach() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDetach()
    }

    override fun loadInitData() {
        // Starts the user info request; nothing happens if no presenter is attached.
        presenter?.initUserInfo()
    }

    @Subscribe
    fun onChangePageTitle(ev: ChangeMainFragmentTitle) {
        // The title is stored even without a view, so a later onInitView still shows it.
        pageTitle = ev.pageTitle
        mViewBinding?.toolbarTitle?.text = pageTitle
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the shared player with the view, so audio started from child screens does not
        // outlive this screen.
        SimpleAudioPlayer.release()
    }
}
