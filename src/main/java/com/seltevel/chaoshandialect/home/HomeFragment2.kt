/*
 * Shows the home tab as Compose content inside a view-binding layout. It picks one of three
 * screens from state in the activity-scoped MainViewModel: an article detail page when an ad
 * article URL is set, the ad screen while its flag is on, and the navigation screen otherwise.
 * Screen callbacks either write back into that same state, which drives the next recomposition, or
 * start other activities. While the fragment is not hidden, back presses become a BackFromHome
 * event on the default EventBus.
 */
package com.seltevel.chaoshandialect.home

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.activityViewModels
import databinding.FragmentHomeBinding
import org.greenrobot.eventbus.EventBus
import com.seltevel.chaoshandialect.MainActivity
import com.seltevel.chaoshandialect.article.ArticleListActivity
import com.seltevel.chaoshandialect.article.JcczActivity
import com.seltevel.chaoshandialect.dictionary.DictionaryActivity
import com.seltevel.chaoshandialect.event.BackFromHome
import com.seltevel.chaoshandialect.event.OpenUserCenter
import com.seltevel.chaoshandialect.home.model.HomeEntry
import com.seltevel.chaoshandialect.ui.page.AD_TYPE_ARTICLE
import com.seltevel.chaoshandialect.ui.page.AD_TYPE_LINK
import com.seltevel.chaoshandialect.ui.page.AdData
import com.seltevel.chaoshandialect.ui.page.AdScreen
import com.seltevel.chaoshandialect.ui.page.ArticleDetailsScreen
import com.seltevel.chaoshandialect.ui.page.NavScreen
import com.seltevel.chaoshandialect.ui.theme.ChaoShaoDialectTheme
import com.seltevel.chaoshandialect.viewmodel.MainViewModel
import com.seltevel.chaoshandialect.webview.WebViewActivity
import com.seltevel.common.base.CSDBaseFragment
import kotlinx.collections.immutable.toPersistentList

class HomeFragment2 : CSDBaseFragment<IHomeView, HomePresenter, FragmentHomeBinding>() {

    /**
     * Scoped to the host activity, so this state is shared with other fragments of that activity
     * and outlives recreation of this fragment; every screen choice below reads from it.
     */
    val vm: MainViewModel by activityViewModels()

