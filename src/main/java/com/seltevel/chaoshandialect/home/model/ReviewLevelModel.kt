/*
 * Holds one question: four options, the answer, and the user's reply state.
 */
package com.seltevel.chaoshandialect.home.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * Body vars are not parceled and are ignored by data-class equals and copy.
 */
@Keep
@Parcelize
data class ReviewLevelModel(
    val a: String,
    val answer: String,
    //选项2
    val b: String,
    //选项3
    val c: String,
    val d: String,
    val id: Int,
    //题目所属的题目ID
    val questionStoreId: Int,
    //关卡标题
    val title: String,
    //关卡语音提示
    val voiceTitle: String
) :Parcelable{
    //用来盛放当前用户选择的答案
    var userAnswer:String = ""
    //判断当前用户回答是否正确
    var answerIsRight = false
}
