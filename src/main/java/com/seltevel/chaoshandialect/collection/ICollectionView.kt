/*
 * View contract through which CollectionPresenter hands over each loaded page of collection items.
 */
package com.seltevel.chaoshandialect.collection

import com.seltevel.architecture.mvp.IMvpView
import com.seltevel.chaoshandialect.collection.model.CollectionListModel

interface ICollectionView : IMvpView {

    fun onUpdateData(data: List<CollectionListModel>)

}
