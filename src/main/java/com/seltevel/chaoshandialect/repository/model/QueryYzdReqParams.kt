/*
 * Holds five required strings, sent as the data of a QueryYzdRequest.
 */
package com.seltevel.chaoshandialect.repository.model

import androidx.annotation.Keep

@Keep
data class QueryYzdReqParams(
    val cp: String,
    val hp: String,
    val bs: String,
    val bhs: String,
    val content: String,
)
