/*
 * View contract through which the screen receives a list of CategoryModel entries to show.
 */
package com.seltevel.chaoshandialect.home.page

import com.seltevel.architecture.mvp.IMvpView
import com.seltevel.chaoshandialect.home.model.CategoryModel

interface IClassificationView : IMvpView {

    fun updateCategoryDatas(datas: List<CategoryModel>)

}
