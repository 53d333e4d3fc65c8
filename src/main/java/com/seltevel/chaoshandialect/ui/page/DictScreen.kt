/*
 * Draws the dictionary page in Compose. At the top are a keyword field with a query button and
 * four condition tabs. Below them, the active condition appears with a clear button, and then
 * either the query result list or the option picker for the selected tab. Everything shown is read
 * from the DictState, DictOptions and result States passed in, and every edit leaves through a
 * callback, so the caller owns all state changes. A non-null result always takes the place of the
 * picker. HanPinInput keeps its own text and sends it out only on the search key.
 */
package com.seltevel.chaoshandialect.ui.page

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seltevel.chaoshandialect.viewmodel.DictOptions
import com.seltevel.chaoshandialect.viewmodel.DictQueryAllResult
import com.seltevel.chaoshandialect.viewmodel.DictQueryChaoYinResult
import com.seltevel.chaoshandialect.viewmodel.DictQueryResult
import com.seltevel.chaoshandialect.viewmodel.DictState
import com.seltevel.chaoshandialect.viewmodel.bushouGroups
import com.seltevel.chaoshandialect.viewmodel.chaoPinGroups

/**
 * Tab indices match DictViewModel.switchDictQueryCond: 0 潮拼, 1 汉拼, 2 部首, 3 划数.
 */
private val dictTabs = listOf("潮拼", "汉拼", "部首", "划数")

/**
 * Every callback defaults to a no-op, so a caller or preview can pass only the ones it needs.
 */
@Composable
fun DictScreen(
    pageTitle: String,
    innerPadding: PaddingValues,
    dictState: State<DictState>,
    dictOptions: State<DictOptions>,
    queryState: State<DictQueryAllResult?>,
    onChangeKeyword: (String) -> Unit = {},
    onChangeChaoPinCond: (String) -> Unit = {},
    onChangeHanPin: (String) -> Unit = {},
    onChangeBuShouCond: (String) -> Unit = {},
    onChangeHuaShuCond: (String) -> Unit = {},
    onSwitchDictMode: (Int) -> Unit = {},
    onQueryDict: () -> Unit = {},
    onClickChaoPinSound: (DictQueryChaoYinResult) -> Unit = {},
    onClickHanPinSound: (DictQueryResult) -> Unit = {},
    onClickBack: () -> Unit = {},
) {
    // The nested State values are read inside this composable, so changes to keyword, tab or
    // conditions recompose it.
    val state = dictState.value
    PageScaffold(pageTitle = pageTitle, values = innerPadding, onBack = onClickBack) {
        Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
            // 关键字：输入只保存文字，点查询或键盘的搜索键才发请求
            val search = { if (state.keyword.value.isNotBlank()) onQueryDict() }
            Row(
                modifier = Modifier.fillMaxWidth().padding(30.dp),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The field shows state.keyword and only reports edits; unless the caller writes
                // each edit back through onChangeKeyword, typed text never appears.
                TextField(
                    value = state.keyword.value,
                    onValueChange = onChangeKeyword,
                    modifier = Modifier.weight(1f),
                    textStyle = TextStyle(fontSize = 50.sp, lineHeight = 75.sp),
                    placeholder = {
                        Text(text = "请输入要查询的字", style = MaterialTheme.typography.titleLarge,
                            color = Color(0xFFD7D7DA), fontSize = 50.sp, lineHeight = 75.sp)
                    },
                    trailingIcon = {
                        if (state.keyword.value.isNotEmpty()) ClearButton { onChangeKeyword("") }
                    },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = { search() }),
                    colors = fieldColors(),
                )
                // Shares the blank-keyword guard with the keyboard search key, so a keyword of
                // only spaces sends nothing.
                Button(onClick = search) { Text(text = "查询", fontSize = 48.sp) }
            }
            // Tab rows index their indicator by the selected tab and fail on the initial -1, so
            // the tabs sit in a plain row and only their colour marks the selection.
            Row(modifier = Modifier.fillMaxWidth()) {
                // The index passed to onSwitchDictMode is the position in dictTabs; when
                // selectedTabIndex matches none of them, no tab shows as selected.
                dictTabs.forEachIndexed { index, label ->
                    Tab(
                        selected = index == state.selectedTabIndex.intValue,
                        onClick = { onSwitchDictMode(index) },
                        modifier = Modifier.weight(1f),
                        selectedContentColor = MaterialTheme.colorScheme.primary,
                        unselectedContentColor = Color.Gray,
                        text = { Text(text = label, fontSize = 48.sp) },
                    )
                }
            }
            HorizontalDivider()
            // 当前条件：至多一个非空，清除后回到选项列表
            val cond = listOf(
                state.chaoPin.value to onChangeChaoPinCond,
                state.hanPin.value to onChangeHanPin,
                state.buShou.value to onChangeBuShouCond,
                state.huaShu.value to onChangeHuaShuCond,
            ).firstOrNull { it.first.isNotEmpty() }
            // Only the first non-empty condition is shown; e.g. with chaoPin empty and buShou set
            // to a radical, that radical is shown and the clear button calls onChangeBuShouCond
            // with an empty string.
            if (cond != null) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 30.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = "当前条件：${cond.first}", fontSize = 44.sp, modifier = Modifier.weight(1f))
                    ClearButton { cond.second("") }
                }
            }
            // weight(1f) gives this box all the height left under the controls, so the grid or
            // list scrolls inside it.
            Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
                val result = queryState.value
                // The when has no else branch, so with no result and a tab index outside 0 to 3
                // the box stays empty.
                if (result != null) {
                    DictResultList(result, innerPadding, onClickChaoPinSound, onClickHanPinSound)
                } else when (state.selectedTabIndex.intValue) {
                    // Chao pinyin options are grouped under their initial as the heading.
                    0 -> DictOptionGrid(
                        groups = chaoPinGroups.map { it.initial to it.elements },
                        selected = state.chaoPin.value, innerPadding = innerPadding,
                        onSelect = onChangeChaoPinCond
                    )
                    // Tab 1 shows a text field instead of a grid.
                    1 -> HanPinInput(state.hanPin.value, onChangeHanPin)
                    // Radical options are grouped under their group name as the heading.
                    2 -> DictOptionGrid(
                        groups = bushouGroups.map { it.groupName to it.elements },
                        selected = state.buShou.value, innerPadding = innerPadding,
                        onSelect = onChangeBuShouCond
                    )
                    // One group with a blank label, so the stroke-count options show with no
                    // heading row, followed only by the divider.
                    3 -> DictOptionGrid(
                        groups = listOf("" to dictOptions.value.huaShuOptions),
                        selected = state.huaShu.value, innerPadding = innerPadding,
                        onSelect = onChangeHuaShuCond
                    )
                }
            }
        }
    }
}

