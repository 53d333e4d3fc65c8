/*
 * Renders a category-browsing screen. JingCaiChaoZhouScreen requests categories once, then shows a
 * scrollable tab row and a horizontal pager whose page count follows the category list. Each page
 * is a JcczPageContent list of ArticleCategorySummaryCard items. Tabs and pager share one
 * PagerState, so tapping a tab animates the pager and swiping moves the tab highlight. Each page
 * requests its own content by passing its index to onLoad when its trailing list item is composed,
 * and the loading overlay follows the isLoading flag of the category on the current page.
 */
package com.seltevel.chaoshandialect.ui.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import com.seltevel.chaoshandialect.chaozhou.model.ArticleCategoryAllResponseModel
import com.seltevel.chaoshandialect.chaozhou.model.ArticleCategoryModel
import com.seltevel.chaoshandialect.chaozhou.model.ArticleModel
import com.seltevel.chaoshandialect.viewmodel.JcczPageContentState
import com.seltevel.chaoshandialect.viewmodel.JcczState
import com.seltevel.chaoshaodialect.R
import kotlinx.coroutines.launch

/**
 * Shows a category's title above its topPic image, and tapping anywhere on the card passes the
 * same data object back through onClick. The image area overlays a spinner while loading and a
 * grey message on error, chosen from a per-card state string set by the image callback.
 */
@Composable
internal fun ArticleCategorySummaryCard(
    modifier: Modifier = Modifier,
    data: ArticleCategoryModel,
    onClick: (ArticleCategoryModel) -> Unit = {}
) {
    Card(
        onClick = { onClick(data) },
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = Color(0xFFF4F4F2)
        ),
    ) {
        Column(
            modifier = modifier.padding(40.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // 标题
            Text(
                text = data.title,
                fontSize = 48.sp,
                lineHeight = 64.sp,
            )
            // 图片
            Box(
                modifier = Modifier.fillMaxWidth().background(
                    Color.White,
                    shape = RoundedCornerShape(20.dp),
                )
                .clip(RoundedCornerShape(20.dp)),
                contentAlignment = Alignment.Center,
            ) {
                // Mirrors the image loader's state as one of four strings. remember has no key, so
                // the value belongs to this position in composition and changes only when onState
                // fires again.
                val state = remember { mutableStateOf("empty") }
                AsyncImage(
                    model = data.topPic,
                    contentDescription = "topic image",
                    modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(20.dp)),
                    onState = {
                        when (it) {
                            is AsyncImagePainter.State.Loading -> {
                                state.value = "loading"
                            }
                            is AsyncImagePainter.State.Success -> {
                                state.value = "success"
                            }
                            is AsyncImagePainter.State.Error -> {
                                state.value = "failed"
                            }
                            else -> {
                                // Any state not matched above falls back to empty, which, like
                                // success, draws no overlay.
                                state.value = "empty"
                            }
                        }
                    },
                    contentScale = ContentScale.FillWidth,
                )
                // Only loading and failed add an overlay, which the parent Box's Center alignment
                // places over the image. aspectRatio 1.6 sets the overlay's height from the
                // available width, so a 320dp-wide area gets a 200dp-tall placeholder whatever
                // size the image itself has.
                if (state.value == "loading") {
                    Box(modifier = Modifier.aspectRatio(1.6f).fillMaxSize()
                        .background(
                            Color.White,
                            shape = RoundedCornerShape(20.dp),
                        ).clip(
                            RoundedCornerShape(20.dp)
                        ),
                        contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(modifier = Modifier.size(80.dp))
                    }
                } else if (state.value == "failed") {
                    Box(
                        modifier = Modifier.aspectRatio(1.6f).fillMaxSize()
                            .background(
                                Color.White,
                                shape = RoundedCornerShape(20.dp),
                            ).clip(
                                RoundedCornerShape(20.dp)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Text("图片加载失败", color = Color.Gray, fontSize = 40.sp)
                    }
                }
            }
        }
    }
}

/**
 * Uses the same layout and image-state handling as ArticleCategorySummaryCard, but for a single
 * ArticleModel, and the callback receives that article.
 */
