/*
 * Shows a paged list of one category's articles inside a page scaffold. ArticleListScreen calls
 * onLoad for the category when the category id or page title changes. It then looks up that
 * category's ArticleListState in the shared collections state and renders ArticleListContent only
 * if an entry exists. ArticleListContent lists article cards, ends with a footer chosen by
 * hasNextPage, asks for more through onLoad when the list reaches its end, and shows a loading
 * indicator driven by isLoading.
 */
package com.seltevel.chaoshandialect.ui.page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.seltevel.chaoshandialect.chaozhou.model.ArticleModel

@Composable
fun ArticleListContent(
    modifier: Modifier = Modifier,
    articleListState: ArticleListState,
    bottomPadding: Dp,
    onLoad: () -> Unit = {},
    onOpenItem: (article: ArticleModel) -> Unit = {},
) {
    Box(
        modifier =
            modifier
                .fillMaxSize()
                .wrapContentWidth(Alignment.CenterHorizontally)
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The remembered list state is passed to the LazyColumn below, so canScrollForward
        // reflects that list's scroll position.
        val listState = rememberLazyListState()
        // Requests the next page once the list can no longer scroll forward.
        LaunchedEffect(key1 = listState.canScrollForward) {
            // The effect restarts whenever canScrollForward flips, and loads only on the false
            // side. It also fires on first show when all items fit without scrolling.
            if (!listState.canScrollForward) {
                onLoad()
            }
        }
        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(start = 20.dp, top = 20.dp, end = 20.dp, bottom = bottomPadding),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            items(articleListState.articles) { article ->
                ArticleSummaryCard(data = article, onClick = onOpenItem)
            }
            // hasNextPage is a State read during composition, so the footer swaps from
            // LoadMoreTips to NoMoreTips when it changes.
            if (articleListState.hasNextPage.value) {
                item { LoadMoreTips() }
            } else {
                item { NoMoreTips() }
            }
        }
    }

    // isLoading is passed as a lambda, so the value is read when LoadingIndicator calls it rather
    // than here.
    LoadingIndicator(isLoading = { articleListState.isLoading.value })

}


@Composable
fun ArticleListScreen(
    modifier: Modifier = Modifier,
    innerPadding: PaddingValues,
    pageTitle: String,
    categoryId: String,
    stateMap: State<ArticleCollectionsState>,
    onLoad: (categoryId: String) -> Unit = {},
    onBack: () -> Unit = {},
    onOpenItem: (article: ArticleModel) -> Unit = {},
) {


    // Keyed on both the category id and the page title, so a change to either reruns the load,
    // while recomposition with the same keys does not.
    LaunchedEffect(key1 = categoryId, key2 = pageTitle) {
        onLoad(categoryId)
    }

    PageScaffold(
        modifier = modifier,
        pageTitle = pageTitle,
        values = innerPadding,
        onBack = onBack
    ) {
        // Nothing is drawn inside the scaffold until the map holds this category; the !! below
        // relies on this check.
        if (stateMap.value.categories.containsKey(categoryId)) {
            val state = stateMap.value.categories[categoryId]
            ArticleListContent(
                modifier = Modifier,
                articleListState = state!!,
                onLoad = { onLoad(categoryId) },
                bottomPadding = innerPadding.calculateBottomPadding(),
                onOpenItem = onOpenItem,
            )
        }
    }
}

@Composable
fun LoadMoreTips(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .padding(vertical = 20.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(text = "加载更多", fontSize = 40.sp
        )
    }
}

@Composable
fun NoMoreTips(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .padding(vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HorizontalDivider()
        Spacer(modifier = Modifier.height(20.dp))
        Text(text = "没有更多了", fontSize = 40.sp
        )
    }
}