/**
 * A white field, so the light-grey placeholder stays readable.
 */
@Composable
private fun fieldColors() = TextFieldDefaults.colors(focusedContainerColor = Color.White, unfocusedContainerColor = Color.White)

/**
 * Shared by the keyword field and the active condition row; it only forwards the click.
 */
@Composable
private fun ClearButton(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(imageVector = Icons.Default.Clear, contentDescription = "删除该条件", modifier = Modifier.size(48.dp))
    }
}

@Composable
private fun SoundButton(onClick: () -> Unit) {
    // A 100dp touch target around a 64dp icon, matching the large text sizes used throughout the
    // page.
    IconButton(onClick = onClick, modifier = Modifier.size(100.dp)) {
        Icon(imageVector = Icons.AutoMirrored.Filled.VolumeUp, contentDescription = "发音",
            modifier = Modifier.size(64.dp), tint = MaterialTheme.colorScheme.primary)
    }
}

/**
 * Each group is a full-width label (skipped when blank), its options, then a divider.
 */
@Composable
private fun DictOptionGrid(
    groups: List<Pair<String, List<String>>>,
    selected: String,
    innerPadding: PaddingValues,
    onSelect: (String) -> Unit,
) {
    // Six fixed columns; the bottom padding comes from innerPadding so the last row is not hidden
    // under the scaffold's bottom inset.
    LazyVerticalGrid(
        columns = GridCells.Fixed(6),
        contentPadding = PaddingValues(30.dp, 20.dp, 30.dp, innerPadding.calculateBottomPadding()),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Adds each group's entries in order: its heading, its options, then a divider.
        groups.forEach { (label, options) ->
            if (label.isNotBlank()) {
                // maxLineSpan makes the heading fill a whole row, whatever column the previous
                // group ended on.
                item(span = { GridItemSpan(maxLineSpan) }) {
                    Text(text = label, fontSize = 48.sp, color = MaterialTheme.colorScheme.primary)
                }
            }
            // No keys are given, so options are identified by their position in the grid.
            items(options) { option ->
                Box(
                    modifier = Modifier
                        .background(
                            if (option == selected) MaterialTheme.colorScheme.primary else Color(0xFFF4F4F2),
                            RoundedCornerShape(10.dp)
                        )
                        .clickable { onSelect(option) }
                        .padding(vertical = 20.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Selection is by string equality, so an option text that appears in two
                    // groups is highlighted in both.
                    Text(text = option, fontSize = 44.sp, color = if (option == selected) Color.White else Color.Black)
                }
            }
            // A full-row divider closes every group, including the last one.
            item(span = { GridItemSpan(maxLineSpan) }) { HorizontalDivider() }
        }
    }
}

/**
 * No 汉拼 option list is held anywhere, so the pinyin is typed and sent with the search key.
 */
@Composable
private fun HanPinInput(hanPin: String, onChangeHanPin: (String) -> Unit) {
    // Keyed on hanPin, so when the condition changes from outside, e.g. it is cleared to an empty
    // string, the local text resets to that value; otherwise typing changes only the local copy.
    val text = remember(hanPin) { mutableStateOf(hanPin) }
    // Edits stay local until the search key, which sends the text trimmed, e.g. " ma " goes out as
    // "ma".
    TextField(
        value = text.value,
        onValueChange = { text.value = it },
        modifier = Modifier.fillMaxWidth().padding(30.dp),
        textStyle = TextStyle(fontSize = 50.sp, lineHeight = 75.sp),
        placeholder = { Text(text = "请输入汉语拼音", color = Color(0xFFD7D7DA), fontSize = 50.sp, lineHeight = 75.sp) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onChangeHanPin(text.value.trim()) }),
        colors = fieldColors(),
    )
}

