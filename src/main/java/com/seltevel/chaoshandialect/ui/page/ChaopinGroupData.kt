/*
 * Pairs an initial string with an immutable list of the element strings grouped under it.
 */
package com.seltevel.chaoshandialect.ui.page

import kotlinx.collections.immutable.ImmutableList

data class ChaopinGroupData(
    val initial: String,
    val elements: ImmutableList<String>
)
