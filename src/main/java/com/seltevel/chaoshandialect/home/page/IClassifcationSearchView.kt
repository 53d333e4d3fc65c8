/*
 * View contract the search presenter uses to deliver each page of results.
 */
package com.seltevel.chaoshandialect.home.page

import com.seltevel.architecture.mvp.IMvpView
import com.seltevel.chaoshandialect.home.model.SearchContentModel

interface IClassifcationSearchView : IMvpView {

    fun updateSearchDatas(datas: List<SearchContentModel>)
}