@Composable
private fun DictResultList(
    result: DictQueryAllResult,
    innerPadding: PaddingValues,
    onClickChaoPinSound: (DictQueryChaoYinResult) -> Unit,
    onClickHanPinSound: (DictQueryResult) -> Unit,
) {
    // Uses the same side and bottom padding as the option grid, so the last card clears the bottom
    // inset.
    LazyColumn(
        contentPadding = PaddingValues(30.dp, 20.dp, 30.dp, innerPadding.calculateBottomPadding()),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        // An empty list shows a single message row; items below then adds nothing.
        if (result.list.isEmpty()) {
            item { Text(text = "没有查询到相关的字", fontSize = 44.sp, color = Color.Gray) }
        }
        items(result.list) { item ->
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = Color(0xFFF4F4F2)),
            ) {
                Column(modifier = Modifier.padding(40.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    // 字与汉拼
                    Row(horizontalArrangement = Arrangement.spacedBy(30.dp), verticalAlignment = Alignment.CenterVertically) {
                        // A null character or pinyin is shown as empty text rather than leaving
                        // out the slot.
                        Text(text = item.jt ?: "", fontSize = 120.sp, lineHeight = 140.sp)
                        Text(text = item.py ?: "", fontSize = 48.sp)
                        // The sound button appears only when the entry has a sound URL, and passes
                        // the whole entry to the callback.
                        if (item.pySoundUrl != null) SoundButton { onClickHanPinSound(item) }
                    }
                    // The meaning line is left out when it is null or blank.
                    item.yi?.takeIf { it.isNotBlank() }?.let { Text(text = it, fontSize = 40.sp, lineHeight = 60.sp) }
                    // 潮音
                    item.cyList.forEach { cy ->
                        HorizontalDivider()
                        Row(horizontalArrangement = Arrangement.spacedBy(20.dp), verticalAlignment = Alignment.CenterVertically) {
                            // The tone number is appended only when it is above 0: py "ma" with yd
                            // 2 shows as 潮拼：ma2, and with yd 0 as 潮拼：ma.
                            Text(text = "潮拼：${cy.py ?: ""}${cy.yd.takeIf { it > 0 } ?: ""}", fontSize = 44.sp)
                            // The yb value is shown in brackets only when it is present and not
                            // blank.
                            cy.yb?.takeIf { it.isNotBlank() }?.let { Text(text = "[$it]", fontSize = 40.sp, color = Color.Gray) }
                            // Each Chao reading gets its own sound button, shown only when it has
                            // a sound URL.
                            if (cy.soundUrl != null) SoundButton { onClickChaoPinSound(cy) }
                        }
                        // Blank fields are left out rather than shown as empty lines.
                        cy.tyz?.takeIf { it.isNotBlank() }?.let { Text(text = "同音字：$it", fontSize = 40.sp) }
                        cy.remark?.takeIf { it.isNotBlank() }?.let { Text(text = it, fontSize = 40.sp, color = Color.Gray) }
                        cy.remark2?.takeIf { it.isNotBlank() }?.let { Text(text = it, fontSize = 40.sp, color = Color.Gray) }
                    }
                }
            }
        }
    }
}
