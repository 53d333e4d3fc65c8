/*
 * Receives two separate lists, ReviewHomeLevelModel entries and ReviewHomeUserRankModel entries,
 * each through its own update callback.
 */
package com.seltevel.chaoshandialect.home.page

import com.seltevel.architecture.mvp.IMvpView
import com.seltevel.chaoshandialect.home.model.ReviewHomeLevelModel
import com.seltevel.chaoshandialect.home.model.ReviewHomeUserRankModel

interface IReviewView : IMvpView {

    fun updateLevelDatas(datas: List<ReviewHomeLevelModel>)
    fun updateUserRankDatas(datas: List<ReviewHomeUserRankModel>)
}
