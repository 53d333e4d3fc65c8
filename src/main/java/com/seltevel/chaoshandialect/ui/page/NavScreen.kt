/*
 * Builds the home navigation screen in Compose: a white background with an image, a
 * pull-to-refresh container, a tappable user card and a two-column grid of entry tiles. NavScreen
 * reads every size and spacing from the HomeState held in a State, uses fixed dp defaults wherever
 * a value is null, and hands the results down to NavScreenHeader, which feeds UserInfoCard, and to
 * NavScreenBody, which draws one SubScreenEntry per entry. onLoad runs once when NavScreen first
 * enters composition and again on every pull. The loading and initialised flags in the state drive
 * the refresh spinner and the fade-in of the content. The loading indicator composables and
 * MyCustomIndicator are separate helpers for showing loading progress.
 */
package com.seltevel.chaoshandialect.ui.page

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudDownload
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.seltevel.chaoshandialect.home.model.HomeEntry
import com.seltevel.chaoshandialect.viewmodel.HomeState
import com.seltevel.chaoshaodialect.R

/**
 * Shows DataLoadingIndicator while isLoading returns true, animating with the given transitions.
 * Both default to None, so by default the indicator appears and disappears instantly. The default
 * isLoading returns false, so nothing is shown unless a lambda is passed.
 */
@Composable
fun AnimatedLoadingIndicator(
    modifier: Modifier = Modifier,
    enter: EnterTransition = EnterTransition.None,
    exit: ExitTransition = ExitTransition.None,
    isLoading: () -> Boolean = { false }
) {
    AnimatedVisibility(
        visible = isLoading(),
        enter = enter,
        exit = exit,
    ) {
        DataLoadingIndicator(modifier)
    }
}

/**
 * Same as AnimatedLoadingIndicator but without animation: the indicator is composed only while
 * isLoading returns true, and it is removed at once when that changes.
 */
@Composable
fun LoadingIndicator(
    modifier: Modifier = Modifier,
    isLoading: () -> Boolean = { false }
) {
    if (isLoading()) {
        DataLoadingIndicator(modifier)
    }
}

