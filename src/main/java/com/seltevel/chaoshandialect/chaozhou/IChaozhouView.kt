/*
 * View contract that receives each loaded page of one category's articles.
 */
package com.seltevel.chaoshandialect.chaozhou

import com.seltevel.architecture.mvp.IMvpView
import com.seltevel.chaoshandialect.chaozhou.model.ArticleCategoryModel

interface IChaozhouView : IMvpView {

    fun updateArticleDatas(datas: MutableList<ArticleCategoryModel>)

}