@Composable
internal fun ArticleSummaryCard(
    modifier: Modifier = Modifier,
    data: ArticleModel,
    onClick: (ArticleModel) -> Unit = {}
) {
    Card(
        onClick = { onClick(data) },
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = Color(0xFFF4F4F2)
        ),
    ) {
        Column(
            modifier = modifier.padding(40.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // 标题
            Text(
                text = data.title,
                fontSize = 48.sp,
                lineHeight = 64.sp,
            )
            // 图片
            Box(
                modifier = Modifier.fillMaxWidth().background(
                    Color.White,
                    shape = RoundedCornerShape(20.dp),
                )
                    .clip(RoundedCornerShape(20.dp)),
                contentAlignment = Alignment.Center,
            ) {
                val state = remember { mutableStateOf("empty") }
                AsyncImage(
                    model = data.topPic,
                    contentDescription = "topic image",
                    modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(20.dp)),
                    onState = {
                        when (it) {
                            is AsyncImagePainter.State.Loading -> {
                                state.value = "loading"
                            }
                            is AsyncImagePainter.State.Success -> {
                                state.value = "success"
                            }
                            is AsyncImagePainter.State.Error -> {
                                state.value = "failed"
                            }
                            is AsyncImagePainter.State.Empty -> {
                                // Empty is matched by name here, so the branches cover Loading,
                                // Success, Error and Empty without an else.
                                state.value = "empty"
                            }
                        }
                    },
                    contentScale = ContentScale.FillWidth,
                )
                // Success and empty leave the image uncovered. Only these two states draw a
                // placeholder of the same 1.6 width-to-height shape.
                if (state.value == "loading") {
                    Box(
                        modifier = Modifier.aspectRatio(1.6f).fillMaxSize()
                            .background(
                                Color.White,
                                shape = RoundedCornerShape(20.dp),
                            ).clip(
                                RoundedCornerShape(20.dp)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(modifier = Modifier.size(80.dp))
                    }
                } else if (state.value == "failed") {
                    Box(
                        modifier = Modifier.aspectRatio(1.6f)
                            .fillMaxSize()
                            .background(
                                Color.White,
                                shape = RoundedCornerShape(20.dp),
                            ).clip(
                                RoundedCornerShape(20.dp)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Text("图片加载失败", color = Color.Gray, fontSize = 40.sp)
                    }
                }
            }
        }
    }
}

/**
 * Shows a modal dialog with a white spinner and the data_loading string on a rounded panel.
 */
@Composable
internal fun DataLoadingIndicator(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit = {}
) {
    // A back press calls onDismissRequest, but a tap outside does not. The default callback does
    // nothing, so the dialog stays up until the caller stops composing it.
    Dialog(onDismissRequest = onDismissRequest, properties =
        DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
        )
    ) {
        // wrapContentSize keeps the panel only as large as the spinner and text plus 20dp padding,
        // centred in the dialog window.
        Column(
            modifier = modifier
                .wrapContentSize(Alignment.Center)
                .background(Color(0x80000000), shape = RoundedCornerShape(10.dp))
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CircularProgressIndicator(color = Color.White)
            Text(stringResource(R.string.data_loading), color = Color.White, fontSize = 14.sp)
        }
    }
}

/**
 * Draws one tab per category model, labelled with its name on a single line. onTabSelected reports
 * a tab's index in tabs, so the list order must match the pager's page order.
 */
@Composable
fun HorizontalTabGroup(
    modifier: Modifier = Modifier,
    selectedTabIndex: Int,
    tabs: SnapshotStateList<ArticleCategoryAllResponseModel>,
    onTabSelected: (Int) -> Unit = {}
) {
    ScrollableTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
    ) {
        // Selection is decided by index alone, so one tab is marked selected when selectedTabIndex
        // lies in 0 until tabs.size.
        tabs.forEachIndexed { index, model ->
            Tab(
                selected = index == selectedTabIndex,
                onClick = { onTabSelected(index) },
                text = {
                    Text(
                        model.name,
                        modifier = Modifier.padding(16.dp),
                        fontSize = 48.sp,
                        maxLines = 1,
                    )
                },
                modifier = Modifier.wrapContentSize(),
            )
        }
    }
}

/**
 * Renders one pager page: a vertical list of category cards for the given page index, followed by
 * an item that draws nothing but reports index back through onLoad.
 */
