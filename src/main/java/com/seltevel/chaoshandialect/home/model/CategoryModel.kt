/*
 * Immutable category record with names, a top picture and create and update times kept as strings.
 */
package com.seltevel.chaoshandialect.home.model

import androidx.annotation.Keep

@Keep
data class CategoryModel(val createTime: String, val id: Int, val name: String, val nameEn: String, val topPic: String, val updateTime: String)
