/*
 * Hosts a small Compose navigation flow for one list page, started with a page title that seeds
 * the root destination. The back stack lives in the activity-scoped view model, and NavDisplay
 * renders whichever destination sits on top of it. Every screen change here is a push or pop on
 * vm.backStack: category clicks push an article or video destination, and back actions pop or
 * close the activity. All screens receive the Scaffold's inner padding and share the same view
 * model.
 */
package com.seltevel.chaoshandialect.article

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.IntOffset
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.ui.NavDisplay
import com.seltevel.chaoshandialect.NavDst
import com.seltevel.chaoshandialect.ui.page.ArticleDetailsScreen
import com.seltevel.chaoshandialect.ui.page.JingCaiChaoZhouScreen
import com.seltevel.chaoshandialect.ui.page.VideoPlayerScreen
import com.seltevel.chaoshandialect.ui.theme.ChaoShaoDialectTheme
import com.seltevel.chaoshandialect.viewmodel.JcczViewModel

class JcczActivity : ComponentActivity() {
    companion object {

        /**
         * Builds an explicit intent carrying the title under the key read back in onCreate. Any
         * exception from building or launching it is caught and ignored, so the caller gets no
         * signal that the screen did not open.
         */
        fun start(activity: Activity, pageTitle: String) {
            try {
                val intent = Intent(activity, JcczActivity::class.java)
                intent.putExtra("pageTitle", pageTitle)
                activity.startActivity(intent)
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Activity-scoped view model that owns backStack and jcczState. The onBack, loading and click
     * callbacks of every screen read and change this same instance.
     */
    val vm by viewModels<JcczViewModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // SystemBarStyle.light takes a scrim and a dark scrim, here transparent and gray.
        // Edge-to-edge drawing is why innerPadding is handed to every screen below.
        enableEdgeToEdge(navigationBarStyle = SystemBarStyle.light(Color.Transparent.toArgb(), Color.Gray.toArgb()))
        // A missing extra becomes an empty title rather than null, so the root destination can
        // always be built.
        val pageTitle = intent.getStringExtra("pageTitle") ?: ""
        // The list screen is the root entry of the back stack. Every other destination is pushed
        // above it. A recreated activity finds it already on the surviving back stack.
        if (vm.backStack.isEmpty()) vm.backStack.add(NavDst.JingCaiChaoZhou(pageTitle))
        setContent {
            ChaoShaoDialectTheme {
                Scaffold(modifier = Modifier.fillMaxSize()) { innerPadding ->
                    val backStack = vm.backStack
                    // The entry for the last element of backStack is the one shown. For example,
                    // [JingCaiChaoZhou, JcczDetails] shows the article, and popping once returns
                    // to the list.
                    NavDisplay(
                        backStack = backStack,
                        modifier = Modifier.fillMaxSize(),
                        // Unknown destinations close the activity
                        entryProvider = entryProvider<NavDst>(fallback = { NavEntry(it) { finish() } }) {
                            // Root list screen. The view model's load functions are invoked
                            // through these callbacks, and their results come back through
                            // vm.jcczState.
                            this.entry<NavDst.JingCaiChaoZhou> {
                                JingCaiChaoZhouScreen(
                                    paddingValues = innerPadding,
                                    pageTitle = it.pageTitle,
                                    state = vm.jcczState,
                                    onBack = {
                                        if (vm.backStack.size > 1) {
                                            vm.backStack.removeLastOrNull()
                                        } else {
                                            finish()
                                        }
                                    },
                                    onLoadCategories = {
                                        vm.loadJcczCategories()
                                    },
                                    onLoadPage = {
                                        vm.loadJcczCategoryContent(it)
                                    },
                                    onCategoryClick = { category ->
                                        if (category.tag == "1") {
                                            // Tag "1" opens the article view with the whole
                                            // category, and tag "2" opens the video player with
                                            // only its URL and title. Any other tag makes the
                                            // click do nothing.
                                            vm.backStack.add(NavDst.JcczDetails(category))
                                        } else if (category.tag == "2") {
                                            vm.backStack.add(
                                                NavDst.VideoDetails(
                                                    category.videoUrl,
                                                    category.title
                                                )
                                            )
                                        }

                                    }
                                )
                            }
                            this.entry<NavDst.JcczDetails> {
                                // Only the category's url reaches the article screen.
                                ArticleDetailsScreen(
                                    paddingValues = innerPadding,
                                    url = it.details.url,
                                    onBack = {
                                        if (vm.backStack.size > 1) {
                                            vm.backStack.removeLastOrNull()
                                        }
                                    },
                                )
                            }
                            this.entry<NavDst.VideoDetails> {
                                VideoPlayerScreen(
                                    pageTitle = it.pageTitle,
                                    url = it.videoUrl,
                                    paddingValues = innerPadding,
                                    onBack = {
                                        if (vm.backStack.size > 1) {
                                            vm.backStack.removeLastOrNull()
                                        } else {
                                            finish()
                                        }
                                    },
                                )
                            }
                        },
                        onBack = {
                            if (vm.backStack.size > 1) {
                                // System back, from the button or gesture, follows the same rule
                                // as the screens' own back buttons: pop if more than one entry,
                                // otherwise finish.
                                vm.backStack.removeLastOrNull()
                            } else {
                                finish()
                            }
                        },
                        transitionSpec = {
                            // 前进动画（Forward）
                            ContentTransform(
                                initialContentExit = slideOut { size -> IntOffset(-size.width, 0) },
                                targetContentEnter = slideIn { size -> IntOffset(size.width, 0) }
                            )
                        },
                        popTransitionSpec = {
                            // 返回动画（Backward）
                            ContentTransform(
                                initialContentExit = slideOut { size -> IntOffset(size.width, 0) },
                                targetContentEnter = slideIn { size -> IntOffset(-size.width, 0) }
                            )
                        },
                        predictivePopTransitionSpec = {
                            ContentTransform(
                                initialContentExit = slideOut { size -> IntOffset(size.width, 0) },
                                targetContentEnter = slideIn { size -> IntOffset(-size.width, 0) }
                            )
                        }
                    )
                }
            }
        }
    }
}