    /**
     * Added to the dispatcher in onCreate, enabled while home is shown, so it takes the back press
     * and posts BackFromHome instead of the default back handling. While the event is handled it
     * stands aside, so the press that MainFragment2 hands back to the dispatcher goes on to the
     * next handler.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            isEnabled = false
            EventBus.getDefault().post(BackFromHome())
            isEnabled = true
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            HomeFragment2()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the starting state from isHidden because onHiddenChanged only fires on a change, so
        // a fragment created already hidden would otherwise take back presses from the start.
        backPressedCallback.isEnabled = !isHidden
        // Registering with this fragment as lifecycle owner ties the callback to its lifecycle, so
        // the dispatcher drops it when the fragment is destroyed and no manual removal is needed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Like the user centre's, it takes back presses only while its tab is shown.
        backPressedCallback.isEnabled = !hidden
    }

    override fun onInitView(states: Bundle?) {
        // If the binding is null, no content is set and this method shows nothing.
        mViewBinding?.apply {
            composeView.setContent {

                ChaoShaoDialectTheme {
                    // The Scaffold's innerPadding is handed to each of the three screens so their
                    // content is offset by it.
                    Scaffold(modifier = Modifier
                        .fillMaxSize(),
                        content = @Composable { innerPadding ->
                            // 状态提升
                            val url: String? = vm.adArticleUrl.value
                            // Branch order is the priority: a non-blank article URL wins even if
                            // shouldShowAdScreen is still true, then the ad screen, then
                            // navigation. Example: with url null and the flag true, AdScreen
                            // shows; tapping an article ad sets url and clears the flag, so
                            // closing the details later falls through to NavScreen.
                            when {
                                !url.isNullOrBlank() -> {
                                    ArticleDetailsScreen(
                                        Modifier,
                                        innerPadding,
                                        url
                                    ) {
                                        // Clearing the URL is what leaves the detail page; the
                                        // next recomposition picks the ad screen or navigation
                                        // from the flag.
                                        vm.adArticleUrl.value = null
                                    }
                                }

                                vm.shouldShowAdScreen.value -> {
                                    // Hands AdScreen the ad list as an immutable persistent list
                                    // built from the view-model's list.
                                    val adListPers = vm.adListState.toPersistentList()
                                    AdScreen(
                                        adList = adListPers,
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .padding(innerPadding),
                                        onLoad = {
                                            if (!vm.isAdListLoad.value) {
                                                // Runs only while isAdListLoad is false, so onLoad
                                                // calls made after that flag is set do not load
                                                // again.
                                                vm.loadAdList()
                                            }
                                        },
                                        onClick = { ad: AdData ->
                                            when (ad.type) {
                                                AD_TYPE_ARTICLE -> {
                                                    // Article ads open in-app: setting the URL and
                                                    // clearing the flag makes the when above show
                                                    // ArticleDetailsScreen on the next recomposition.
                                                    vm.adArticleUrl.value = ad.url
                                                    vm.shouldShowAdScreen.value = false
                                                }

                                                AD_TYPE_LINK -> {
                                                    // A null URL becomes an empty string, which
                                                    // startWebViewActivity ignores, yet the ad screen is
                                                    // still dismissed on the next line.
                                                    startWebViewActivity(ad.url ?: "")
                                                    vm.shouldShowAdScreen.value = false
                                                }

                                                else -> {

                                                }
                                            }
                                        },
                                        onNext = { pre, next ->
                                        },
                                        onComplete = {
                                            vm.shouldShowAdScreen.value = false
                                        },
                                        onClose = {
                                            vm.shouldShowAdScreen.value = false
                                        }
                                    )
                                }

                                else -> {
                                    // Unlike the ad list, onLoad here calls loadHomeState every
                                    // time NavScreen invokes it, with no guard in this fragment.
                                    NavScreen(
                                        innerPadding = innerPadding,
                                        homeState = vm.homeState,
                                        onLoad = {
                                            vm.loadHomeState()
                                        }, onHeaderClick = {
                                            EventBus.getDefault().post(OpenUserCenter())
                                        }, onEntryClick = { data: HomeEntry ->
                                            when (data.type) {
                                                // Type 1 picks the target activity from typeTag and
                                                // passes the entry name, or an empty string when the
                                                // name is null. A tag other than the three listed
                                                // does nothing, and so does a type other than 1, 2
                                                // or 3.
                                                1 -> {
                                                    // 大部分为特定类型跳转
                                                    when (data.typeTag) {
                                                        "mryj" -> {
                                                            MainActivity.start(
                                                                mActivity,
                                                                data.name ?: ""
                                                            )
                                                        }

                                                        "jccz" -> {
                                                            JcczActivity.start(
                                                                mActivity,
                                                                data.name ?: ""
                                                            )
                                                        }

                                                        "cyzd" -> {
                                                            DictionaryActivity.start(
                                                                mActivity,
                                                                data.name ?: ""
                                                            )
                                                        }
                                                    }
                                                }

                                                // Types 2 and 3 open the same ArticleListActivity
                                                // and differ only in the mode string, list or page.
                                                // Both require a non-null name and typeTag, since !!
                                                // throws NullPointerException on null.
                                                2 -> {
                                                    // 文章列表类型
                                                    ArticleListActivity.start(
                                                        mActivity,
                                                        data.name!!,
                                                        data.typeTag!!,
                                                        "list"
                                                    )
                                                }

                                                3 -> {
                                                    // 文章翻页类型
                                                    ArticleListActivity.start(
                                                        mActivity,
                                                        data.name!!,
                                                        data.typeTag!!,
                                                        "page"
                                                    )
                                                }
                                            }
                                        }
                                    )
                                }
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Blank or empty URLs are dropped silently, so no WebViewActivity starts for them.
     */
    private fun startWebViewActivity(url: String) {
        if (url.isNotBlank()) {
            WebViewActivity.start(mActivity, url)
        }
    }

    /**
     * Inflates without a parent view, so the root takes no layout params from a container here.
     */
    override fun initViewBinding(inflater: LayoutInflater): FragmentHomeBinding {

        return FragmentHomeBinding.inflate(inflater)
    }
}