/**
 * Attaches the pullToRefresh gesture to a Box with an empty onRefresh, so a pull only moves
 * state.distanceFraction and starts no refresh itself. The caller's isRefreshing chooses what is
 * shown, and switching between the spinner and the icon crossfades over 500 ms.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyCustomIndicator(state: PullToRefreshState, isRefreshing: Boolean, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .pullToRefresh(
                state = state, isRefreshing = isRefreshing,
                threshold = PullToRefreshDefaults.PositionalThreshold,
                onRefresh = {},
            ),
        contentAlignment = Alignment.Center,
    ) {
        Crossfade(
            modifier = Modifier.align(Alignment.Center),
            targetState = isRefreshing,
            animationSpec = tween(500),
        ) { loading ->
            if (loading) {
                CircularProgressIndicator(Modifier.size(80.dp))
            } else {
                Icon(imageVector = Icons.Filled.CloudDownload, contentDescription = "Refresh",
                    modifier = Modifier
                        .size(18.dp)
                        .graphicsLayer {
                            // distanceFraction passes 1 once the pull goes beyond the threshold,
                            // so it is clamped. For example, 0.5 gives a half-size icon at half
                            // opacity, and 1.4 is held at 1. Reading the state inside
                            // graphicsLayer updates the drawing without recomposing.
                            val progress = state.distanceFraction.coerceIn(0f, 1f)

                            alpha = progress
                            scaleX = progress
                            scaleY = progress
                        },
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NavScreen(
    modifier: Modifier = Modifier,
    innerPadding: PaddingValues,
    homeState: State<HomeState>,
    onLoad: () -> Unit = {},
    onHeaderClick: () -> Unit = {},
    onEntryClick: (homeEntry: HomeEntry) -> Unit = {},
) {
    // LaunchedEffect keyed on Unit runs once when NavScreen enters composition and does not run
    // again on recomposition, so the first load happens here and later loads come from pulling.
    LaunchedEffect(Unit) { onLoad() }
    // This single state is passed to both PullToRefreshBox and its indicator, so the indicator
    // tracks the same drag and refresh progress as the box.
    val state = rememberPullToRefreshState()

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        ScreenBackground(modifier = Modifier.matchParentSize())
        // Pulling down calls onLoad; onHeaderClick only runs when the header card is
        // tapped. The indicator is drawn 2.5 times larger and pushed down by the top inset, so it
        // appears below the system bar.
        PullToRefreshBox(
            isRefreshing = homeState.value.isLoading.value,
            onRefresh = { onLoad() },
            modifier = Modifier.fillMaxSize(),
            state = state,
            indicator = {
                PullToRefreshDefaults.Indicator(
                    state = state,
                    isRefreshing = homeState.value.isLoading.value,
                    modifier = Modifier
                        .scale(2.5f)
                        .align(Alignment.TopCenter)
                        .offset(y = innerPadding.calculateTopPadding())
                )
            }
        ) {
            // The content stays hidden until hasInitialed is true and then fades in from alpha 0
            // over 1000 ms, so a layout with default values never flashes before the real values
            // arrive.
            AnimatedVisibility(
                visible = homeState.value.hasInitialed.value,
                modifier = Modifier.fillMaxSize(),
                enter = fadeIn(tween(1000), initialAlpha = 0f)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Takes this fraction of the column's maximum height as top space, and null
                    // gives no space. For example, 0.1 on 2000 dp of available height leaves 200
                    // dp.
                    Spacer(modifier = Modifier.fillMaxHeight(fraction = homeState.value.pageVerticalBias.value ?: 0f))

                    // A fixed gap above the header card, 260 dp when pageTop is null, added on top
                    // of the fractional space above.
                    Spacer(modifier = Modifier.height(height = (homeState.value.pageTop.value ?: 260).dp))

                    //header
                    NavScreenHeader(
                        homeState = homeState,
                        onClick = onHeaderClick
                    )

                    // weight(1f) gives the grid only the height left after the spacers and header
                    // are measured. The grid then scrolls inside that area and the bottom spacer
                    // stays on screen.
                    val bodyModifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                    // Content padding inside the grid, so the first and last rows can scroll under
                    // it. The defaults are 70 dp at the sides, 120 dp at the top and 40 dp at the
                    // bottom.
                    val padding = PaddingValues(
                        start = (homeState.value.listStart.value ?: 70).dp,
                        top = (homeState.value.listTop.value ?: 120).dp,
                        end = (homeState.value.listEnd.value ?: 70).dp,
                        bottom = (homeState.value.listBottom.value ?: 40).dp
                    )
                    NavScreenBody(
                        modifier = bodyModifier,
                        paddingValues = padding,
                        verticalSpacing = (homeState.value.listItemVerticalSpace.value ?: 70).dp,
                        horizontalSpacing = (homeState.value.listItemHorizontalSpace.value ?: 50).dp,
                        cornerRadius = (homeState.value.listItemRoundedCornerRadius.value ?: 20).dp,
                        itemHeight = (homeState.value.listItemHeight.value ?: 192).dp,
                        itemWidth = (homeState.value.listItemWidth.value ?: 480).dp,
                        homeEntries = homeState.value.homeEntries,
                        onEntryClick = onEntryClick
                    )

                    // Reserved space under the grid, which is zero when pageBottom is null.
                    Spacer(modifier = Modifier.height(height = (homeState.value.pageBottom.value ?: 0).dp))
                }
            }
        }
    }
}

/**
 * Lays out entries in exactly two columns. Rows are spaced by verticalSpacing, and the columns are
 * separated by horizontalSpacing and centred. Each tile keeps the fixed itemWidth and itemHeight
 * it is given, whatever the width of its grid cell.
 */
@Composable
fun NavScreenBody(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues,
    verticalSpacing: Dp,
    horizontalSpacing: Dp,
    cornerRadius: Dp,
    itemHeight: Dp,
    itemWidth: Dp,
    homeEntries: SnapshotStateList<HomeEntry>,
    onEntryClick: (homeEntry: HomeEntry) -> Unit = {}
) = LazyVerticalGrid(
    columns = GridCells.Fixed(2),
    modifier = modifier,
    contentPadding = paddingValues,
    verticalArrangement = Arrangement.spacedBy(space = verticalSpacing), //Vertical spacing between rows
    horizontalArrangement = Arrangement.spacedBy(space = horizontalSpacing, alignment = Alignment.CenterHorizontally), //Horizontal spacing between columns
) {
    // Keys items by entry id so each tile keeps its state and position when the list changes. Ids
    // must be unique, because a lazy grid rejects a key that is used twice.
    items(homeEntries, key = { e -> e.id }) { entry ->
        SubScreenEntry(
            cornerRadius = cornerRadius,
            width = itemWidth,
            height = itemHeight,
            entry = entry,
            onClick = { onEntryClick(entry) }
        )
    }
}

/**
 * Centres the user card inside 70 dp side margins. It passes lambdas rather than values, so each
 * HomeState field is read inside UserInfoCard, and any null field falls back to a fixed default
 * such as 230 dp for the avatar.
 */
