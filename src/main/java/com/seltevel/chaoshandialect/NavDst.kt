/*
 * Defines the navigation destinations as a closed set of serializable keys, each carrying the
 * arguments its screen needs, so a back stack of them can be saved and restored.
 */
package com.seltevel.chaoshandialect

import androidx.navigation3.runtime.NavKey
import com.seltevel.chaoshandialect.chaozhou.model.ArticleCategoryModel
import kotlinx.serialization.Serializable

@Serializable
sealed interface NavDst :  NavKey{

    @Serializable
    data object NavHome : NavDst

    @Serializable
    data object Dictionary : NavDst

    @Serializable
    data class ArticleList(val pageTitle: String,val categoryId:String) : NavDst

    @Serializable
    data class ArticleDetails(val articleUrl: String,val pageTitle:String) : NavDst

    @Serializable
    data class JingCaiChaoZhou(val pageTitle:String) : NavDst

    /**
     * Carries a whole ArticleCategoryModel instead of an id, so that model must itself be
     * serializable for this key to compile.
     */
    @Serializable
    data class JcczDetails(val details: ArticleCategoryModel) : NavDst

    @Serializable
    data class VideoDetails(val videoUrl: String, val pageTitle:String) : NavDst

}
