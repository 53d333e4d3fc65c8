/*
 * Holds one collected phrase entry with its names, picture and voice fields. @Parcelize makes it
 * Parcelable, so it can travel inside a Bundle to a page fragment.
 */
package com.seltevel.chaoshandialect.collection.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CollectionListModel(
    val categoryId: String,
    val createTime: String?,
    val description: String,
    val id: String,
    var isDel: String,
    val nameEn: String,
    val nameZh: String,
    val nameZhFt: String,
    val phrasePic: String,
    val studyLevelId: String,
    val updateTime: String?,
    val voiceCz: String,
    val voicePth: String
) : Parcelable