@Composable
fun JcczPageContent(
    modifier: Modifier = Modifier,
    state: JcczPageContentState,
    bottomPadding: Dp,
    index: Int,
    onLoad: (Int) -> Unit = {},
    onCategoryClick: (ArticleCategoryModel) -> Unit = {},
) {
    LaunchedEffect(Unit) {
    }
    Box(
        modifier = modifier.fillMaxSize()
            .wrapContentWidth(Alignment.CenterHorizontally)
            .padding(start = 16.dp, end = 16.dp, top = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The bottom content padding is the caller's bottomPadding, which PageScaffold leaves
        // unapplied, so the last card can scroll clear of that inset.
        LazyColumn(
            contentPadding = PaddingValues(20.dp, 20.dp, 20.dp, bottomPadding),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Items have no keys, so cards are identified by their position in contentList.
            items(state.contentList) { item ->
                ArticleCategorySummaryCard(data = item, onClick = onCategoryClick)
            }
            // Reaching the end of the list loads this page's content
            item {
                // Runs each time the trailing item enters composition. That happens at once when
                // contentList is empty or short enough to fit, and again whenever the item is
                // scrolled off and back into view, so onLoad may be called repeatedly for the same
                // index.
                LaunchedEffect(Unit) {
                    onLoad(index)
                }
            }
        }
    }
}

/**
 * Serves as the entry composable for the screen. Callers supply the state holder and all loading
 * callbacks, and the body draws no tabs or pages until categories is non-empty.
 */
@Composable
fun JingCaiChaoZhouScreen(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues,
    pageTitle: String,
    state: State<JcczState>,
    onBack: () -> Unit = {},
    onLoadCategories: () -> Unit = {},
    onLoadPage: (Int) -> Unit = {},
    onCategoryClick: (ArticleCategoryModel) -> Unit = {},
) {
    // Requests categories once per entry into composition; later recompositions do not repeat the
    // call.
    LaunchedEffect(Unit) {
        onLoadCategories()
    }
    val scope = rememberCoroutineScope()
    // The page count lambda reads the current categories, so the pager grows from zero pages once
    // categories arrive.
    val pagerState = rememberPagerState { state.value.categories.size }
    // derivedStateOf recomputes when currentPage, the categories list or the current category's
    // isLoading changes. For example, with three categories and currentPage 2, replacing
    // categories with a two-item list makes the index check yield false instead of reading past
    // the end.
    val showLoading = remember {
        derivedStateOf {
            if (pagerState.pageCount > 0) {
                if (pagerState.currentPage < state.value.categories.size) {
                    state.value.categories[pagerState.currentPage].isLoading.value
                } else {
                    false
                }
            } else {
                false
            }
        }
    }
    PageScaffold(modifier = modifier, values = paddingValues, pageTitle = pageTitle, onBack = onBack) {
        Box(modifier = Modifier.fillMaxSize().background(Color.White)) {
            // With no categories, neither tabs nor pager are composed, leaving only the white
            // background and the loading indicator.
            if (state.value.categories.any()) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    HorizontalTabGroup(
                        selectedTabIndex = pagerState.currentPage,
                        tabs = state.value.categories.map { it.category }
                            .toMutableStateList(),
                        onTabSelected = { tab -> scope.launch { pagerState.animateScrollToPage(tab) } },
                    )
                    HorizontalPager(state = pagerState) { page ->
                        if (state.value.categories.size > page) {
                            JcczPageContent(
                                state = state.value.categories[page],
                                bottomPadding = paddingValues.calculateBottomPadding(),
                                index = page,
                                onLoad = onLoadPage,
                                onCategoryClick = onCategoryClick,
                            )
                        }
                    }
                }
            }
        }
    }
    LaunchedEffect(pagerState.currentPage) {
    }
    // Receives a lambda that reads showLoading, which is true only while the current page's
    // category reports isLoading.
    LoadingIndicator(isLoading = { showLoading.value })
}

/**
 * Layers an optional background under a column that holds PageActionBar followed by content.
 */
@Composable
fun PageScaffold(
    modifier: Modifier = Modifier,
    pageTitle: String,
    values: PaddingValues = PaddingValues(0.dp),
    onBack: () -> Unit = {},
    backgroundContent: @Composable (BoxScope.() -> Unit) = {},
    content: @Composable () -> Unit
) {
    // The layout direction resolves start and end insets, so in a right-to-left layout the start
    // inset is applied on the right.
    val direction = LocalLayoutDirection.current
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
        // Drawn first in the Box, so the column is drawn on top of it.
        backgroundContent()
        // The bottom inset is not applied here; JingCaiChaoZhouScreen passes it to each page's
        // list as content padding instead.
        Column(
            modifier = Modifier.fillMaxSize().padding(
                start = values.calculateStartPadding(direction),
                top = values.calculateTopPadding(),
                end = values.calculateEndPadding(direction),
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            PageActionBar(pageTitle = pageTitle, onBack = onBack)
            content()
        }
    }
}
