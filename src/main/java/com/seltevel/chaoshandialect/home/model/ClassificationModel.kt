/*
 * Groups three Int fields; even name is an Int, not text.
 */
package com.seltevel.chaoshandialect.home.model

import androidx.annotation.Keep

@Keep
class ClassificationModel(val name: Int, val icon: Int, val bg: Int)
