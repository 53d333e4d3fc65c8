/*
 * Entry with var fields that nests an immutable DictQueryChaoYinResult list; each field defaults
 * to zero, null or an empty list.
 */
package com.seltevel.chaoshandialect.viewmodel

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class DictQueryResult(
    var id: Int = 0,
    var jt: String? = null,
    var py: String? = null,
    var pySoundUrl: String? = null,
    var yi: String? = null,
    var cyList: ImmutableList<DictQueryChaoYinResult> = persistentListOf()
)