@Composable
fun NavScreenHeader(
    modifier: Modifier = Modifier,
    homeState: State<HomeState>,
    onClick: () -> Unit = {}
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 70.dp, end = 70.dp),
        contentAlignment = Alignment.Center
    ) {
        UserInfoCard(
            userAvatar = { homeState.value.userAvatar.value },
            userName = { homeState.value.userName.value },
            userEmail = { homeState.value.userEmail.value },
            roundedCornerRadius = { (homeState.value.cardRoundedCornerRadius.value ?: 20).dp },
            avatarSize = { (homeState.value.avatarSize.value ?: 230).dp },
            avatarContainerSize = { (homeState.value.avatarContainerSize.value ?: 260).dp },
            widthWeight = { homeState.value.cardWidthWeight.value ?: 0.9f },
            paddingHorizontal = { (homeState.value.cardPaddingHorizontal.value ?: 40).dp },
            paddingVertical = { (homeState.value.cardPaddingVertical.value ?: 40).dp },
            onClick = onClick
        )
    }
}

/**
 * Fills the area with white and draws the background image across the full width at the top. The
 * image height follows its aspect ratio, and any space below it stays white.
 */
@Composable
fun ScreenBackground(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.background(Color.White),
        contentAlignment = Alignment.TopCenter,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_user_center_bg),
            contentDescription = "Background Image",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
    }
}

/**
 * Draws one tappable tile with rounded corners. The background is clipped to the same radius, so
 * the image and the ripple stay inside the corners.
 */
@Composable
fun SubScreenEntry(
    modifier: Modifier = Modifier,
    cornerRadius: Dp = 20.dp, width: Dp = 480.dp, height: Dp = 192.dp, entry: HomeEntry, onClick: () -> Unit = {}
) {
    Box(
        modifier = modifier
            .width(width = width)
            .height(height = height)
            .background(Color.White, shape = RoundedCornerShape(cornerRadius))
            .clip(RoundedCornerShape(cornerRadius))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // FillBounds stretches the picture to the tile's exact size, so an image with a different
        // aspect ratio is distorted rather than cropped.
        AsyncImage(
            model = entry.pic, contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds
        )
        // When isPic is not 1, the tile also shows a bold white label. It uses name first, then
        // nameEn, and an empty string when both are null.
        if (entry.isPic != 1)
            Text(entry.name ?: entry.nameEn ?: "", fontSize = 62.sp, fontWeight = FontWeight.Bold, color = Color.White, letterSpacing = 8.sp, lineHeight = 93.sp)
    }
}

@Composable
fun UserInfoCard(
    modifier: Modifier = Modifier,
    userAvatar: () -> String,
    userName: () -> String,
    userEmail: () -> String,
    roundedCornerRadius: () -> Dp,
    avatarSize: () -> Dp,
    avatarContainerSize: () -> Dp,
    widthWeight: () -> Float,
    paddingHorizontal: () -> Dp,
    paddingVertical: () -> Dp,
    onClick: () -> Unit = {}
) {
    // A single shape is built from the corner radius and reused for the shadow, the clip and the
    // background, so all three match.
    val shape = RoundedCornerShape(size = roundedCornerRadius())
    // Padding comes after clickable, so the whole card, including its padding, responds to taps.
    // height(IntrinsicSize.Min) makes the row as tall as its tallest child, which lets the text
    // column fill that height and spread the name and email evenly next to the avatar.
    Row(
        modifier = modifier
            .fillMaxWidth(fraction = widthWeight())
            .shadow(elevation = 2.dp, shape = shape, clip = true)
            .clip(shape = shape)
            .background(shape = shape, color = Color.White)
            .clickable(onClick = onClick)
            .padding(horizontal = paddingHorizontal(), vertical = paddingVertical())
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(space = 20.dp, alignment = Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A white circular container sized by avatarContainerSize. When avatarSize is smaller, the
        // gap between the two shows as a white ring around the avatar.
        Box(
            modifier = Modifier
                .size(size = avatarContainerSize())
                .shadow(elevation = 1.dp, shape = CircleShape, clip = true)
                .clip(shape = CircleShape)
                .background(shape = CircleShape, color = Color.White),
            contentAlignment = Alignment.Center
        ) {
            // The same default head drawable is used while the avatar loads and when loading
            // fails.
            val resId = R.drawable.ic_default_head
            val placeholder = painterResource(id = resId)
            val error = painterResource(id = resId)
            // The avatar URL is loaded with Crop, so the image fills the circle without
            // distortion, and the yellow circle shows only where the image is transparent or not
            // yet drawn.
            AsyncImage(
                model = userAvatar(),
                contentDescription = "User Avatar",
                modifier = Modifier.size(size = avatarSize())
                    .background(Color.Yellow, CircleShape)
                    .clip(CircleShape),
                placeholder = placeholder,
                error = error,
                contentScale = ContentScale.Crop
            )
        }
        // SpaceEvenly divides the row height, which comes from the IntrinsicSize.Min above, into
        // equal gaps above, between and below the name and email.
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = userName(),
                fontSize = 52.sp,
                fontWeight = FontWeight.ExtraBold
            )
            // The email uses a smaller, grey style under the bold name, so the name is the main
            // line.
            Text(
                text = userEmail(),
                color = Color(0xFF536471),
                fontSize = 38.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}
