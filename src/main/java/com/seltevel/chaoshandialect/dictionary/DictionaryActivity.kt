/*
 * Hosts the dictionary lookup screen: the companion `start` launches it with a page title, and
 * `onCreate` reads that title back and renders `DictScreen` inside the app theme. All screen state
 * comes from `DictViewModel`, and every edit, mode switch, query and sound click is forwarded to
 * that view model, so the activity keeps no query state of its own.
 */
package com.seltevel.chaoshandialect.dictionary

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import com.seltevel.chaoshandialect.ui.page.DictScreen
import com.seltevel.chaoshandialect.ui.theme.ChaoShaoDialectTheme
import com.seltevel.chaoshandialect.viewmodel.DictQueryChaoYinResult
import com.seltevel.chaoshandialect.viewmodel.DictQueryResult
import com.seltevel.chaoshandialect.viewmodel.DictViewModel

class DictionaryActivity : ComponentActivity() {

    companion object {
        /**
         * The "pageTitle" key must match the one read in `onCreate`; any exception while starting
         * is swallowed, so a failed launch does nothing visible.
         */
        fun start(activity: Activity, pageTitle: String) {
            try {
                val intent = Intent(activity, DictionaryActivity::class.java)
                intent.putExtra("pageTitle", pageTitle)
                activity.startActivity(intent)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * `viewModels()` scopes the view model to this activity, so it survives configuration changes
     * such as rotation.
     */
    val vm: DictViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // When no title extra was passed, the screen gets an empty title rather than null.
        val pageTitle = intent.getStringExtra("pageTitle") ?: ""

        setContent {
            ChaoShaoDialectTheme {
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                ) { innerPadding ->
                    val dictState = vm.dictState
                    val dictOptions = vm.dictOptions
                    val dictQueryState = vm.dictQueryState
                    // Inputs are passed as view-model method references, so state changes flow
                    // back into `DictScreen` through the three state values read above.
                    DictScreen(
                        pageTitle = pageTitle,
                        innerPadding = innerPadding,
                        dictState = dictState,
                        dictOptions = dictOptions,
                        queryState = dictQueryState,
                        onChangeKeyword = vm::changeKeyword,
                        onChangeChaoPinCond = vm::changeChaoPin,
                        onChangeHanPin = vm::changeHanPin,
                        onChangeBuShouCond = vm::changeBuShou,
                        onChangeHuaShuCond = vm::changeHuaShu,
                        onSwitchDictMode = vm::switchDictQueryCond,
                        onQueryDict = vm::queryDictData,
                        onClickChaoPinSound = { py: DictQueryChaoYinResult ->
                            val soundUrl = py.soundUrl
                            if (soundUrl != null) {
                                // Sound plays only when the result has a URL; the application
                                // context is used rather than the activity.
                                vm.playPinyinSound(applicationContext, soundUrl)
                            }
                        },
                        onClickHanPinSound = { py: DictQueryResult ->
                            val pySoundUrl = py.pySoundUrl
                            if (pySoundUrl != null) {
                                // Same null check, applied to the result's `pySoundUrl`.
                                vm.playPinyinSound(applicationContext, pySoundUrl)
                            }
                        },
                        onClickBack = {
                            finish()
                        })
                }
            }
        }
    }
}
