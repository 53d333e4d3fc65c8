/*
 * Shows a full-screen ad overlay that steps through a list of ad images in a pager, with a
 * countdown and a close button on top. AdScreen drives the flow: one effect moves the pager page
 * by page, reports each step through onNext and then calls onComplete. A second effect counts a
 * shared IntState down from 15 to 0, and CloseAdButton displays that value. AdView draws a single
 * ad and adds a details button for any type other than AD_TYPE_IMG. While the list is empty, only
 * the dimmed backdrop and a loading indicator appear.
 */
package com.seltevel.chaoshandialect.ui.page

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.seltevel.chaoshandialect.ui.theme.ChaoShaoDialectTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.delay

/**
 * These values are compared against AdData.type, but only AD_TYPE_IMG is checked here, so every
 * other value gets the details button in AdView.
 */
const val AD_TYPE_IMG  = 1
const val AD_TYPE_ARTICLE  = 2
const val AD_TYPE_LINK  = 3

/**
 * @param adList //广告列表
 *  @param onLoad //加载时
 *  @param onClick //点击图片时
 *  @param onNext //下一张
 *  @param onComplete //广告播放完毕时
 *  @param onClose //停止广告图片
 */
@Composable
fun AdScreen(
    adList: ImmutableList<AdData>,
    modifier: Modifier = Modifier,
    onLoad: () -> Unit = {},
    onClick: (AdData) -> Unit = {},
    //pre:当前index的前一项，index为0时为null，index为最后时为最后一项
    //next:当前index对应的一项，index为最后时为null
    onNext:(pre: AdData?, next: AdData?) -> Unit = { pre: AdData?, next: AdData? ->  },
    onComplete:() ->Unit = {  },
    onClose: () -> Unit = {  }
    ){
    // Keyed on Unit, so onLoad runs once when AdScreen enters composition and not again when
    // adList changes.
    LaunchedEffect(Unit) {
        onLoad()
    }

    //广告播放时间带个倒数计时
    val adTimer= remember(adList) { mutableIntStateOf(-1) }

    // Layers stack in this order: background, dim mask, the ad card while ads exist, and then the
    // loading indicator on top.
    Box(
        modifier=modifier
    ) {
        ScreenBackground(modifier = Modifier.matchParentSize())
        //黑色半透明背景蒙板
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color(0x88000000))
        )

        // The pager and both timed effects exist only while the list is non-empty.
        if(adList.any()){
            // The page count is read from adList inside the lambda.
            val pagerState = rememberPagerState { adList.size   }
            // Keyed on adList, so a new list cancels the running slideshow and restarts it at
            // index 0. For example, with 3 ads onNext receives (null, ad0), then (ad0, ad1), then
            // (ad2, null).
            LaunchedEffect(adList) {
                if(!adList.any()) return@LaunchedEffect
                adList.forEachIndexed { i, _ ->
                    if (pagerState.currentPage != i)
                        pagerState.animateScrollToPage(i)
                    // The 0 branch is tested first, so with a single ad only onNext(null, ad) runs
                    // and the last-item branch never fires.
                    when(i){
                        0-> onNext(null, adList.first())
                        adList.lastIndex-> onNext(adList.last(), null)
                        else->onNext(adList[i-1], adList[i])
                    }
                    // Each ad is shown for 15 s divided by the list size, using integer division
                    // of milliseconds, so 3 ads get 5000 ms each. onComplete runs after the last
                    // ad's delay, about 15 s plus the page animations.
                    delay(15_000L / adList.size)
                }
                onComplete()
            }

            // Runs alongside the slideshow and writes 16 values, 15 down to 0, one second apart,
            // so 0 appears at about 15 s. Before it first writes, adTimer holds -1, and
            // remember(adList) resets it to -1 whenever the list changes.
            LaunchedEffect(adList) {
                if(!adList.any()) return@LaunchedEffect
                for(second in 15 downTo 0){
                    adTimer.intValue=second
                    delay(1_000)
                }
            }

            Box(modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .fillMaxHeight(0.875f)
                .padding(horizontal = 30.dp)
                .background(color = Color.Transparent, shape = RoundedCornerShape(20.dp))
                .clip(RoundedCornerShape(20.dp))){
                // User swiping is off, so only the effect above changes pages. Two pages on each
                // side stay composed, letting upcoming images load before they scroll in.
                HorizontalPager(
                    state = pagerState,
                    beyondViewportPageCount = 2,
                    userScrollEnabled = false
                ) { page ->
                    Box(modifier=Modifier.fillMaxWidth()){
                        // onClick passes along the AdData of the page this view renders.
                        AdView(
                            adData=adList[page],
                            modifier=Modifier
                                .wrapContentSize()
                                .align(Alignment.Center)
                                .clip(RoundedCornerShape(20.dp))
                                .background(color = Color.White, shape = RoundedCornerShape(20.dp)),
                            onClick={onClick(adList[page])}
                        )
                    }
                }

                //关闭广告按钮
                CloseAdButton(
                    modifier=Modifier
                        .align(Alignment.TopEnd)
                        .padding(10.dp),
                    timerState = adTimer,
                    onClose=onClose
                )

            }
        }



        // Visible while adList is empty. It is passed as a lambda, so the indicator reads the
        // current list each time it checks.
        AnimatedLoadingIndicator(
            modifier= Modifier.align(Alignment.Center),
            isLoading={adList.isEmpty()}
        )
    }
}
@Composable
fun AdView(
    adData: AdData,
    modifier: Modifier = Modifier,
    onClick:()->Unit={}
){
    Box(modifier = modifier) {

        // The image fades in over 500 ms, because the later crossfade(500) sets the duration that
        // crossfade(true) turned on.
        AsyncImage(
            contentScale = ContentScale.Fit,
            model = ImageRequest.Builder(LocalContext.current)
                .crossfade(true)
                .crossfade(500)
                .data(adData.pic)
                .build(),
            contentDescription = null
        )

        // Article, link and any other non-image type get a details button. Plain image ads offer
        // no click target at all.
        if(adData.type!= AD_TYPE_IMG){
            Button(
                onClick = onClick,
                modifier=Modifier
                    .align(Alignment.BottomCenter)
                    .offset(y = (-30).dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFF8AD56F),
                    contentColor = Color.White
                ),
                elevation = ButtonDefaults.buttonElevation(
                    defaultElevation = 5.dp,
                    pressedElevation = 3.dp
                ),) {
                ComposableSingletonsAdScreen.viewDetailsText(this)
            }
        }
    }
}

@Composable
fun CloseAdButton(modifier: Modifier=Modifier, timerState: IntState, onClose: () -> Unit={}){
    Row(
        modifier=modifier,
        horizontalArrangement =Arrangement.spacedBy(5.dp) ,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Reads intValue during composition, so the text recomposes each time the countdown in
        // AdScreen writes a new second.
        Text(
            text = timerState.intValue.toString(),
            fontSize = 72.sp,
            color = Color.Gray
        )

        // Clipping before clickable keeps the press ripple inside the circle.
        Box(modifier = Modifier
            .wrapContentSize()
            .clip(CircleShape)
            .clickable(onClick = onClose)){
            Icon(
                imageVector =Icons. Default.Close,
                contentDescription = null,
                modifier = Modifier.requiredSize(100.dp),
                tint = Color.Gray

            )
        }
    }
}

@Preview
@Composable
private fun PreviewCloseButton(){
    // Fixed at 15 with no countdown running, so the preview shows the button's starting state.
    val state=remember { mutableIntStateOf(15) }
    ChaoShaoDialectTheme {
            CloseAdButton(
                timerState =state
            )
    }
}
