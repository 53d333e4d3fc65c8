/*
 * View contract for a screen that receives the full list of article categories.
 */
package com.seltevel.chaoshandialect.chaozhou

import com.seltevel.architecture.mvp.IMvpView
import com.seltevel.chaoshandialect.chaozhou.model.ArticleCategoryAllResponseModel

interface IChaozhouCategoryAllView : IMvpView {

    fun updateCategoryList(datas: List<ArticleCategoryAllResponseModel>)

}
