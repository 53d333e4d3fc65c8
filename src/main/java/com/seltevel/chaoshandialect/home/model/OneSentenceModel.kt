/*
 * Parcelable sentence record whose parceling code @Parcelize generates from the constructor
 * properties; isCollect is the only var, so it alone can change after construction.
 */
package com.seltevel.chaoshandialect.home.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class OneSentenceModel(
        val categoryId: Int,
        val categoryName: String?,
        val description: String,
        val id: Int,
        var isCollect: Int,
        val isDel: Int,
        val nameEn: String,
        val nameZh: String,
        val nameZhFt: String,
        val phrasePic: String,
        val studyLevelId: Int,
        val voiceCz: String,
        val voicePth: String
): Parcelable
