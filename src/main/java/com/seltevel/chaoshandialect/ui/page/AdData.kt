/*
 * Carries one ad record; url may be null, and times stay as strings.
 */
package com.seltevel.chaoshandialect.ui.page

data class AdData(
    val id: Int,
    val title: String,
    val pic: String,
    val type: Int,
    val url: String?,
    val sort: Int,
    val startTime: String,
    val endTime: String
)
