/*
 * Pairs a total count with an immutable DictQueryResult list, defaulting to zero and an empty
 * list.
 */
package com.seltevel.chaoshandialect.viewmodel

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class DictQueryAllResult(
    val total: Int = 0,
    val list: ImmutableList<DictQueryResult> = persistentListOf()
)
