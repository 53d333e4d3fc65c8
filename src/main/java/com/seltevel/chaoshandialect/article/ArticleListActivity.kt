/*
 * Opens a small navigation flow of article lists, article pages and videos inside one activity,
 * launched through start with a title, a content string and a content type. onCreate reads those
 * intent extras and seeds the ViewModel's back stack with one root destination, then NavDisplay
 * renders the top entry of that stack. Screens push destinations onto the shared back stack and
 * pop it on back; once only the root is left, back finishes the activity. List loading runs
 * through the ViewModel, and the list screen reads its results from the ViewModel's state map.
 */
package com.seltevel.chaoshandialect.article

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.ui.NavDisplay
import com.seltevel.chaoshandialect.NavDst
import com.seltevel.chaoshandialect.ui.page.ArticleDetailsScreen
import com.seltevel.chaoshandialect.ui.page.ArticleListScreen
import com.seltevel.chaoshandialect.ui.page.VideoPlayerScreen
import com.seltevel.chaoshandialect.ui.theme.ChaoShaoDialectTheme
import com.seltevel.chaoshandialect.viewmodel.ArticleListViewModel

class ArticleListActivity : ComponentActivity() {
    /**
     * Scoped to this activity by viewModels(), so backStack and articleCollectionsState outlive
     * configuration changes; every navigation step here reads or changes vm.backStack.
     */
    val vm: ArticleListViewModel by viewModels()

    companion object {
        // The extra keys must match the ones read in onCreate; contentType should be "list" or
        // "page", since onCreate finishes the activity for any other value.
        fun start(context: Context, pageTitle: String, content: String, contentType: String) {
            val intent = Intent(context, ArticleListActivity::class.java)
            intent.putExtra("pageTitle", pageTitle)
            intent.putExtra("contentType", contentType)
            intent.putExtra("content", content)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content is drawn behind the system bars, which is why the Scaffold's innerPadding is
        // handed down to every screen; the navigation bar gets a transparent scrim in light mode
        // and a gray one in dark mode.
        enableEdgeToEdge(navigationBarStyle = SystemBarStyle.light(
            Color.TRANSPARENT, Color.GRAY
        )
        )
        // A missing title or content becomes an empty string instead of stopping the launch.
        val pageTitle = intent.getStringExtra("pageTitle") ?: ""
        val contentType = intent.getStringExtra("contentType") ?: "list"
        val content = intent.getStringExtra("content") ?: ""
        // A missing contentType falls back to "list". Any other value closes the activity at once.
        // A recreated activity finds its root already on the surviving back stack.
        if (contentType == "list" ) {
            if (vm.backStack.isEmpty()) vm.backStack.add(NavDst.ArticleList(pageTitle, content))
        } else if (contentType == "page") {
            // Argument order differs between destinations: content is the first argument here but
            // the second for ArticleList.
            if (vm.backStack.isEmpty()) vm.backStack.add(NavDst.ArticleDetails(content, pageTitle))
        } else {
            finish()
            // Returning here keeps setContent from running on an activity that is already
            // finishing.
            return
        }
        setContent {
            ChaoShaoDialectTheme {
                // Insets are not applied on the Scaffold itself; each screen receives innerPadding
                // and applies it.
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                ) { innerPadding ->
                    NavDisplay(
                        backStack = vm.backStack,
                        modifier = Modifier.fillMaxSize(),
                        onBack = {
                            if (vm.backStack.size > 1) {
                                // Popping only while more than one entry exists keeps NavDisplay
                                // from getting an empty stack; for example, [ArticleList,
                                // ArticleDetails] pops back to the list, while [ArticleList] alone
                                // finishes the activity.
                                vm.backStack.removeLastOrNull()
                            } else {
                                finish()
                            }
                        },
                        // Unknown destinations close the activity
                        entryProvider = entryProvider<NavDst>(fallback = { unknownScreen ->
                            NavEntry(unknownScreen) { finish() }
                        }) {
                            // The list screen asks the ViewModel to load a category through onLoad
                            // and reads the results from stateMap, so loaded lists stay in the
                            // ViewModel when the list entry is covered or recreated.
                            entry<NavDst.ArticleList> { dst ->
                                ArticleListScreen(
                                    innerPadding = innerPadding,
                                    pageTitle = dst.pageTitle,
                                    categoryId = dst.categoryId,
                                    stateMap = vm.articleCollectionsState,
                                    onLoad = { categoryId ->
                                        vm.loadArticleList(categoryId)
                                    },
                                    onBack = {
                                        if (vm.backStack.size > 1) {
                                            // Same back rule as the display-level onBack, so the
                                            // header back action and the system back act alike.
                                            vm.backStack.removeLastOrNull()
                                        } else {
                                            finish()
                                        }
                                    },
                                    onOpenItem = { item ->
                                        if (item.tag == "1") {
                                            // A tag of "1" opens the item's url as an article page
                                            // with an empty title; "2" opens its videoUrl as a
                                            // video; any other tag leaves the stack unchanged.
                                            vm.backStack.add(NavDst.ArticleDetails(item.url, ""))
                                        } else if (item.tag == "2") {
                                            vm.backStack.add(NavDst.VideoDetails(item.videoUrl, item.title))
                                        }
                                    }
                                )
                            }
                            // Video entries keep the item title as pageTitle, so the player can
                            // show it.
                            entry<NavDst.VideoDetails> { dst ->
                                VideoPlayerScreen(
                                    pageTitle = dst.pageTitle,
                                    url = dst.videoUrl,
                                    paddingValues = innerPadding,
                                    onBack = {
                                        if (vm.backStack.size > 1) {
                                            // Pops back to whatever entry opened the video, or
                                            // finishes when the video is the only entry.
                                            vm.backStack.removeLastOrNull()
                                        } else {
                                            finish()
                                        }
                                    }
                                )
                            }
                            // Article pages get only the URL; the title stored in the destination
                            // is not passed to the screen.
                            entry<NavDst.ArticleDetails> { dst ->
                                ArticleDetailsScreen(
                                    paddingValues = innerPadding,
                                    url = dst.articleUrl,
                                    onBack = {
                                        if (vm.backStack.size > 1) {
                                            // When an article page is the root (launched with
                                            // "page"), this back finishes the activity rather than
                                            // popping.
                                            vm.backStack.removeLastOrNull()
                                        } else {
                                            finish()
                                        }
                                    }
                                )
                            }
                        },
                        transitionSpec = {
                            // Slide in from right when navigating forward
                            slideIn { size -> IntOffset(size.width, 0) } togetherWith
                                    slideOut { size -> IntOffset(-size.width, 0) }
                        },
                        popTransitionSpec = {
                            // Slide in from left when navigating back
                            slideIn { size -> IntOffset(-size.width, 0) } togetherWith
                                    slideOut { size -> IntOffset(size.width, 0) }
                        },
                        predictivePopTransitionSpec = {
                            // Same as pop, for gesture-driven back navigation
                            slideIn { size -> IntOffset(-size.width, 0) } togetherWith
                                    slideOut { size -> IntOffset(size.width, 0) }
                        }
                    )
                }
            }
        }
    }
}
