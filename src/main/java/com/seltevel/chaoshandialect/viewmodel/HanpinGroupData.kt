/*
 * Pairs an initial with an immutable list of its strings.
 */
package com.seltevel.chaoshandialect.viewmodel

import kotlinx.collections.immutable.ImmutableList

data class HanpinGroupData(
    val initial: String,
    val elements: ImmutableList<String>
)
